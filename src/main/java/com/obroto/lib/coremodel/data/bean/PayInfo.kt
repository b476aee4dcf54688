/*
 * Mutable holder of payment parameters for several payment channels; every field is a nullable
 * string that starts null, so readers must handle absent values.
 */
package com.obroto.lib.coremodel.data.bean

class PayInfo {
    var appid: String? = null
    var noncestr: String? = null
    var url: String? = null
    /**
     * Backticks are needed because package is a Kotlin keyword.
     */
    var `package`: String? = null
    var partnerid: //微信支付商户号
        String? = null
    var sign: //签名
        String? = null
    var timestamp: //时间戳
        String? = null
    var prepayid: //预付单号
        String? = null
    var miniProgramOrgId: //支付宝小程序id
        String? = null
    var message: //邮储支付信息
        String? = null
    var prePayTn //银联支付信息
            : String? = null
}
