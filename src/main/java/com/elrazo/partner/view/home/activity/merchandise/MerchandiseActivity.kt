/*
 * Lists the goods of one activity, whose code comes from the KTHD_ACTIVATE_CODE extra. Tapping a
 * row opens the goods details with that item's productCode. MerchandisePresenter loads a single
 * page, and showGoods replaces the list and switches between the content and empty states. Pull to
 * refresh reloads without the loading indicator. The refreshing flag lets hideLoading stop the
 * pull header only for those reloads.
 */
package com.elrazo.partner.view.home.activity.merchandise

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.home.ActiveShopListResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.home.adapter.MerchandiseAdapter
import kotlinx.android.synthetic.main.home_activity_merchandise.*

/**
 * 活动商品：KthdActivity 的"立即购买"传入 KTHD_ACTIVATE_CODE；点商品进入商品详情
 */
class MerchandiseActivity : BackBaseActivity<MerchandiseContract.View, MerchandisePresenter>(),
    MerchandiseContract.View, OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    private var adapter: MerchandiseAdapter? = null
    private var refreshing = false

    override val layoutId: Int
        get() = R.layout.home_activity_merchandise

    override fun createPresenter(): MerchandisePresenter? = MerchandisePresenter()

    override fun initState() {
        super.initState()
        setActionBarTitle("活动商品")
    }

    override fun initViews() {
        super.initViews()
        adapter = MerchandiseAdapter()
        mRV.layoutManager = LinearLayoutManager(this)
        mRV.setIAdapter(adapter)
        // There is no load-more, because every load fetches the same first page.
        mRV.setLoadMoreEnabled(false)
        adapter!!.onItemClickListener = this
    }

    override fun initData() {
        super.initData()
        mRV.setOnRefreshListener(this)
        // The first load passes true and shows the loading indicator.
        presenter?.loadGoods(true)
    }

    override fun getActiveCode(): String? = intentExtras?.getString("KTHD_ACTIVATE_CODE")

    override fun showGoods(info: ActiveShopListResponse.ActiveShopListInfo) {
        adapter!!.setNewData(info.resultList)
        if (info.resultList.isEmpty()) MultiStateUtils.showEmpty(mMSV) else MultiStateUtils.showContent(mMSV)
    }

    override fun showError(msg: String?) {
        showToast(msg)
    }

    // Calls the base hideLoading first. The pull header is stopped only when onRefresh started
    // this load.
    override fun hideLoading() {
        super.hideLoading()
        if (refreshing) {
            refreshing = false
            mRV.setRefreshing(false)
        }
    }

    override fun onRefresh() {
        refreshing = true
        presenter?.loadGoods(false)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Data starts at click position 2: position 2 is item 0.
        val item = adapter!!.getItem(position - 2) as ActiveShopListResponse.ActiveShopInfo
        // Adds the product code to navigationParams and passes that same bundle to the details
        // screen.
        navigationParams?.putString("Goods_PRODUCT_CODE", item.productCode)
        NavigationManager.openSpxq(this, navigationParams)
    }
}
