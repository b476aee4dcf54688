/*
 * Maps product type codes to entries and can render a list of codes as one display string.
 */
package com.obroto.lib.coremodel.data.enums

/**
 * 产品类型
 */
enum class ProductType(val type: Int, val description: String) {
    NO_RESTRICTIONS(-1,"无限制"),
    RECHARGE(1,"钱包充值"),
    SERVICE(2,"家政服务"),
    DELIVERY(3,"E袋洗"),
    RETAIL(4,"零售商品"),
    DEPOSIT(5,"押金"),
    IOT_CONSUMPTION(6,"设备消费"),
    DEVICE_RECHARGE(7,"设备充值"),
    VIP_CARD(9,"VIP会员卡"),
    PERMISSION(10,"权益商品"),
    PAY(11,"缴费服务"),
    LOTTERY(12,"积分抽奖");

    companion object {
        fun fromValue(type: Int): ProductType? = values().find { it.type == type }

        fun getDescription(type: Int): String =
            fromValue(type)?.description ?: "未知类型"

        /**
         * Unknown codes are dropped by matching getDescription's fallback text, so both must
         * change together; duplicates collapse, e.g. [1, 99, 1, 2] gives "钱包充值 | 家政服务".
         */
        fun getDescriptionsFromArray(typeArray: List<Int>): String {
            if (typeArray.isEmpty()) return ""

            return typeArray
                .map { getDescription(it) }
                .filter { it != "未知类型" }
                .distinct()
                .joinToString(" | ") // 使用竖线分隔
        }

    }
}
