/*
 * Binds one payment method row with its name and icon, and shows a checked or unchecked mark
 * according to isCheck.
 */
package com.elrazo.partner.view.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.elrazo.partner.R
import com.elrazo.partner.model.data.order.PayTypeResponse
import com.elrazo.partner.utils.FrescoUtils

class TellerConsoleAdapter : BaseQuickAdapter<PayTypeResponse.PayTypeItemInfo, BaseViewHolder>(R.layout.home_layout_rv_item_teller_console) {
    override fun convert(helper: BaseViewHolder, item: PayTypeResponse.PayTypeItemInfo) {
        // Pay code "2" also shows the balance, for example the name followed by "（余额：¥ 12.50）". If
        // payName is null, the text is set to null.
        when (item.payCode) {
            "2" -> helper.setText(R.id.mPayType, item.payName?.let { "$it （余额：¥ ${item.amount}）" })
            else -> {
                helper.setText(R.id.mPayType, item.payName)
            }
        }
        val mIvGoodPic: SimpleDraweeView = helper.getView(R.id.mIvGoodPic)
        // A null icon URL is passed on as an empty string.
        FrescoUtils.loadImage(item.payPhotoURL ?: "", mIvGoodPic)

        if (item.isCheck) {
            helper.setImageResource(R.id.mIvState, R.drawable.mine_icon_checked)
        } else {
            helper.setImageResource(R.id.mIvState, R.drawable.mine_icon_unchecked)
        }
    }
}
