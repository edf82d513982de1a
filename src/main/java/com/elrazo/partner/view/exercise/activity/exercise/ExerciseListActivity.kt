/*
 * Shows a paged list of activities for the business named in the intent extras. Every load goes
 * through the presenter's loadList. pageState records whether it is the first load, a pull-refresh
 * or a load-more, and the presenter reads it through getPageState. showLoading and hideLoading use
 * the same value to pick the full-screen loader, the refresh spinner or the footer. showList uses
 * it to decide whether the page replaces the rows or is appended. Tapping a row serializes that
 * item into the navigation params and opens the detail screen.
 */
package com.elrazo.partner.view.exercise.activity.exercise

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.home.hdcx.ActiveListResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.exercise.adapter.ExerciseListAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.exercise_activity_exercise_list.*

class ExerciseListActivity : BackBaseActivity<ExerciseListContract.View,ExerciseListPresenter>(),
        ExerciseListContract.View, OnRefreshListener, OnLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener {
    private var title: String? = null
    // Read from the intent in initState and handed to the presenter through getBusUid and
    // getBusType.
    private var busUid: String? = null
    private var busType: String? = null
    // 1: normal, 2: refresh, 3: load more
    private var pageState= 1
    private var bottomText: String? = null
    private var loadMoreFooter: LoadMoreFooterView? = null
    // When true, a load-more may start. It is cleared when one starts and set again in hideLoading
    // for states 2 and 3.
    private var firstLoad=true

    private var adapter: ExerciseListAdapter? = null
    override val layoutId: Int get() = R.layout.exercise_activity_exercise_list
    override fun createPresenter()= ExerciseListPresenter()
    override fun getBusType(): String? = busType

    override fun onRefresh() {
        // After this, pageState only moves between 2 and 3, because nothing sets it back to 1.
        pageState=2
        presenter?.loadList(true)
    }

    override fun getBusUid(): String?  = busUid
    override fun onLoadMore() {
        // Set before the gate check, so even a blocked trigger marks the mode as load-more.
        pageState= 3
        // Blocks repeated load-more triggers while one request is running. hideLoading in state 2
        // or 3 clears the block.
        if (firstLoad){
            firstLoad=false
            presenter?.loadList(true)
        }

    }

    override fun initState() {
        super.initState()
        title=intentExtras?.getString("HOME_TITLE")
        // A missing or blank title falls back to the default text.
        if (title.isNullOrBlank()){
            setActionBarTitle("活动列表")
        }else{
            setActionBarTitle(title)
        }

        busUid= intentExtras?.getString("MENU_BUS_UID")
        busType= intentExtras?.getString("MENU_BUS_TYPE")
    }

    override fun initViews() {
        super.initViews()
        setupRecyclerView()
        // First load: pageState is still 1, so showLoading and hideLoading use the base
        // full-screen loader.
        presenter?.loadList(true)
    }
    private fun setupRecyclerView() {
        mRV.layoutManager=LinearLayoutManager(this)
        adapter= ExerciseListAdapter()
        mRV.setIAdapter(adapter)
        // set listener
        adapter!!.setOnItemClickListener(this)
    }
    override fun initData() {
        super.initData()
        // If the cast yields null, loadMoreFooter stays null and every later status call does
        // nothing.
        loadMoreFooter = mRV.loadMoreFooterView as LoadMoreFooterView?
        loadMoreFooter?.run {
            if (null != bottomText) {
                this.setBottomTxt(bottomText)
            }
        }
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
    }

    override fun showMessage(msg: String?) {
        showToast(msg)
    }

    override fun showList(info: ActiveListResponse.ActivateListInfo, isBottom: Boolean) {
        MultiStateUtils.showContent(mMSV)
        // isBottom marks the last page. Load-more is switched off and the footer shows THE_END.
        // Otherwise load-more is switched back on and the footer is hidden.
        if (isBottom) {
            mRV.setLoadMoreEnabled(false)
            loadMoreFooter?.setStatus(LoadMoreFooterView.Status.THE_END)
        } else {
            mRV.setLoadMoreEnabled(true)
            loadMoreFooter?.setStatus(LoadMoreFooterView.Status.GONE)
        }
        when(pageState){
            // State 3 hands the page to addData. Refresh and first load hand it to setNewData and show the empty
            // state when the page has no rows.
            3 -> adapter!!.addData(info.resultList)
            else ->{
                adapter!!.setNewData(info.resultList)
                if (info.resultList.isEmpty()){
                    MultiStateUtils.showEmpty(mMSV)
                }

            }
        }
    }
    override fun hideLoading() {
        when(pageState){
            1 -> super.hideLoading()
            2 -> {
                // A finished refresh reopens the load-more gate and stops the spinner.
                firstLoad = true
                mRV?.setRefreshing(false)
            }
            3 -> {
                firstLoad=true
                loadMoreFooter?.setStatus(LoadMoreFooterView.Status.GONE)
            }
        }
    }

    override fun showLoading() {
        when(pageState){
            1 -> super.showLoading()
            2 -> mRV?.setRefreshing(true)
            3 -> loadMoreFooter?.setStatus(LoadMoreFooterView.Status.LOADING)
        }
    }

    override fun showEmpty() {
        // Rows are cleared only when some exist, and the empty state is shown either way.
        if ((adapter?.itemCount ?: 0)>0){
            adapter?.setNewData(null)
        }
        MultiStateUtils.showEmpty(mMSV)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Two is taken off the clicked position before getItem, so position 2 reads row 0.
        val selectedItem=adapter!!.getItem(position - 2) as ActiveListResponse.ActivateItemInfo
        this@ExerciseListActivity.navigationParams
                ?.putSerializable("EXERCISE_ACTIVITY_ITEM", selectedItem )
        NavigationManager.openExerciseItemDetail(this@ExerciseListActivity,navigationParams)
    }

    override fun getPageState()=pageState
}
