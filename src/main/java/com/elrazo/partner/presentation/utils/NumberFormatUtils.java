/*
 * Exact decimal helpers for amounts, working through BigDecimal built from each double's printed
 * form.
 */
package com.elrazo.partner.presentation.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算与显示：精确除法，按位数格式化。
 */
public class NumberFormatUtils {

    /**
     * v1 / v2，保留 10 位小数四舍五入。
     */
    public static Double div(Double v1, Double v2) {
        // Double.toString keeps the value as it prints, e.g. 0.1 stays 0.1 instead of its binary
        // expansion. A zero divisor throws ArithmeticException, and a null argument throws
        // NullPointerException when it is unboxed.
        return new BigDecimal(Double.toString(v1)).divide(new BigDecimal(Double.toString(v2)), 10, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 保留 digit 位小数，带千分位，如 12345.6 → "12,345.60"。
     */
    public static String getFormatNumber(double number, int digit) {
        return String.format("%,." + digit + "f", number);
    }

    /**
     * 保留 digit 位小数，不带千分位，如 12345.6 → "12345.60"。
     */
    public static String getNumberWithDigital(double number, int digit) {
        // Rounds half up, e.g. 2.345 with digit 2 gives "2.35".
        return new BigDecimal(Double.toString(number)).setScale(digit, RoundingMode.HALF_UP).toPlainString();
    }
}
