/*
 * Binds waiting-payment orders to rows with a countdown, a pay button and a delete button. Each
 * unpaid order gets one end time, set on its first bind from elapsedRealtime plus countDowm and
 * kept in endTimes. Rebinding after a scroll therefore resumes the same countdown instead of
 * restarting it. Countdown views are collected while binding, so stopCountDown can halt them all.
 * While counting is false, binds stop their views instead of starting them.
 */
package com.elrazo.partner.view.home.adapter

import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.iwgang.countdownview.CountdownView
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.OrderWaitResponse

/**
 * 采购管理-待支付订单列表：未支付订单显示倒计时（countDowm 毫秒），点击支付、删除回调 OnClickItem
 */
class CustomAdapter(
    private val context: Context?,
    private val orderList: List<OrderWaitResponse.OrderWaitItemInfo>
) : RecyclerView.Adapter<CustomAdapter.Holder>() {

    interface OnClickItem {
        fun onClickItem(
            v: View,
            position: Int,
            orderCode: String,
            amount: String,
            curItemInfo: OrderWaitResponse.OrderWaitItemInfo
        )
    }

    private var onClickItem: OnClickItem? = null
    /**
     * A set, so a holder that is rebound many times is stored only once. Views stay in the set
     * after their row turns paid or expired.
     */
    private val countdownViews = HashSet<CountdownView>()
    /**
     * Keyed by the order item, so lookups follow that type's equals and hashCode.
     */
    private val endTimes = HashMap<OrderWaitResponse.OrderWaitItemInfo, Long>()
    private var counting = true

    fun setOnClickItem(listener: OnClickItem) {
        onClickItem = listener
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val orderCode: TextView = view.findViewById(R.id.mOrderCodeTv)
        val status: TextView = view.findViewById(R.id.mStatus)
        val payType: TextView = view.findViewById(R.id.mTypeTv)
        val totalCnt: TextView = view.findViewById(R.id.mTotalCntTv)
        val amount: TextView = view.findViewById(R.id.mAmount)
        val title: TextView = view.findViewById(R.id.mTitle)
        val countdown: CountdownView = view.findViewById(R.id.mDate)
        val delete: TextView = view.findViewById(R.id.mDelete)
        val pay: TextView = view.findViewById(R.id.mPay)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(context ?: parent.context)
            .inflate(R.layout.home_layout_rv_item_wait_order, parent, false)
        return Holder(view)
    }

    override fun getItemCount(): Int = orderList.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = orderList[position]
        holder.orderCode.text = item.orderCode
        holder.payType.text = item.payType
        holder.totalCnt.text = item.totalCnt
        holder.amount.text = item.totalAmt
        holder.delete.text = "删除订单"
        // A row counts as unpaid only with payStatus "0" and time left. A payStatus "0" with
        // countDowm of 0 or less falls through to the expired texts.
        if (item.payStatus == "0" && item.countDowm > 0) {
            holder.title.text = "剩余时间:"
            holder.status.text = "未支付"
            holder.pay.visibility = View.VISIBLE
            holder.countdown.visibility = View.VISIBLE
            countdownViews.add(holder.countdown)
            // Example: countDowm 900000 bound at elapsedRealtime 10000 stores 910000. A rebind at
            // 310000 then starts the view with 600000 ms left.
            val endTime = endTimes.getOrPut(item) { SystemClock.elapsedRealtime() + item.countDowm }
            if (counting) holder.countdown.start(endTime - SystemClock.elapsedRealtime()) else holder.countdown.stop()
        } else {
            holder.title.text = if (item.payStatus == "1") "已付款" else "订单已过期"
            holder.status.text = if (item.payStatus == "1") "已付款" else "已过期"
            holder.pay.visibility = View.GONE
            // Stops the view so that a recycled holder that last showed an unpaid order does not
            // keep counting.
            holder.countdown.stop()
            holder.countdown.visibility = View.INVISIBLE
        }
        // The bound position: inside an IRecyclerView the holder's adapter position counts the list's own rows too.
        holder.delete.setOnClickListener { notifyClick(it, position) }
        holder.pay.setOnClickListener { notifyClick(it, position) }
    }

    private fun notifyClick(v: View, position: Int) {
        val item = orderList[position]
        // A null orderCode or totalAmt reaches the listener as an empty string.
        onClickItem?.onClickItem(v, position, item.orderCode ?: "", item.totalAmt ?: "", item)
    }

    /**
     * 页面可见时重新开始倒计时
     */
    fun startCountDown() {
        counting = true
        // Rebinding every row restarts the countdowns from their stored end times.
        notifyDataSetChanged()
    }

    /**
     * 页面不可见或销毁时停止全部倒计时
     */
    fun stopCountDown() {
        counting = false
        countdownViews.forEach { it.stop() }
    }
}
