/*
 * Base for the message tabs. On the first lazy load it sets up the list with the subclass's
 * adapter, turns off refresh and load-more, and shows the empty state, because no request is ever
 * made.
 */
package com.elrazo.partner.view.home.fragment.message

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrazo.partner.R
import com.elrazo.partner.base.LazyLoadFragment
import com.elrazo.partner.utils.MultiStateUtils
import kotlinx.android.synthetic.main.home_fragment_message.*

/**
 * 站内信分页（系统、分润、奖励）：没有可查询的接口，列表保持为空
 */
abstract class MessageListFragment : LazyLoadFragment<MessageContract.View, MessagePresenter>(), MessageContract.View {

    // Each subclass supplies the adapter for its own item layout; lazyLoad calls it and hands the
    // result to the list.
    abstract fun createAdapter(): RecyclerView.Adapter<*>

    override fun getLayoutId(): Int = R.layout.home_fragment_message

    override fun createPresenter(): MessagePresenter? = null

    override fun lazyLoad() {
        super.lazyLoad()
        mRV.layoutManager = LinearLayoutManager(activity)
        mRV.iAdapter = createAdapter()
        mRV.setRefreshEnabled(false)
        mRV.setLoadMoreEnabled(false)
        // The empty view is shown unconditionally, since the list never receives any data.
        MultiStateUtils.showEmpty(mMSV)
    }
}
