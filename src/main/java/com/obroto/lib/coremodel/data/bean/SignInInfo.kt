/*
 * Holds one day's sign-in state: whether signed, whether re-sign is allowed, points due, date,
 * week and config.
 */
package com.obroto.lib.coremodel.data.bean

data class SignInInfo(
    var isSignIn: Boolean? = false, // 当天是否已签到
    var canReSign: Boolean? = false, // 是否可补签
    var points: Number? = 0, // 签到应得积分
    var isToday: Boolean? = false,
    var signInDate: String? = null, // 签到日期(日.月)
    var week: Number? = 0,// 与dailyrspinfo的week一致
    var config: DailyRspConfigInfo? = null
)
