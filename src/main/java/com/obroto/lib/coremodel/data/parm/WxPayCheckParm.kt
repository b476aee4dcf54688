/*
 * Holds one nullable order number, null until the caller sets it.
 */
package com.obroto.lib.coremodel.data.parm

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
class WxPayCheckParm : BaseParm() {
    var orderNo: String? = null
}
