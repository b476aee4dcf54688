/*
 * Adds smsCode on top of BaseParm and inherits its parceling, with lint's CREATOR check
 * suppressed.
 */
package com.obroto.lib.coremodel.data.parm

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
data class CancelAccountParm(var smsCode: String? = null) :BaseParm() {
}
