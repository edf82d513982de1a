/*
 * Renders the member rights page as a two-type list, each row holding its own nested list. Type 1
 * shows a level's rights through RankRightsAdapter, and type 2 shows level rules through
 * RankRuleAdapter. Each bind builds a fresh layout manager and inner adapter, then shows a "more"
 * button when the inner list is long. Clicks on that button are left to the host through
 * child-click registration.
 */
package com.elrazo.partner.view.member.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.IRecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.member.MemberRightsMultiItemEntity

class RightsAdapter(data: List<MemberRightsMultiItemEntity>?) :
    BaseMultiItemQuickAdapter<MemberRightsMultiItemEntity, BaseViewHolder>(data) {

    init {
        addItemType(1, R.layout.member_layout_rv_item_rights)
        addItemType(2, R.layout.member_layout_rv_item_rights_2)
    }

    override fun convert(helper: BaseViewHolder?, item: MemberRightsMultiItemEntity?) {
        helper?.let { helper ->
            when (helper.itemViewType) {
                1 -> {
                    helper.setText(R.id.mUserLevel, "V" + item?.mbrLevel + "等级权益")

                    val mRankRV = helper.getView<IRecyclerView>(R.id.mRankRV)
                    // A new layout manager and adapter are created on every bind, so a recycled
                    // row shows only the current item's list.
                    mRankRV.layoutManager = LinearLayoutManager(mContext)
                    val myUserLevelAdapter = RankRightsAdapter()
                    myUserLevelAdapter.setNewData(item?.rgtRuleCostList)
                    mRankRV.setIAdapter(myUserLevelAdapter)
                    myUserLevelAdapter.setVip(item?.isVip)
                    // "more" is shown only when the list has more than four entries
                    if (item?.rgtRuleCostList?.isNotEmpty()!!) {
                        // Five or more entries show the button, and four or fewer hide it.
                        helper.setVisible(R.id.mMoreRights, item?.rgtRuleCostList?.size!! > 4)
                    }
                    // Registering the id routes taps on this view to the adapter's
                    // item-child-click listener instead of handling them here.
                    helper.addOnClickListener(R.id.mMoreRights)
                }
                2 -> {
                    val mUserLevelRV = helper.getView<IRecyclerView>(R.id.mUserLevelRV)
                    mUserLevelRV.layoutManager = LinearLayoutManager(mContext)
                    val rankRuleAdapter = RankRuleAdapter()
                    rankRuleAdapter.setNewData(item?.rgtRuleLevelList)
                    mUserLevelRV.setIAdapter(rankRuleAdapter)
                    // Same rule as type 1, applied to rgtRuleLevelList.
                    if (item?.rgtRuleLevelList?.isNotEmpty()!!) {
                        helper.setVisible(R.id.mMoreRule, item?.rgtRuleLevelList?.size!! > 4)
                    }
                    helper.addOnClickListener(R.id.mMoreRule)
                }
                else -> {
                }
            }
        }

    }
}
