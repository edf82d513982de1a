/*
 * Shows the banks for an account city, filters them by a search box, and opens the branch screen
 * for the bank the user taps. Data arrives through the presenter: fetchBanks runs at start and on
 * pull-to-refresh, and the reply comes back to showBankInfo, which caches the full list in
 * bankList. A search goes to the presenter and back into filterBanks here, which rebuilds
 * filteredList from bankList. Clearing the box restores the cached list, or refetches when nothing
 * is cached.
 */
package com.elrazo.partner.view.report.activity.bank

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnRefreshListener
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.report.QueryBankResponse.QueryBankInfo
import com.elrazo.partner.model.data.report.QueryBankResponse.QueryBankItemInfo
import com.elrazo.partner.utils.AppManager
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.report.adapter.ReportBankAdapter
import kotlinx.android.synthetic.main.report_activity_addr_area.*

class ReportBankActivity : BackBaseActivity<ReportBankContract.View, ReportBankPresenter>(),
    ReportBankContract.View, OnRefreshListener {

    // Read from the intent in initViews, exposed through getCityCode and forwarded to the branch
    // screen.
    private var accountCityCode: String? = null

    override fun getCityCode(): String? = accountCityCode

    override fun createPresenter(): ReportBankPresenter? {
        return ReportBankPresenter()
    }
    private fun initRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(this)
        adapter = ReportBankAdapter()
        mRV.setIAdapter(adapter)
    }

    private var adapter: ReportBankAdapter? = null

    override fun onRefresh() {
        // Waits 500 ms before fetching; the refresh spinner is stopped later by showBankInfo or
        // showError.
        Handler().postDelayed({
            presenter?.fetchBanks()
        }, 500)
    }

    override fun showError(msg: String?) {
        showToast(msg)
        mRV.setRefreshing(false)
    }

    override val layoutId: Int get() = R.layout.report_activity_addr_area

    override fun initViews() {
        super.initViews()
        AppManager.addActivity(this@ReportBankActivity)
        accountCityCode = intentExtras?.getString("REPORT_ACCOUNT_CITY_CODE")
        // The adapter is created here, and initData attaches the click listener through adapter?,
        // so the listener is only set if this has already run.
        initRecyclerView()
        presenter?.fetchBanks()
    }

    override fun initState() {
        super.initState()
        setActionBarTitle("开户行")
        mSearch.visibility = View.VISIBLE
    }

    private var bankList: List<QueryBankItemInfo>? = null
    override fun filterBanks() {
        //搜索过的结果
        val searchKey = "${getSearchKeyword()}"
        //重新过滤
        filteredList.clear()
        // With no cached list, filteredList is cleared but the adapter is not updated, so the rows
        // already shown stay.
        if (bankList?.isNotEmpty() == true) {
            for (i in bankList!!.indices) {
                // Entries with a blank name are skipped, and scanning goes on with the next entry.
                if (bankList!![i].bankName.isNullOrBlank())
                    continue
                // Case-insensitive substring match: "xy" matches "AXYZ".
                if (bankList!![i].bankName!!.contains(searchKey, true)) {
                    filteredList.add(bankList!![i])
                }
            }
            // The same filteredList instance is passed each time and is cleared and refilled on
            // the next filter.
            adapter!!.setNewData(filteredList)
        }

    }

    override fun initData() {
        super.initData()
        mRV.setOnRefreshListener(this)
        adapter?.setOnItemClickListener { itemAdapter, _, position ->
            //传递一个银行名称
            val bankInfo = itemAdapter.getItem(position - 2) as QueryBankItemInfo
            navigationParams?.putString("REPORT_BANK_CITY_CODE", accountCityCode)
            navigationParams?.putString("REPORT_BANK_BANK_CODE", bankInfo.bankCode)
            // Joins three fields with commas and turns null parts into empty text: null, "N", null
            // gives ",N,".
            navigationParams?.putString("REPORT_BANK_TRANS_BANK_NAME", "${bankInfo.outBankCodeHK
                ?: ""},${bankInfo.bankNameHK
                ?: ""},${bankInfo.totalCodeHK ?: ""}")
            NavigationManager.openReportBankBranch(this, navigationParams)
        }

        mSearch?.let {
            it.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    presenter?.filterBanks()
                }
                // Returning false leaves the editor's own handling of the action in place.
                return@setOnEditorActionListener false
            }
            it.addTextChangedListener(object : TextWatcher {

                override fun afterTextChanged(s: Editable?) {

                    // An empty box shows the cached full list without a new request and refetches
                    // only when nothing is cached.
                    if (s == null || s.isEmpty()) {
                        if (bankList?.isNotEmpty() == true) {
                            adapter!!.setNewData(bankList)
                        } else {
                            presenter?.fetchBanks()
                        }
                    } else {
                        presenter?.filterBanks()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            })
        }

    }

    // Filter results; rebuilt from bankList on every filterBanks call.
    private val filteredList = mutableListOf<QueryBankItemInfo>()
    // Trimmed, so leading or trailing spaces do not affect matching.
    override fun getSearchKeyword(): String? = mSearch?.text?.toString()?.trim()

    override fun showBankInfo(info: QueryBankInfo) {
        MultiStateUtils.showContent(mMSV)
        if (info.bankInfoRes.isNotEmpty()) {
            adapter?.setNewData(info.bankInfoRes)
            bankList = info.bankInfoRes
        } else {
            // Leftover rows are cleared before the empty state is shown; bankList keeps its
            // earlier value.
            if (adapter?.itemCount ?: 0 > 0) {
                adapter?.setNewData(null)
            }
            MultiStateUtils.showEmpty(mMSV)
        }
        mRV.setRefreshing(false)
    }
}
