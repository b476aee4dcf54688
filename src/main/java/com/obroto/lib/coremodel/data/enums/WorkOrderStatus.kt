/*
 * Work order statuses 0 to 11, each with display text; getDescription lets payment details
 * override the status label before falling back to the plain status lookup.
 */
package com.obroto.lib.coremodel.data.enums

/**
 * 0:'未受理',
 *         1:'暂停',
 *         2:'派单中',
 *         3:'已指派',
 *         4:'已取件',
 *         5:'处理中',
 *         6:'投递中',
 *         7:'已完成',
 *         8:'退款中',
 *         9:'已取消',
 *         10:'已评价',
 *         11:'待签收'
 */

enum class WorkOrderStatus(val status: Int, val description: String) {
    NOT_ACCEPTED(0, "未受理"),
    SUSPEND(1, "暂停"),
    IN_DISTRIBUTION(2, "派单中"),
    ACCEPTED(3, "已指派"),
    COLLECTED(4, "已取件"),
    IN_PROCESSING(5, "处理中"),
    PROCESSED(6, "投递中"),
    DELIVERED(7, "已完成"),
    IN_REFUND(8, "退款中"),
    CANCELLED(9, "已取消"),
    APPRAISED(10, "已评价"),
    WAITING_TAKEN(11, "待签收");

    companion object {
        /**
         * For statuses 4, 5, 6, 7 and 11, payType 3 with a null originPrice yields the
         * pending-payment label. For example, status 5 with payType 3 and originPrice null gets
         * that label, while the same call with originPrice 100 gets status 5's own text. Unknown
         * statuses return an empty string.
         */
        fun getDescription(status: Int, originPrice: Long? = null, payType: Int?): String {
            val isPendingPayment = when {
                status in listOf(COLLECTED.status, IN_PROCESSING.status, PROCESSED.status, DELIVERED.status, WAITING_TAKEN.status) -> {
                    payType != null && payType == 3 && originPrice == null
                }

                else -> false
            }
            if (isPendingPayment) {
                return "待付款"
            }

            return fromValue(status)?.description ?: ""
        }

        fun fromValue(status: Int): WorkOrderStatus? {
            return values().find { it.status == status }
        }

    }
}
