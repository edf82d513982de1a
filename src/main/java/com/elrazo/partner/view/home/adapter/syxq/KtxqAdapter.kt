/*
 * Binds each AllOfficeInfo to a row of home_layout_rv_item_syxq, writing activation date, product
 * SN and reward amount to mTV0 to mTV2 and a settlement label to mTV3; unlike DbxqAdapter it shows
 * no total amount.
 */
package com.elrazo.partner.view.home.adapter.syxq

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.hdcx.ActiveAllOfficeResponse

/**
 * 开通规则活动适配器
 */
class KtxqAdapter : BaseQuickAdapter<ActiveAllOfficeResponse.AllOfficeInfo, BaseViewHolder>(R.layout.home_layout_rv_item_syxq) {

    override fun convert(helper: BaseViewHolder, item: ActiveAllOfficeResponse.AllOfficeInfo) {
        helper.setText(R.id.mTV0, item.activeDate)
        helper.setText(R.id.mTV1, item.productSN)
        helper.setText(R.id.mTV2, item.rewardAmt)
        // Status "0" maps to settled and "1" to unsettled; any other value writes nothing to mTV3.
        when (item.settleStatus) {
            "0" -> {
                helper.setText(R.id.mTV3, "已结算")
            }
            "1" -> {
                helper.setText(R.id.mTV3, "未结算")
            }
        }
    }

}
