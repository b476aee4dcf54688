/*
 * User-info update request that extends BaseParm; every field is nullable and defaults to null,
 * including the pay-password fields.
 */
package com.obroto.lib.coremodel.data.parm

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
data class ModifyUserInfoParm(
    var name: String? = null,
    var useScore: Int? = null,
    var newPayPwd: String? = null,
    var oriPayPwd: String? = null,
    var resetPayPwd: Boolean? = null,
    var type: Int? = null,
) : BaseParm()
