/*
 * Lists the sections of one business-rights level, each holding its own nested list. Type 2 rows
 * get a RewardRulesAdapter over the entry's cost items. Type 3 rows get an inline adapter that
 * shows each rule's progress against its target.
 */
package com.elrazo.partner.view.member.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.member.BusRgtInfoResponse
import com.elrazo.partner.model.data.member.MemberMyRightsInnerMultiItemEntity

/**
 * 业务权益某一等级的内容：类型 2 为奖励规则（渠道: 费用），类型 3 为升级规则（完成进度）
 */
class MyRightsAdapter(data: List<MemberMyRightsInnerMultiItemEntity>?) :
    BaseMultiItemQuickAdapter<MemberMyRightsInnerMultiItemEntity, BaseViewHolder>(data) {

    init {
        addItemType(2, R.layout.member_layout_rv_item_my_rights_reward)
        addItemType(3, R.layout.member_layout_rv_item_my_rights_rule)
    }

    override fun convert(helper: BaseViewHolder, item: MemberMyRightsInnerMultiItemEntity) {
        when (helper.itemViewType) {
            2 -> {
                val rv = helper.getView<RecyclerView>(R.id.mRewardRV)
                rv.layoutManager = LinearLayoutManager(mContext)
                // A new nested adapter is made on every bind, so a recycled row always shows the
                // current entry's items.
                val adapter = RewardRulesAdapter()
                adapter.setNewData(item.rgt11CostListItem)
                rv.adapter = adapter
            }
            3 -> {
                val rv = helper.getView<RecyclerView>(R.id.mRuleRV)
                rv.layoutManager = LinearLayoutManager(mContext)
                val adapter = object : BaseQuickAdapter<BusRgtInfoResponse.RgtRuleLevelItem, BaseViewHolder>(R.layout.member_layout_rv_item_rank_rule) {
                    override fun convert(helper: BaseViewHolder, rule: BusRgtInfoResponse.RgtRuleLevelItem) {
                        // ruleName is preferred, with cfgName as the fallback.
                        helper.setText(R.id.mRuleName, rule.ruleName ?: rule.cfgName)
                        // Example: completed 3, cfgValue 10 and no unit give "3/10". A missing
                        // completed value shows as 0.
                        helper.setText(R.id.mRuleValue, "${rule.completed ?: "0"}/${rule.cfgValue ?: ""}${rule.unitName ?: ""}")
                    }
                }
                adapter.setNewData(item.rgtRuleLevelItem)
                rv.adapter = adapter
            }
        }
    }
}
