/*
 * Maps the integer billing direction codes 1 and 2 to enum constants and their labels, with lookup
 * by linear search.
 */
package com.obroto.lib.coremodel.data.enums

/**
 * 1=付款 2=退款
 */
enum class BillingDirectionStatus(val direction: Int, val description: String) {
    PAYMENT(1, "付款"),
    REFUND(2, "退款");

    companion object {
        /**
         * 根据direction值获取对应的枚举
         */
        fun fromValue(direction: Int): BillingDirectionStatus? {
            return values().find { it.direction == direction }
        }

        /**
         * 根据direction值获取对应的描述
         */
        fun getDescription(direction: Int): String {
            // Any code other than 1 or 2, such as 0, has no matching constant and yields the fixed
            // unknown-direction label.
            return fromValue(direction)?.description ?: "未知方向"
        }
    }
}
