/*
 * Shows one level of a province, city and district address picker as a paged, refreshable list and
 * walks the user down the levels. The intent's code picks the level. A province or city tap opens
 * this screen again for the chosen code, and a district tap posts an AddrAreaEvent with all three
 * picks. Earlier picks travel through the shared Constants.ProvinceCityCountry fields, so the
 * levels must be passed in order. AddrAreaPresenter reads the code, bind details and loadMode back
 * through the contract getters and answers through showAreaList, showEmpty or showError and the
 * loading hooks.
 */
package com.elrazo.partner.view.mine.activity.area

import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.mine.AddrAreaResponse
import com.elrazo.partner.model.data.user.UserResponse
import com.elrazo.partner.model.event.AddrAreaEvent
import com.elrazo.partner.utils.AppManager
import com.elrazo.partner.utils.Constants
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.SPUtils
import com.elrazo.partner.view.mine.adapter.AddrAreaAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.mine_activity_addr_area.*

class AddrAreaActivity : BackBaseActivity<AddrAreaContract.View, AddrAreaPresenter>(), AddrAreaContract.View, OnRefreshListener, OnLoadMoreListener {
    override val layoutId: Int get() {
        return R.layout.mine_activity_addr_area
    }

    // Parent code whose children are listed, where "-1" means the province level; it is also sent
    // to the server as areaCode.
    private var areaCode: String? = null
    private var areaName: String? = null
    private var adapter: AddrAreaAdapter? = null
    private var footerView: LoadMoreFooterView? = null
    private var footerText: String? = null
    // Set only when comeFrom is "bind"; getToken2 and getOfficeCode3 dereference it, and the
    // presenter calls them only in that same case.
    private var userInfo: UserResponse.UserInfo? = null
    private var comeFrom: String? = null
    private val resultItems = ArrayList<AddrAreaResponse.AddrAreaItemInfo>()
    // 1: first load, 2: pull to refresh, 3: load more
    private var loadMode: Int = 1
    private var loadMoreAllowed = true
    override fun createPresenter(): AddrAreaPresenter? {
        return AddrAreaPresenter()
    }
    override fun getAreaCode2(): String? {
        return areaCode
    }

    override fun getComeFrom(): String? {
        return comeFrom
    }

