/*
 * Shows a bottom sheet of bound cards so the user can pick one or add a new one, and reports the
 * result through FastChoiceCardListener. show builds and styles the dialog, then either shows the
 * empty state or attaches FastChoiceCardAdapter, which gets the current choiceCard and
 * classifyType. Item clicks map the list position back to an index in data. The last entry in data
 * is treated as the add-card row, and classifyType decides which rows react and close the dialog.
 */
package com.elrazo.partner.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.IRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.model.data.quick.OnlineBindCardInfoMultiItemEntity
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.view.payment.adapter.FastChoiceCardAdapter
import com.kennyc.view.MultiStateView

/**
 * 快捷支付-选择信用卡
 *
 */
object FastChoiceCardListDialog {

    fun show(context: Context,choiceCard:String?,classifyType:String?,data:List<OnlineBindCardInfoMultiItemEntity>, listener: FastChoiceCardListener) {
        val dialog = Dialog(context, R.style.DialogTheme)
        val dialogLayout = LayoutInflater.from(context).inflate(R.layout.fast_dialog_layout_choice_card, null)
        val mClose = dialogLayout.findViewById<ImageView>(com.pos.fuyu.R.id.mClose)
        val mStateView = dialogLayout.findViewById<MultiStateView>(R.id.mStateView)
        val mRV = dialogLayout.findViewById<IRecyclerView>(com.pos.fuyu.R.id.mRV)

        dialog.setContentView(dialogLayout)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.dialog_anim_style)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }

        // The list shows a fixed snapshot of data, so pull-to-refresh and paging are switched off.
        mRV.setLoadMoreEnabled(false)
        mRV.setRefreshEnabled(false)

        mClose.setOnClickListener {
            dialog.dismiss()
        }
        // With empty data no adapter or click handler is attached, so only the close icon ends the
        // dialog.
        if (data.isNotEmpty()) {
            MultiStateUtils.showContent(mStateView)
            val adapter = FastChoiceCardAdapter(data)
            mRV.layoutManager = LinearLayoutManager(context)
            mRV.iAdapter = adapter
            adapter.updateCardInfo(choiceCard,classifyType)
            // 列表带两个头部，position需减2
            adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                val bankInfo = adapter.getItem(position - 2) as OnlineBindCardInfoMultiItemEntity
                // When classifyType is "1", only the add-card row and items whose type is "1"
                // react. A tap on any other row does nothing and leaves the dialog open.
                if (classifyType == "1") {
                    // Example: with 4 items, tapping position 5 gives index 3, which equals
                    // data.size - 1, so it counts as add-card. The item at that index is still
                    // fetched above before this check.
                    if (data.size - 1 == (position - 2)) { // 添加信用卡
                        listener.onAddCardClick()
                        dialog.dismiss()
                    } else if (bankInfo.type == "1") { //选择某一信用卡
                        listener.onCardChosen(bankInfo)
                        dialog.dismiss()
                    }
                } else {
                    // For any other classifyType every row reacts, and the dialog always closes
                    // after the callback.
                    if (data.size - 1 == (position - 2)) { // 添加信用卡
                        listener.onAddCardClick()
                    } else {
                        listener.onCardChosen(bankInfo)
                    }
                    dialog.dismiss()
                }

            }
        } else {
            MultiStateUtils.showEmpty(mStateView)
        }


        dialog.show()
    }

    /**
     * Callbacks run from the item click handler, always before the dialog is dismissed.
     */
    interface FastChoiceCardListener {
        /**
         * 信用卡被选择
         */
        fun onCardChosen(text: OnlineBindCardInfoMultiItemEntity)

        /**
         * 添加卡
         */
        fun onAddCardClick()
    }
}
