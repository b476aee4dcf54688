/*
 * Maps numeric device-usage states to constants carrying prompt labels; fromValue scans in
 * declaration order and returns the first match.
 */
package com.obroto.lib.coremodel.data.enums

/**
 * Both properties are var, so a change made anywhere alters the single shared constant for every
 * caller.
 */
enum class DeviceUseStatus(var value: Int, var description: String) {
    USE_IMMEDIATELY(2, "立即使用"),
    SELECT_MODE(10, "取消使用"),
    SETTLE_IMMEDIATELY(6, "立即结算"),
    DEVICE_OFFLINE(3, "设备离线"),
    RUNNING(4, "运行中"),
    /**
     * The label holds a %s placeholder that String.format fills with the minute count.
     */
    REMAINING_TIME(5, "剩余%s分钟"),
    NO_RATE(11, "未设置费率信息"),
    DISABLE(7, "禁用"),
    USE_WATER_PROMPT(1, "请前往设备用水"),
    /**
     * This shares code 10 with SELECT_MODE, so fromValue(10) always returns SELECT_MODE because it
     * is declared first.
     */
    BLUETOOTH_CONNECTING(10, "立即连接");

    companion object {
        fun fromValue(value: Int): DeviceUseStatus? {
            for (status in values()) {
                if (status.value == value) {
                    return status
                }
            }
            return null
        }

        fun getDescription(value: Int): String {
            return fromValue(value)?.description ?: "未知状态"
        }
    }
}
