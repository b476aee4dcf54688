/*
 * Maps numeric sensor and peripheral type codes 1 to 14 to constants with labels; getDescription
 * accepts a nullable code and funnels it through fromValue.
 */
package com.obroto.lib.coremodel.data.enums

enum class DeviceSensorsType(val type: Int, val description: String) {
    /**
     * 进水TDS
     */
    TDS_PRE(1, "进水TDS"),

    /**
     * 出水TDS
     */
    TDS_REAR(2, "出水TDS"),
    TEMPERATURE(3, "温度计"),

    /**
     * 流量计
     */
    FLOWMETER(4, "流量计"),

    /**
     * 流量计，锁机不计量
     */
    SKIP_FLOW_AFTER_LOCKED(5, "锁机不计量"),
    KEYBOARD(6, "键盘"),
    MBOX(7, "钱箱"),
    LOCK(8, "电子锁"),
    FACESCAN(9, "扫脸屏"),
    ELECMETER(10, "电流计"),
    LIQUID(11, "皂液器"),

    /**
     * 一控多
     */
    MULTIPLE(12, "一控多"),

    /**
     * 定时器
     */
    TIME_CTL_MACHINE(13, "定时器"),
    TEMP_CTL(14, "温度控制"),

    /**
     * The lone semicolon ends the constant list so the companion object can follow.
     */
    ;
    companion object {
        /**
         * Codes are unique, so at most one constant matches and the scan returns it.
         */
        fun fromValue(value: Int): DeviceSensorsType? {
            for (status in values()) {
                if (status.type == value) {
                    return status
                }
            }
            return null
        }

        fun getDescription(value: Int?): String {
            // A null code becomes 0, which no constant uses, so null and 0 both return the
            // unknown-device-type label.
            return fromValue(value ?: 0)?.description ?: "未知设备类型"
        }
    }
}
