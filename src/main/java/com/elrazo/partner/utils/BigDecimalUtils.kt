/*
 * Does money arithmetic on decimal strings. Every input passes through of, which reads null, blank
 * or non-numeric text as zero. Every result is rounded HALF_UP to the requested scale and printed
 * with toPlainString, so it never uses exponent notation. The comparisons use compareTo, which
 * ignores scale, so "1.0" and "1.00" count as equal.
 */
package com.elrazo.partner.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 描述: 金额计算与格式化（字符串进出，空或非数字按 0 计）
 */
object BigDecimalUtils {

    /**
     * The input is trimmed before parsing, so " 12.5 " reads as 12.5 and "abc" reads as 0.
     */
    private fun of(value: String?): BigDecimal =
            value?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO

    /**
     * 保留两位小数，如 "12.5" -> "12.50"
     */
    fun formatAmount(value: String?): String = round(value, 2)

    /**
     * 以万为单位，保留两位小数，如 "125000" -> "12.50"
     */
    fun formatTenThousand(value: String?): String =
            of(value).divide(BigDecimal(10000), 2, RoundingMode.HALF_UP).toPlainString()

    /**
     * Example: "2.345" at scale 2 gives "2.35", since HALF_UP rounds a trailing 5 away from zero.
     */
    fun round(value: String?, scale: Int): String =
            of(value).setScale(scale, RoundingMode.HALF_UP).toPlainString()

    /**
     * Rounding happens only after the sum, so add("0.005", "0.005", 2) gives "0.01".
     */
    fun add(a: String?, b: String?, scale: Int): String =
            of(a).add(of(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString()

    fun subtract(a: String?, b: String?, scale: Int): String =
            of(a).subtract(of(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString()

    fun multiply(a: String?, b: String?, scale: Int): String =
            of(a).multiply(of(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString()

    /**
     * a > b
     */
    fun isGreaterThan(a: String?, b: String?): Boolean = of(a) > of(b)

    /**
     * a >= b
     */
    fun isGreaterOrEqual(a: String?, b: String?): Boolean = of(a) >= of(b)
}
