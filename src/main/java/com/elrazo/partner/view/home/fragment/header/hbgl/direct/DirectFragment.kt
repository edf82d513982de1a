/*
 * Shows a paged list of offices inside HbglActivity, with optional status tabs, pull-to-refresh,
 * load-more and a dial action on each row. lazyLoad builds the adapter and asks the presenter for
 * the first page and for a status flag. That flag comes back through setStatus, which decides
 * which tabs to build. Tab changes, refreshes and load-more each set requestMode before calling
 * requestDetail, and the presenter reads that mode, the tab-derived busStatus and searchType back
 * through getLoadMode, getUid and getKeyword. showLoading, hideLoading and showDetail branch on
 * the same requestMode, so it must be set before each request starts.
 */
package com.elrazo.partner.view.home.fragment.header.hbgl.direct

import android.annotation.SuppressLint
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
import com.elrazo.partner.view.home.adapter.DirectAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.home_fragment_message_2.*

class DirectFragment(searchType: String? = null) : LazyLoadFragment<DirectContract.View, DirectPresenter>(),
    DirectContract.View, BaseQuickAdapter.OnItemClickListener, OnLoadMoreListener, OnRefreshListener,
    BaseQuickAdapter.OnItemChildClickListener {

    private var footerView: LoadMoreFooterView? = null
    private var bottomText: String? = null
    private var adapter: DirectAdapter? = null
    private lateinit var tabNameList: Array<String>
    // Kind of request in flight: 1 is the first full-page load, 2 is a pull-to-refresh or tab
    // switch, and 3 is a load-more. The presenter keeps its page index only in mode 3.
    private var requestMode = 1
    // Gate so load-more sends one request at a time; it is cleared in onLoadMore and set again
    // when hideLoading runs in mode 2 or 3.
    private var firstLoad: Boolean = true
    // Passed to the presenter through getKeyword and mapped there to the timeType parameter; null
    // gets the default timeType "0".
    private var searchType: String? = searchType

    private val tabNamesAll = arrayOf("全部")
    private val tabNamesWithUnverified = arrayOf("全部", "未认证")
    // Tab order matters, because onTabSelected turns the selected position into the busStatus code
    // for this list.
    private val tabNamesByStatus = arrayOf("全部", "已激活", "未激活", "未认证")

    // Status code sent as officeBusStatus; it stays "0" until a tab other than the first is
    // selected.
    private var busStatus: String = "0"

    override fun getLayoutId(): Int = R.layout.home_fragment_message_2


    // The adapter is created before either request is sent, because showDetail dereferences it
    // with !!.
    override fun lazyLoad() {
        super.lazyLoad()
        initRecyclerView()
        presenter?.requestDetail(true)
        // Its answer arrives in setStatus, which builds the tabs.
        presenter?.loadDetail()
    }

    override fun initViews() {
        super.initViews()
        // The footer is kept so that showLoading, hideLoading and showDetail can switch it between
        // its loading, hidden and end states.
        footerView = mRV.loadMoreFooterView as LoadMoreFooterView?
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
        bottomText?.let {
            footerView?.setBottomTxt(it)
        }
    }

    private fun initRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(activity)
        adapter = DirectAdapter()
        mRV.setIAdapter(adapter)
        adapter?.onItemClickListener = this
        adapter?.onItemChildClickListener = this
    }

    // Type "0" gives two tabs, "1" gives four and anything else gives one. Type "2" also hides the
    // tab bar.
    private fun initTabs(type: String?) {
        val names = when {
            type == "0" -> tabNamesWithUnverified
            type == "1" -> tabNamesByStatus
            else -> tabNamesAll
        }
        tabNameList = names
        for (i in tabNameList.indices) {
            mTabLayout!!.addTab(mTabLayout?.newTab()!!.setText(tabNameList[i]))
        }
        // Tab 0 is selected before the listener below is attached, so this selection sends no
        // request; the lazyLoad request already covers the first tab.
        val tabAt = mTabLayout!!.getTabAt(0)
        tabAt?.let {
            it.select()
        }

        if (type == "2") {
            mTabLayout.visibility = View.GONE
        }

        mTabLayout?.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                // Fallback: the raw tab?.getPosition() string, kept unless the type "1" mapping below
                // matches.
                busStatus = tab?.getPosition().toString()
                // For type "1", positions map to status codes: tab 1 sends "3", tab 2 sends "2",
                // tab 3 sends "1" and tab 0 stays "0".
                if (type == "1") {
                    when (tab?.getPosition().toString()) {
                        "0" -> busStatus = "0"
                        "1" -> busStatus = "3"
                        "2" -> busStatus = "2"
                        "3" -> busStatus = "1"
                    }
                } else {
                    busStatus = tab?.getPosition().toString()

                }
                // Mode 2 makes the presenter restart at page 1, and it makes showDetail replace
                // the list instead of appending to it.
                requestMode = 2
                this@DirectFragment.presenter?.requestDetail(true)
                MultiStateUtils.toLoading(mMSV)
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {
            }

            override fun onTabReselected(tab: XTabLayout.Tab?) {
            }

        })
    }

    /**
     * 拨打电话
     */
    @SuppressLint("CheckResult")
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Positions from this list count two rows ahead of the data, so position 2 is item 0.
        val data = adapter!!.getItem(position - 2) as DevelopOfficeDetailResponse.DevelopDetailItemInfo
        when (view?.id) {
            R.id.mPhone -> {
                val rxPermissions = RxPermissions(activity!!)
                // The dialer opens only if CALL_PHONE is granted; a denial does nothing.
                rxPermissions.request(android.Manifest.permission.CALL_PHONE).subscribe {
                    if (it) {
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${data.phone}"))
                        startActivity(intent)
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val data = adapter!!.getItem(position - 2) as DevelopOfficeDetailResponse.DevelopDetailItemInfo
        // The keys are written only when extraBundle is non-null.
        extraBundle?.putString("Hbgl_DEVELOP_TYPE", "1")
        extraBundle?.putSerializable("Hbgl_DIRECT_TEAM", data)
        NavigationManager.openHbxq(activity, extraBundle)
    }

    // Returns the tab-derived status code, which the presenter sends as officeBusStatus.
    override fun getUid(): String? {
        return busStatus
    }

    override fun showLoading() {
        // Mode 1 uses the base full-page loader, while modes 2 and 3 use the list's own refresh
        // header and footer.
        when (requestMode) {
            1 ->
                super.showLoading()
            2 -> // 顶部下拉刷新
                mRV?.setRefreshing(true)
            3 -> // 上拉加载更多
                footerView?.setStatus(LoadMoreFooterView.Status.LOADING)
        }

    }

    override fun hideLoading() {
        when (requestMode) {
            1 ->
                super.hideLoading()
            2 -> { // 顶部下拉刷新
                // Re-arms the load-more gate so that the next scroll to the bottom can send a
                // request again.
                firstLoad = true
                mRV?.setRefreshing(false)
            }
            3 -> {
                // 上拉加载更多
                firstLoad = true
                footerView?.setStatus(LoadMoreFooterView.Status.GONE)
            }
        }
    }


    // Requires the host to be HbglActivity, because the casts throw otherwise. The first title
    // gets the total count and the second is always "0". When isLastPage is true, load-more is
    // turned off and the footer shows the end state.
    override fun showDetail(detail: DevelopOfficeDetailResponse.DevelopOfficeDetailInfo, isLastPage: Boolean) {
        (activity as HbglActivity).setFirstTitle(detail.totalCount.toString())
        (activity as HbglActivity).setSecondTitle("0")
        if (isLastPage) {
            mRV.setLoadMoreEnabled(false)
            footerView?.setStatus(LoadMoreFooterView.Status.THE_END)
        } else {
            mRV.setLoadMoreEnabled(true)
            footerView?.setStatus(LoadMoreFooterView.Status.GONE)
        }
        // Modes 1 and 2 replace the list and switch to the empty state when the page has no rows;
        // mode 3 appends the next page.
        if (requestMode != 3) {
            MultiStateUtils.showContent(mMSV)
            adapter!!.setNewData(detail.resultList)
            adapter!!.notifyDataSetChanged()
            if (detail.resultList.isEmpty()) {
                MultiStateUtils.showEmpty(mMSV)
            }
        } else {
            adapter!!.addData(detail.resultList)
        }

    }

    override fun showStatusError(msg: String?) {
        LogUtils.log("查询该机构的OEM是否拥有权益2.0_失败：", msg)
    }

    // Login type "1" always gets the single hidden tab, whatever showStatus says.
    override fun setStatus(showStatus: String?) {
        LogUtils.log("查询该机构的OEM是否拥有权益2.0：", showStatus)
        if (SPUtils.getString("LOGIN_TYPE") == "1") {
            initTabs("2")
        } else {
            initTabs(showStatus)
        }
    }


    override fun getLoadMode(): Int {
        return requestMode
    }

    override fun showEmpty() {
        // Rows from an earlier query are dropped so that they do not remain behind the empty
        // state.
        if ((adapter?.itemCount ?: 0) > 0) {
            adapter?.setNewData(null)
        }
        MultiStateUtils.showEmpty(mMSV)
    }

    override fun onRefresh() {
        requestMode = 2
        presenter?.requestDetail(true)
    }

    // A second load-more while one is pending only changes the mode; no request goes out until
    // hideLoading runs.
    override fun onLoadMore() {
        requestMode = 3
        if (firstLoad) {
            firstLoad = false
            presenter?.requestDetail(true)
        }

    }

    override fun getKeyword(): String? {
        return searchType
    }

    override fun createPresenter(): DirectPresenter? {
        return DirectPresenter()
    }

    override fun showError(msg: String?) {
        // Existing rows stay visible after an error; when there are none, the empty state is
        // shown.
        showToast(msg)
        if ((adapter?.itemCount ?: 0) > 0) MultiStateUtils.showContent(mMSV) else MultiStateUtils.showEmpty(mMSV)
    }

    override fun showMessage(msg: String?) {
        showToast(msg)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
