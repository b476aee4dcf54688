package com.obroto.lib.common.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Prices, amounts and other numbers as text: with a given number of decimals (rounded half up), or
 * with at most two decimals and no trailing zeros ("12.50" becomes "12.5", "3.00" becomes "3").
 */
object NumberUtil {
    fun format(value: Number?, digits: Int): String =
        BigDecimal(value?.toString() ?: "0").setScale(digits, RoundingMode.HALF_UP).toPlainString()

    fun format(value: Number?): String =
        BigDecimal(format(value, 2)).stripTrailingZeros().toPlainString()

    fun formatDecimal(value: Number?, digits: Int) = format(value, digits)
    fun formatPrice(value: Number?) = format(value)
    fun formatPrice(value: Number?, digits: Int) = format(value, digits)
    fun formatNumber(value: Number?) = format(value)
    fun formatNumber(value: Number?, digits: Int) = format(value, digits)
}

/** NumberUtil under the other names callers import for prices and amounts. */
typealias PriceUtil = NumberUtil
typealias PriceFormatter = NumberUtil
typealias AmountFormatter = NumberUtil
typealias AmountUtil = NumberUtil
typealias MoneyUtil = NumberUtil
typealias FormatUtil = NumberUtil
