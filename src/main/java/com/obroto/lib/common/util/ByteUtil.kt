/*
 * Joins each byte as two lowercase hex digits, so a byte of -1 gives ff.
 */
package com.obroto.lib.common.util

/**
 * 将数据源转换为HEX字符串
 */
fun ByteArray.toHexString(): String {
    return joinToString("") { String.format("%02x", it) }
}
