/*
 * Lists Bluetooth failure kinds. Each is paired with a fixed message string set in its constructor
 * and returned unchanged by getMessage.
 */
package com.obroto.lib.common.util;

public enum BluetoothError {
    DEVICE_NOT_SUPPORTED("设备不支持蓝牙"),
    ADAPTER_UNAVAILABLE("蓝牙适配器不可用"),
    SCAN_FAILED(""),
    CONNECTION_FAILED(""),
    SERVICE_NOT_FOUND("未找到目标服务"),
    SERVICE_DISCOVERY_FAILED("服务发现失败"),
    DATA_WRITE_FAILED(""),
    CONNECTION_TIMEOUT("蓝牙连接超时");

    private final String message;

    BluetoothError(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return message;
    }
}
