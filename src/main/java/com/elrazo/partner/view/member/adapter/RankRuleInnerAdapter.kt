/*
 * Binds the rows of a multi-type list of member rank rules, choosing text and widgets by each
 * row's item type. Type 1 marks a level already reached. Type 2 shows promotion progress toward a
 * target, as text and as a progress bar. Type 3 shows the amount needed to unlock a level. All
 * values come from the item's ruleCostItemInfo.
 */
package com.elrazo.partner.view.member.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.member.MemberRightsInnerMultiItemEntity
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class RankRuleInnerAdapter(data: List<MemberRightsInnerMultiItemEntity>?) :
    BaseMultiItemQuickAdapter<MemberRightsInnerMultiItemEntity, BaseViewHolder>(data) {

    init {
        // Types 1 and 3 share one layout and differ only in the text that convert writes into
        // mTitleLevel.
        addItemType(1, R.layout.member_layout_rv_item_rule_inner1)
        addItemType(2, R.layout.member_layout_rv_item_rule_inner2)
        addItemType(3, R.layout.member_layout_rv_item_rule_inner1)
    }

    override fun convert(helper: BaseViewHolder?, item: MemberRightsInnerMultiItemEntity?) {
        helper?.let {
            when (it.itemViewType) {
                1 -> {
                    it.setText(R.id.mTitleLevel, "已达到该等级")
                }
                2 -> {
                    // A missing completed value falls back to "0" and a missing cfgValue to "1",
                    // and both must parse as integers in the progress check below.
                    val completed = item?.ruleCostItemInfo?.completed ?: "0"
                    val cfgValue = item?.ruleCostItemInfo?.cfgValue ?: "1"
                    // target is the part after "-" in a range value, otherwise 1
                    var cfgValue2 = "1"
                    if (cfgValue.contains("-")) {
                        // For example, cfgValue "10-50" gives the target "50", while "20" has no
                        // dash and leaves the target at "1".
                        cfgValue2 = cfgValue.split("-")[1]
                    }
                    it.setText(
                        R.id.mTitleLevel2,
                        "推广升级进度$completed/$cfgValue2${item?.ruleCostItemInfo?.unitName}"
                    )
                    val mMPB = it.getView<MaterialProgressBar>(R.id.mMPB)
                    // The full-bar case is checked first, so a value at or past the target reads
                    // 100. Otherwise the percentage is truncated: 3 of 8 gives 37.5, shown as 37.
                    if (completed.toInt() >= cfgValue2.toInt()) {
                        mMPB.secondaryProgress = 100
                    } else if (completed == "0") {
                        mMPB.secondaryProgress = 0
                    } else {
                        val secondaryProgress = completed.toFloat() / cfgValue2.toFloat() * 100
                        mMPB.secondaryProgress = secondaryProgress.toInt()
                    }

                }
                3 -> {
                    // Unlike type 2, this shows the raw cfgValue, range text included.
                    it.setText(R.id.mTitleLevel, "推广达到${item?.ruleCostItemInfo?.cfgValue}${item?.ruleCostItemInfo?.unitName}可解锁")
                }
                else -> {
                }
            }
        }
    }
}
