/*
 * Maps integer agreement statuses 0 to 7 to entries with display text.
 */
package com.obroto.lib.coremodel.data.enums

enum class PGAgreementStatus(val status: Int, val description: String) {
    PREPARE(0,"准备申请"),
    PENDING(1,"审核中（需等待）"),
    NORMAL(2,"普通"),
    STOP(3,"暂停"),
    TEMP(4,"暂时"),
    NONEED(5,"无需签约"),
    DEMAND(6,"按需签约"),
    FORCE(7,"强制签约");

    companion object {
        /**
         * Scans all eight entries; an unmatched status returns null, which getDescription turns
         * into its fallback string.
         */
        fun fromValue(status: Int): PGAgreementStatus? = values().find { it.status == status }

        fun getDescription(status: Int): String =
            fromValue(status)?.description ?: "未知状态"
    }
}
