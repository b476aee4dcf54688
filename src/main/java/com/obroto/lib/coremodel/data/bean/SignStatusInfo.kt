package com.obroto.lib.coremodel.data.bean

// 签到的网络状态报文


data class SignStatusInfo (
    val msgType: Int? = 0,
    val signStatus: Int? = 1//1为未签到，2未为已签到
)
