/*
 * Maps agreement channel codes 10, 20 and 40 to entries; the codes are sparse, so a value like 30
 * returns null.
 */
package com.obroto.lib.coremodel.data.enums

enum class PGAgreementType(val type: Int, val description: String) {
    WECHAT(10,"微信"),
    ALIPAY(20,"支付宝"),
    UNIONPAY(40,"云闪付");

    companion object {
        fun fromValue(type: Int): PGAgreementType? = values().find { it.type == type }

        fun getDescription(type: Int): String =
            fromValue(type)?.description ?: "未知类型"
    }
}
