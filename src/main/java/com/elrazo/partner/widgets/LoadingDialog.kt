/*
 * Wraps a plain Dialog that shows the loading_dialog layout and cannot be cancelled by back press
 * or outside touch; show and dismiss forward to it.
 */
package com.elrazo.partner.widgets

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.elrazo.partner.R

class LoadingDialog(context: Context) {

    var dialog: Dialog? = null

    init {
        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.loading_dialog, null)
        dialog = Dialog(context, R.style.Loading_Dialog)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.setContentView(v)
    }

    /**
     * After this, show and dismiss do nothing because the dialog reference is null.
     */
    fun clearDialog(){
        dialog = null
    }

    fun dismiss(){
        dialog?.dismiss()
    }

    fun show(){
        dialog?.show()
    }
}
