package com.obroto.lib.coremodel.data.parm

import android.annotation.SuppressLint

/**
 * 验证码提交参数
 */
@SuppressLint("ParcelCreator")
data class SmsParm(
        var un: String? = null,
        //验证码
        var authCode: String? = null,

        var s: Number? = null
) : BaseParm()
