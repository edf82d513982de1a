/*
 * Lists exchangeable score products with pull-to-refresh and paged load-more, and shows the
 * available score. Every load goes through presenter.loadScoreProducts after loadState is set.
 * That state, exposed through getLoadState, decides how showLoading and hideLoading show progress
 * and whether showScoreProducts replaces or appends rows. Once a page is applied,
 * showScoreProducts calls presenter.onDataLoaded. A ScoreRefreshEvent with code 1000019 and
 * isRefreshFinish true starts a refresh-style reload.
 */
package com.elrazo.partner.view.score.activity.score

import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.score.AvailableScoreProductResponse
import com.elrazo.partner.model.data.score.ScoreAccountResponse
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.ScoreRefreshEvent
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.score.adapter.ScoreAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.score_activity_score.*

class ScoreActivity : BackBaseActivity<ScoreContract.View, ScorePresenter>(), ScoreContract.View, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener{

    private var adapter: ScoreAdapter? = null
    private var bottomTxt: String? = null
    private var loadMoreFooter: LoadMoreFooterView? = null
    // 1: first load, 2: pull-to-refresh, 3: load more
    private var loadState = 1
    // Blocks a second load-more request until hideLoading runs in state 2 or 3.
    private var pendingLoadMore = true
    // Total taken from the account response, "0" when the response has none; the label shows
    // availAmt instead.
    private var totalAmount = "0"

    override fun createPresenter(): ScorePresenter? = ScorePresenter()

    override val layoutId: Int = R.layout.score_activity_score

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initViews() {
        super.initViews()
        val title = intentExtras?.getString("HOME_TITLE")
        if(title.isNullOrBlank()) {
            setActionBarTitle("积分兑换")
        }else{
            setActionBarTitle(title)
        }
        setupRecyclerView()
        mScore.text = "0"
    }

    private fun setupRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(this)
        adapter = ScoreAdapter()
        mRV.setIAdapter(adapter)
        adapter?.setOnItemClickListener(this)
    }

    override fun initData() {
        super.initData()
        // With bottomTxt set, the footer gets that text; otherwise the footer is used as it is. If
        // the list has no footer view, loadMoreFooter stays null, and every later use goes through
        // ?.
        bottomTxt?.let {
            loadMoreFooter = (mRV.loadMoreFooterView as LoadMoreFooterView?)?.also {
                it.setBottomTxt(bottomTxt!!)
            }
        }?:kotlin.run {
            loadMoreFooter = mRV.loadMoreFooterView as LoadMoreFooterView?
        }
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
        mExchange?.setOnClickListener(this)
        mTV?.setOnClickListener(this)
        mABC.rightTextView.setOnClickListener {
            NavigationManager.openRule(this, navigationParams)
        }
        // The first load runs with loadState 1, so progress uses the base activity's loading UI.
        presenter?.loadScoreProducts(true)
    }

    override fun onMultiClick(v: android.view.View) {
        when(v.id){
            R.id.mExchange -> NavigationManager.openExchangeRecord(this,navigationParams)
            R.id.mTV -> NavigationManager.openMineScore(this,navigationParams)
        }
    }

    override fun showMessage(msg: String?) {
        showToast(msg)
    }

    override fun showErrorMessage(msg: String?) {
        showToast(msg)
    }

    override fun showEmptyView() {
        // setNewData(null) runs only when the adapter already holds rows.
        if((adapter?.itemCount ?: 0) > 0) {
            adapter?.setNewData(null)
        }
        MultiStateUtils.showEmpty(mMSV)
    }

    override fun showScoreAccount(info: ScoreAccountResponse.AvailableScoreProductInfo) {
        totalAmount = info.totalAmt ?: "0"
        mScore?.text = info.availAmt?:"0"
    }

    override fun getLoadState(): Int {
        return loadState
    }

    // State 1 uses the base screen loader, state 2 the list's refresh header and state 3 the
    // footer. Any other value shows nothing.
    override fun showLoading() {
        when(loadState){
            1 -> super.showLoading()
            3 -> {
                loadMoreFooter?.setStatus(LoadMoreFooterView.Status.LOADING)
            }
            2 -> {
                mRV?.setRefreshing(true)
            }
        }
    }

    override fun hideLoading() {
        when(loadState){
            1 -> super.hideLoading()
            3-> {
                pendingLoadMore = true
                loadMoreFooter?.setStatus(LoadMoreFooterView.Status.GONE)
            }
            2 -> {
                pendingLoadMore = true
                mRV?.setRefreshing(false)
            }
        }
    }

    override fun showScoreProducts(info: AvailableScoreProductResponse.AvailableScoreProductInfo, isLastPage: Boolean) {
        MultiStateUtils.showContent(mMSV)
        // isLastPage true means no more pages: load-more is turned off and the footer shows the end.
        if(isLastPage) {
            mRV.setLoadMoreEnabled(false)
            loadMoreFooter?.setStatus(LoadMoreFooterView.Status.THE_END)
        }else{
            mRV.setLoadMoreEnabled(true)
            loadMoreFooter?.setStatus(LoadMoreFooterView.Status.GONE)
        }
        // States 1 and 2 replace the list with this page; state 3 appends to it. Example: 10 rows,
        // then a load-more of 10, gives 20 rows, and a later refresh drops back to the new first
        // page. An empty page on replace shows the empty view, while an empty append keeps the
        // rows already shown.
        if(loadState != 3) {
            adapter!!.setNewData(info.scoreProducts)
            if(info.scoreProducts.isEmpty()) {
                MultiStateUtils.showEmpty(mMSV)
            }
        } else {
            adapter!!.addData(info.scoreProducts)
        }
        // Tells the presenter the page has been applied, once the rows are already in the adapter.
        presenter?.onDataLoaded()
    }

    override fun onRefresh() {
        loadState = 2
        presenter?.loadScoreProducts(true)
    }

    // loadState switches to 3 even when the request is skipped. While pendingLoadMore is false,
    // repeated callbacks send nothing, so two quick scroll-to-bottom calls send one request.
    override fun onLoadMore() {
        loadState = 3
        if (pendingLoadMore) {
            pendingLoadMore = false
            presenter?.loadScoreProducts(true)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: android.view.View?, position: Int) {
        // The position is shifted by 2 before the lookup, so tapping position 2 opens the first
        // product. The item goes to the detail screen in navigationParams under the key
        // SCORE_ITEM_INFO.
        val info = adapter?.getItem(position-2) as AvailableScoreProductResponse.AvailableScoreProductItemInfo
        navigationParams?.putSerializable("SCORE_ITEM_INFO",info)
        NavigationManager.openProductsDetail(this, navigationParams)
    }

    override fun onEventReceived(event: BaseEvent) {
        // Code 1000019 is posted by ExchangeResultActivity. The reload runs as state 2, so the
        // list refreshes in place with the header spinner.
        if(event.code == 1000019){
            event as ScoreRefreshEvent
            if(event.isRefreshFinish) {
                loadState = 2
                presenter?.loadScoreProducts(true)
            }
        }
    }
}
