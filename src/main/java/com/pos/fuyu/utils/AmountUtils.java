/*
 * Converts money strings between fen and yuan with BigDecimal, so no binary floating-point
 * rounding enters the result, and returns a zero string instead of throwing on empty or
 * non-numeric text.
 */
package com.pos.fuyu.utils;

import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 金额单位转换（分 / 元）
 */
public class AmountUtils {

    /**
     * 分转元，保留两位小数；空值或非数字返回 "0.00"
     */
    public static String changeF2Y(Context context, String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "0.00";
        }
        try {
            // movePointLeft(2) divides by 100 exactly: "12345" becomes 123.45, and "5" becomes
            // 0.05.
            return new BigDecimal(amount.trim()).movePointLeft(2).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    /**
     * 元转分（整数）；空值或非数字返回 "0"
     */
    public static String changeY2F(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "0";
        }
        try {
            // Fractions of a fen round half up: "1.005" moves to 100.5, and setScale(0) gives
            // "101".
            return new BigDecimal(amount.trim()).movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "0";
        }
    }
}
