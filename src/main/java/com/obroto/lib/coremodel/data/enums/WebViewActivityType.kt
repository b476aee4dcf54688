/*
 * WebView activity kinds keyed by an integer value; fromValue scans the entries in order, and
 * getDescription falls back to a fixed text for unknown values.
 */
package com.obroto.lib.coremodel.data.enums

enum class WebViewActivityType(val value: Int, val description: String) {
    DEFAULT(1, "默认"),
    POINTS_TASK(2, "积分任务"),
    OTHER_TASK(3, "618任务"),
    YU_YUE_TUI(4, "支付宝小程序、资讯单任务");

    companion object {
        fun fromValue(value: Int): WebViewActivityType? {
            return values().find { it.value == value }
        }

        fun getDescription(value: Int): String {
            return fromValue(value)?.description ?: "未知类型"
        }
    }
}
