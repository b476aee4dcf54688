/*
 * Login request data on BaseParm, holding three nullable strings that all default to null.
 */
package com.obroto.lib.coremodel.data.parm

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
data class LoginParm(
    var un: String? = null,
    var authCode: String? = null,
    var openCode: String? = null,
) : BaseParm()
