/*
 * Work order categories keyed by non-contiguous type codes, 2 to 5 and 90 to 92; codes with no
 * match return null or a fallback description.
 */
package com.obroto.lib.coremodel.data.enums

enum class WorkOrderType(val type: Int, val description: String) {
    SERVICE(2, "上门服务"),
    DELIVERY(3, "E袋洗"),
    SORTING(4, "商品分拣"),
    SUGGEST(5, "投诉及建议"),
    INSTALL(90, "设备安装"),
    TROUBLE(91, "故障报修"),
    PARTS(92, "部件更换");

    companion object {
        fun fromValue(value: Int): WorkOrderType? {
            return values().find { it.type == value }
        }

        fun getDescription(value: Int): String {
            return fromValue(value)?.description ?: "未知类型"
        }
    }

}
