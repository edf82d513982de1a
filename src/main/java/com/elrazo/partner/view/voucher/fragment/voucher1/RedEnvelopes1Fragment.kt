/*
 * Shows the first tab's paged red-envelope list with pull-to-refresh and load-more. Both gestures
 * set loadType and then call loadData; the presenter reads loadType back and replies through
 * showRedEnvelopes, showEmpty or showError. items mirrors the adapter's data so that click
 * handlers can look entries up. A row tap opens either a web page or a detail screen, and the help
 * icon opens a dialog with the coupon remarks.
 */
package com.elrazo.partner.view.voucher.fragment.voucher1

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.BaseFragment
import com.elrazo.partner.dialog.RedEnvelopesHelpDialog
import com.elrazo.partner.model.data.voucher.RedEnvelopesResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.voucher.adapter.RedEnvelopes1Adapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.fragment_red_envelopes_list.*

class RedEnvelopes1Fragment : BaseFragment<RedEnvelopes1Contract.View, RedEnvelopes1Presenter>()
        , RedEnvelopes1Contract.View, BaseQuickAdapter.OnItemClickListener
        , OnLoadMoreListener, OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener{
    override fun getLayoutId(): Int = R.layout.fragment_red_envelopes_list
    private var adapter: RedEnvelopes1Adapter?=null
    // Replaced on refresh and appended on load more, in the same order as the adapter.
    var items: ArrayList<RedEnvelopesResponse.RedEnvelopesResponseMessage>?=null
    private var loadMoreFooter: LoadMoreFooterView? = null
    // Set by onResume, so a visibility change triggers a refresh only after the fragment has
    // resumed once.
    var dataLoaded = false
    // 2 刷新，3 加载更多
    private var loadType = 1
    private var bottomText:String?=null

    override fun createPresenter(): RedEnvelopes1Presenter? = RedEnvelopes1Presenter()

    override fun initData() {
        super.initData()
        initRecyclerView()
    }

    override fun initListeners() {
        super.initListeners()
        loadMoreFooter = mRV.loadMoreFooterView as LoadMoreFooterView?
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
        bottomText?.let {
            loadMoreFooter?.setBottomTxt(it)
        }
    }

    private fun initRecyclerView(){
        mRV.layoutManager = LinearLayoutManager(context)
        adapter = RedEnvelopes1Adapter()
        mRV.iAdapter = adapter
        adapter?.onItemClickListener = this
        adapter?.onItemChildClickListener = this
        items = ArrayList()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared and then set at once, so every resume refreshes.
        dataLoaded = false
        if (!dataLoaded) {
            dataLoaded = true
            onRefresh()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && dataLoaded) {
            onRefresh()
        }
    }

    override fun onRefresh() {
        // Shows the refresh header; showRedEnvelopes, showEmpty and showError each clear it again.
        mRV.isRefreshing = true
        loadType = 2
        presenter?.loadData()

    }

    override fun onLoadMore() {
        // The presenter reuses its pageIndex, which it already advanced when the previous page
        // arrived.
        loadType = 3
        presenter?.loadData()
    }

    override fun showRedEnvelopes(info: RedEnvelopesResponse.RedEnvelopesInfo, isLastPage: Boolean) {
        MultiStateUtils.showContent(mMSV)
        // On the last page, load-more is disabled and the end footer is shown; otherwise load-more
        // stays on with the footer hidden.
        if (isLastPage) {
            mRV.isLoadMoreEnabled = false
            loadMoreFooter?.status = LoadMoreFooterView.Status.THE_END
        } else {
            mRV.isLoadMoreEnabled = true
            loadMoreFooter?.status = LoadMoreFooterView.Status.GONE
        }
        mRV.isRefreshing = false
        val list = items
        // Any type other than 3, including the initial 1, replaces the whole list, and an empty
        // first page switches to the empty state.
        if (loadType!= 3) {
            list?.clear()
            items?.addAll(info.resultList)
            adapter!!.setNewData(info.resultList)
            if (info.resultList.isEmpty()) {
                MultiStateUtils.showEmpty(mMSV)
            }
        } else {
            // The page is appended to both items and the adapter so that their indices stay
            // aligned.
            val datas = info.resultList
            list?.addAll(datas)
            adapter!!.addData(datas)
        }
    }

    override fun showEmpty() {
        // Old rows are dropped only if any exist before the empty state is shown.
        if ((adapter?.itemCount ?: 0) > 0) {
            adapter?.setNewData(null)
        }
        MultiStateUtils.showEmpty(mMSV)
        mRV.isRefreshing = false
    }

    override fun showError(info: RedEnvelopesResponse.RedEnvelopesInfo) {
        // On error, the current rows stay; only the spinner stops and the message is shown.
        mRV.isRefreshing = false
        showToast(info.msg)
    }

    override fun getLoadType(): Int = loadType

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
          // The code subtracts 2 from the click position to get the items index, so position 2
          // maps to items[0].
          extraBundle?.putString("UID",items?.get(position-2)?.uid)
          // When isOpened is "0", the envelope's openUrl with &token= appended opens in a web
          // view; any other value opens the detail screen. Both receive UID in extraBundle.
          if(items?.get(position-2)?.isOpened=="0"){
              extraBundle?.putString("webUrl",items?.get(position-2)?.openUrl+"&token=${getToken()}")
              extraBundle?.putString("source","1")
              NavigationManager.openRedWebView(activity,extraBundle)
          }else{
              NavigationManager.openRedEnvelopesDetail(activity,extraBundle)
          }
    }
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        Log.e(simpleName2,"onItemChildClick")
        // The adapter registers only the help icon as a child-click target.
        view?.id?.let {
            when(it){
                R.id.img_red_envelopes_help->{
                    context?.apply {
                        // Uses the same offset of 2 as row clicks to find the entry whose remarks
                        // are shown.
                        RedEnvelopesHelpDialog.show(this,items?.get(position-2)?.cpnRemarks)
                    }
                }
                else -> {}
            }
        }

    }
}
