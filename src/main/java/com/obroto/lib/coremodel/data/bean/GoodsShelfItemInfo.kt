/*
 * Parcelable shelf entry holding a product, a position that defaults to -1, and an out count
 * starting at zero.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GoodsShelfItemInfo(var prd: ProductInfo = ProductInfo(),
                              var pos:Int = -1,             //仓位
                              var out: Int = 0
) : Parcelable
