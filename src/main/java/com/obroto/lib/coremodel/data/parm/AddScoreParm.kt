package com.obroto.lib.coremodel.data.parm

import android.annotation.SuppressLint

/**
 * 增加积分参数
 */
@SuppressLint("ParcelCreator")
data class AddScoreParm(
    var adId: String? = null,
    var type: Int? = null,
    var weekday: Int? = null,
    var addScoreType: Int? = 0,
    var addScore: Int? = 0
) : BaseParm()
