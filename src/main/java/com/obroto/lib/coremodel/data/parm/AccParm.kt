/*
 * Parcelable account fields, all nullable and null by default, so they can be passed between
 * Android components.
 */
package com.obroto.lib.coremodel.data.parm

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccParm(
    var name: String? = null,
    var birthdate: String? = null,
    var ctime: String? = null,  //创建时间
    var pn: String? = null    //手机号
) : Parcelable
