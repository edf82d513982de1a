/*
 * Numeric password field limited to 6 characters that reports the full text to an optional
 * listener after every change.
 */
package com.elrazo.partner.widgets

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 描述: 6 位数字支付密码框（由数字键盘输入），内容变化时回调
 */
class PayPwdEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    fun interface OnTextChangeListener {
        fun onTextChange(text: String)
    }

    private var onTextChangeListener: OnTextChangeListener? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        filters = arrayOf(InputFilter.LengthFilter(6))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is passed on as "", so the listener always receives a non-null
                // string.
                onTextChangeListener?.onTextChange(s?.toString() ?: "")
            }
        })
    }

    fun setOnTextChangeListener(listener: OnTextChangeListener?) {
        onTextChangeListener = listener
    }
}
