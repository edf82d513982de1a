/*
 * Binds selectable bank-card rows. Only view type 1 binds data: it loads the bank background image
 * and shows the bank name and the masked account number. Type 2 rows are inflated from their own
 * layout with nothing bound.
 */
package com.elrazo.partner.view.quick.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.quick.OnlineBindCardInfoMultiItemEntity
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.utils.StringUtils

class QuickChoiceCardAdapter(data: List<OnlineBindCardInfoMultiItemEntity>?)
    : BaseMultiItemQuickAdapter<OnlineBindCardInfoMultiItemEntity, BaseViewHolder>(data) {

    init {
        addItemType(1, R.layout.quick_item_layout_choice_card)
        addItemType(2, R.layout.quick_item_layout_choice_card_2)
    }

    override fun convert(helper: BaseViewHolder?, item: OnlineBindCardInfoMultiItemEntity?) {
        if (helper != null) {
        when (helper.itemViewType) {
            1 -> {
                // A null image address is replaced by an empty string before it is passed to
                // FrescoUtils.
                FrescoUtils.loadImage((item?.bankBackImg ?: ""), helper.getView(R.id.mSDBanner))
                helper.setText(R.id.mTVName, item?.bankName)
                // A null account number is replaced by a fixed placeholder string before masking,
                // so maskCardNumber gets a non-null value.
                helper.setText(R.id.mTVCardNumber, StringUtils.maskCardNumber(item?.accountNo ?: "00000"))
            }
        }
        }
    }
}
