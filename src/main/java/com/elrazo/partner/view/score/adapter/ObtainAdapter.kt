/*
 * Binds each points activity rule into a list row: a label for its activity type, its description,
 * and a sentence built from the required count and the points it awards.
 */
package com.elrazo.partner.view.score.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.score.ScoActiveOemInfoListResponse.ScoActiveOemInfoRes

class ObtainAdapter :
    BaseQuickAdapter<ScoActiveOemInfoRes, BaseViewHolder>(R.layout.score_layout_rv_item_obtain) {
    override fun convert(helper: BaseViewHolder, item: ScoActiveOemInfoRes) {
        // Only types "5", "7" and "8" get a label; other types set no text for mActiveType.
        when (item.activeType) {
            "5" -> {
                helper.setText(R.id.mActiveType, "网申办卡获取积分")
            }
            "7" -> {
                helper.setText(R.id.mActiveType, "兑换商品获取积分")
            }
            "8" -> {
                helper.setText(R.id.mActiveType, "伙伴拉新获取积分")
            }
        }
        helper.setText(R.id.mScoreDesc, item.activeDesc)
        // With activeCount 3 and scoCount 100 the line reads 达到 3 人，则获得 100 积分。
        helper.setText(
            R.id.mScoreDesc2,
            "达到 " + item.activeCount + " 人，则获得 " + item.scoCount + " 积分。"
        )

    }

}
