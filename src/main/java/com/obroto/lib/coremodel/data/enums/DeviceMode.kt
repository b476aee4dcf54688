/*
 * Maps numeric device mode codes to program constants for several machine families, with lookup by
 * linear scan and a fallback label.
 */
package com.obroto.lib.coremodel.data.enums

enum class DeviceMode(val mode: Int, val description: String) {
    /**
     * Most codes here are the number in the constant's name plus 1 to 4, e.g. T80_CLOTH is 80 + 3
     * = 83.
     */
    T10_DEHYDRATE(11, "脱水"),
    T10_LIGHT(12, "快洗"),
    T10_NORMAL(13, "标准"),
    T10_FORCE(14, "大物"),

    T80_SOCK(81, "加时"),
    T80_THIRT(82, "快烘"),
    T80_CLOTH(83, "标准"),
    T80_HEAVY(84, "大物"),
    T90_DEHYDRATE(91, "脱水"),

    T90_SUMMER(92, "快洗"),
    T90_RUNNING(93, "标准"),
    T90_HEAVY(94, "精洗"),
    T100_QUERY(101, "查询工单、取件"),
    T62_QUERY(62, "自助消费机登录"),

    ;
    companion object {
        fun fromValue(value: Int): DeviceMode? {
            for (status in values()) {
                if (status.mode == value) {
                    return status
                }
            }
            return null
        }

        /**
         * Labels repeat across families, for example "标准" for 13, 83 and 93, so a label alone does
         * not identify a mode.
         */
        fun getDescription(value: Int): String {
            return fromValue(value)?.description ?: "未知模式"
        }
    }
}
