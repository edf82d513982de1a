/*
 * Lists terminal fee rates and returns the row the user picks. initState reads four filter values
 * from the intent extras. RatePresenter.loadRates reads them back through the View getters, so
 * they must be set before initData calls it. The presenter hands back either a list for the
 * adapter or a message for a toast. A tap posts a ReportFeeEvent carrying that rate's code and
 * description, then closes the screen.
 */
package com.elrazo.partner.view.report.activity.rate

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.report.MerFeeCfgListResponse
import com.elrazo.partner.model.event.ReportFeeEvent
import com.elrazo.partner.view.report.adapter.RateAdapter
import kotlinx.android.synthetic.main.report_activity_rate.*

/**
 * description: 终端费率
 */
class RateActivity : BackBaseActivity<RateContract.View, RatePresenter>(), RateContract.View,
    BaseQuickAdapter.OnItemClickListener {


    // Created in initRecyclerView, so it is null until initViews has run; every use goes through
    // ?. for that reason.
    private var rateAdapter: RateAdapter? = null

    // Filter values for the rate query; each stays null when its intent extra is missing, and the
    // presenter sends it as null.
    private var productType: String? = null

    private var profitType: String? = null

    private var settleMode: String? = null

    private var rateCode: String? = null

    private fun initRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(this)
        rateAdapter = RateAdapter()
        mRV.setIAdapter(rateAdapter)
        rateAdapter?.onItemClickListener = this
    }

    override fun createPresenter(): RatePresenter? {
        return RatePresenter()
    }

    private val feeItems = ArrayList<MerFeeCfgListResponse.MerFeeCfgListNewItemInfo>()

    fun getFeeItems() = feeItems

    override fun showMessage(msg: String?) {
        showToast(msg)
    }

    override fun getProductType() = productType


    override val layoutId: Int get() = R.layout.report_activity_rate

    // On an empty list the adapter is not updated, so rows from any earlier result stay visible
    // under the toast.
    override fun showRateList(info: MerFeeCfgListResponse.MerFeeCfgListInfo) {
        feeItems.clear()
        if (info.merFeeCfgList!!.isNotEmpty()) {
            rateAdapter?.setNewData(info.merFeeCfgList)
        } else {
            showToast("未查询到对应的终端费率")
        }
    }

    override fun getProfitType() = profitType

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

        //将所选的列表条目的费率编码通过事件回传（减去 IRecyclerView 的头部偏移）
        val item = adapter?.getItem(position - 2) as MerFeeCfgListResponse.MerFeeCfgListItemInfo
        // Listeners of ReportFeeEvent tell this result apart by code 1000014.
        val event = ReportFeeEvent()
        event.code = 1000014
        // A missing rate code or description is sent as an empty string, so listeners never
        // receive null.
        event.rateCode = item.rateCode ?: ""
        event.rateDesc = item.rateDesc ?: ""
        postEvent(event)
        finish()
    }

    override fun initViews() {
        super.initViews()
        setActionBarTitle("终端费率")
        initRecyclerView()

    }

    override fun initData() {
        super.initData()
        presenter?.loadRates()
    }

    override fun getSettleMode() = settleMode


    // Copies the four filters from the launching intent's extras.
    override fun initState() {
        super.initState()
        productType = intentExtras?.getString("PRODUCT_PRODUCT_TYPE")
        profitType = intentExtras?.getString("PRODUCT_PROFIT_TYPE")
        settleMode = intentExtras?.getString("PRODUCT_SETTLE_MODE")
        rateCode = intentExtras?.getString("PRODUCT_RATE_CODE")


    }

    override fun getRateCode() = rateCode


}
