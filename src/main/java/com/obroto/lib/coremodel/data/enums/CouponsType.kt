/*
 * Maps coupon state codes to constants and labels; the array helpers expose all labels or all
 * codes in declaration order.
 */
package com.obroto.lib.coremodel.data.enums

enum class CouponsType(val value: Int, val description: String) {
    UNUSED(1, "未使用"),
    USED(2, "已使用"),
    EXPIRED(9, "已过期");

    companion object {
        /**
         * Both arrays follow declaration order, so index i of the labels matches index i of the
         * values, e.g. index 2 pairs "已过期" with 9.
         */
        fun getAllDescriptions() : Array<String> = values().map { it.description }.toTypedArray()
        fun getAllValues() : Array<Int> = values().map { it.value }.toTypedArray()

        fun fromValue(value: Int): CouponsType? {
            for (status in values()) {
                if (status.value == value) {
                    return status
                }
            }
            return null
        }

        fun getDescription(value: Int): String {
            // Codes 3 to 8 have no constant, so they yield the unknown-status label.
            return fromValue(value)?.description ?: "未知状态"
        }
    }
}
