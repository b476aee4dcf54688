package com.obroto.lib.coremodel.data.parm

import android.annotation.SuppressLint

/**
 * Silences Android lint's missing-CREATOR check, since this class declares no CREATOR field.
 */
@SuppressLint("ParcelCreator")
class SecurityTokenParm : BaseParm() {
    var timeStamp: String? = null
    var sign: String? = null
    /**
     * Stays 0 until a caller assigns it.
     */
    var expires: Int = 0
    var dir: String? = null
}
