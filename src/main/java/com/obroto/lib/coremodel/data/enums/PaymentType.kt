/*
 * Maps payment channel codes to entries, where the listed codes share a tens digit per channel,
 * with a fallback description for unknown codes.
 */
package com.obroto.lib.coremodel.data.enums

enum class PaymentType(val value: Int, val description: String) {
    WECHAT_APP(11,"微信（APP）"),
    WECHAT_SUBSCRIPTION(12,"微信（公众号）"),
    WECHAT_APPLET(13,"微信（小程序）"),
    ALIPAY_APP(21,"支付宝（APP）"),
    ALIPAY_SUBSCRIPTION(22,"支付宝（生活号）"),
    ALIPAY_APPLET(23,"支付宝（小程序）"),
    ALIPAY_FACE(24,"支付宝（扫脸）"),
    BESTPAY_H5(31,"翼支付（网页）"),
    UNIONPAY_APP(41,"云闪付（APP）"),
    UNIONPAY_APPLET(43,"云闪付（小程序）"),
    CMB_APP(51,"招商银行"),
    WALLET(91,"商家钱包"),
    OTHER(92,"余额"),
    THIRD(93,"一卡通"),
    /**
     * Declared out of numeric order; fromValue matches on value, so the position only affects
     * values() order and ordinal.
     */
    BNAKABC_APP(52,"农行支付（APP）");

    companion object {
        fun fromValue(value: Int): PaymentType? = values().find { it.value == value }

        fun getDescription(value: Int): String =
            fromValue(value)?.description ?: "未知类型"
    }
}
