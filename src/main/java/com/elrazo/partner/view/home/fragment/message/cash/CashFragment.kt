/*
 * Shows three fixed entries in a list that supports pull-to-refresh and load-more, without making
 * any presenter requests. When lazyLoad runs, the list is rebuilt from constant values and the
 * multi-state view switches to its content state. Refresh and load-more only change UI states and
 * reset them three seconds later. initListeners must run before any refresh or load-more event,
 * because both handlers dereference loadMoreFooter with !!.
 */
package com.elrazo.partner.view.home.fragment.message.cash

import android.annotation.SuppressLint
import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.IRecyclerView
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.elrazo.partner.R
import com.elrazo.partner.base.LazyLoadFragment
import com.elrazo.partner.model.data.home.MessageCashResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.view.home.adapter.MessageCashAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.home_fragment_message.*

class CashFragment : LazyLoadFragment<CashContract.View, CashPresenter>(),
    CashContract.View,
    OnRefreshListener,
    OnLoadMoreListener {


    private val cashInfos = arrayListOf<MessageCashResponse.MessageCashInfo>()
    private var adapter: MessageCashAdapter? = null

    override fun getLayoutId(): Int = R.layout.home_fragment_message

    @SuppressLint("WrongConstant")
    private fun initList() {
        // Clearing first stops repeated lazyLoad calls from appending duplicate entries.
        cashInfos.clear()
        repeat(3) {
            // The index runs from 0 to 2, so the amount strings come out as 10000元, 10001元, 10002元
            // and 9980元, 9981元, 9982元.
            MessageCashResponse.MessageCashInfo("提现通知", "09-10  10:01:03", "1000${it}元", "998${it}元", "已到账").let {
                cashInfos.add(it)
            }
        }

        val manager = LinearLayoutManager(activity)
        mRV.layoutManager = manager
        manager.orientation = LinearLayoutManager.VERTICAL

        adapter = MessageCashAdapter()
        adapter!!.setNewData(cashInfos)
        mRV.iAdapter = adapter


    }

    override fun lazyLoad() {
        super.lazyLoad()
        initList()
        MultiStateUtils.showContent(mMSV)
    }

    override fun initListeners() {
        loadMoreFooter = mRV.loadMoreFooterView as LoadMoreFooterView?
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)

    }

    override fun createPresenter(): CashPresenter? {
        return null
    }


    private var loadMoreFooter: LoadMoreFooterView? = null

    /**
     * 刷新
     */
    override fun onRefresh() {
        loadMoreFooter!!.setStatus(LoadMoreFooterView.Status.GONE)
        // The refresh indicator is stopped 3000 ms later. The safe call on mRV skips this if the
        // view is gone by then.
        Handler().postDelayed({
            mRV?.setRefreshing(false)
        }, 3000)
    }

    /**
     * 加载
     */
    override fun onLoadMore() {
        loadMoreFooter!!.let {
            // The footer switches to LOADING only when it is hidden and the adapter reports more
            // than 10 items, a count the three entries from initList do not reach.
            if (it.status == LoadMoreFooterView.Status.GONE && adapter!!.getItemCount() > 10) {
                it.setStatus(LoadMoreFooterView.Status.LOADING)
            }
        }
        Handler().postDelayed({   //模拟网络
            loadMoreFooter!!.setStatus(LoadMoreFooterView.Status.GONE)
        }, 3000)
    }

}
