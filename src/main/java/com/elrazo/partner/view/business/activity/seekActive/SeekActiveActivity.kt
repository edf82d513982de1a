/*
 * Lists the activities carried by a BrandProductItemInfo taken from the intent extras and opens
 * the Kthd screen for the one tapped. initState reads the item, initViews fills the adapter from
 * its activeList, and initData turns off refresh and load more because the list is fixed. A tap
 * copies the chosen ActiveInfo into an ActivateItemInfo and passes it on through
 * NavigationManager.openKthd.
 */
package com.elrazo.partner.view.business.activity.seekActive

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.business.BrandProductResponse.ActiveInfo
import com.elrazo.partner.model.data.business.BrandProductResponse.BrandProductItemInfo
import com.elrazo.partner.model.data.home.hdcx.ActiveListResponse.ActivateItemInfo
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.business.adapter.SeekActiveAdapter
import kotlinx.android.synthetic.main.business_activity_choice_brand.*

class SeekActiveActivity : BackBaseActivity<SeekActiveContract.View,SeekActivePresenter>(),SeekActiveContract.View,
    OnItemClickListener {

    private var choiceItem: BrandProductItemInfo? = null
    private var adapter:SeekActiveAdapter?=null

    override val layoutId: Int
        get() = R.layout.business_activity_choice_brand

    override fun initState() {
        super.initState()
        setActionBarTitle("活动列表")
        var bundle = intentExtras
        // fillActiveList reads choiceItem, so this must run before it.
        choiceItem = bundle?.getSerializable("Choice_model_ACTIVE_INFO") as BrandProductItemInfo
    }

    override fun createPresenter(): SeekActivePresenter? {
        return SeekActivePresenter()
    }

    override fun initViews() {
        super.initViews()
        setupRecyclerView()
        fillActiveList()
    }

    override fun initData() {
        super.initData()
        mRV.setRefreshEnabled(false)
        mRV.setLoadMoreEnabled(false)
    }
    private fun setupRecyclerView(){
        mRV.layoutManager = LinearLayoutManager(this@SeekActiveActivity)
        adapter = SeekActiveAdapter()
        mRV.iAdapter = adapter
        adapter!!.setOnItemClickListener(this)
    }
    private fun fillActiveList(){
        // An empty activeList leaves the adapter with no data.
        if (choiceItem!!.activeList.isNotEmpty()){
            adapter!!.setNewData(choiceItem!!.activeList)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The position is shifted by 2 before indexing the adapter's data, so position 2 maps to
        // the first activity.
        val info = adapter!!.getItem(position - 2) as ActiveInfo
        // Fields that ActiveInfo does not carry are passed as empty strings.
        val kthdInfo = ActivateItemInfo(
            info.activeCode,
            info.activeName,
            info.activeType,
            info.settleType,
            "",
            "","",
            "","","",
            info.beginDate,
            info.endDate,
            "",
            info.activeDesc,
            ""
        )
        // The receiving screen gets the source value seek under Active_SOURCE and the built info
        // under Hdcx_KTHD.
        navigationParams?.putString("Active_SOURCE", "seek")
        navigationParams?.putSerializable("Hdcx_KTHD", kthdInfo)
        NavigationManager.openKthd(this@SeekActiveActivity,navigationParams)
    }
}
