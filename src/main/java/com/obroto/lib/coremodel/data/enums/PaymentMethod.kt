/*
 * Maps integer payment method codes 1 to 5 to entries; unknown codes give null.
 */
package com.obroto.lib.coremodel.data.enums

enum class PaymentMethod(val value: Int, val description: String) {
    WECHAT(1,"微信"),
    /**
     * Three entries share this description, so it cannot tell methods apart.
     */
    WECHAT_BANK(2,"银行卡"),
    ALIPAY(3,"支付宝"),
    ALIPAY_BANK(4,"银行卡"),
    SAND_PAY_BANK(5,"银行卡");

    companion object {
        fun fromValue(value: Int): PaymentMethod? = values().find { it.value == value }
    }
}
