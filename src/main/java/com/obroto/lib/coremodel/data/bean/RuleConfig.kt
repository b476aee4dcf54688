/*
 * Parcelable bean for the gift amount; above zero means already gifted.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RuleConfig(
    /**
     * 是否已经赠送过金额，大于0表示赠送过， 为0没有赠送	double
     */
    var gift: Double = 0.0
): Parcelable
