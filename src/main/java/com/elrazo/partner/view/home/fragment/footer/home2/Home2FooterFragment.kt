/*
 * Shows a two-column list of shop items under one parent menu, loaded page by page through
 * Home2FooterPresenter. lazyLoad wires the refresh and load-more listeners and asks for the first
 * page; the presenter then reads getParentUid and getLoadMode from this fragment and calls back
 * showShopList, showEmpty or showError. The loadMode field is state shared with the presenter: 1
 * is the first load, 2 a pull refresh and 3 a load-more. It picks which loading indicator is shown
 * and whether a page replaces or extends the list. Tapping an item puts it in extraBundle and
 * hands that to NavigationManager.openSpread.
 */
package com.elrazo.partner.view.home.fragment.footer.home2

import androidx.recyclerview.widget.GridLayoutManager
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.LazyLoadFragment
import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse
import com.elrazo.partner.model.data.home.share.PageBusShopListResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.home.adapter.HomeMultiItem3Adapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.home_fragment_footer_item.*

class Home2FooterFragment(): LazyLoadFragment<Home2FooterContract.View, Home2FooterPresenter>(), Home2FooterContract.View, OnRefreshListener,
    OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener{
    /**
     * 菜单信息
     */
    private var menuInfo: HomePageAppMenuInfoResponse.HomePageMenuInfo? = null

    /**
     * 加载更多
     */
    private var footerView: LoadMoreFooterView? = null
    /**
     * 用于判断是刷新还是加载更多未初始状态
     */
    private var loadMode = 1
    /**
     * 是否需要继续加载
     */
    private var needLoad = true

    /**
     * 子菜单uid
     */
    private var menuUid: String?=null

    /**
     * 列表数据
     */
    private var shopAdapter: HomeMultiItem3Adapter? = null

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        // Two columns per row.
        val layoutManager = GridLayoutManager(
            context, 2
        )
        mRV.layoutManager = layoutManager
        shopAdapter = HomeMultiItem3Adapter()
        mRV.setIAdapter(shopAdapter)
        shopAdapter!!.onItemClickListener = this
        //关闭默认的动画防止闪烁
        mRV.itemAnimator = null
    }

    override fun createPresenter(): Home2FooterPresenter? = Home2FooterPresenter()

    override fun getLayoutId(): kotlin.Int {
        return R.layout.home_fragment_footer_item
    }

    override fun getLoadMode(): kotlin.Int {
        return loadMode
    }

    override fun initViews() {
        super.initViews()
        //初始化列表
        initRecyclerView()
    }

    // footerView is fetched here, once the recycler exists, and stays null until lazyLoad runs, so
    // earlier footer status calls do nothing.
    override fun lazyLoad() {
        //设置加载更多尾布局
        footerView = mRV.loadMoreFooterView as LoadMoreFooterView?
        //刷新监听
        mRV.setOnRefreshListener(this)
        //加载更多监听
        mRV.setOnLoadMoreListener(this)
        //设置是否可以刷新
        mRV.isRefreshEnabled = false
        //设置是否可以加载更多
        mRV.isLoadMoreEnabled = false
        // Refresh and load-more both start off; showShopList turns load-more on only when a page
        // is not the last. The first request runs in loadMode 1, so the base-class loader is
        // shown.
        presenter?.requestShopList(false)
    }

    override fun showLoading() {
        // Mode 1 uses the base-class loader, mode 2 the pull-to-refresh spinner and mode 3 the
        // load-more footer; any other value shows nothing.
        when (loadMode) {
            1 -> {
                super.showLoading()
            }
            2 -> {
                mRV?.isRefreshing = true
            }
            3 -> {
                footerView?.setStatus(LoadMoreFooterView.Status.LOADING)
            }
        }
    }

    override fun hideLoading() {
        when (loadMode) {
            1 -> {
                super.hideLoading()
            }
            2 -> {
                mRV?.isRefreshing = false
            }
            3 -> {
                // Re-arms onLoadMore once a load-more finishes, so a new load-more request is not
                // sent while one is pending.
                needLoad = true
                footerView?.setStatus(LoadMoreFooterView.Status.GONE)
            }
        }
    }

    override fun showError(msg: String?) {
        showToast(msg)
    }

    override fun showEmpty() {
        //防止空界面覆盖现有界面
        if ((shopAdapter?.itemCount ?: 0) > 0) {
            // Clears old items so they do not stay under the empty state, e.g. after a refresh
            // that returns nothing.
            shopAdapter?.setNewData(null)
        }
        MultiStateUtils.showEmpty(mMSV)
    }

    override fun showShopList(info: PageBusShopListResponse.SonMenuInfo, isLast: Boolean) {
        MultiStateUtils.showContent(mMSV)
        if (isLast) {
            mRV.isLoadMoreEnabled = false
            footerView?.setStatus(LoadMoreFooterView.Status.THE_END)
        } else {
            mRV.isLoadMoreEnabled = true
            footerView?.setStatus(LoadMoreFooterView.Status.GONE)
        }
        // Modes 1 and 2 replace the list with the new page, while mode 3 appends it, e.g. a second
        // page of 10 items after the first gives 20.
        if (loadMode != 3) {
            shopAdapter!!.setNewData(info.busShopInfoVOList)

            if(info.busShopInfoVOList.isEmpty()){
                showEmpty()
            }

        } else {
            shopAdapter!!.addData(info.busShopInfoVOList)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: android.view.View?, position: kotlin.Int) {
        // Items must be SonMenuItemInfo. Any other type, or a null item, makes this cast throw.
        // The recycler's wrapper puts two rows ahead of the items, so 2 is taken off the position.
        val itemInfo = adapter?.getItem(position - 2) as PageBusShopListResponse.SonMenuItemInfo

        extraBundle?.putSerializable("HOME_BUSINESS_ITEM_INFO",itemInfo)

        NavigationManager.openSpread(activity, extraBundle)
    }

    override fun onLoadMore() {
        // The mode becomes 3 before the needLoad check, so it changes even when the request is
        // skipped.
        loadMode = 3
        if (needLoad) {
            needLoad = false
            presenter?.requestShopList(true)
        }
    }

    override fun onRefresh() {
        // Refresh always sends a request, and mode 2 makes the presenter restart at page 1.
        loadMode = 2
        presenter?.requestShopList(true)
    }

    /**
     * 获取父级菜单uid
     */
    override fun getParentUid(): String? =menuInfo?.uid

    /**
     * 构造函数传值
     */
    constructor(homePageMenuInfo: HomePageAppMenuInfoResponse.HomePageMenuInfo) : this(){
        this.menuInfo = homePageMenuInfo
    }
}
