/*
 * Lists banks for a city, filters them by name as the user types, and returns the chosen bank as
 * an event before closing. The presenter loads banks using the city code and card type read from
 * the intent. showBankInfo keeps each non-empty result in bankList, and both search and
 * pull-to-refresh work from that list. Filtering copies matches into filteredBankList, so the
 * adapter shows either the full list or that buffer.
 */
package com.elrazo.partner.view.mine.activity.bank

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnRefreshListener
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.event.BankBranchEvent
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.view.mine.adapter.BankAdapter
import kotlinx.android.synthetic.main.mine_activity_addr_area.*

/**
 * 选择开户行。由 NavigationManager.openBank 打开，传入 "code"（城市编码）与 "CARD_TYPE"；
 * 选中后发出 BankBranchEvent（code 1000003，只带 bankCode/bankName，支行为空，需重新选择支行）并关闭。
 */
class BankActivity : BackBaseActivity<BankContract.View, BankPresenter>(), BankContract.View, OnRefreshListener {

    // Read once in initViews from the intent and handed to the presenter through getCityCode; may
    // be null.
    private var cityCode: String? = null
    // Read in initViews and exposed through getCardType; may be null.
    private var cardType: String? = null
    private var bankAdapter: BankAdapter? = null

    // 最近一次非空的查询结果；搜索过滤与清空搜索都基于它
    private var bankList: List<BankResponse.BankItemInfo> = ArrayList()
    // Buffer for search matches, cleared and refilled on every filter rather than reallocated.
    private val filteredBankList = ArrayList<BankResponse.BankItemInfo>()

    override val layoutId: Int get() = R.layout.mine_activity_addr_area

    override fun createPresenter(): BankPresenter? = BankPresenter()

    override fun getCityCode(): String? = cityCode

    override fun getCardType(): String? = cardType

    override fun initState() {
        super.initState()
        setActionBarTitle("开户行")
        mSearch.visibility = View.VISIBLE
    }

    override fun initViews() {
        super.initViews()
        // These must be set before loadBanks runs, because the presenter reads them back through
        // the view getters.
        cityCode = intentExtras?.getString("code")
        cardType = intentExtras?.getString("CARD_TYPE")
        mRV.layoutManager = LinearLayoutManager(this)
        bankAdapter = BankAdapter()
        mRV.setIAdapter(bankAdapter)
        presenter?.loadBanks()
    }

    override fun initData() {
        super.initData()
        // The item click posts the event and then finishes, so each opening returns at most one
        // bank.
        mRV.setOnRefreshListener(this)
        bankAdapter?.setOnItemClickListener { adapter, _, position ->
            // IRecyclerView 在数据前占用两个位置
            val bankInfo = adapter.getItem(position - 2) as BankResponse.BankItemInfo
            val bankEvent = BankBranchEvent()
            bankEvent.code = 1000003
            bankEvent.bankCode = bankInfo.bankCode
            bankEvent.bankName = bankInfo.bankName
            postEvent(bankEvent)
            finish()
        }
        // Returning false leaves the editor action unconsumed, so the keyboard keeps its default
        // handling after the filter runs.
        mSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                filterBanks()
            }
            false
        }
        mSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every text change refilters, so the result is already current when the search key is
            // pressed.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    // 清空搜索时显示全部银行，还没有结果时重新查询
                    if (bankList.isNotEmpty()) bankAdapter?.setNewData(bankList) else presenter?.loadBanks()
                } else {
                    filterBanks()
                }
            }
        })
    }

    override fun onRefresh() {
        presenter?.loadBanks()
    }

    /**
     * 按名称（不区分大小写）在已加载的银行里过滤
     */
    private fun filterBanks() {
        val searchText = mSearch.text.toString().trim()
        // Before any successful load there is nothing to filter, and the adapter keeps showing its
        // current data.
        if (bankList.isEmpty()) return
        filteredBankList.clear()
        // For example, searching "bank" keeps an item named "Test BANK" because case is ignored.
        // An item with a null bankName never matches.
        bankList.filterTo(filteredBankList) { it.bankName?.contains(searchText, ignoreCase = true) == true }
        bankAdapter?.setNewData(filteredBankList)
    }

    override fun showBankInfo(info: BankResponse.BankInfo) {
        MultiStateUtils.showContent(mMSV)
        // An empty or null result clears the adapter and shows the empty state but keeps the old
        // bankList, so clearing the search still restores the last good list.
        if (!info.resultList.isNullOrEmpty()) {
            bankList = info.resultList
            // A reload during an active search reapplies the current filter instead of showing
            // every bank.
            if (mSearch.text.isNullOrEmpty()) bankAdapter?.setNewData(bankList) else filterBanks()
        } else {
            bankAdapter?.setNewData(null)
            MultiStateUtils.showEmpty(mMSV)
        }
        mRV.setRefreshing(false)
    }

    override fun showLoadError(msg: String?) {
        // A load error keeps the current list and state, and only stops the refresh indicator.
        showToast(msg)
        mRV.setRefreshing(false)
    }
}
