/*
 * Binds each reward cost item to one row, showing its channel name followed by a colon and its
 * cost value.
 */
package com.elrazo.partner.view.member.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.member.BusRgtInfoResponse

class RewardRulesAdapter : BaseQuickAdapter<BusRgtInfoResponse.Rgt11CostListItem, BaseViewHolder>(R.layout.reward_rules_layout_rv_item){
    override fun convert(helper: BaseViewHolder, item: BusRgtInfoResponse.Rgt11CostListItem) {
        helper.setText(R.id.mRewardName,item.channelName+": ")
        helper.setText(R.id.mRewardRules,item.costValue)
    }

}
