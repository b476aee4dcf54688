/*
 * Parcelable address parts (province, city, detail), each nullable and defaulting to null.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InstInfo(var city: String? = null,
                    var detail: String? = null,
                    var prov: String? = null
) : Parcelable
