/*
 * Maps integer attendance check codes 1 to 5 to status constants and labels; fromValue scans the
 * constants in order and getDescription builds on it.
 */
package com.obroto.lib.coremodel.data.enums

enum class CheckStatus(val status: Int, val desc: String) {
    NORMAL(1, "正常"),
    LATE(2, "超时"),
    EARLY_LEAVE(3, "早退"),
    LEAVE(4, "请假"),
    ABSENTEEISM(5, "补卡");

    companion object {
        fun fromValue(status: Int): CheckStatus? {
            for (checkStatus in values()) {
                if (checkStatus.status == status) {
                    return checkStatus
                }
            }
            return null
        }

        fun getDescription(status: Int): String {
            // An unmatched code, such as 0 or 6, falls through fromValue's null to the fixed
            // unknown-status label.
            return fromValue(status)?.desc ?: "未知状态"
        }
    }
}
