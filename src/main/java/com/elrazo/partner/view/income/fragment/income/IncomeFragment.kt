/*
 * Shows the partner's income: account totals, a list of revenue records, and buttons that open the
 * draw or detail screens. When the listeners are set up, the fragment asks the presenter for the
 * account. The account reply masks every amount, stores false as the visibility flag and then
 * requests the revenue records. The eye toggle and the record callback share a boolean stored
 * under INCOME_SHOW_HIDE_AMOUNT in SPUtils, and true there means the amounts are currently shown.
 */
package com.elrazo.partner.view.income.fragment.income

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.barlibrary.ImmersionBar
import com.elrazo.partner.R
import com.elrazo.partner.base.BaseFragment
import com.elrazo.partner.model.data.mine.OfficeAccountResponse
import com.elrazo.partner.model.data.mine.RevenueRecordResponse
import com.elrazo.partner.utils.BigDecimalUtils
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.SPUtils
import com.elrazo.partner.view.mine.adapter.RecordAdapter

import kotlinx.android.synthetic.main.income_fragment_income.*

class IncomeFragment : BaseFragment<IncomeContract.View, IncomePresenter>(), IncomeContract.View, BaseQuickAdapter.OnItemClickListener {

    private var recordAdapter: RecordAdapter? = null
    // Holds the last successful account reply; it stays null until then, and the draw button
    // refuses to navigate while it is null.
    private var accountInfo: OfficeAccountResponse.OfficeAccountInfo? = null

    private fun initRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(activity)
        recordAdapter = RecordAdapter()
        mRV.iAdapter = recordAdapter
        recordAdapter!!.onItemClickListener = this
    }

    /**
     * 显示隐藏金额
     */
    private fun toggleAmountVisibility(view: ImageView) {
        // The flag is read before it is flipped, so it describes the current state. After
        // showAccountInfo stores false, the first tap shows the formatted amounts and stores true.
        // The next tap masks them and stores false again. Missing account fields fall back to
        // 0.00.
        val isHide = SPUtils.getBoolean("INCOME_SHOW_HIDE_AMOUNT") ?: false
        if (isHide) {
            view.setImageResource(R.drawable.mine_icon_gbmm_2)
            mTotalAmount.text = "******"
            mDrawAmount.text = "******"
            mToBeCredited.text = "******"
            mTotalCashOut.text = "******"
        } else {
            view.setImageResource(R.drawable.mine_icon_xsmm_2)
            mDrawAmount.text = BigDecimalUtils.formatAmount(accountInfo?.totalAmount ?: "0.00")
            mTotalAmount.text = BigDecimalUtils.formatAmount(accountInfo?.earnAmount ?: "0.00")
            mToBeCredited.text = BigDecimalUtils.formatAmount(accountInfo?.notArrive ?: "0.00")
            mTotalCashOut.text = BigDecimalUtils.formatAmount(accountInfo?.drawAmount ?: "0.00")
        }
        SPUtils.put("INCOME_SHOW_HIDE_AMOUNT", !isHide)
    }

    override fun showAccountError(info: OfficeAccountResponse.OfficeAccountInfo) {
        showErrorMessage(info.msg)
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.mDraw -> {
                if (accountInfo == null) {
                    showErrorMessage("数据响应异常,请稍后尝试")
                    return
                }
                // If extraBundle is null, nothing is stored, but navigation still happens.
                extraBundle?.putSerializable("Mine_USER_AMOUNT", accountInfo)
                NavigationManager.openDraw(activity, extraBundle)
            }
            else -> {
            }
        }
    }

    override fun showAccountInfo(info: OfficeAccountResponse.OfficeAccountInfo) {
        accountInfo = info
        mTotalAmount.text = "******"
        mDrawAmount.text = "******"
        mToBeCredited.text = "******"
        mTotalCashOut.text = "******"
        mIV.setImageResource(R.drawable.mine_icon_gbmm_2)
        // Resetting the flag makes the next eye tap reveal the amounts.
        SPUtils.put("INCOME_SHOW_HIDE_AMOUNT", false)
        // Revenue records are requested only after the account has arrived, so an account error
        // never loads the list.
        presenter?.loadRevenueRecords(false)
    }

    override fun showRevenueRecords(info: RevenueRecordResponse.RevenueRecordInfo) {
        // An empty list leaves the adapter and the total label unchanged and only switches the
        // state view to empty.
        if (info.revenueList.isNotEmpty()) {
            val isHide = SPUtils.getBoolean("INCOME_SHOW_HIDE_AMOUNT") ?: false
            // With the flag true (amounts shown), mTotalAmount is replaced by the accumulated
            // revenue, overriding the earned amount the toggle put there; otherwise the label
            // stays masked.
            if (isHide) {
                mTotalAmount.text = BigDecimalUtils.formatAmount(info.accumulatedRevenue ?: "0")
            } else {
                mTotalAmount.text = "******"
            }
            recordAdapter!!.setNewData(info.revenueList)
        } else {
            MultiStateUtils.showEmpty(mMSV)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: android.view.View?, position: Int) {
        // The click position is reduced by two before the lookup, so position 2 reads adapter item
        // 0; the result is cast to RecordInfo without a check.
        val item = adapter!!.getItem(position - 2) as RevenueRecordResponse.RecordInfo
        extraBundle?.putSerializable("Revenue_RECORD_INFO", item)
        NavigationManager.openEarnDetail(activity, extraBundle)
    }

    override fun showErrorMessage(msg: String?) {
        super.showErrorMessage(msg)
    }

    override fun createPresenter(): IncomePresenter? = IncomePresenter()

    // Refreshes only the record list, without reloading the account.
    fun reloadRevenueRecords() {
        presenter?.loadRevenueRecords(false)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
    }

    override fun getLayoutId(): Int = R.layout.income_fragment_income

    override fun initData() {
        super.initData()
        initImmersionBar()
        initRecyclerView()
    }

    override fun initListeners() {
        super.initListeners()
        // The list neither refreshes nor loads more pages; its data comes only from the presenter
        // calls.
        mRV.setRefreshEnabled(false)
        mRV.setLoadMoreEnabled(false)
        mDraw.setOnClickListener(this)
        mIV.setOnClickListener {
            toggleAmountVisibility(it as ImageView)
        }
        // The account is requested once, with no loading indicator, when the listeners are set
        // up; its reply then requests the revenue records.
        presenter?.loadAccountInfo(false)
        mABC.rightTextView.setOnClickListener {
            NavigationManager.openRecordDetail(activity, extraBundle)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
