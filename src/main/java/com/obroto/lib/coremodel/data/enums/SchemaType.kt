/*
 * Pairs custom scheme URI strings with display text, so a URI can be resolved back to its entry.
 */
package com.obroto.lib.coremodel.data.enums

enum class SchemaType(val value: String, val desc: String) {
    MY_BILL_DETAIL_ACTIVITY("ilife798://MyBillDetailActivity", "账单详情"),
    CARD_BAG_ACTIVITY("ilife798://CardBagActivity", "我的卡包"),
    APPRAISE_ACTIVITY("ilife798://AppraiseActivity", "发布评价"),
    MY_WORK_ORDER_DETAIL_ACTIVITY("ilife798://MyWorkOrderDetailActivity", "工单详情"),
    ORDER_DETAILS_ACTIVITY("ilife798://OrderDetailsActivity", "订单详情"),
    CLEANING_ACTIVITY("ilife798://CleaningActivity", "洗衣洗鞋");

    companion object {
        /**
         * Compares the whole string, so a URI with query parameters or different case does not
         * match and returns null.
         */
        fun fromValue(value: String): SchemaType? = values().find { it.value == value }

        fun getDescription(value: String): String =
            fromValue(value)?.desc ?: "未知类型"
    }
}
