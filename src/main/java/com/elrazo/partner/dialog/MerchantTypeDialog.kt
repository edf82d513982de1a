/*
 * Shows a list of strings in a full-width dialog anchored to the bottom of the screen and hands
 * the tapped string to the caller. show builds the view, sets up the window, and wires the close
 * button. When data is non-empty, it also fills the list and hooks item clicks. Each click looks
 * up the string, calls onTypeChosen on the ChooseProductListener, then dismisses. With an empty
 * list, only the close button can end the dialog.
 */
package com.elrazo.partner.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.IRecyclerView
import com.elrazo.partner.R
import com.elrazo.partner.view.report.adapter.ChoiceMerchantAdapter

object MerchantTypeDialog {


    fun show(context: Context, data: List<String>, listener: ChooseProductListener) {
        val dialog = Dialog(context, R.style.DialogTheme)
        val view = LayoutInflater.from(context).inflate(R.layout.report_dialog_layout_choice_merchant_type, null)
        val mClose = view.findViewById<ImageView>(com.pos.fuyu.R.id.mClose)
        val mRV = view.findViewById<IRecyclerView>(com.pos.fuyu.R.id.mRV)
        dialog.setContentView(view)
        // Touches outside the dialog do not close it, so the close button or choosing an item are
        // the on-screen ways out.
        dialog.setCanceledOnTouchOutside(false)
        val dialogWindow = dialog.window!!
        dialogWindow.setGravity(Gravity.BOTTOM)
        dialogWindow.setWindowAnimations(R.style.dialog_anim_style)
        val w: Int = ViewGroup.LayoutParams.MATCH_PARENT
        val h: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogWindow.setLayout(w, h)

        // Pull-to-refresh and load-more are switched off, so the list acts as a fixed list of the
        // given strings.
        mRV.setLoadMoreEnabled(false)
        mRV.setRefreshEnabled(false)
        mClose.setOnClickListener {
            dialog.dismiss()
        }
        // With no data, no adapter or click handler is set, and the dialog opens with an empty
        // list.
        if (!data.isEmpty()) {
            val adapter =  ChoiceMerchantAdapter().apply {
                mRV.layoutManager = LinearLayoutManager(context)
                setNewData(data)
                mRV.iAdapter = this
            }
            // The click position is shifted down by two before lookup, so position 2 maps to the
            // first string, data[0].
            adapter.setOnItemClickListener { _, _, position ->
                val merchantDetail = adapter.getItem(position-2)
                listener.onTypeChosen(merchantDetail as String)
                dialog.dismiss()
            }
        }
        dialog.show()
    }


    interface ChooseProductListener {
        fun onTypeChosen(item: String)
    }

}
