/*
 * Mutable holder of five nullable fields on top of BaseParm; nothing is required, so each stays
 * null until assigned.
 */
package com.obroto.lib.coremodel.data.parm

import android.annotation.SuppressLint

import com.obroto.lib.coremodel.data.bean.ExtraData

@SuppressLint("ParcelCreator")
class WxBindPhoneParm : BaseParm() {
    var areaCode: String? = null
    var bindTempCode: String? = null
    var code: String? = null
    var extra: ExtraData? = null
    var phone: String? = null
}
