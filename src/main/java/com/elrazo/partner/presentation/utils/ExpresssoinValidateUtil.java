/*
 * Static regex checks; each one returns false for null or empty input.
 */
package com.elrazo.partner.presentation.utils;

import android.text.TextUtils;

/**
 * 输入校验：手机号、中文姓名、身份证号。
 */
public class ExpresssoinValidateUtil {

    /**
     * 11 位、1 开头的手机号。
     */
    public static boolean isMobilePhone(String phone) {
        // The second digit must be 3 to 9 and is followed by exactly nine more digits.
        return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 全部是汉字（可含姓名中的间隔点 ·）。
     */
    public static boolean isChineseString(String text) {
        // The range covers only the basic CJK ideograph block, plus the middle dot.
        return !TextUtils.isEmpty(text) && text.matches("^[\\u4e00-\\u9fa5·]+$");
    }

    /**
     * 15 位或 18 位身份证号（18 位末位可为 X）。
     */
    public static boolean regexIdNum(String idNum) {
        return !TextUtils.isEmpty(idNum) && idNum.matches("^(\\d{15}|\\d{17}[\\dXx])$");
    }
}
