package com.obroto.lib.common.util

/**
 * Masks and shortens texts shown on screen.
 */
object MaskUtils {
    /** Keeps [start] leading and [end] trailing characters and masks the rest: "13812345678" gives "138****5678". */
    fun mask(text: String?, maskChar: Char = '*', start: Int = 3, end: Int = 4): String {
        if (text.isNullOrEmpty() || text.length <= start + end) return text.orEmpty()
        return text.take(start) + maskChar.toString().repeat(text.length - start - end) + text.takeLast(end)
    }

    /** Cuts the text to [max] characters and marks the cut with "...". */
    fun mask(text: String?, max: Int): String =
        if (text == null) "" else if (text.length <= max) text else text.take(max) + "..."

    fun ellipsize(text: String?, max: Int) = mask(text, max)
    fun truncate(text: String?, max: Int) = mask(text, max)

    /** A mainland identity card number: 18 characters, digits but for a last X. */
    /** A card number as typed or scanned: 8 to 20 letters and digits. */
    fun isValid(text: String?) = text != null && Regex("[A-Za-z0-9]{8,20}").matches(text)

    fun isIdCard(text: String?) = text != null && Regex("\\d{17}[\\dXx]").matches(text)
}
