/*
 * Shows the first level of industry categories in a list and passes the tapped one on to the
 * second-level screen. On start the list is built, the presenter fetches the categories, and the
 * result comes back through showCustomTypes or showError. A tap stores the chosen item in
 * navigationParams under the key the second screen reads, then opens that screen.
 */
package com.elrazo.partner.view.report.activity.industry

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.report.MerCustomTypeResponse
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.report.adapter.IndustryAdapter
import kotlinx.android.synthetic.main.report_activity_industry.*

/**
 * 行业类别Activity
 *
 */
class IndustryActivity : BackBaseActivity<IndustryContract.View, IndustryPresenter>(), IndustryContract.View,BaseQuickAdapter.OnItemClickListener {

    // Created in initRecyclerView, so it is null until initViews has run, and calls through it are
    // null-safe.
    private var adapter:IndustryAdapter?=null
    override fun createPresenter() = IndustryPresenter()

    override fun showError(msg: String?) {
        showToast(msg)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // IRecyclerView 的位置包含刷新头和头部容器两项
        val item = adapter?.getItem(position-2) as MerCustomTypeResponse.MerCustomItemInfo
        // An item without a customCode is not forwarded, because the second screen sends that
        // customCode as its query parameter.
        if (item.customCode.isNullOrBlank()){
            showToast("获取类型数据异常,请稍后重试！")
        }else{
            // This key must match the one IndustrySecondActivity reads in initState.
            navigationParams?.putSerializable("REPORT_INDUSTRY_ITEM_INFO",item)
            NavigationManager.openIndustrySecond(this,navigationParams)
        }
    }

    override fun showCustomTypes(info: MerCustomTypeResponse.MerCustomTypeInfo) {
        // An empty list only shows a toast and leaves the adapter's current data in place.
        if (info.merCustType?.isEmpty()!!){
            showToast("未查询到对应的数据")
        }else{
            adapter?.setNewData(info.merCustType)
        }
    }

    override fun initViews() {
        super.initViews()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mRV.layoutManager=LinearLayoutManager(this)
        adapter=IndustryAdapter()
        mRV.iAdapter=adapter
        adapter?.onItemClickListener = this
    }

    override fun initData() {
        super.initData()
        // Refresh and load-more are both switched off, so this loadData call is the only fetch
        // this screen makes.
        mRV.setRefreshEnabled(false)
        mRV.setLoadMoreEnabled(false)
        presenter?.loadData()
    }

    override fun initState() {
        super.initState()
        setActionBarTitle("行业类别")
    }

    override val layoutId: Int get() = R.layout.report_activity_industry
}
