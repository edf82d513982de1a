/*
 * Shows a paged, tab-filtered list of team entries inside HbglActivity and acts as the view for
 * TeamPresenter. initData loads the first page and queries the OEM status, and the OEM answer then
 * builds the filter tabs. Tab selection, pull-to-refresh and load-more each set pageType before
 * calling loadData, and the presenter reads pageType back to decide whether to reset paging.
 * showLoading and hideLoading branch on pageType to drive the base loader, the refresh spinner or
 * the footer. Results either replace or append to the adapter, and officeBusStatus holds the tab
 * filter sent with each request.
 */
package com.elrazo.partner.view.home.fragment.header.hbgl.team

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.androidkun.xtablayout.XTabLayout
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.LazyLoadFragment
import com.elrazo.partner.model.data.home.DevelopOfficeDetailResponse
import com.elrazo.partner.utils.LogUtils
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.SPUtils
import com.elrazo.partner.view.home.activity.header.hbgl.HbglActivity
import com.elrazo.partner.view.home.adapter.TeamAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.home_fragment_message_2.*

class TeamFragment(private val searchType: String? = null) : LazyLoadFragment<TeamContract.View, TeamPresenter>(),
    TeamContract.View, BaseQuickAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener,
    BaseQuickAdapter.OnItemChildClickListener {

    private var adapter: TeamAdapter? = null
    private var pageType = 1 //1:初始加载,2:refresh,3:loadMore
    private var loadMoreFooterView: LoadMoreFooterView? = null
    private var bottomText: String? = null
    // Blocks a second load-more while one is in flight. hideLoading resets it for pageType 2 and 3.
    private var loadMoreReady = true
    // Starts at "0", the value tab 0 sends in every layout, so the load from initData, which runs
    // before any tab exists, matches the tab selected later.
    private var officeBusStatus: String? = "0"

    /**tab列表，数组对应索引请勿修改*/
    private lateinit var tabNameList: Array<String>
    private val tabsDefault = arrayOf("全部")
    private val tabsType0 = arrayOf("全部", "未认证")
    private val tabsType1 = arrayOf("全部", "已激活", "未激活", "未认证")

    override fun initData() {
        super.initData()
        initRecyclerView()
        presenter?.loadData(true)
        presenter?.queryOemStatus()
    }

    private fun initRecyclerView() {

        mRV.setLayoutManager(LinearLayoutManager(activity))
        adapter = TeamAdapter()
        mRV.setIAdapter(adapter)

        adapter?.setOnItemClickListener(this)
        adapter?.setOnItemChildClickListener(this)
    }

    override fun initViews() {
        super.initViews()
        loadMoreFooterView = mRV.getLoadMoreFooterView() as LoadMoreFooterView
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
        bottomText?.let { loadMoreFooterView?.setBottomTxt(it) }
    }

    /**0：tab（全部、未认证）；1：tab（全部、已激活、未激活、未认证）；其他：tab（全部），为2时隐藏tab*/
    private fun setupTabs(type: String?) {
        // Called only from showOemStatus, so the tabs appear after the OEM query returns, and each
        // call adds a fresh set of tabs to the layout.
        tabNameList = when (type) {
            "0" -> tabsType0
            "1" -> tabsType1
            else -> tabsDefault
        }
        for (i in tabNameList.indices) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tabNameList[i]))
        }
        if (type == "2"){
            mTabLayout.visibility = View.GONE
        }

        // Tab 0 is selected before the listener is attached, so this first selection does not
        // start a second load.
        mTabLayout.getTabAt(0)?.select()
        mTabLayout?.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                officeBusStatus = tab?.getPosition().toString()
                // In the four-tab layout the position is remapped: 0 stays 0, 1 sends 3, 2 sends 2
                // and 3 sends 1. The two-tab and one-tab layouts send the position itself.
                officeBusStatus = if(type=="1"){
                    when(tab?.getPosition().toString()){
                        "0" -> { "0"}
                        "1" -> { "3"}
                        "2" -> { "2"}
                        "3" -> { "1"}
                        else -> { officeBusStatus }
                    }
                }else{
                    tab?.getPosition().toString()
                }
                // Handled as a refresh, so the presenter restarts at page 1 and the new list
                // replaces the old one.
                pageType = 2
                presenter?.loadData(true)
                MultiStateUtils.toLoading(mMSV)
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {
            }

            override fun onTabReselected(tab: XTabLayout.Tab?) {
            }
        })
    }

    override fun onRefresh() {
        pageType = 2
        presenter?.loadData(true)
    }

    override fun getOfficeBusStatus(): String? {
        return officeBusStatus
    }

    // Pairs with showLoading: for each pageType it turns off the indicator that showLoading turned
    // on, whether the base loader, the refresh spinner or the footer.
    override fun hideLoading() {
        when (pageType) {
            1 -> super.hideLoading()
            2 -> {
                loadMoreReady = true
                mRV?.setRefreshing(false)
            }
            3 -> {
                loadMoreReady = true
                loadMoreFooterView?.setStatus(LoadMoreFooterView.Status.GONE)
            }
        }
    }

    override fun getSearchType() = searchType

    override fun showMessage(msg: String?) {
        showToast(msg)
        // Keeps the list on screen if rows are already shown, otherwise switches to the empty
        // state.
        if ((adapter?.itemCount ?: 0) > 0) MultiStateUtils.showContent(mMSV) else MultiStateUtils.showEmpty(mMSV)
    }

    //点击某条直属机构，将其信息存入bundle
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Subtracts two from the listener's position to get the data index, and the cast requires
        // the item to be a DevelopDetailItemInfo.
        val info = adapter!!.getItem(position - 2) as DevelopOfficeDetailResponse.DevelopDetailItemInfo
        extraBundle?.putString("Hbgl_DEVELOP_TYPE", "1")//当前Fragment值为1
        extraBundle?.putSerializable("Hbgl_DIRECT_TEAM", info)
        NavigationManager.openHbxq(activity, extraBundle)
    }

    override fun onItemChildClick(adapter1: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val info = adapter1!!.getItem(position - 2) as DevelopOfficeDetailResponse.DevelopDetailItemInfo
        if(view?.id == R.id.mPhone) {
            // Dials only when the CALL_PHONE request is granted. ACTION_DIAL opens the dialer with
            // the number filled in rather than placing the call.
            RxPermissions(activity!!).request(Manifest.permission.CALL_PHONE)
                .subscribe {
                    if (it) {
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${info.phone}"))
                        startActivity(intent)
                    }
                }
        }
    }

    override fun showOemQueryFailure(msg: String?) {
        LogUtils.log("查询该机构的OEM是否拥有权益2.0_失败：", msg)
    }

    override fun showEmpty() {
        // Clears rows from an earlier load so the empty state is not shown over stale data.
        if(adapter?.itemCount?:0>0){
            adapter?.setNewData(null)
        }
        MultiStateUtils.showEmpty(mMSV)
    }

    override fun getPageType() = pageType

    override fun createPresenter(): TeamPresenter = TeamPresenter()

    override fun showDevelopOfficeDetail(
        info: DevelopOfficeDetailResponse.DevelopOfficeDetailInfo,
        isLastPage: Boolean
    ) {
        // Requires the hosting activity to be HbglActivity. The first title shows the server's
        // total count and the second is always set to 0.
        with((activity as HbglActivity)){
            setFirstTitle(info.totalCount.toString())
            setSecondTitle("0")
        }
        // On the last page load-more is disabled and the footer shows the end marker; otherwise
        // load-more stays enabled for the next page.
        if (isLastPage) {
            //是最后一页
            mRV.setLoadMoreEnabled(false)
            loadMoreFooterView?.setStatus(LoadMoreFooterView.Status.THE_END)
        } else {
            mRV.setLoadMoreEnabled(true)
            loadMoreFooterView?.setStatus(LoadMoreFooterView.Status.GONE)
        }

        // The initial load and refreshes replace the list, and an empty page then switches to the
        // empty state; a load-more page is appended.
        if(pageType != 3){
            MultiStateUtils.showContent(mMSV)
            adapter!!.setNewData(info.resultList)
            if (info.resultList.isEmpty())
                MultiStateUtils.showEmpty(mMSV)
        }else{
            adapter!!.addData(info.resultList)
        }
    }

    override fun onLoadMore() {
        // pageType is set before the guard, so even a blocked call leaves the fragment in
        // load-more mode.
        pageType = 3
        if (loadMoreReady) {
            loadMoreReady = false
            presenter?.loadData(true)
        }
    }

    override fun showOemStatus(showStatus: String?) {
        LogUtils.log("查询该机构的OEM是否拥有权益2.0：", showStatus)
        // With LOGIN_TYPE 1 the tab setup is forced to type 2, a single hidden tab, whatever
        // status the server reported.
        if (SPUtils.getString("LOGIN_TYPE") == "1") {
            setupTabs("2")
        } else {
            setupTabs(showStatus)
        }
    }

    override fun getLayoutId() = R.layout.home_fragment_message_2

    override fun showLoading() {
        when (pageType) {
            1 -> super.showLoading()
            2 -> mRV?.setRefreshing(true)
            3 -> loadMoreFooterView?.setStatus(LoadMoreFooterView.Status.LOADING)
        }
    }
}
