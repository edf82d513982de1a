/*
 * Shows the account's amounts as a five-row list built from one account-info reply, and keeps that
 * reply so the withdrawal button can pass it on. initData requests the account, and showAccount
 * fills the list and stores accountInfo. onMultiClick uses accountInfo to open the withdrawal
 * screen, or opens the income records directly.
 */
package com.elrazo.partner.view.mine.activity.revenue

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.mine.OfficeAccountResponse
import com.elrazo.partner.model.data.mine.RevenueResponse
import com.elrazo.partner.utils.BigDecimalUtils
import com.elrazo.partner.utils.NavigationManager
import kotlinx.android.synthetic.main.mine_activity_revenue.*

/**
 * 我的收益：累计收益、可提现、提现中、冻结与在途金额；可去提现或查看收入记录
 */
class RevenueActivity : BackBaseActivity<RevenueContract.View, RevenuePresenter>(), RevenueContract.View {

    // Null until the first successful account reply; the withdrawal button is blocked while it is
    // null.
    private var accountInfo: OfficeAccountResponse.OfficeAccountInfo? = null

    private val adapter = object : BaseQuickAdapter<RevenueResponse.RevenueInfo, BaseViewHolder>(R.layout.mine_layout_rv_item3_revenue_records) {
        override fun convert(helper: BaseViewHolder, item: RevenueResponse.RevenueInfo) {
            helper.setText(R.id.mItemName, item.title)
            // Each amount goes through BigDecimalUtils.formatAmount and gets the yuan suffix.
            helper.setText(R.id.mAmount, "${BigDecimalUtils.formatAmount(item.amount)}元")
        }
    }

    override val layoutId: Int get() = R.layout.mine_activity_revenue

    override fun createPresenter(): RevenuePresenter? = RevenuePresenter()

    override fun initState() {
        super.initState()
        setActionBarTitle("我的收益")
    }

    override fun initViews() {
        super.initViews()
        mRV.layoutManager = LinearLayoutManager(this)
        mRV.adapter = adapter
    }

    override fun initData() {
        super.initData()
        mDraw.setOnClickListener(this)
        mRecord.setOnClickListener(this)
        presenter?.loadAccount()
    }

    override fun showAccount(info: OfficeAccountResponse.OfficeAccountInfo) {
        accountInfo = info
        // The row order is fixed here, and replacing the data on each reply keeps the list at
        // exactly five rows.
        adapter.setNewData(arrayListOf(
                RevenueResponse.RevenueInfo("累计收益", info.earnAmount),
                RevenueResponse.RevenueInfo("可提现", info.useAmount),
                RevenueResponse.RevenueInfo("提现中", info.drawAmount),
                RevenueResponse.RevenueInfo("冻结金额", info.freezeAmount),
                RevenueResponse.RevenueInfo("在途金额", info.notArrive)))
    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mDraw -> {
                // 提现页读取 Mine_USER_AMOUNT，账户信息回来之前不能进入
                if (accountInfo == null) {
                    showToast("请稍后尝试！")
                    return
                }
                // The whole account info is passed as a Serializable under Mine_USER_AMOUNT.
                navigationParams?.putSerializable("Mine_USER_AMOUNT", accountInfo)
                NavigationManager.openDraw(this, navigationParams)
            }
            // Income records need no account data, so this opens at any time.
            R.id.mRecord -> NavigationManager.openRecord(this, navigationParams)
        }
    }

    override fun showError(msg: String?) {
        showToast(msg)
    }
}
