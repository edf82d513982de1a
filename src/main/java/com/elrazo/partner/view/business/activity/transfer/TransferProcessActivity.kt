/*
 * Screen that transfers a fixed set of machine serial numbers to a chosen partner. It reads the SN
 * list and product code from the intent and shows them read-only. The target is picked on another
 * screen, and that choice comes back as an event. TransferProcessPresenter handles submit and
 * reads productCode, toOfficeCode and the joined SN list back through the View getters. On success
 * the screen broadcasts a list refresh and closes.
 */
package com.elrazo.partner.view.business.activity.transfer

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.MachineryEvent
import com.elrazo.partner.model.event.MachineryListEvent
import com.elrazo.partner.utils.NavigationManager
import kotlinx.android.synthetic.main.business_activity_transfer_process.*

/**
 * 机具划拨：选中的 SN（"Machinery_SN_LIST"）划拨给下级伙伴（TargetActivity 选定后回传 1000006）
 */
class TransferProcessActivity : BackBaseActivity<TransferProcessContract.View, TransferProcessPresenter>(),
    TransferProcessContract.View {

    private var snList: List<String> = emptyList()
    private var productCode: String? = null
    // Stays null until a target event arrives. The presenter refuses to submit while it is blank.
    private var toOfficeCode: String? = null

    override val layoutId: Int
        get() = R.layout.business_activity_transfer_process

    override fun createPresenter(): TransferProcessPresenter? = TransferProcessPresenter()

    override fun useEventBus(): Boolean = true

    override fun initViews() {
        super.initViews()
        setActionBarTitle("机具划拨")
        // Missing extras give an empty list and a count of 0.
        snList = intentExtras?.getStringArrayList("Machinery_SN_LIST") ?: emptyList()
        productCode = intentExtras?.getString("Machinery_PRODUCT_CODE")
        mProductTV.text = "产品编号：${productCode ?: ""}"
        mNumTV.text = "划拨数量：${snList.size}台"
        mRV.layoutManager = LinearLayoutManager(this)
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.business_layout_rv_item_transfer_sn) {
            override fun convert(helper: BaseViewHolder, item: String) {
                helper.setText(R.id.mSnTV, item)
            }
        }
        adapter.setNewData(snList)
        mRV.setIAdapter(adapter)
        // The list is fixed by the intent, so pull-to-refresh and paging are turned off.
        mRV.setRefreshEnabled(false)
        mRV.setLoadMoreEnabled(false)
        mTargetLL.setOnClickListener(this)
        mConfirm.setOnClickListener(this)
    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            // Picking a target opens another screen. Its answer arrives in onEventReceived, not as
            // a return value.
            R.id.mTargetLL -> NavigationManager.openTarget(this, navigationParams)
            R.id.mConfirm -> presenter?.submitTransfer()
        }
    }

    override fun onEventReceived(event: BaseEvent) {
        if (event.code == 1000006) {
            // Code 1000006 is expected to carry a MachineryEvent. Any other event type under that
            // code throws ClassCastException.
            event as MachineryEvent
            toOfficeCode = event.toOfficeCode
            mTargetTV.text = event.sonOfficeName
        }
    }

    override fun getProductCode(): String? = productCode

    override fun getToOfficeCode(): String? = toOfficeCode

    // Example: [A1, B2] becomes A1,B2. An empty list gives an empty string.
    override fun getSnList(): String? = snList.joinToString(",")

    override fun onTransferSuccess(msg: String?) {
        showToast("划拨成功")
        // 机具列表刷新
        val event = MachineryListEvent()
        // Code 1000007 with updateList set tells the machinery list to reload. finish then closes
        // this screen.
        event.code = 1000007
        event.updateList = true
        postEvent(event)
        finish()
    }

    override fun showMessage(msg: String?) {
        showToast(msg)
    }
}
