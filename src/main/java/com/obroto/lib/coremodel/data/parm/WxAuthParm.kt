/*
 * Mutable holder of four nullable request fields on top of BaseParm, each null until set.
 */
package com.obroto.lib.coremodel.data.parm

import android.annotation.SuppressLint

import com.obroto.lib.coremodel.data.bean.ExtraData

@SuppressLint("ParcelCreator")
class WxAuthParm: BaseParm() {
    var appId: String? = null
    var extra: ExtraData? = null
    var platform: Int? = null
    var wxCode: String? = null
}
