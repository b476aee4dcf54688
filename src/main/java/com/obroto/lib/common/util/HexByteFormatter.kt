/*
 * Formats one byte as two lowercase hex digits, for example -1 as ff.
 */
package com.obroto.lib.common.util

private object HexByteFormatter : (Byte) -> CharSequence {
    override fun invoke(byte: Byte): CharSequence {
        return String.format("%02x", byte)
    }
}
