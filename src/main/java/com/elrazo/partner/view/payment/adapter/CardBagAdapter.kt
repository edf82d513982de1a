/*
 * Binds one bank-card row. It loads the logo and background images, masks the card number to its
 * last four digits, and sets badges and action buttons by cardType. Credit cards ("1") hide every
 * withdrawal and settlement control. Debit cards ("2") show, for each role, either a badge or a
 * button to set that role. The unbind button is orange by default and turns grey when a debit card
 * is the withdrawal or settlement card. Taps on the three buttons are passed to the host as child
 * clicks.
 */
package com.elrazo.partner.view.payment.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.elrazo.partner.R
import com.elrazo.partner.model.data.payment.card.QueryOnlineOfficeBankcardResponse
import com.elrazo.partner.utils.FrescoUtils

/**
 * 卡包
 */
class CardBagAdapter() :
    BaseQuickAdapter<QueryOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardItemInfo, BaseViewHolder>(
        R.layout.payment_layout_rv_item_card_bag
    ) {
    override fun convert(
        helper: BaseViewHolder,
        item: QueryOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardItemInfo
    ) {
        val backgroundSDV: SimpleDraweeView = helper.getView(R.id.mSDV)
        val logoImageUrl = item.logoImageUrl
        val imageBackgroundUrl = item.backGroundImageUrl
        val bankInfo: SimpleDraweeView = helper.getView(R.id.mBankInfo)
        FrescoUtils.loadImage(logoImageUrl?:"",bankInfo)
        FrescoUtils.loadImage(imageBackgroundUrl?:"",backgroundSDV)
        helper.setText(R.id.mBankName, item.bankName)
        val cardNumber = item.cardNumber
        // cardNumber must not be null, since !! throws on null. For example, "6222021234567890"
        // becomes "**** 7890". A number of four characters or fewer is shown whole, so "123"
        // becomes "**** 123".
        if (cardNumber!!.length > 4){
            helper.setText(R.id.mCardNum, "**** ${cardNumber.substring(cardNumber.length-4,cardNumber.length)}")
        }
        else{

            helper.setText(R.id.mCardNum, "**** ${item.cardNumber}")
        }

        // The colour is reset on every bind because a recycled row may still be grey from the
        // previous card.
        helper.getView<TextView>(R.id.mUnbind).setBackgroundColor(Color.rgb(255,174,37))
        // A cardType other than "1" or "2" leaves the type text and control visibility as the
        // recycled row had them.
        if (item.cardType == "1"){
            helper.setText(R.id.mCardType, "信用卡")
            helper.getView<TextView>(R.id.mSetCashCard).visibility = View.GONE
            helper.getView<TextView>(R.id.mSetSettlementCard).visibility = View.GONE
            helper.getView<ImageView>(R.id.mIsWithdrawCard).visibility = View.GONE

            helper.getView<ImageView>(R.id.mIsSettleCard).visibility = View.GONE

        }
        else if (item.cardType == "2"){
            helper.setText(R.id.mCardType, "储蓄卡")
            //提现卡
            if(item.isWithdraw == "0") {
                helper.getView<ImageView>(R.id.mIsWithdrawCard).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.mSetCashCard).visibility = View.GONE
                // Either role turns the unbind button grey. The settlement check below can repeat
                // this but never turns it back to orange.
                helper.getView<TextView>(R.id.mUnbind).setBackgroundColor(Color.rgb(211,211,211))
            }
            //非提现卡
            else{
                helper.getView<ImageView>(R.id.mIsWithdrawCard).visibility = View.GONE
                helper.getView<TextView>(R.id.mSetCashCard).visibility = View.VISIBLE
            }
            //结算卡
            if(item.isSettle == "0") {
                helper.getView<ImageView>(R.id.mIsSettleCard).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.mSetSettlementCard).visibility = View.GONE
                helper.getView<TextView>(R.id.mUnbind).setBackgroundColor(Color.rgb(211,211,211))
            }
            //非结算卡
            else{
                helper.getView<ImageView>(R.id.mIsSettleCard).visibility = View.GONE
                helper.getView<TextView>(R.id.mSetSettlementCard).visibility = View.VISIBLE
            }
        }

        // These child ids are registered for clicks, so the host's item-child click listener tells
        // the actions apart by view id.
        helper.addOnClickListener(R.id.mSetCashCard)
        helper.addOnClickListener(R.id.mSetSettlementCard)
        helper.addOnClickListener(R.id.mUnbind)
    }
}
