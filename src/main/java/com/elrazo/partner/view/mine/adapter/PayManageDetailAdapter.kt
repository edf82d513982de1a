/*
 * Binds each merchant cost item to one rate row: a striped background, a fee-type label,
 * transaction and withdrawal rates scaled to two places, and a capped fee shown only for two
 * channel codes. Call setChannelCode before rows bind, because convert reads channelCode to decide
 * the capped-fee column. The row view's first-seen background is kept in a view tag, so a recycled
 * holder that was tinted as an even row can get its own drawable back when it shows an odd row.
 */
package com.elrazo.partner.view.mine.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.mine.manage.MerchantChannelListResponse
import com.elrazo.partner.utils.StringUtils

/**
 * 支付管理详情
 */
class PayManageDetailAdapter : BaseQuickAdapter<MerchantChannelListResponse.MerchantCostItemInfo, BaseViewHolder>(R.layout.mine_layout_payment_manage_item_detail) {
    /**
     * Overwritten on every bind with the 1-based position of the row being bound, so it only holds
     * the last bound row.
     */
    var rowPosition:Int = 0
    /**
     * Until it is set, this matches neither listed code in convert, so the capped-fee column stays
     * hidden.
     */
    private var channelCode: String = ""

    fun setChannelCode(code: String) {
        channelCode = code
    }

    override fun convert(helper: BaseViewHolder?, item: MerchantChannelListResponse.MerchantCostItemInfo?) {
        if (helper != null && item != null) {
            // 偶数行设置背景色
            rowPosition = helper.layoutPosition + 1
            val rateBg = helper.getView<LinearLayout>(R.id.mRateLLBg)
            // The background is stored only when no tag exists yet, so it is captured before any
            // tint; wrapping it in an array sets the tag even when the background is null.
            if (rateBg.getTag(R.id.mRateLLBg) == null) rateBg.setTag(R.id.mRateLLBg, arrayOf(rateBg.background))
            if (rowPosition % 2 == 0) {
                rateBg.setBackgroundResource(R.color.paymanage_rate_bg)
            } else {
                rateBg.background = (rateBg.getTag(R.id.mRateLLBg) as Array<*>)[0] as Drawable?
            }
            var feeType:String= ""
            // When isDefault is "0" the label is just the default text. Otherwise the non-blank
            // rule fields are joined with newlines; a blank unionType makes the label start with a
            // newline.
            if(item.feeRuleCast?.isDefault == "0"){
                feeType = "默认"
            }else{
                if (!item.feeRuleCast?.unionType.isNullOrBlank()){
                    feeType += item.feeRuleCast?.unionType
                }
                if (!item.feeRuleCast?.unionSettleType.isNullOrBlank()){
                    feeType += "\n" + item.feeRuleCast?.unionSettleType
                }
                if (!item.feeRuleCast?.payBankName.isNullOrBlank()){
                    feeType += "\n" + item.feeRuleCast?.payBankName
                }
                if (!item.feeRuleCast?.payCardType.isNullOrBlank()){
                    feeType += "\n" + item.feeRuleCast?.payCardType
                }

                // Start "100" and end "500" give "100-500"; a single non-blank bound is shown
                // alone.
                if (!item.feeRuleCast?.payAmoutStart.isNullOrBlank() && !item.feeRuleCast?.payAmoutEnd.isNullOrBlank()){
                    feeType += "\n" + "${item.feeRuleCast?.payAmoutStart}-${item.feeRuleCast?.payAmoutEnd}"
                }else if (!item.feeRuleCast?.payAmoutStart.isNullOrBlank()){
                    feeType += "\n" + "${item.feeRuleCast?.payAmoutStart}"
                }else if (!item.feeRuleCast?.payAmoutEnd.isNullOrBlank()){
                    feeType += "\n" + "${item.feeRuleCast?.payAmoutEnd}"
                }
            }
            helper.setText(R.id.mFeeName, feeType)

            // A blank rate shows "-"; otherwise StringUtils.setScaleHalfUp with scale 2 formats it
            // before the unit is added.
            if (!item.rateTran.isNullOrBlank()) {
                helper.setText(R.id.mFeeValue, StringUtils.setScaleHalfUp(item.rateTran, 2) + "%")
            } else {
                helper.setText(R.id.mFeeValue, "-")
            }
            if (!item.rateWithdraw.isNullOrBlank()) {
                helper.setText(R.id.mWithdrawalFeeValue, StringUtils.setScaleHalfUp(item.rateWithdraw, 2) + "元/笔")
            } else {
                helper.setText(R.id.mWithdrawalFeeValue, "-")
            }
            // Visibility is set in both branches, so a recycled holder never keeps the capped
            // column from a row of another channel.
            when (channelCode) {
                "80060040", "80060050" -> {
                    helper.getView<TextView>(R.id.mCappedHandlingFeeValue).visibility = View.VISIBLE
                    if (!item.rateTop.isNullOrBlank()) {
                        helper.setText(R.id.mCappedHandlingFeeValue, StringUtils.setScaleHalfUp(item.rateTop, 2) + "元/笔")
                    } else {
                        helper.setText(R.id.mCappedHandlingFeeValue, "-")
                    }
                }
                else -> {
                    helper.getView<TextView>(R.id.mCappedHandlingFeeValue).visibility = View.GONE
                }
            }


        }
    }
}
