/*
 * Lists the user's points account entries with pull-to-refresh, paging and a type filter, and
 * shows the total and frozen points. loadType records why a request started (1 first load, 2
 * refresh or filter change, 3 load more). It decides which indicator showLoading and hideLoading
 * drive, and whether showScoreDetail appends to the list or replaces it. getCurrentScoreType and
 * getLoadType expose the filter and the mode to the presenter, whose results come back through
 * showScoreDetail, showEmpty, showScore or showError.
 */
package com.elrazo.partner.view.score.activity.mineScore

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.gyf.barlibrary.ImmersionBar
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.score.ScoreAccountDetailResponse
import com.elrazo.partner.model.data.score.ScoreAccountResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.view.score.adapter.MineScoreAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import com.zyyoona7.popup.EasyPopup
import kotlinx.android.synthetic.main.score_activity_mine_score.*

class MineScoreActivity : BackBaseActivity<MineScoreContract.View, MineScorePresenter>(),
    MineScoreContract.View, OnRefreshListener , OnLoadMoreListener {

    // Taken from mRV's load-more footer in initData; null before that, so the safe calls in
    // showLoading and hideLoading do nothing until initData runs.
    private var footerView : LoadMoreFooterView? = null
    private var bottomText: String? = null
    private var adapter: MineScoreAdapter? = null
    // 1: 首次加载, 2: 下拉刷新, 3: 加载更多
    private var loadType = 1
    // Keeps onLoadMore from starting a second request while one is running. It is cleared when a
    // load-more starts and set again when a refresh or that load-more hides its indicator.
    private var initialLoadPending = true
    // Filter handed to the presenter: "" for all, "0" for obtained, "1" for reduced, as set by the
    // popup options.
    private var scoreType = ""
    // Set by showScore, which stores "0" when freezeAmt is null; read only when the freeze popup
    // opens.
    private var frozenScore = ""

    private fun initRecyclerView() {

        mRV.layoutManager = LinearLayoutManager(this)
        adapter = MineScoreAdapter()
        mRV.iAdapter = adapter
    }

    // Mode 2 makes showScoreDetail replace the list; unlike a filter change, this does not call
    // resetPaging.
    override fun onRefresh() {
        loadType = 2
        presenter?.loadScoreDetail(true)
    }

    override fun createPresenter() = MineScorePresenter()

    // Each mode hides its own indicator. Modes 2 and 3 also set initialLoadPending again so the
    // next scroll to the end can load. Mode 1 leaves the flag alone, so it keeps its initial true.
    override fun hideLoading() {
        when (loadType) {
            1 -> super.hideLoading()
            2 -> {
                initialLoadPending = true
                mRV?.setRefreshing(false)
            }
            3 -> {
                initialLoadPending = true
                footerView?.setStatus(LoadMoreFooterView.Status.GONE)
            }
        }
    }

    override fun getCurrentScoreType(): String? {
        return scoreType
    }

    override fun showMessage(msg: String?) {
        showToast(msg)
    }

    // At the end of the data, load-more is turned off and the footer shows the end state;
    // otherwise load-more is turned back on. Mode 3 appends the page, while modes 1 and 2 replace
    // the list and switch to the empty state when the page has no rows. The presenter's loading
    // flag is cleared last.
    override fun showScoreDetail(info: ScoreAccountDetailResponse.ScoreAccountDetailInfo, isEnd: Boolean) {

        MultiStateUtils.showContent(mMSV)
        if (isEnd) {
            mRV.setLoadMoreEnabled(false)
            footerView?.setStatus(LoadMoreFooterView.Status.THE_END)
        } else {
            mRV.setLoadMoreEnabled(true)
            footerView?.setStatus(LoadMoreFooterView.Status.GONE)
        }
        when (loadType) {
            3 -> {
                adapter!!.addData(info.scoreAccountDetails)
            }
            else -> {
                adapter!!.setNewData(info.scoreAccountDetails)

                if(info.scoreAccountDetails.isEmpty()){
                    MultiStateUtils.showEmpty(mMSV)
                }
            }
        }
        presenter?.setLoading(false)
    }

    override fun showEmpty() {
        // The adapter is cleared only when it has rows; the empty state is shown either way.
        if((adapter?.itemCount ?: 0) > 0) {
            adapter?.setNewData(null)
        }
        MultiStateUtils.showEmpty(mMSV)
    }

    override fun getLoadType() = loadType

    override fun showError(msg: String?) {

        showToast(msg)
    }

    override fun initViews() {
        super.initViews()

        setActionBarTitle("积分明细")
        initRecyclerView()
        mScore.text = "0"

        initStatusBarPadding()
    }

    override fun initData() {
        super.initData()

        //加载更多
        footerView = mRV.loadMoreFooterView as LoadMoreFooterView?
        //底部显示的文字内容
        bottomText?.let { footerView?.setBottomTxt(it) }
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
        mAll.setOnClickListener(this)
        mScoreAccount.setOnClickListener(this)
        // The first request runs while loadType is still 1, so showLoading uses the base class
        // indicator.
        presenter?.loadScoreDetail(true)
    }

    // Every call switches the mode to 3, but a request is sent only when the flag is set. For
    // example, two quick onLoadMore calls send one request, because the first clears the flag
    // until hideLoading sets it again.
    override fun onLoadMore() {
        loadType = 3
        if (initialLoadPending) {
            initialLoadPending = false
            presenter?.loadScoreDetail(true)
        }
    }

    override fun initStatusBarPadding() {

        ImmersionBar
            .with(this)
            .statusBarDarkFont(false)
            .init()
    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mAll -> {
                val popup = EasyPopup.create()
                    .setContentView(this, R.layout.score_layout_mine_score_all)
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(true)
                    .setDimValue(.4f)
                    .setDimColor(Color.BLACK)
                    .setDimView(mRootLL)
                    .setWidth(300)
                    .apply()
                //offsetX正数右边，负数左边。
                popup.showAtAnchorView(mAll, 2, 4, 0, 20)

                //获取控件
                val mAllTv=popup.findViewById<TextView>(R.id.mAllTv)
                val mObtain=popup.findViewById<TextView>(R.id.mObtain)
                val mMinus=popup.findViewById<TextView>(R.id.mMinus)
                // Each option sets the label and the filter, switches to mode 2 so the result
                // replaces the list, and resets paging before reloading with false.
                mAllTv.setOnClickListener{
                    mTvALL.text ="全部"
                    scoreType =""
                    loadType = 2
                    presenter?.resetPaging()
                    presenter?.loadScoreDetail(false)
                    popup.dismiss()
                }
                mObtain.setOnClickListener{
                    mTvALL.text ="获取"
                    scoreType ="0"
                    loadType = 2
                    presenter?.resetPaging()
                    presenter?.loadScoreDetail(false)
                    popup.dismiss()
                }

                mMinus.setOnClickListener{
                    mTvALL.text = "消减"
                    scoreType ="1"
                    loadType = 2
                    presenter?.resetPaging()
                    presenter?.loadScoreDetail(false)
                    popup.dismiss()
                }
            }
            R.id.mScoreAccount->{

                val popup = EasyPopup.create()
                    .setContentView(this, R.layout.score_layout_mine_score_freeze)
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(true)
                    .setDimValue(.4f)
                    .setDimColor(Color.BLACK)
                    .setDimView(mRootLL)
                    .setWidth(400)
                    .apply()
                //offsetX正数右边，负数左边。
                popup.showAtAnchorView(mScoreAccount, 0, 2, 20, 0)

                val frozen = popup.findViewById<TextView>(R.id.mFreeze)
                // Shows the value last stored by showScore, followed by 分.
                frozen.text = "${frozenScore}分"
            }
        }
    }

    override fun showScore(info: ScoreAccountResponse.AvailableScoreProductInfo) {
        // A missing total is shown as "0".
        mScore.text = info.totalAmt ?: "0"
        frozenScore = info.freezeAmt ?: "0"
    }

    // The mode set before the request chooses the indicator: the base loading view, the refresh
    // spinner, or the footer's loading state.
    override fun showLoading() {
        when (loadType) {
            1 -> super.showLoading()
            2 -> mRV?.setRefreshing(true)
            3 -> footerView?.setStatus(LoadMoreFooterView.Status.LOADING)
        }
    }

    override val layoutId = R.layout.score_activity_mine_score
}
