/*
 * Maps QR code type numbers 1 to 8 to entries; other numbers give null from fromValue or fallback
 * text from getDescription.
 */
package com.obroto.lib.coremodel.data.enums

enum class QRCodeType(val type: Int, val description: String) {
    RECHARGE_CARD(1, "充值卡"),
    IC_CARD(2, "IC卡"),
    DEVICE(3,"设备"),
    PROMO(4,"消费券"),
    BAG(5,"云袋"),
    CLEANING(6,"洗衣洗鞋"),
    BILLING_BUY_VIP(7,"账单/VIP购买"),
    DOOR_LOCK(8,"门锁");

    companion object {
        fun fromValue(type: Int): QRCodeType? = values().find { it.type == type }

        fun getDescription(type: Int): String =
            fromValue(type)?.description ?: "未知类型"
    }

}
