/*
 * Renders withdrawal records in the item5 row layout: the full drawDate, a title chosen by
 * withdrawal type, a formatted amount and a status label coloured by drawStatus. Unlike
 * CashRecordsAdapter, it has no expandable panel, arrow or child click targets, so each status
 * branch only sets text and colour.
 */
package com.elrazo.partner.view.mine.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.mine.OfficeDrawDetailResponse
import com.elrazo.partner.utils.BigDecimalUtils

class CashToDrawRecordsAdapter : BaseQuickAdapter<OfficeDrawDetailResponse.DrawDetailInfo, BaseViewHolder>(
        R.layout.mine_layout_rv_item5_cash_recrds) {
    /**
     * Sets the status text and its colour resource, resolved through mContext.
     */
    private fun bindDrawStatus(helper: BaseViewHolder, drawStatus: String, drawStatusColor: Int, isViseble: Boolean) {
        helper.setText(R.id.mStatusTv, drawStatus)
        helper.setTextColor(R.id.mStatusTv, mContext.resources.getColor(drawStatusColor))

    }

    @SuppressLint("WrongConstant")
    override fun convert(helper: BaseViewHolder?, item: OfficeDrawDetailResponse.DrawDetailInfo?) {
        if (helper != null && item != null) {
            // Unlike CashRecordsAdapter, the whole drawDate string goes into one label without
            // splitting.
            helper.setText(R.id.mYear, item.drawDate)

            //提现类型（0线下提现1银行卡提现2实时提现3支付宝提现4微信提现）
            when (item.withdrawType) {
                "0" -> {
                    helper.setText(R.id.mTitle, "线下提现")
                }
                "1" -> {
                    // Codes 1 and 2 both show the bank-card title, and any other code leaves
                    // mTitle untouched.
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
            when (item.drawStatus) {
                "出款失败", "审核失败" -> {
                    // Both failure codes share the fail colour. Statuses outside the listed cases
                    // set neither text nor colour.
                    bindDrawStatus(helper, item.drawStatus!!, R.color.cash_tv_color_fail, false)
                }
                "审核拒绝" -> {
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
