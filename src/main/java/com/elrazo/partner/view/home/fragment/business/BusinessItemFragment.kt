/*
 * Shows a lazily loaded, two-column list of shops under one parent menu, with pull-to-refresh and
 * load-more. The loadType field records which action started the current request. The presenter
 * reads it to reset or keep its page index, and showLoading, onLoadComplete and showBusShops read
 * it to choose the indicator and to decide whether rows replace or extend the list. Results also
 * push the title, bus uid and share URL into the host activity, which must therefore be a
 * SecondaryMenuActivity. View lookups go through getCachedView, whose cache is emptied in
 * onDestroyView.
 */
package com.elrazo.partner.view.home.fragment.business

import androidx.recyclerview.widget.GridLayoutManager
import com.aspsine.irecyclerview.IRecyclerView
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.LazyLoadFragment
import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse
import com.elrazo.partner.model.data.home.share.PageBusShopListResponse
import com.elrazo.partner.model.data.home.share.SonMenuListResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.home.activity.more.level.SecondaryMenuActivity
import com.elrazo.partner.view.home.adapter.BusinessListAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import com.kennyc.view.MultiStateView

/**
 * The constructor's menu info supplies the parent uid for every request; when it is null,
 * getParentUid returns null.
 */
class BusinessItemFragment(homePageMenuInfo: HomePageAppMenuInfoResponse.HomePageMenuInfo? = null) : LazyLoadFragment<BusinessItemContract.View, BusinessItemPresenter>(),
        BusinessItemContract.View,
        OnRefreshListener,OnLoadMoreListener,BaseQuickAdapter.OnItemChildClickListener,BaseQuickAdapter.OnItemClickListener {

    /**
     * This is the IRecyclerView's footer, fetched in initData; its status switches between
     * LOADING, THE_END and GONE.
     */
    private var loadMoreFooter: LoadMoreFooterView? = null

    private var menuUid:String? = null

    private var adapter: BusinessListAdapter? = null

    /**
     * Maps a view id to the view found for it; a null result is stored, but it reads as a miss and
     * is looked up again on the next call.
     */
    private val viewCache = HashMap<Int, android.view.View?>()

    // 1 = first load, 2 = pull to refresh, 3 = load more
    private var loadType = 1

    private var canLoadMore = true

    private var menuInfo: HomePageAppMenuInfoResponse.HomePageMenuInfo? = homePageMenuInfo

    /**
     * loadType is set before loadPage because the presenter reads it at once to reset the page
     * index to 1; canLoadMore is re-armed so a load-more blocked earlier can run after the
     * refresh.
     */
    override fun onRefresh() {
        loadType = 2
        canLoadMore = true
        presenter?.loadPage(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.home_fragment_business_item
    }

    /**
     * loadType becomes 3 before the guard, so even a blocked call leaves the fragment in load-more
     * mode.
     */
    override fun onLoadMore() {
        loadType = 3
        // Blocks a second load-more request while one is in flight; a refresh or onLoadComplete
        // with loadType 3 re-arms it.
        if(canLoadMore){
            canLoadMore = false
            presenter?.loadPage(true)
        }
    }

    override fun initViews() {
        super.initViews()
        initRecyclerView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * The adapter sends both row clicks and child-view clicks to this fragment.
     */
    private fun initRecyclerView(){
        (getCachedView(R.id.mRV) as IRecyclerView).layoutManager = GridLayoutManager(activity,2)
        adapter = BusinessListAdapter()
        (getCachedView(R.id.mRV) as IRecyclerView).setIAdapter(adapter)
        adapter?.setOnItemChildClickListener(this)
        adapter?.setOnItemClickListener(this)
    }

    override fun initData() {
        // The listeners are attached before the first request, and loadType is still 1 here, so
        // the presenter starts at page 1 and showLoading uses the base progress display.
        loadMoreFooter = (getCachedView(R.id.mRV) as IRecyclerView).getLoadMoreFooterView() as LoadMoreFooterView

        (getCachedView(R.id.mRV) as IRecyclerView).setOnRefreshListener(this@BusinessItemFragment)
        (getCachedView(R.id.mRV) as IRecyclerView).setOnLoadMoreListener(this@BusinessItemFragment)
        presenter?.loadPage(true)
    }

    override fun createPresenter(): BusinessItemPresenter? {
        return BusinessItemPresenter()
    }

    /**
     * When hasReachMax is true, load-more is disabled and the footer shows THE_END; otherwise
     * load-more is re-enabled and the footer is hidden.
     */
    override fun showBusShops(info: PageBusShopListResponse.SonMenuInfo, hasReachMax: Boolean) {
        (activity as SecondaryMenuActivity).setActionBarTitle(info.parentMenuName)

        (activity as SecondaryMenuActivity).setBusUid(info.busUid)

        // The share URL is pushed only when it is non-empty, so a page without one leaves the
        // activity's earlier value in place.
        if(info.busShareUrl.isNullOrEmpty().not()){
            (activity as SecondaryMenuActivity).setBusShareUrl(info.busShareUrl!!)
        }

        MultiStateUtils.showContent(getCachedView(R.id.mMSV) as MultiStateView)

        if(hasReachMax){
            (getCachedView(R.id.mRV) as IRecyclerView).setLoadMoreEnabled(false)
            loadMoreFooter?.setStatus(LoadMoreFooterView.Status.THE_END)
        }else{
            (getCachedView(R.id.mRV) as IRecyclerView).setLoadMoreEnabled(true)
            loadMoreFooter?.setStatus(LoadMoreFooterView.Status.GONE)
        }

        // A load-more page goes through addData, any other load through setNewData; the empty state appears only
        // when a first or refresh load returns no rows.
        if(loadType == 3){
            adapter!!.addData(info.busShopInfoVOList)
        }else{
            adapter!!.setNewData(info.busShopInfoVOList)
            if(info.busShopInfoVOList.isEmpty()){
                MultiStateUtils.showEmpty(getCachedView(R.id.mMSV) as MultiStateView)
            }
        }
    }

    /**
     * For the accepted client types, the item is serialized into extraBundle under a fixed key and
     * the spread screen is opened; other client types do nothing on a row click.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: android.view.View?, position: Int) {
        // skip the two header rows added by IRecyclerView
        val info = adapter?.getItem(position-2) as PageBusShopListResponse.SonMenuItemInfo

        if(info.clientType == "1" || info.clientType == ""){
            extraBundle?.putSerializable("HOME_BUSINESS_ITEM_INFO", info)
            NavigationManager.openSpread(activity, extraBundle)
        }
    }

    /**
     * Only the mPromote child is handled, and only for clientType "1", which is a narrower check
     * than the row click uses.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: android.view.View?, position: Int) {
        val info = adapter?.getItem(position-2) as PageBusShopListResponse.SonMenuItemInfo

        when(view?.id){
            R.id.mPromote -> {
                if(info.clientType == "1"){
                    extraBundle?.putSerializable("HOME_BUSINESS_ITEM_INFO", info)
                    NavigationManager.openSpread(activity, extraBundle)
                }
            }
        }
    }

    /**
     * Title, share URL and footer are handled as in showBusShops, but info.apps is only checked
     * for emptiness here and never handed to the adapter.
     */
    override fun showSonMenus(info: SonMenuListResponse.SonMenuInfo, hasReachMax: Boolean) {
        (activity as SecondaryMenuActivity).setActionBarTitle(info.parentMenuName)
        if(info.busShareUrl.isNullOrEmpty().not()){
            (activity as SecondaryMenuActivity).setBusShareUrl(info.busShareUrl!!)
        }

        MultiStateUtils.showContent(getCachedView(R.id.mMSV) as MultiStateView)

        if(hasReachMax){
            (getCachedView(R.id.mRV) as IRecyclerView).setLoadMoreEnabled(false)
            loadMoreFooter?.setStatus(LoadMoreFooterView.Status.THE_END)
        }else{
            (getCachedView(R.id.mRV) as IRecyclerView).setLoadMoreEnabled(true)
            loadMoreFooter?.setStatus(LoadMoreFooterView.Status.GONE)
        }

        if(loadType != 3){
            if(info.apps.isEmpty()){
                MultiStateUtils.showEmpty(getCachedView(R.id.mMSV) as MultiStateView)
            }
        }
    }

    /**
     * Existing rows are cleared before the empty state appears, so stale items do not remain in
     * the list behind it.
     */
    override fun showEmpty() {
        if((adapter?.itemCount ?: 0) > 0){
            adapter?.setNewData(null)
        }
        MultiStateUtils.showEmpty(getCachedView(R.id.mMSV) as MultiStateView)
    }

    override fun getParentUid(): String? {
        return menuInfo?.uid
    }

    override fun showError(msg: String?) {
        showToast(msg)
    }

    override fun showErrorMessage(msg: String?) {
        showToast(msg)
    }

    override fun getLoadType(): Int {
        return loadType
    }

    /**
     * The indicator matches the action: the base progress display for a first load, the refresh
     * spinner for a pull, and the footer for load-more. Any other loadType shows nothing.
     */
    override fun showLoading() {
        when(loadType){
            1 -> super.showLoading()
            2 -> (getCachedView(R.id.mRV) as IRecyclerView?)?.setRefreshing(true)
            3 -> loadMoreFooter?.setStatus(LoadMoreFooterView.Status.LOADING)
        }
    }

    /**
     * This mirrors showLoading for each loadType; for load-more it also re-arms canLoadMore, so
     * the next scroll to the bottom can request again.
     */
    override fun onLoadComplete() {
        when(loadType){
            1 -> super.onLoadComplete()
            2 -> (getCachedView(R.id.mRV) as IRecyclerView?)?.setRefreshing(false)
            3 -> {
                canLoadMore = true
                loadMoreFooter?.setStatus(LoadMoreFooterView.Status.GONE)
            }
        }
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Returns null without caching when the fragment has no view, for example after onDestroyView.
     * For example, the first call for R.id.mRV searches the view tree, and later calls return the
     * stored view.
     */
    fun getCachedView(id: Int): android.view.View? {
        var view: android.view.View? = viewCache[id]
        if(view == null) {
            val root = getView() ?: return null
            view = root.findViewById(id)
            viewCache[id] = view
        }
        return view
    }
}
