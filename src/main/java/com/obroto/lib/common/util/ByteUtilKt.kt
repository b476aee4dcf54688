package com.obroto.lib.common.util

/**
 * 将 [ByteArray] 转为 16 进制 [String]
 *
 * @receiver [ByteArray]
 * @return 16 进制 [String]
 */
internal fun ByteArray.toHexString() =
    joinToString(separator = "") { "%02x".format(it) }
