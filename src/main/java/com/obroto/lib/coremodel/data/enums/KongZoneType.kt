/*
 * Maps integer action codes 0 to 4 to card zone entries, with its own code space separate from
 * KongAreaType.
 */
package com.obroto.lib.coremodel.data.enums

//设备空间卡片类型
enum class KongZoneType(val actionCode: Int, val description: String) {
    APPOINTMENT(0,"预约上门"),
    PRICE_LIST(1,"价目表"),
    RECHARGE(2,"钱包充值"),
    PURCHASE_CARD(3,"购VIP卡"),
    MY_ORDERS(4,"我的订单");

    companion object {
        /**
         * Returns null for any code outside 0..4.
         */
        fun fromValue(actionCode: Int): KongZoneType? = values().find { it.actionCode == actionCode }

        fun getDescription(actionCode: Int): String =
            fromValue(actionCode)?.description ?: "未知操作"
    }
}
