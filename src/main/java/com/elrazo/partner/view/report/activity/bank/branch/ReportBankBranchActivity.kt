/*
 * Shows the sub-branches of one bank in one city, lets the user narrow them by name and sends the
 * chosen one out as an event. initViews reads the bank code, city code and bank name from the
 * intent extras, builds the list and asks the presenter to load. The presenter answers through
 * showSubBanks, which keeps the full list in subBankList. Typing and the search key go through the
 * presenter back to filterSubBanks, which matches against that kept list. Picking a row posts a
 * BankBranchEvent and calls AppManager.finishActivities.
 */
package com.elrazo.partner.view.report.activity.bank.branch

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.report.QueryBankSubResponse
import com.elrazo.partner.model.event.BankBranchEvent
import com.elrazo.partner.utils.AppManager
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.view.report.adapter.ReportSubBankAdapter
import kotlinx.android.synthetic.main.mine_activity_addr_area.*

class ReportBankBranchActivity : BackBaseActivity<ReportBankBranchContract.View, ReportBankBranchPresenter>(), ReportBankBranchContract.View {

    // Created in initRecyclerView; the click listener in initData is set through adapter?, so it
    // is attached only if the adapter already exists by then.
    private var adapter: ReportSubBankAdapter? = null
    private var bankCode: String? = null
    private var cityCode: String? = null
    private var transBankName: String? = null
    // Last non-empty list from the server; filtering always searches this, not the rows shown, so
    // each search starts from the full list.
    private var subBankList: List<QueryBankSubResponse.QueryBankSubItemInfo>? = null
    // Reused list handed to the adapter as the filter result; it is cleared at the start of each
    // filter.
    private val searchResults = ArrayList<QueryBankSubResponse.QueryBankSubItemInfo>()

    override val layoutId: Int get() {
        return R.layout.mine_activity_addr_area
    }

    override fun createPresenter(): ReportBankBranchPresenter {
        return ReportBankBranchPresenter()
    }

    override fun initState() {
        super.initState()
        setActionBarTitle("开户子行")
        mSearch.visibility = View.VISIBLE
    }

    override fun initViews() {
        super.initViews()
        // Registered with AppManager, whose finishActivities is called once a row is picked.
        AppManager.addActivity(this)
        bankCode = intentExtras?.getString("REPORT_BANK_BANK_CODE")
        cityCode = intentExtras?.getString("REPORT_BANK_CITY_CODE")
        transBankName = intentExtras?.getString("REPORT_BANK_TRANS_BANK_NAME")

        initRecyclerView()
        // The presenter reads getBankCode and getCityCode, so the extras must be read before this
        // call.
        presenter?.loadSubBanks()
    }

    override fun getCityCode(): String? = cityCode

    override fun getBankCode(): String? = bankCode

    override fun getSearchText(): String? {
        return mSearch?.text?.toString()?.trim()
    }

    override fun initData() {
        super.initData()
        adapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // list positions are offset by the two header rows of the recycler view
                val subBankInfo = adapter.getItem(position - 2) as QueryBankSubResponse.QueryBankSubItemInfo
                val bankBranchEvent = BankBranchEvent()
                // The event's subCode and bankName come from the picked row, but bankCode comes
                // from this screen's extras.
                bankBranchEvent.code = 1000015
                bankBranchEvent.subCode = subBankInfo.bankCode
                bankBranchEvent.bankCode = bankCode
                bankBranchEvent.bankName = subBankInfo.subName
                postEvent(bankBranchEvent)

                AppManager.finishActivities()
            }

        }

        mSearch?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    presenter?.filterSubBanks()
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false
            }
        })

        mSearch?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // When the text is emptied, the kept list is shown again without a request; if
                // nothing was kept, because no non-empty list has arrived yet, the list is fetched
                // again.
                if (s == null || s.isEmpty()) {
                    if (!subBankList.isNullOrEmpty()) {
                        adapter?.setNewData(subBankList)
                    } else {
                        presenter?.loadSubBanks()
                    }
                } else {
                    // Every text change refilters the whole kept list.
                    presenter?.filterSubBanks()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    override fun showSubBanks(info: QueryBankSubResponse.QueryBankSubInfo) {
        MultiStateUtils.showContent(mMSV)
        if (info.bankSubRes.isNotEmpty()) {
            adapter?.setNewData(info.bankSubRes)
            // Only a non-empty reply replaces subBankList, so an empty reply keeps the earlier
            // list for restoring after a search.
            subBankList = info.bankSubRes
        } else {
            // Old rows are cleared only if there are any, then the empty-state view is shown.
            if ((adapter?.itemCount ?: 0) > 0) {
                adapter?.setNewData(null)
            }
            MultiStateUtils.showEmpty(mMSV)
        }
        // The refresh indicator is stopped on both paths here, as it is in showError.
        mRV.setRefreshing(false)
    }

    override fun showError(msg: String?) {
        showToast(msg)
        mRV.setRefreshing(false)
    }

    override fun filterSubBanks() {
        val subName = getSearchText().toString()
        searchResults.clear()
        if (!subBankList.isNullOrEmpty()) {
            subBankList?.let { list ->
                for (i in 0 until list.size) {
                    // Case-insensitive substring match: a query of "bei" keeps a row named
                    // "Beijing Branch". A null subName counts as "", which only an empty query
                    // matches.
                    if ((list[i].subName ?: "").contains(subName, ignoreCase = true)) {
                        searchResults.add(list[i])
                    }
                }
                // Runs only when the kept list is non-empty; if nothing matches, the adapter gets
                // an empty list and no empty-state view is shown.
                adapter!!.setNewData(searchResults)
            }
        }
    }

    private fun initRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(this)
        adapter = ReportSubBankAdapter()
        mRV.setIAdapter(adapter)
    }
}
