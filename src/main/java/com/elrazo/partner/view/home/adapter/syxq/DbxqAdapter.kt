/*
 * Fills each row of the home_layout_rv_item_syxq_db list with one AllOfficeInfo: activation date,
 * product SN, total amount and reward amount go to mTV0 to mTV3, and a settlement label goes to
 * mTV5.
 */
package com.elrazo.partner.view.home.adapter.syxq

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.hdcx.ActiveAllOfficeResponse

/**
 * 单笔规则活动数据适配器
 */
class DbxqAdapter : BaseQuickAdapter<ActiveAllOfficeResponse.AllOfficeInfo, BaseViewHolder>(R.layout.home_layout_rv_item_syxq_db) {
    override fun convert(helper: BaseViewHolder, item: ActiveAllOfficeResponse.AllOfficeInfo) {
        helper.setText(R.id.mTV0, item.activeDate)
        helper.setText(R.id.mTV1, item.productSN)
        helper.setText(R.id.mTV2, item.totalAmt)
        helper.setText(R.id.mTV3, item.rewardAmt)
        // Only "0" (settled) and "1" (unsettled) set a label; any other value leaves mTV5 as it
        // was.
        when (item.settleStatus) {
            "0" -> {
                helper.setText(R.id.mTV5, "已结算")
            }
            "1" -> {
                helper.setText(R.id.mTV5, "未结算")
            }
        }
    }
}
