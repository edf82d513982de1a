/*
 * Shows the second-level industry entries under the item chosen on the first screen and reports
 * the final choice. The presenter's request depends on initState having read that item first,
 * since getCustomCode returns null until then. A tap copies the chosen entry into an IndustryEvent
 * and posts it. It then closes both industry screens.
 */
package com.elrazo.partner.view.report.activity.industry.second

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.report.MerCustomTypeResponse
import com.elrazo.partner.model.data.report.MerMccTypeResponse
import com.elrazo.partner.model.event.IndustryEvent
import com.elrazo.partner.utils.AppManager
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.view.report.activity.industry.IndustryActivity
import com.elrazo.partner.view.report.adapter.IndustrySecondAdapter
import kotlinx.android.synthetic.main.report_activity_industry.*

class IndustrySecondActivity : BackBaseActivity<IndustrySecondContract.View,IndustrySecondPresenter>(),IndustrySecondContract.View,BaseQuickAdapter.OnItemClickListener{

    private var adapter:IndustrySecondAdapter?=null
    // Set in initState from the extra that IndustryActivity stored. It is null until then.
    private var industryItemInfo:MerCustomTypeResponse.MerCustomItemInfo?=null
    override fun createPresenter(): IndustrySecondPresenter {
        return IndustrySecondPresenter()
    }

    override fun getCustomCode(): String? {
        // The presenter reads this value while it builds the request in loadData.
        return industryItemInfo?.customCode
    }

    override fun showMccTypes(info: MerMccTypeResponse.MerMccTypeInfo) {
        // The content state is shown first. It switches to the empty state when the list has no
        // entries.
        MultiStateUtils.showContent(mMSV)
        if (info.merMccInfo?.isEmpty()!!){
            MultiStateUtils.showEmpty(mMSV)
        }else{
            adapter?.setNewData(info.merMccInfo)
        }
    }

    override fun showError(msg: String?) {
        showToast(msg)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // IRecyclerView 的位置包含刷新头和头部容器两项
        val item = adapter?.getItem(position-2) as MerMccTypeResponse.MerMccTypeItemInfo
        //发送行业选择消息,并关闭两个行业选择页面
        val industryEvent = IndustryEvent()
        // Each field is copied with a non-null assertion, so a null in any of them throws before
        // postEvent runs.
        industryEvent.code = 1000013
        industryEvent.icode = item.code!!
        industryEvent.customCode = item.customCode!!
        industryEvent.delFlag = item.delFlag!!
        industryEvent.id = item.id!!
        industryEvent.mccType = item.mccType!!
        industryEvent.name = item.name!!
        postEvent(industryEvent)
        // Both screens are finished only after the event has been posted.
        AppManager.finishActivity(IndustryActivity::class.java)
        AppManager.finishActivity(IndustrySecondActivity::class.java)
    }

    override fun initViews() {
        super.initViews()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mRV.layoutManager=LinearLayoutManager(this)
        adapter=IndustrySecondAdapter()
        mRV.iAdapter=adapter
        adapter?.onItemClickListener = this
    }

    override fun initData() {
        super.initData()
        mRV.setRefreshEnabled(false)
        mRV.setLoadMoreEnabled(false)
        // Refresh and load-more are off here too, so this is the only load the screen makes.
        presenter?.loadData()
    }

    override fun initState() {
        super.initState()
        setActionBarTitle("行业类目")
        // The cast expects the item IndustryActivity put under this key, and getCustomCode returns
        // that item's customCode to the presenter.
        industryItemInfo = intentExtras?.getSerializable("REPORT_INDUSTRY_ITEM_INFO") as MerCustomTypeResponse.MerCustomItemInfo
    }

    override val layoutId: Int get() {
        return R.layout.report_activity_industry
    }
}
