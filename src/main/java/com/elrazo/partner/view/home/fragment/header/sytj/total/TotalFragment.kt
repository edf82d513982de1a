/*
 * Displays two fixed earnings rows in a vertical list with pull-to-refresh and load-more, building
 * them on first lazy load and then switching the multi-state view to content. The refresh and
 * load-more handlers request nothing; they only adjust the footer or refresh indicator and restore
 * it after 3000 ms. initListeners must come first, since footerView is dereferenced with !! in
 * both handlers.
 */
package com.elrazo.partner.view.home.fragment.header.sytj.total

import android.annotation.SuppressLint
import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.elrazo.partner.R
import com.elrazo.partner.base.LazyLoadFragment
import com.elrazo.partner.model.data.home.SytjResponse.SytjInfo
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.view.home.adapter.SytjAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.home_fragment_message.*

class TotalFragment : LazyLoadFragment<TotalContract.View, TotalPresenter>(), TotalContract.View,
        OnRefreshListener, OnLoadMoreListener {

    private var footerView: LoadMoreFooterView? = null
    private var adapter: SytjAdapter? = null
    // Cleared at the start of each setupRecyclerView, so it never holds more than the two sample
    // rows.
    private val infoList = ArrayList<SytjInfo>()

    override fun createPresenter(): TotalPresenter? = null
    override fun getLayoutId(): Int = R.layout.home_fragment_message

    @SuppressLint("WrongConstant")
    private fun setupRecyclerView() {
        // Fixed sample rows: personal and team earnings
        infoList.clear()
        // Index 0 gets the first label and index 1 the second; the amount strings are the same for
        // both.
        for (i in 0..1) {
            val info =
                    SytjInfo(if (i == 0) "个人收益" else "团队收益", "81055.80", "1555.80", "815055.80")
            infoList.add(info)
        }

        val linearLayoutManager = LinearLayoutManager(activity)
        mRV.layoutManager = linearLayoutManager
        linearLayoutManager.orientation = RecyclerView.VERTICAL

        adapter = SytjAdapter()
        adapter!!.setNewData(infoList)
        mRV.iAdapter = adapter
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // Called after setup so the content state appears with rows already bound.
        setupRecyclerView()
        MultiStateUtils.showContent(mMSV)
    }

    override fun initListeners() {
        footerView = mRV.loadMoreFooterView as LoadMoreFooterView
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
    }

    override fun onRefresh() {
        footerView!!.setStatus(LoadMoreFooterView.Status.GONE)
        Handler().postDelayed({
            // If mRV is null when this runs, ?. skips the call.
            mRV?.setRefreshing(false)
        }, 3000)
    }

    override fun onLoadMore() {
        if (footerView!!.status == LoadMoreFooterView.Status.GONE) {
            // Only a hidden footer with more than 10 adapter items is switched to LOADING.
            if (adapter!!.itemCount > 10) {
                footerView!!.setStatus(LoadMoreFooterView.Status.LOADING)
            }
        }
        // Scheduled on every call, so after 3000 ms the footer is GONE again either way.
        Handler().postDelayed({
            footerView!!.setStatus(LoadMoreFooterView.Status.GONE)
        }, 3000)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
