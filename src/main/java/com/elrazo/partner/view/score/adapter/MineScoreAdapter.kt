/*
 * Binds each score account entry into a list row: a label chosen by its operation type, the entry
 * date and time, and a signed amount coloured by its direction.
 */
package com.elrazo.partner.view.score.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.score.ScoreAccountDetailResponse.ScoreAccountItemInfo

class MineScoreAdapter :
    BaseQuickAdapter<ScoreAccountItemInfo, BaseViewHolder>(R.layout.score_layout_rv_item_mine_score) {
    override fun convert(helper: BaseViewHolder, item: ScoreAccountItemInfo) {
        // Only operation types "1" to "8" set a label; any other value sets no text for mResult.
        when (item.operType) {
            "1" -> {
                helper.setText(R.id.mResult, "积分差错增加")
            }
            "2" -> {
                helper.setText(R.id.mResult, "积分差错减少")
            }
            "3" -> {
                helper.setText(R.id.mResult, "积分冻结")
            }
            "4" -> {
                helper.setText(R.id.mResult, "积分解冻")
            }
            "5" -> {
                helper.setText(R.id.mResult, "网申办卡积分")
            }
            "6" -> {
                helper.setText(R.id.mResult, "商品购买积分")
            }
            "7" -> {
                helper.setText(R.id.mResult, "商品购买销分")
            }
            "8" -> {
                helper.setText(R.id.mResult, "伙伴拉新")
            }
        }
        helper.setText(R.id.mOrderTime, "${item.actualDate} ${item.actualTime}")
        // Direction "0" shows the amount in red with a plus sign, and "1" shows it in black with a
        // minus sign; e.g. actualAmt 50 with direction "1" shows -50. Other directions set neither
        // text nor colour.
        when (item.direction) {
            "0" -> {
                helper.setTextColor(R.id.mScore ,mContext.resources.getColor(R.color.common_tv_color_red))
                helper.setText(R.id.mScore, "+${item.actualAmt}")
            }
            "1" -> {
                helper.setTextColor(R.id.mScore ,mContext.resources.getColor(R.color.common_tv_color_black))
                helper.setText(R.id.mScore, "-${item.actualAmt}")
            }

        }

    }

}
