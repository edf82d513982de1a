/*
 * Shows the detail records of one voucher, identified by the UID extra, in a refreshable list with
 * load-more turned off. Creating the view issues the first load and shows the loading state.
 * Pull-to-refresh calls the same load. The presenter answers through showList or showError, and
 * each of these settles the multi-state view and stops the refresh indicator.
 */
package com.elrazo.partner.view.voucher.activity.detail

import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnRefreshListener
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.voucher.RedEnvelopesDetailResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.view.voucher.adapter.RedEnvelopesDetailAdapter
import kotlinx.android.synthetic.main.activity_red_envelopes_detail.*

class RedEnvelopesDetailActivity : BackBaseActivity<RedEnvelopesDetailContract.View, RedEnvelopesDetailPresenter>(), RedEnvelopesDetailContract.View, OnRefreshListener {

    override fun createPresenter(): RedEnvelopesDetailPresenter? {
        return RedEnvelopesDetailPresenter()
    }

    private var adapter: RedEnvelopesDetailAdapter? = null

    override fun initViews() {
        super.initViews()
        window.setBackgroundDrawable(null)
        setActionBarTitle("明细")
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mRV.setLoadMoreEnabled(false)
        mRV.setLayoutManager(LinearLayoutManager(this))
        adapter = RedEnvelopesDetailAdapter()
        mRV.setIAdapter(adapter)
        presenter?.loadDetail()
        MultiStateUtils.toLoading(mMSV)
    }

    override fun initData() {
        super.initData()
        // The listener is attached after initViews has created the adapter and started the first
        // load.
        mRV.setOnRefreshListener(this)
    }

    override val layoutId = R.layout.activity_red_envelopes_detail

    override fun showEmpty() {
        // Existing rows are cleared only when there are some, so stale items never sit behind the
        // empty state.
        if ((adapter?.itemCount ?: 0) > 0) adapter?.setNewData(null)
        MultiStateUtils.showEmpty(mMSV)
    }

    override fun showError(info: RedEnvelopesDetailResponse.RedEnvelopesInfo) {
        showToast(info.msg)
        // On error the current list stays, or the empty state shows when there is none, and the refresh indicator stops.
        if ((adapter?.itemCount ?: 0) > 0) MultiStateUtils.showContent(mMSV) else MultiStateUtils.showEmpty(mMSV)
        mRV.setRefreshing(false)
    }

    override fun onRefresh() {
        presenter?.loadDetail()
    }

    override fun showList(info: RedEnvelopesDetailResponse.RedEnvelopesInfo) {
        MultiStateUtils.showContent(mMSV)
        // The adapter is asserted non-null, so initRecyclerView must run before any response
        // arrives.
        adapter!!.setNewData(info.resultList)
        // The content state is set first, and a result with zero items then switches to the empty
        // state.
        if (info.resultList.isEmpty()) MultiStateUtils.showEmpty(mMSV)
        mRV.setRefreshing(false)
    }

    // Falls back to "0" when no UID extra was passed. The presenter sends this value as cpnUid.
    override fun getUid() = intentExtras?.getString("UID") ?: "0"

}
