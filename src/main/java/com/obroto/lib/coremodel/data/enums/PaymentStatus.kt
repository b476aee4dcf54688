/*
 * Maps payment status codes to entries; codes run 1 to 5 and then jump to 9, so 6 to 8 resolve to
 * null.
 */
package com.obroto.lib.coremodel.data.enums

enum class PaymentStatus(val value: Int, val description: String) {
    NON_PAYMENT(1,"未付款"),
    WAITING(2,"待确认"),
    PAID(3,"已付款"),
    FAILED(4,"付款失败"),
    SUSPEND(5,"核算中"),
    CANCELLED(9,"已取消");

    companion object {
        fun fromValue(value: Int): PaymentStatus? = values().find { it.value == value }

        fun getDescription(value: Int): String =
            fromValue(value)?.description ?: "未知状态"
    }
}
