/*
 * Pattern checks for ID numbers, digit strings and e-mail. A null argument always gives false.
 */
package com.elrazo.partner.utils

/**
 * 描述: 输入格式校验
 */
object RegexUtil {

    /**
     * Layout: six region digits not starting with 0, a year from 18xx to 20xx, month 01–12, day
     * 01–31, three digits, then a digit or X/x.
     */
    private val ID_CARD = Regex("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$")

    private val NUMBER = Regex("^\\d+$")

    /**
     * The domain needs at least one dot-separated part after its first label.
     */
    private val EMAIL = Regex("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$")

    /**
     * 18 位身份证号
     */
    fun isIdCard(text: String?): Boolean = text != null && ID_CARD.matches(text)

    /**
     * 全为数字
     */
    fun isNumber(text: String?): Boolean = text != null && NUMBER.matches(text)

    fun isEmail(text: String?): Boolean = text != null && EMAIL.matches(text)
}
