/*
 * Sealed, so one catch of ProtocolParseException covers every case; numeric variants format as
 * uppercase hex, e.g. 171 gives "AB".
 */
package com.obroto.module.device.view.util

/* ---------- 异常体系 ---------- */
sealed class ProtocolParseException(message: String) : Exception(message) {
    class InvalidHeader(message: String = "协议头不匹配") : ProtocolParseException(message)
    class InvalidResultCode(code: Int) : ProtocolParseException("${code.toString(16).uppercase()}")
    class PayloadEmpty : ProtocolParseException("Payload 为空")
    class KeyNotFound(key: Int) : ProtocolParseException("${key.toString(16).uppercase()}")
}
