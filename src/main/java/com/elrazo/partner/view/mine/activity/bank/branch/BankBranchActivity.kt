/*
 * Shows one bank's sub-branches in a searchable list and reports the picked branch as an event.
 * The presenter fetches the list with the bank and city codes from the intent, and showBankInfo
 * caches it in bankList. Typing filters that cache locally, going through presenter.filterBanks
 * back to filterBanks, and clearing the box restores the cache or fetches again. When the stored
 * come-from flag is "bind", user info from the intent supplies the token and office code for the
 * request.
 */
package com.elrazo.partner.view.mine.activity.bank.branch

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
import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.user.UserResponse
import com.elrazo.partner.model.event.BankBranchEvent
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.SPUtils
import com.elrazo.partner.view.mine.adapter.BankAdapter
import kotlinx.android.synthetic.main.mine_activity_addr_area.*

class BankBranchActivity : BackBaseActivity<BankBranchContract.View, BankBranchPresenter>(), BankBranchContract.View {



    // Parent bank from the intent, sent as the bankCode parameter and echoed back in the selection
    // event.
    private var bankCode: String? = null
    private var bankName: String? = null
    // City to search branches in, read from the intent extra "code".
    private var cityCode: String? = null

    private var bankAdapter: BankAdapter? = null
    // Set only when comeFrom is "bind"; getToken3 and getOfficeCode4 dereference it with !!, and
    // the presenter calls them only in that same case.
    private var userInfo : UserResponse.UserInfo? = null


    private var comeFrom : String? = null

    override fun getOfficeCode4(): String? {
        return userInfo!!.officeCode
    }

    override fun showLoadError(msg: String?) {
        showToast(msg)
        // Stops the pull-to-refresh indicator so a failed load doesn't leave it spinning.
        mRV.setRefreshing(false)
    }

    override fun createPresenter(): BankBranchPresenter? {
        return BankBranchPresenter()
    }

    override fun getCityCode(): String? {
        return cityCode
    }

    override fun getComeFrom(): String? {
        return comeFrom
    }

    // Full result of the last non-empty load; filtering reads it and never changes it.
    private var bankList: List<BankResponse.BankItemInfo> = ArrayList()
    // Reused buffer shown while a search is active; cleared on every filter pass.
    private val filteredBankList = ArrayList<BankResponse.BankItemInfo>()

    // Keeps branches whose name contains the search text, ignoring case: "ch" keeps "Bank of
    // China" but drops "Agricultural Bank". A null name is treated as empty, so it matches only an
    // empty search.
    override fun filterBanks() {
        val searchText = getSearchText().toString()
        filteredBankList.clear()
        // Before the first successful load there is nothing to filter, so the adapter is left
        // unchanged.
        if (bankList.isNotEmpty()) {
            for (i in bankList.indices) {
                if ((bankList[i].bankName ?: "").contains(searchText, ignoreCase = true)) {
                    filteredBankList.add(bankList[i])
                }
            }
            bankAdapter!!.setNewData(filteredBankList)
        }
    }


    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(this)
        bankAdapter = BankAdapter()
        mRV.setIAdapter(bankAdapter)
    }

    override val layoutId: Int get() = R.layout.mine_activity_addr_area

    override fun initViews() {
        super.initViews()
        // BaseActivity already registers every screen with AppManager.

        bankCode = intentExtras?.getString("bank_code")
        bankName = intentExtras?.getString("bank_name")
        cityCode = intentExtras?.getString("code")

        initRecyclerView()
        presenter?.loadBanks()
    }

    override fun initData() {
        super.initData()

        bankAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View , position: Int) {
                // IRecyclerView 在数据前占用两个位置
                val bannkItemInfo = adapter.getItem(position - 2) as BankResponse.BankItemInfo
                // The event pairs the chosen branch (subCode/subName) with the parent bank passed
                // in the intent.
                val bankEvent = BankBranchEvent()
                bankEvent.code = 1000003
                bankEvent.subCode= bannkItemInfo.bankCode
                bankEvent.subName= bannkItemInfo.bankName
                bankEvent.bankCode= bankCode
                bankEvent.bankName= bankName
                postEvent(bankEvent)
                // Only this picker closes: AppManager holds every open screen, the form included.
                finish()
            }
        })
        mSearch?.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 执行搜索逻辑
                    presenter?.filterBanks()
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs.
                return false
            }
        })
        mSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    // 当搜索框为空时，显示所有银行信息
                    if (bankList.isNotEmpty()) {
                        bankAdapter!!.setNewData(bankList)
                    } else {
                        // Nothing is cached yet, for example after a failed first load, so it
                        // fetches again instead of showing an empty list.
                        presenter?.loadBanks()
                    }
                } else {
                    // 根据搜索框输入的内容过滤银行信息
                    presenter?.filterBanks()
                }
            }
        })
    }

    override fun initState() {
        super.initState()

        setActionBarTitle("开户子行")
        // This flag decides whether user info is read here and whether the presenter adds token
        // and office code to the request.
        comeFrom =  SPUtils.getString("Bind_COME_FROM")
        if(comeFrom == "bind"){
             userInfo = intentExtras?.getSerializable("Bank_UESR_INFO") as UserResponse.UserInfo
        }
        mSearch.visibility = View.VISIBLE
    }

    override fun getSearchText(): String? {
        // Trimmed, so surrounding spaces affect neither local matching nor the subBankName
        // parameter.
        return mSearch?.text?.toString()?.trim()
    }


    override fun getToken3(): String? {
        return userInfo!!.token
    }

    override fun getBankCode(): String? {
        return bankCode
    }

    override fun showBankInfo(info: BankResponse.BankInfo) {
        MultiStateUtils.showContent(mMSV)
        if (!info.resultList.isNullOrEmpty()) {
            bankAdapter?.setNewData(info.resultList)
            // bankList is replaced only on a non-empty result, so after an empty reply later
            // searches still filter the previous list.
            bankList = info.resultList
        }
        else {
            // Clears stale rows before switching to the empty state.
            if ((bankAdapter?.itemCount ?: 0) > 0) {
                bankAdapter?.setNewData(null)
            }
            MultiStateUtils.showEmpty(mMSV)
        }
        // Runs on both branches so the refresh indicator always stops.
        mRV.setRefreshing(false)
    }


}
