/*
 * Lets the user pick a province, then a city, then a district, with one instance of this activity
 * per level. No "code" extra means province level, a code equal to
 * Constants.ProvinceCityCountry.cityParentCode means city level, and anything else means district
 * level. Picking a province or a city stores it in Constants.ProvinceCityCountry and opens the
 * next level with its code. Picking a district posts an AddrAreaEvent that combines the stored
 * province and city with the chosen district, then finishes this activity class through
 * AppManager.
 */
package com.elrazo.partner.view.report.activity.area

import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.mine.AddrAreaResponse
import com.elrazo.partner.model.data.report.ReportAreaResponse
import com.elrazo.partner.model.data.user.UserResponse
import com.elrazo.partner.model.event.AddrAreaEvent
import com.elrazo.partner.utils.AppManager
import com.elrazo.partner.utils.Constants
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.SPUtils
import com.elrazo.partner.view.report.adapter.ReportAreaAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.mine_activity_addr_area.*

/**
 * description:选择地区
 */
class ReportAreaActivity : BackBaseActivity<ReportAreaContract.View, ReportAreaPresenter>(),
        ReportAreaContract.View, OnRefreshListener, OnLoadMoreListener {

    // "-1" marks the province level. Otherwise this holds the code of the province or city whose
    // children are listed.
    private var parentCode: String? = null
    private var areaName: String? = null
    private var adapter: ReportAreaAdapter? = null
    private var footerView: LoadMoreFooterView? = null
    private var bottomText: String? = null
    // Read only when comeFrom is "bind", and forwarded to each next level.
    private var bindUserInfo: UserResponse.UserInfo? = null
    private var comeFrom :String?=null
    /**
     * Items
     */
    private val items = ArrayList<AddrAreaResponse.AddrAreaItemInfo>()

    /**
     * 1:初始化加载
     * 2:刷新
     * 3:加载更多
     */
    private var loadType: Int = 1

    /**
     * is can load more flag
     */
    private var canLoadMore = true

    override fun initViews() {
        super.initViews()
        initAdapter()
        // Runs while loadType is still 1, so showLoading uses the base class's full-screen
        // indicator.
        presenter?.loadData(true)
    }

    private fun initAdapter() {
        mRV.setLayoutManager(LinearLayoutManager(this))
        adapter = ReportAreaAdapter()
        mRV.setIAdapter(adapter)
    }


    /**
     * inflate load more footer
     */
    override fun initData() {
        super.initData()

        footerView = mRV.loadMoreFooterView as LoadMoreFooterView?
        if (bottomText != null && footerView != null) {
            footerView?.setBottomTxt(bottomText!!)
        }

        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)

        // list positions are offset by the two headers of IRecyclerView
        adapter?.setOnItemClickListener { adapter, _, position ->
            val info = adapter.getItem(position - 2) as ReportAreaResponse.ReportAreaItemInfo
            // Storing the province code as cityParentCode is what makes the next instance, opened
            // with that same code, recognise itself as the city level. For example, picking
            // province "A" gives the next instance parentCode "A", which equals cityParentCode, so
            // it lists cities.
            if(getParentCode() == "-1"){
                Constants.ProvinceCityCountry.cityParentCode = info.code?:""
                Constants.ProvinceCityCountry.provinceCode = info.code?:""
                Constants.ProvinceCityCountry.provinceName = info.name?:""
                Constants.ProvinceCityCountry.provinceGbCode = info.gbCode?:""
                this.navigationParams?.putString("code", info.code)
                this.navigationParams?.putString("name", info.name)
                if(getComeFrom()=="bind"){
                    this.navigationParams?.putSerializable("Bind_USER_INFO", bindUserInfo)
                }
                NavigationManager.openReportArea(this, this.navigationParams)
            }else if(getParentCode()==Constants.ProvinceCityCountry.cityParentCode){
                Constants.ProvinceCityCountry.cityCode = info.code?:""
                Constants.ProvinceCityCountry.cityName = info.name?:""
                Constants.ProvinceCityCountry.cityGbCode = info.gbCode?:""
                this.navigationParams?.putString("code", info.code)
                this.navigationParams?.putString("name", info.name)
                if(getComeFrom()=="bind"){
                    this.navigationParams?.putSerializable("Bind_USER_INFO", bindUserInfo)
                }
                NavigationManager.openReportArea(this, this.navigationParams)
            }else{
                val event = AddrAreaEvent()
                event.code = 1000002
                // The province and city come from the static fields filled on earlier levels, so
                // they are the last ones picked.
                event.provinceCode = Constants.ProvinceCityCountry.provinceCode
                event.provinceName = Constants.ProvinceCityCountry.provinceName
                event.cityCode = Constants.ProvinceCityCountry.cityCode
                event.cityName = Constants.ProvinceCityCountry.cityName
                event.countryCode = info.code?:""
                event.countryName = info.name?:""
                postEvent(event)
                AppManager.finishActivity(ReportAreaActivity::class.java)
            }

        }
    }

    override fun initState() {
        super.initState()
        // A missing "code" means "-1", the province level.
        parentCode = intentExtras?.getString("code") ?: "-1"
        areaName = intentExtras?.getString("name")
        comeFrom = SPUtils.getString("Bind_COME_FROM")
        if (comeFrom == "bind") {
            // Bind_USER_INFO must be in the extras whenever comeFrom is "bind", because the
            // non-null cast throws on null. The click handler forwards it to each next level.
            bindUserInfo = intentExtras?.getSerializable("Bind_USER_INFO") as UserResponse.UserInfo
        }
        if(parentCode == "-1"){
            setActionBarTitle("选择省")
        }else if(parentCode == Constants.ProvinceCityCountry.cityParentCode){
            setActionBarTitle("选择市")
        }else{
            setActionBarTitle("选择区")
        }
    }

    override val layoutId: Int get() = R.layout.mine_activity_addr_area

    override fun createPresenter(): ReportAreaPresenter? = ReportAreaPresenter()

    override fun onRefresh() {
        /**
         * Api request
         */
        loadType = 2
        // loadType is set before loadData because showLoading and hideLoading pick their indicator
        // from it.
        presenter?.loadData(true)
    }

    override fun onLoadMore() {
        /**
         * Api request
         */
        loadType = 3
        // The flag blocks overlapping load-more requests. hideLoading resets it for loadType 2
        // or 3.
        if (canLoadMore) {
            canLoadMore = false
            presenter?.loadData(true)
        }
    }

    override fun showLoading() {
        // Type 1 uses the full-screen indicator, type 2 the pull-to-refresh spinner, and type 3
        // the footer.
        when (loadType) {
            1 -> super.showLoading()
            2 -> if (mRV != null) {
                mRV.setRefreshing(true)
            }
            3 -> footerView?.setStatus(LoadMoreFooterView.Status.LOADING)
        }
    }

    override fun hideLoading() {
        when (loadType) {
            1 -> super.hideLoading()
            2 -> {
                canLoadMore = true
                if (mRV != null) {
                    mRV.setRefreshing(false)
                }
            }
            3 -> {
                canLoadMore = true
                footerView?.setStatus(LoadMoreFooterView.Status.GONE)
            }
        }
    }

    override fun showMessage(msg: String?) {
        showToast(msg)
    }

    override fun showEmptyState() {
        // Old items are cleared only if any exist, and then the multi-state view switches to its
        // empty layout.
        if ((adapter?.itemCount ?: 0) > 0) {
            adapter?.setNewData(null)
        }
        MultiStateUtils.showEmpty(mMSV)
    }

    override fun showResult(result: ReportAreaResponse.ReportAreaInfo, append: Boolean) {
        MultiStateUtils.showContent(mMSV)
        // When append is true the last page has arrived, so load-more is switched off and the
        // footer shows the end. When it is false, load-more is re-enabled.
        if (append) {
            mRV.setLoadMoreEnabled(false)
            footerView?.setStatus(LoadMoreFooterView.Status.THE_END)
        } else {
            mRV.setLoadMoreEnabled(true)
            footerView?.setStatus(LoadMoreFooterView.Status.GONE)
        }
        // Only load-more results are appended. Initial loads and refreshes replace the list, and
        // an empty replacement shows the empty layout in place of the content just shown.
        if (loadType != 3) {
            adapter!!.setNewData(result.resultList)
            if (result.resultList.isEmpty()) {
                MultiStateUtils.showEmpty(mMSV)
            }
        } else {
            adapter!!.addData(result.resultList)
        }
    }

    // Both getters dereference bindUserInfo with !!, so they work only when comeFrom is "bind" and
    // initState has read the user info.
    override fun getOfficeCode5(): String? =bindUserInfo!!.officeCode
    override fun getToken4(): String? =bindUserInfo!!.token
    override fun getParentCode():String?=parentCode
    override fun getLoadType(): Int = loadType
    override fun getComeFrom():String?= comeFrom

}
