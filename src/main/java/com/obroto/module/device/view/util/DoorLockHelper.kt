/*
 * Converts between door lock frames and hex strings. parseDoorLockInfo checks a reported frame's
 * header, reads status and battery, then walks a little-endian length and key/length/data
 * sub-frames into DoorLockInfo fields, raising ProtocolParseException on any bounds failure.
 * buildOpenDoorLockCmd packs header, command, key, sub-key and encrypted bytes into a 57-byte
 * buffer; positions left unwritten stay zero.
 */
package com.obroto.module.device.view.util

import com.obroto.lib.common.util.LogUtil
import java.nio.ByteBuffer
import java.nio.ByteOrder

object DoorLockHelper {
    /* 开锁 */
    fun buildOpenDoorLockCmd(
        info: DoorLockInfo,
        encrypt: String
    ): ByteArray {
        val version = info.encryptKey  // 可为空 → 空数组
        val buf = ByteBuffer.allocate(57).order(ByteOrder.BIG_ENDIAN)
        buf.put(0x0AB.toByte())               // header
        buf.put(emptyBytes())
        buf.put(0x03.toByte())                // cmd
        buf.put(hexToBytes(version.orEmpty()))
        info.reset()
        buf.put(0x01.toByte())                // sub-key = 1
        buf.put(emptyBytes())
        buf.put(hexToBytes(encrypt))
        val byte = buf.array()
        LogUtil.log("DoorLockHelper", byte.joinToString(separator = ":") { "%02X".format(it) })
        return byte
    }
    /* ---------- 工具方法 ---------- */
    /** 字节数组 → 16 进制字符串 */
    fun bytesToHex(bytes: ByteArray): String =
        bytes.joinToString(separator = "") { "%02X".format(it) }
    /** 16 进制字符串 → 字节数组 */
    fun hexToBytes(hex: String): ByteArray =
        hex.uppercase().chunked(2).map { it.toInt(16).toByte() }.toByteArray()
    /** 空字节数组 */
    fun emptyBytes(): ByteArray = byteArrayOf()
    /* 上报数据解析 */
    fun parseDoorLockInfo(hexString: String): DoorLockInfo {
        val info = DoorLockInfo()
        // Spaces are stripped, so "BA 05" and "BA05" parse alike; a non-hex pair throws
        // NumberFormatException from toInt(16).
        val data = hexString.replace(" ", "").chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        // 1. 帧头校验
        if (data.size < 5) throw ProtocolParseException.InvalidHeader()
        if (data[0] != 0xBA.toByte()) throw ProtocolParseException.InvalidHeader()
        // Raw signed bytes, so 0xFF reads as -1.
        info.lockStatus= data[3].toInt()
        info.battery= data[4].toInt()
        // 2. 小端读 length
        val length = (data[2].toInt().and(0xFF) shl 8) or data[1].toInt().and(0xFF)
        // A zero length leaves the serial, model, version and MAC fields untouched.
        if (length > 0) {
            // The payload must fit after the 5-byte header; any bytes beyond 5 + length are
            // ignored.
            if (length > data.size - 5) throw ProtocolParseException.PayloadEmpty()
            val payload = data.copyOfRange(5, 5 + length)
            val map = mutableMapOf<Int, ByteArray>()
            var i = 0
            // 子帧：key(1B) + 小端长度(2B) + 数据
            while (i < payload.size) {
                // Fewer than 3 bytes left cannot hold a key plus its 2-byte length.
                if (payload.size - i < 3) throw ProtocolParseException.PayloadEmpty()
                val key = payload[i++].toInt()
                // Bytes 04 00 give a sub-length of 4.
                val subLen = payload[i++].toInt().and(0xFF) or (payload[i++].toInt().and(0xFF) shl 8)
                if (subLen > payload.size - i) throw ProtocolParseException.PayloadEmpty()
                map[key] = payload.copyOfRange(i, i + subLen)
                i += subLen
            }
            // Only keys 2 to 5 are read; a missing key yields an empty string, and a repeated key
            // keeps its last data.
            info.serialNumber= bytesToHex(map[2] ?: emptyBytes())
            info.model= bytesToHex(map[3] ?: emptyBytes())
            info.version= bytesToHex(map[4] ?: emptyBytes())
            info.macAddress= bytesToHex(map[5] ?: emptyBytes())
        }
        return info
    }
}
