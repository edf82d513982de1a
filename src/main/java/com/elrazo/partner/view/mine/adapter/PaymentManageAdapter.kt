/*
 * Lists payment channels with a status label whose text and color follow payChannelStatus. For
 * statuses "0", "1", "3" and "4" the arrow is shown and mPayManageLL is registered as a
 * child-click view, so taps reach the adapter's item-child click listener. Status "2" hides the
 * arrow and removes the row's click listener, so an under-review channel cannot be opened. A
 * status outside these five changes neither the label nor the click handling.
 */
package com.elrazo.partner.view.mine.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.mine.manage.MerchantChannelListResponse

/**
 * 支付管理适配器
 */
class PaymentManageAdapter : BaseQuickAdapter<MerchantChannelListResponse.MerchantChannelItemInfo, BaseViewHolder>(R.layout.mine_layout_payment_manage_item) {
    @SuppressLint("ResourceAsColor")
    override fun convert(helper: BaseViewHolder, item: MerchantChannelListResponse.MerchantChannelItemInfo) {
        helper.setText(R.id.mTitleType, item.channelName)
        when(item.payChannelStatus){
            "0"->{
                helper.setText(R.id.mStatus2,"已开通")
                helper.setTextColor(R.id.mStatus2,mContext.resources.getColor(R.color.uploadQualification1))
                helper.getView<ImageView>(R.id.mRightIV).visibility = View.VISIBLE
                // Registers the row container with the adapter's child-click handling, and the
                // screen's item-child click listener receives the tap.
                helper.addOnClickListener(R.id.mPayManageLL)
            }
            "1"->{
                helper.setText(R.id.mStatus2,"未开通")
                helper.setTextColor(R.id.mStatus2,mContext.resources.getColor(R.color.uploadQualification2))
                helper.getView<ImageView>(R.id.mRightIV).visibility = View.VISIBLE
                helper.addOnClickListener(R.id.mPayManageLL)
            }
            "2"->{
                helper.setText(R.id.mStatus2,"审核中")
                helper.setTextColor(R.id.mStatus2,mContext.resources.getColor(R.color.paymanage_status_orange))
                helper.getView<ImageView>(R.id.mRightIV).visibility = View.GONE
                // Removes any listener that an earlier addOnClickListener left on a recycled
                // holder, so tapping this row does nothing.
                helper.getView<View>(R.id.mPayManageLL).setOnClickListener(null)
            }
            "3"->{
                helper.setText(R.id.mStatus2,"开通失败")
                helper.setTextColor(R.id.mStatus2,mContext.resources.getColor(R.color.paymanage_status_red))
                helper.getView<ImageView>(R.id.mRightIV).visibility = View.VISIBLE
                helper.addOnClickListener(R.id.mPayManageLL)
            }
            "4"->{
                helper.setText(R.id.mStatus2,"部分开通")
                helper.setTextColor(R.id.mStatus2,mContext.resources.getColor(R.color.paymanage_status_orange))
                helper.getView<ImageView>(R.id.mRightIV).visibility = View.VISIBLE
                helper.addOnClickListener(R.id.mPayManageLL)
            }
        }
    }
}
