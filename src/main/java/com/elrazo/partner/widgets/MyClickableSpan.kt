/*
 * Span that opens the bank list screen, with no parameters, when tapped.
 */
package com.elrazo.partner.widgets

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.elrazo.partner.utils.NavigationManager

/**
 * 描述: 提示文字里可点的“查看推荐使用的银行列表”，点击打开银行列表
 */
class MyClickableSpan(private val text: String) : ClickableSpan() {

    override fun onClick(widget: View) {
        NavigationManager.openBank(widget.context, null)
    }

    /**
     * Clears the underline after the base style has applied the link colour.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
