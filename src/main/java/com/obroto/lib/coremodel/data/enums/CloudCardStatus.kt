/*
 * Maps integer status codes to card states with display text, one of which holds a %s placeholder
 * that getDescription can fill.
 */
package com.obroto.lib.coremodel.data.enums

enum class CloudCardStatus(val status: Int, val description: String) {
    NORMAL(1, "正常"),
    SOON_TO_EXPIRE(2, "您的云卡即将在%s后失效，为确保正常使用，请立即激活卡片！"),
    EXPIRED(3, "您的云卡已失效，为确保正常使用，请立即激活卡片！");

    companion object {
        /**
         * Returns null for any unlisted code, such as 0 or 4.
         */
        fun fromValue(value: Int): CloudCardStatus? {
            return values().find { it.status == value }
        }

        fun getDescription(value: Int, vararg formatArgs: Any): String {
            val status = fromValue(value)
            return if (status != null) {
                // With no args the raw text is returned, leaving %s unfilled.
                if (formatArgs.isNotEmpty()) {
                    String.format(status.description, *formatArgs)
                } else {
                    status.description
                }
            } else {
                "未知状态"
            }
        }
    }
}
