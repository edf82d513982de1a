package com.elrazo.partner.utils

/**
 * 描述: 输入内容校验
 */
object EditTextContentUtil {

    /**
     * 只含字母和数字，且两者都有
     */
    @JvmStatic
    fun isLetterAndNumber(text: String?): Boolean =
            text != null && text.matches(Regex("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]+$"))
}
