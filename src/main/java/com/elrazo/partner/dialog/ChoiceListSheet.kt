/*
 * Builds and shows a bottom-anchored dialog with a title, a close icon and a list, using an
 * adapter the caller has already filled and a callback for the pick. The product, profit, card,
 * dictionary and settlement pickers all go through show, so the header offset applied to click
 * positions here is what their own list lookups depend on.
 */
package com.elrazo.partner.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.IRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R

/**
 * 描述: 底部弹出的单选列表（标题 + 列表，点一项即回调并关闭）。
 * 列表为 IRecyclerView，前面有两行头部，所以 onPick 拿到的是去掉头部后的数据下标。
 */
internal object ChoiceListSheet {

    fun show(context: Context, title: String?, adapter: BaseQuickAdapter<*, *>, onPick: (Int) -> Unit) {
        val dialog = Dialog(context, R.style.DialogTheme)

        @SuppressLint("InflateParams") val view =
                LayoutInflater.from(context).inflate(R.layout.report_dialog_layout_choice_search_dic, null)
        val contentTV = view.findViewById<TextView>(R.id.contentTV)
        val close = view.findViewById<ImageView>(R.id.mClose)
        val mRV = view.findViewById<IRecyclerView>(R.id.mRV)

        dialog.setContentView(view)
        // An outside touch does not dismiss; the close icon, a pick or back still do.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.dialog_anim_style)
            setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        }

        contentTV.text = title ?: ""
        close.setOnClickListener { dialog.dismiss() }

        // Load-more and refresh are off; the adapter's data is the whole list.
        mRV.setLoadMoreEnabled(false)
        mRV.setRefreshEnabled(false)
        mRV.layoutManager = LinearLayoutManager(context)
        mRV.setIAdapter(adapter)
        // Subtracting 2 turns the adapter position into a data index, e.g. a click reported at
        // position 2 becomes index 0. Callers index their own lists with it, so changing the
        // header count shifts every pick.
        adapter.setOnItemClickListener { _, _, position ->
            onPick(position - 2)
            // The callback runs first, so the caller sees the pick while the dialog is still
            // showing.
            dialog.dismiss()
        }
        dialog.show()
    }
}
