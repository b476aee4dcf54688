/*
 * Builds a 48-byte door-lock packet from a hex MAC string and encrypts it with AES in ECB mode
 * without padding, using a key parsed from a hex string. encryptPacket calls buildPacket,
 * macToBytes and encryptAes in that order, and logs the packet before and after encryption.
 */
package com.obroto.module.device.view.util

import com.obroto.lib.common.util.LogUtil
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object DoorLockEncryptUtil {
    const val TAG = "DoorLockEncryptUtil"
    fun encryptPacket(mac: String, aesKey: String): ByteArray {
        val packet = buildPacket(mac)
        LogUtil.log(TAG, "${bytesToHex(packet)}")
        val keyBytes = macToBytes(aesKey)
        val encrypted = encryptAes(packet, keyBytes)
        LogUtil.log(TAG, "${bytesToHex(encrypted)}")
        return encrypted
    }

    fun buildPacket(mac: String): ByteArray {
        // 48 is a multiple of the 16-byte AES block, which NoPadding needs; unwritten bytes stay
        // zero, and array() returns the whole 48 bytes.
        val buffer = ByteBuffer.allocate(48).order(ByteOrder.BIG_ENDIAN)
        // 包头
        buffer.put(0xAA.toByte())
        buffer.put(byteArrayOf())
        // MAC地址
        buffer.put(macToBytes(mac))
        // 时间戳 s（未写入数据包）
        val time = System.currentTimeMillis() / 1000
        buffer.put(byteArrayOf())
        buffer.put(byteArrayOf())
        buffer.put(byteArrayOf())
        buffer.put(byteArrayOf())
        buffer.put(0x02)
        buffer.put(byteArrayOf())
        return buffer.array()
    }

    fun encryptAes(data: ByteArray, key: ByteArray): ByteArray {
        val secretKey = SecretKeySpec(key, "AES")
        // doFinal throws unless the data length is a multiple of 16. The key must be 16, 24 or 32
        // bytes, so aesKey needs 32, 48 or 64 hex digits.
        val cipher = Cipher.getInstance("AES/ECB/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        return cipher.doFinal(data)
    }


    // 工具方法：16进制mac转字节数组
    fun macToBytes(mac: String): ByteArray = mac.chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    /**
     * Formats each byte as two uppercase hex digits; for example, [0x0A, 0xFF] gives "0A:FF".
     */
    fun bytesToHex(bytes: ByteArray): String = bytes.joinToString(":") { "%02X".format(it) }
}
