/*
 * Lists level rules as a name and a target. It prefers ruleName over cfgName and joins cfgValue
 * with its unit, with missing parts left empty.
 */
package com.elrazo.partner.view.member.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.member.MemberRightsResponse

/**
 * 会员等级规则：规则名称与达标条件
 */
class RankRuleAdapter : BaseQuickAdapter<MemberRightsResponse.RuleLevelItemInfo, BaseViewHolder>(R.layout.member_layout_rv_item_rank_rule) {

    override fun convert(helper: BaseViewHolder, item: MemberRightsResponse.RuleLevelItemInfo) {
        helper.setText(R.id.mRuleName, item.ruleName ?: item.cfgName)
        helper.setText(R.id.mRuleValue, "${item.cfgValue ?: ""}${item.unitName ?: ""}")
    }
}
