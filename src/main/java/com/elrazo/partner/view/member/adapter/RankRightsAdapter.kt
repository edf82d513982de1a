/*
 * Lists the cost rules of one member level as a name and a value, and colours both by two flags. A
 * change to either flag rebinds every row.
 */
package com.elrazo.partner.view.member.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.member.MemberRightsResponse

/**
 * 某一会员等级的权益（费用规则）：名称与费用值。未达到的等级（非 VIP）文字置灰，“更多”页（rightsMode）不置灰
 */
class RankRightsAdapter : BaseQuickAdapter<MemberRightsResponse.RuleCostItemInfo, BaseViewHolder>(R.layout.member_layout_rv_item_rank_rights) {

    /**
     * Nullable; only true counts as VIP, so null and false both grey the text out.
     */
    private var isVip: Boolean? = false
    private var rightsMode = false

    fun setVip(isVip: Boolean?) {
        this.isVip = isVip
        notifyDataSetChanged()
    }

    fun setRightsMode(rightsMode: Boolean) {
        this.rightsMode = rightsMode
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: MemberRightsResponse.RuleCostItemInfo) {
        helper.setText(R.id.mRightsName, item.costRuleName)
        // Value and unit are joined with no space, and missing parts become empty.
        helper.setText(R.id.mRightsValue, "${item.costValue ?: ""}${item.unitType ?: ""}")
        // The selected colour is used when rightsMode is on or isVip is true. For example,
        // rightsMode false with isVip null gives the unselected colour.
        val color = mContext.resources.getColor(if (rightsMode || isVip == true) R.color.rights_color_select else R.color.rights_color_un_select)
        helper.setTextColor(R.id.mRightsName, color)
        helper.setTextColor(R.id.mRightsValue, color)
    }
}
