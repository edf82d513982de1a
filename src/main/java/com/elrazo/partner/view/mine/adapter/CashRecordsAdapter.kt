/*
 * Turns withdrawal records into list rows with a split date and time, a title chosen by withdrawal
 * type, a formatted amount and a coloured status. Failed rows can expand a detail panel, which the
 * item's isShowDesc flag toggles, and they register child click targets for the host. Every status
 * branch goes through bindDrawStatus.
 */
package com.elrazo.partner.view.mine.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.mine.OfficeDrawDetailResponse
import com.elrazo.partner.utils.BigDecimalUtils

class CashRecordsAdapter : BaseQuickAdapter<OfficeDrawDetailResponse.DrawDetailInfo, BaseViewHolder>(R.layout.mine_layout_rv_item4_cash_recrds) {
    /**
     * Sets the status text and its colour, resolving drawStatusColor as a colour resource through
     * mContext. It also shows or hides the mDown arrow according to isViseble.
     */
    private fun bindDrawStatus(helper: BaseViewHolder, drawStatus: String, drawStatusColor: Int, isViseble: Boolean) {
        helper.setText(R.id.mStatusTv, drawStatus)
        helper.setTextColor(R.id.mStatusTv, mContext.resources.getColor(drawStatusColor))
        helper.setVisible(R.id.mDown, isViseble)

    }

    @SuppressLint("WrongConstant")
    override fun convert(helper: BaseViewHolder?, item: OfficeDrawDetailResponse.DrawDetailInfo?) {
        if (helper != null && item != null) {
            // drawDate must be non-null and contain at least one space. For "A B", mDay gets "A"
            // and mYear gets "B". A null value fails the !!, and a value without a space fails at
            // index 1.
            helper.setText(R.id.mDay, item.drawDate!!.split(" ")[0])
            helper.setText(R.id.mYear, item.drawDate!!.split(" ")[1])
            //提现类型（0线下提现1银行卡提现2实时提现3支付宝提现4微信提现）
            when (item.withdrawType) {
                "0" -> {
                    helper.setText(R.id.mTitle, "线下提现")
                }
                "1" -> {
                    // Codes 1 and 2 share the bank-card title, and codes outside 0–4 set no title.
                    helper.setText(R.id.mTitle, "提现至银行卡")
                }
                "2" -> {
                    helper.setText(R.id.mTitle, "提现至银行卡")
                }
                "3" -> {
                    helper.setText(R.id.mTitle, "提现至支付宝")
                }
                "4" -> {
                    helper.setText(R.id.mTitle, "提现至微信")
                }
            }
            helper.setText(com.pos.fuyu.R.id.mAmount, BigDecimalUtils.formatAmount(item.money))
            val mLL = helper.getView<LinearLayout>(R.id.mDescLL)
            // The detail panel is collapsed first so that a recycled row never shows a panel left
            // open by a failed record. Only the failed branch may reopen it.
            mLL.visibility = View.GONE
            when (item.drawStatus) {
                "出款失败", "审核失败" -> {
                    // Only failed rows get the arrow animation, detail texts and child click
                    // targets. Only this branch passes true, so mDown shows on failed rows alone.
                    bindDrawStatus(helper, item.drawStatus!!, R.color.cash_tv_color_fail, true)
                    val image = helper.getView<ImageView>(R.id.mDown)
                    // isShowDesc picks the expanded state. The arrow rotates to -180° when open
                    // and back to 0° when closed, animated over 500 ms on every bind.
                    if (item.isShowDesc) {
                        mLL.visibility = View.VISIBLE
                        image.animate().setDuration(500).rotation(-180f).start()
                    } else {
                        mLL.visibility = View.GONE
                        image.animate().setDuration(500).rotation(0f).start()
                    }
                    helper.setText(R.id.mDesc, "原因：" + item.reason)
                    helper.setText(R.id.mStaus, "状态：出款失败")
                    helper.setText(R.id.mSuggest, "建议：更换银行卡/联系上级/重新发起提现")
                    helper.addOnClickListener(R.id.mCall)
                    helper.addOnClickListener(R.id.mDown)
                    helper.addOnClickListener(R.id.mReplaceCard)
                    helper.addOnClickListener(R.id.mReCash)
                }
                "审核拒绝" -> {
                    // Non-failed statuses only set the text and colour and keep mDown hidden. A
                    // status outside every case sets neither.
                    bindDrawStatus(helper, item.drawStatus!!, R.color.cash_tv_color_sh_refuse, false)
                }
                "提现中" -> {
                    bindDrawStatus(helper, item.drawStatus!!, R.color.cash_tv_color_hand, false)
                }
                "审核通过" -> {
                    bindDrawStatus(helper, item.drawStatus!!, R.color.cash_tv_color_sh_through, false)
                }
                "出款中" -> {
                    bindDrawStatus(helper, item.drawStatus!!, R.color.cash_tv_color_ck_hand, false)
                }
                "提现成功" -> {
                    bindDrawStatus(helper, item.drawStatus!!, R.color.cash_tv_color_through, false)
                }
            }
        }
    }
}
