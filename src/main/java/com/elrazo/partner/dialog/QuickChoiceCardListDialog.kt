/*
 * Shows the card picker over a non-null list, with no empty fallback, and splits picks by item
 * type.
 */
package com.elrazo.partner.dialog

import android.content.Context
import com.elrazo.partner.model.data.quick.OnlineBindCardInfoMultiItemEntity
import com.elrazo.partner.view.quick.adapter.QuickChoiceCardAdapter

/**
 * 快捷收款选择信用卡（最后一项为添加新卡）
 */
object QuickChoiceCardListDialog {

    fun show(context: Context, data: List<OnlineBindCardInfoMultiItemEntity>, listener: QuickChoiceCardListener) {
        ChoiceListSheet.show(context, "选择信用卡", QuickChoiceCardAdapter(data)) {
            // An item whose itemTpe is 2 calls onAddCardClick instead of returning a selection;
            // every other type comes back as the chosen card.
            if (data[it].itemTpe == 2) listener.onAddCardClick() else listener.onCardSelected(data[it])
        }
    }

    interface QuickChoiceCardListener {
        fun onCardSelected(item: OnlineBindCardInfoMultiItemEntity)

        fun onAddCardClick()
    }
}
