/*
 * Shows a bottom sheet listing deposit-policy entries and reports the one the user taps. The list
 * is filled only when data is non-empty; otherwise the sheet shows just the title and a close
 * button. Picking an item passes it to the listener and dismisses the sheet. Tapping outside does
 * not close it.
 */
package com.elrazo.partner.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.IRecyclerView
import com.elrazo.partner.R
import com.elrazo.partner.model.data.report.PolicyCfgResponse.PolicyCfgItemInfo
import com.elrazo.partner.view.report.adapter.PolicyCfgAdapter

/**
 *
 * 保证金政策选择
 *
 */
object PolicyCfgDialog {

    fun show(
        context: Context,
        data: List<PolicyCfgItemInfo>,
        listener: PolicyCfgListener
    ) {
        val dialog = Dialog(context, R.style.DialogTheme)

        @SuppressLint("InflateParams") val view =
            LayoutInflater.from(context).inflate(R.layout.report_dialog_layout_choice_search_dic, null)

        val contentTV = view.findViewById<TextView>(R.id.contentTV)
        val close = view.findViewById<ImageView>(com.pos.fuyu.R.id.mClose)
        val mRV = view.findViewById<IRecyclerView>(com.pos.fuyu.R.id.mRV)

        val window: Window = dialog.window!!
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.dialog_anim_style)
        window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)

        // Pull-to-refresh and load-more are both turned off, so the list shows exactly the given
        // data with no paging.
        mRV.setLoadMoreEnabled(false)
        mRV.setRefreshEnabled(false)
        close.setOnClickListener {
            dialog.dismiss()
        }

        contentTV.text = "押金政策"

        if (data.isNotEmpty()) {
            val mAdapter = PolicyCfgAdapter()
            mRV.setLayoutManager(LinearLayoutManager(context))
            mAdapter.setNewData(data)
            mRV.setIAdapter(mAdapter)
            mAdapter.setOnItemClickListener { adapter, view, position ->

                val selectItem = adapter.getItem(position-2)as PolicyCfgItemInfo
                listener.onPolicySelected(selectItem)
                dialog.dismiss()
            }
        }


        dialog.show()

    }

    interface PolicyCfgListener {
        fun onPolicySelected(itemInfo:PolicyCfgItemInfo)

    }

}
