/*
 * Hides the soft keyboard for the window holding the given view; a null view or context does
 * nothing.
 */
package com.elrazo.partner.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 描述: 软键盘
 */
object KeyBoardUtils {

    fun hideKeyboard(view: View?, context: Context?) {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (view != null) {
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
