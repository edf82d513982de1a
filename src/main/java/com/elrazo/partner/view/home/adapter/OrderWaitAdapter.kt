/*
 * Binds one pending order per row and runs a three-minute payment countdown measured from the
 * order time. convert parses orderTime with dateFormat, adds 180000 ms, and compares that deadline
 * with the clock at bind time, so every rebind recomputes the remaining time. An unpaid order
 * before the deadline shows the countdown and the pay button, an unpaid order past it shows an
 * expired state, and a paid order hides the countdown. Taps on the pay and delete buttons reach
 * the host through the adapter's child-click listener.
 */
package com.elrazo.partner.view.home.adapter

import android.view.View
import cn.iwgang.countdownview.CountdownView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.OrderWaitResponse
import com.elrazo.partner.utils.AppDateUtils

class OrderWaitAdapter : BaseQuickAdapter<OrderWaitResponse.OrderWaitItemInfo, BaseViewHolder>(R.layout.home_layout_rv_item_wait_order) {

    /**
     * Must match the text layout of orderTime, or the parsed stamp and with it the deadline will
     * be wrong.
     */
    private val dateFormat = "yyyy-MM-dd HH:mm:ss"

    override fun convert(helper: BaseViewHolder, item: OrderWaitResponse.OrderWaitItemInfo) {
        helper.setText(R.id.mOrderCodeTv, item.orderCode)
        helper.setText(R.id.mTypeTv, item.payType)
        helper.setText(R.id.mTotalCntTv, item.totalCnt)
        helper.setText(com.pos.fuyu.R.id.mAmount, item.totalAmt)

        //倒计时
        val countTime: CountdownView = helper.getView(R.id.mDate)
        val orderDate = AppDateUtils.date2TimeStamp(item.orderTime, dateFormat)
        // 60 * 3 * 1000 = 180000 ms. For example, an order placed at 10:00:00 and bound at
        // 10:01:00 leaves 120000 ms to count down.
        val targetStamp = orderDate.toLong() + (60 * 3 * 1000)
        val currentStamp = System.currentTimeMillis()

        // Any other status value leaves these views as the reused holder last set them.
        when (item.payStatus) {
            //支付状态(0: 未支付，1:已支付)
            "0" -> {
                //未支付
                val time = targetStamp - currentStamp
                // Zero or a negative value means the deadline has passed, so the row shows the
                // expired state and no countdown starts.
                if (time > 0) {
                    helper.setText(R.id.mTitle, "剩余时间:")
                    helper.setText(R.id.mStatus, "未支付")
                    // In this adapter library, setGone with true makes the view visible and with
                    // false removes it from the layout.
                    helper.setGone(R.id.mPay, true)
                    helper.setText(R.id.mDelete, "删除订单")
                    countTime.visibility = View.VISIBLE
                    countTime.start(time)
                } else {
                    helper.setText(R.id.mTitle, "订单已过期")
                    helper.setText(R.id.mStatus, "已过期")
                    helper.setText(R.id.mDelete, "删除订单")
                    // INVISIBLE keeps the countdown's space in the row so the layout does not
                    // shift.
                    countTime.visibility = View.INVISIBLE
                    helper.setGone(R.id.mPay, false)
                }
                helper.setGone(R.id.mDelete, true)
            }
            "1" -> {
                //已支付
                countTime.visibility = View.INVISIBLE
                helper.setText(R.id.mTitle, "已付款")
                helper.setText(R.id.mStatus, "已付款")
                helper.setGone(R.id.mPay, false)
                helper.setGone(R.id.mDelete, true)
            }
        }
        helper.addOnClickListener(R.id.mPay)
        helper.addOnClickListener(R.id.mDelete)
    }
}
