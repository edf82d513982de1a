/*
 * Amount input that keeps an edit only if the resulting text is empty, or digits with at most one
 * dot followed by at most two digits.
 */
package com.elrazo.partner.widgets

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 描述: 金额输入框，只能输入数字与小数点，小数最多两位
 */
class MoneyEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        filters = arrayOf(object : InputFilter {
            override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
                // Builds the text the edit would produce; "12.3" plus a typed "4" gives "12.34",
                // which is kept, while a further "5" gives "12.345", which is dropped.
                val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
                // Null accepts the change as typed, and "" removes the inserted text.
                return if (result.isEmpty() || Regex("^\\d*(\\.\\d{0,2})?$").matches(result)) null else ""
            }
        })
    }
}
