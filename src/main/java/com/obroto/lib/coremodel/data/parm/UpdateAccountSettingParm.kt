/*
 * Pairs an SMS code with the CollectingAccountSettingInfo changes to apply; both are nullable, and
 * the class extends BaseParm.
 */
package com.obroto.lib.coremodel.data.parm

import android.annotation.SuppressLint
import com.obroto.lib.coremodel.data.bean.CollectingAccountSettingInfo

@SuppressLint("ParcelCreator")
data class UpdateAccountSettingParm(
        //认证码
        var smsCode: String? = null,

        //修改的信息
        var cas: CollectingAccountSettingInfo? = null
) : BaseParm()
