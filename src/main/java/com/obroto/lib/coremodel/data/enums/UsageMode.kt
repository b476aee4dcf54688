/*
 * Two usage modes keyed by an integer mode; lookups scan all entries and return null, or a
 * fallback description, for unknown modes.
 */
package com.obroto.lib.coremodel.data.enums

enum class UsageMode(val mode: Int, val description: String) {
    CARD_USAGE(1, "刷卡模式"),
    ACCOUNT_PASSWORD_USAGE(2, "账号+密码模式");


    companion object {
        fun fromValue(mode: Int): UsageMode? {
            return values().find { it.mode == mode }
        }

        fun getDescription(mode: Int): String {
            return fromValue(mode)?.description ?: "未知使用模式"
        }
    }

}
