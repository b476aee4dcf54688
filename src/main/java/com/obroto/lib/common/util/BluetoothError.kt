/*
 * Lists Bluetooth failures across setup, connection and data transfer, each carrying a fixed
 * Chinese message text.
 */
package com.obroto.lib.common.util

enum class BluetoothError(val message: String) {
    // 初始化相关错误
    DEVICE_NOT_SUPPORTED("设备不支持蓝牙"),
    ADAPTER_UNAVAILABLE("蓝牙适配器不可用"),
    SCAN_FAILED("蓝牙扫描失败"),

    // 连接相关错误
    CONNECTION_FAILED("蓝牙连接设备失败，请重试"),
    SERVICE_NOT_FOUND("未找到目标服务"),
    SERVICE_DISCOVERY_FAILED("服务发现失败"),

    // 通信相关错误
    DATA_WRITE_FAILED("数据写入失败"),
    CONNECTION_TIMEOUT("蓝牙连接超时")
}
