/*
 * Ties each key kind to a lower-case string value returned by getValue, such as "nfc" for NFC.
 */
package com.obroto.lib.coremodel.data.enums;

/**
 * 密钥类型
 */
public enum KeyType {

    /**
     * 蓝牙
     */
    BLE("ble"),

    /**
     * NFC
     */
    NFC("nfc"),

    /**
     * 密码
     */
    PWD("pwd");

    private final String value;

    KeyType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
