/*
 * Draws one points entry: day, time, description and amount. Gains use red text with a plus icon,
 * and losses use gray text with a minus icon.
 */
package com.elrazo.partner.view.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.mine.IntegralResponse

/**
 * description : 积分具体item
 */
class IntegralItemAdapter :
    BaseQuickAdapter<IntegralResponse.IntegralInfoItem, BaseViewHolder>(R.layout.mine_layout_rv_item2_integral) {

    override fun convert(helper: BaseViewHolder?, item: IntegralResponse.IntegralInfoItem?) {
        helper?.let { helper ->
            item?.let { item ->
                helper.setText(R.id.mDay, item.day)
                helper.setText(R.id.mTime, item.time)
                helper.setText(R.id.mDesc, item.desc)
                // The raw number is shown, so a negative value carries its own minus sign.
                helper.setText(R.id.mIntegral, item.integral.toString())
                // Zero counts as a gain. For example, 0 shows red with the plus icon, while -5
                // shows gray with the minus icon.
                if (item.integral >= 0) {
                    helper.setTextColor(R.id.mIntegral, mContext.resources.getColor(R.color.font_red))
                    helper.setImageResource(R.id.mIv, R.drawable.mine_icon_add)
                } else {
                    helper.setTextColor(R.id.mIntegral, mContext.resources.getColor(R.color.font_gray))
                    helper.setImageResource(R.id.mIv, R.drawable.mine_icon_minus)
                }
            }
        }
    }
}
