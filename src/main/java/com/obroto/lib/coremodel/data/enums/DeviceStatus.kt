/*
 * Maps numeric device state codes to constants and labels; lookup is a linear scan with a fallback
 * label for unknown codes.
 */
package com.obroto.lib.coremodel.data.enums

/**
 * 设备状态
 */
enum class DeviceStatus(val status: Int, val description: String) {
    OFF(0, "关闭"),
    ON(1, "开机"),
    ERR(2, "异常"),
    WORK(10, "运行中"),
    FLUSH(20, "冲洗中"),
    PREPARE(30, "准备中"),
    /**
     * LOCKED is 99 and FORCE_LOCKED is 98, so declaration order, and thus values() order, is not
     * ascending by code.
     */
    LOCKED(99, "锁定"),
    FORCE_LOCKED(98, "强制禁用");

    companion object {
        fun fromValue(status: Int): DeviceStatus? {
            for (deviceStatus in DeviceStatus.values()) {
                if (deviceStatus.status == status) {
                    return deviceStatus
                }
            }
            return null
        }

        fun getDescription(status: Int): String {
            // Unlisted codes such as 3 or 100 return the unknown-status label.
            return fromValue(status)?.description ?: "未知状态"
        }
    }
}
