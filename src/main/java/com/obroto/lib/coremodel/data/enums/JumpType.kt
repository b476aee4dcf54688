/*
 * Maps string jump codes to jump target entries, with a nullable lookup and a fallback description
 * for unknown codes.
 */
package com.obroto.lib.coremodel.data.enums

enum class JumpType(val value: String, val description: String) {
    CLEANING_ACTIVITY("CLEANING_ACTIVITY","洗衣洗鞋首页"),
    CLOTHES_PICKUP_ACTIVITY("CLOTHES_PICKUP_ACTIVITY","预约上门");

    companion object {
        fun fromValue(value: String): JumpType? = values().find { it.value == value }

        fun getDescription(value: String): String =
            fromValue(value)?.description ?: "未知类型"
    }
}
