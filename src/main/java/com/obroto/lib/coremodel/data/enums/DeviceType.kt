/*
 * Maps numeric device category codes to constants and their labels. fromValue scans the constants
 * in declaration order and returns the first one whose code matches, or null. getDescription
 * accepts a nullable code and builds on fromValue, substituting a fixed unknown label when nothing
 * matches.
 */
package com.obroto.lib.coremodel.data.enums

enum class DeviceType(val type: Int, val description: String) {
    /**
     * 水控/直饮机 5
     */
    WATER_METER(5, "水控/直饮机"),

    /**
     * 水表/淋浴器 6
     */
    WATER_SHOWER(6, "水表/淋浴器"),

    /**
     * 管线/饮水机 8
     */
    WATER_PURIFIER(8, "管线/饮水机"),

    /**
     * 净/热水主机 9
     */
    WATER_HOST(9, "净/热水主机"),

    /**
     * 洗衣机 10
     */
    WASHING_MACHINE(10, "洗衣机"),

    /**
     * 吹风机 20
     */
    HAIR_DRIER(20, "吹风机"),

    /**
     * 洗发/沐浴露主机 21
     */
    SHAMPOO_MACHINE(21, "洗发/沐浴露主机"),

    /**
     * 自动售货机 30
     */
    VENDING_MACHINE(30, "自动售货机"),

    /**
     * 售卡/充值机 35
     */
    CREDIT_MACHINE(35, "售卡/充值机"),

    /**
     * 电话机 45
     */
    TELEPHONE(45, "电话机"),

    /**
     * 门禁 50
     */
    ACCESS_CONTROL(50, "门禁"),

    /**
     * 消费机 60
     */
    POS_MACHINE(60, "消费机"),

    /**
     * 开卡器 70
     */
    ACTIVE_CARD(70, "开卡器"),

    /**
     * 充电宝 75
     */
    CHARGE_MACHINE(75, "充电宝"),

    /**
     * 烘干机 80
     */
    DRY_MACHINE(80, "烘干机"),
    /**
     * 洗鞋机 90
     */
    SHOES_MACHINE(90, "洗鞋机"),

    /**
     * 计量控制器 95
     */
    CTL_MACHINE(95, "计量控制器"),

    /**
     * 取件柜 100
     */
    PICK_UP_MACHINE(100, "取件柜"),

    /**
     * 分拣台 110
     */
    SORTING_MACHINE(110, "分拣台"),

    /**
     * 充电桩 120
     */
    CHARGING_MACHINE(120, "充电桩"),

    /**
     * 查询屏 115
     */
    QUERY_MACHINE(115, "查询屏"),

    /**
     * 定时控制器 130
     */
    TIME_CTL_MACHINE(130, "定时控制器"),

    /**
     * 打卡机 140
     */
    TIME_CLOCK(140, "打卡机"),

    /**
     * The semicolon ends the constant list; codes are declared mostly ascending but
     * CHARGING_MACHINE (120) precedes QUERY_MACHINE (115), so values() order is not sorted by
     * code.
     */
    ;

    companion object {
        /**
         * Every code in this enum is distinct, so the result does not depend on declaration order.
         */
        fun fromValue(value: Int): DeviceType? {
            for (status in values()) {
                if (status.type == value) {
                    return status
                }
            }
            return null
        }

        fun getDescription(value: Int?): String {
            // A null code is replaced by 0, which matches no constant, so the result is the
            // unknown-device-type label, as it is for gaps such as 7.
            return fromValue(value ?: 0)?.description ?: "未知设备类型"
        }
    }
}