    override fun initState() {
        super.initState()
        // With no code extra it falls back to "-1", so a screen opened without one lists
        // provinces.
        areaCode = intentExtras?.getString("code") ?: "-1"
        areaName =intentExtras?.getString("name")
        comeFrom = SPUtils.getString("Bind_COME_FROM")
        if ("bind" == comeFrom) {
            userInfo = intentExtras?.getSerializable("Bind_USER_INFO") as UserResponse.UserInfo
        }
        // Example: the city screen is opened with the province code that the province screen
        // stored in cityParentCode, so it matches the second test; a screen opened with a city
        // code matches neither and lists districts.
        if ("-1" == areaCode) {
            setActionBarTitle("选择省")
        } else if (areaCode == Constants.ProvinceCityCountry.cityParentCode) {
            setActionBarTitle("选择市")
        } else {
            setActionBarTitle("选择区")
        }
    }
    private fun initRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(this)
        adapter = AddrAreaAdapter()
        mRV.iAdapter = adapter
    }
    override fun initViews() {
        super.initViews()
        initRecyclerView()
        // loadMode is still 1 here, so showLoading uses the base activity's indicator and the
        // presenter starts from page one.
        presenter?.loadData(true)
    }

    override fun initData() {
        super.initData()
        footerView = mRV.loadMoreFooterView as LoadMoreFooterView?
        footerText?.let {
            footerView?.setBottomTxt(it)
        }
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
        adapter?.setOnItemClickListener { adapter, view, position ->
            // skip the refresh header and the header container of IRecyclerView
            val bean = adapter.getItem(position - 2) as AddrAreaResponse.AddrAreaItemInfo
            if (areaCode == "-1") {
                // Storing the province code as cityParentCode makes the next screen, opened with
                // this same code, take the city branch in initState and in this listener.
                Constants.ProvinceCityCountry.cityParentCode = bean.code ?: ""
                Constants.ProvinceCityCountry.provinceCode = bean.code ?: ""
                Constants.ProvinceCityCountry.provinceName = bean.name ?: ""
                navigationParams?.putString("code", bean.code)
                navigationParams?.putString("name", bean.name)
                if ("bind" == comeFrom) {
                    navigationParams?.putSerializable("Bind_USER_INFO", userInfo)
                }
                NavigationManager.openAddrArea(this, navigationParams)
            } else if (areaCode == Constants.ProvinceCityCountry.cityParentCode) {
                Constants.ProvinceCityCountry.cityCode = bean.code ?: ""
                Constants.ProvinceCityCountry.cityName = bean.name ?: ""
                navigationParams?.putString("code", bean.code)
                navigationParams?.putString("name", bean.name)
                if ("bind" == comeFrom) {
                    navigationParams?.putSerializable("Bind_USER_INFO", userInfo)
                }
                NavigationManager.openAddrArea(this, navigationParams)
            } else {
                // At the district level no further screen opens; the event combines the province
                // and city stored by earlier screens with the tapped item, and then
                // AppManager.finishActivity is given this activity's class.
                postEvent(AddrAreaEvent().apply {
                   code =  1000002
                   provinceCode =  Constants.ProvinceCityCountry.provinceCode
                   provinceName =  Constants.ProvinceCityCountry.provinceName
                   cityCode =  Constants.ProvinceCityCountry.cityCode
                   cityName =  Constants.ProvinceCityCountry.cityName
                   countryCode =  bean.code ?: ""
                   countryName =  bean.name ?: ""
                })
                AppManager.finishActivity(AddrAreaActivity::class.java )
            }
        }
    }

    override fun getToken2(): String? {
        return userInfo!!.token
    }

    override fun getOfficeCode3(): String? {
        return userInfo!!.officeCode
    }

    // Returns the load mode rather than a page number; the presenter only checks it for 3 to
    // decide whether to keep its page counter.
    override fun getPage(): Int {
        return loadMode
    }

    override fun onRefresh() {
        // Mode 2 makes the presenter reset to page one and replace the list.
        loadMode = 2
        presenter?.loadData(true)
    }
    override fun onLoadMore() {
        loadMode = 3
        // The flag blocks a second load-more while one is running; hideLoading in mode 2 or 3
        // sets it back.
        if (loadMoreAllowed) {
            loadMoreAllowed = false
            presenter?.loadData(true)
        }
    }


    override fun showAreaList(info: AddrAreaResponse.AddrAreaInfo, isEnd: Boolean) {
        MultiStateUtils.showContent(mMSV)
        // isEnd turns off load-more and shows the end footer; otherwise the footer stays hidden
        // until the next load-more.
        if (isEnd) {
            mRV.setLoadMoreEnabled(false)
            footerView?.setStatus(LoadMoreFooterView.Status.THE_END)
        } else {
            mRV.setLoadMoreEnabled(true)
            footerView?.setStatus(LoadMoreFooterView.Status.GONE)
        }
        // Modes 1 and 2 replace the items and switch to the empty state if the page has none; mode
        // 3 appends the next page below them.
        if (loadMode != 3) {
            adapter!!.setNewData(info.resultList)
            if (info.resultList.isEmpty()) {
                MultiStateUtils.showEmpty(mMSV)
            }
        } else {
            adapter!!.addData(info.resultList)
        }
    }

    override fun showError(msg: String?) {
        showToast(msg)
    }


    override fun showEmpty() {
        // Clears old items only when there are some, so no stale rows remain behind the empty
        // state.
        if ((adapter?.itemCount ?: 0) > 0) {
            adapter?.setNewData(null)
        }
        MultiStateUtils.showEmpty(mMSV)
    }

    override fun showLoading() {
        // Each mode has its own indicator: the base activity's indicator on first load, the
        // pull-to-refresh header, or the loading footer.
        when (loadMode) {
            1 -> {
                super.showLoading()
            }
            2 -> {
                mRV?.setRefreshing(true)
            }
            3 -> {
                footerView?.setStatus(LoadMoreFooterView.Status.LOADING)
            }
        }
    }

    override fun hideLoading() {
        // Only modes 2 and 3 re-open load-more; mode 1 leaves the flag at its initial true.
        when (loadMode) {
            1 -> {
                super.hideLoading()
            }
            2 -> {
                loadMoreAllowed = true
                mRV?.setRefreshing(false)
            }
            3 -> {
                loadMoreAllowed = true
                footerView?.setStatus(LoadMoreFooterView.Status.GONE)
            }
        }
    }
}
