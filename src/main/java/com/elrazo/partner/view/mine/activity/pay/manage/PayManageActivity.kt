/*
 * Lists a merchant's payment channels and routes a tap on a channel row to the matching next
 * screen. onResume asks PayManagePresenter to load the list, and the presenter answers through
 * showChannelList or showError. showChannelList stores the settlement bank name, bank number and
 * merType in fields. onItemChildClick and fillBundle later read those fields to fill
 * navigationParams before NavigationManager opens the next screen. Because the load runs on every
 * resume, the statuses are fetched again whenever the user comes back to this screen.
 */
package com.elrazo.partner.view.mine.activity.pay.manage

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.mine.manage.MerchantChannelListResponse
import com.elrazo.partner.utils.DoubleClickUtils
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.mine.adapter.PaymentManageAdapter
import kotlinx.android.synthetic.main.mine_activity_pay_manage.*

/**
 * description :支付管理
 */
class PayManageActivity : BackBaseActivity<PayManageContract.View, PayManagePresenter>(), PayManageContract.View, BaseQuickAdapter.OnItemChildClickListener {

    private var paymentManageAdapter: PaymentManageAdapter? = null
    // This field and the next two keep empty strings until the first list response arrives; after
    // that they hold the values from the latest response.
    private var settBankName: String? = ""
    private var settBankNbr: String? = ""
    private var merType: String? = ""
    override fun createPresenter(): PayManagePresenter? {
        return PayManagePresenter()
    }

    override fun showError(msg: String?) {
        showToast(msg)
        // The toast shows the server message, and the multi-state view switches to its error
        // state.
        MultiStateUtils.showError(mMSV)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The adapter item is read at the clicked position minus two, so the clicked position sits
        // two ahead of the adapter's data index.
        val data = adapter!!.getItem(position - 2) as MerchantChannelListResponse.MerchantChannelItemInfo
        // The double-click guard runs after the item lookup, so a fast repeat tap still reads the
        // item but returns before any navigation.
        if (DoubleClickUtils.isFastDoubleClick()) {
            return
        }
        if (view?.id == R.id.mPayManageLL) {
            // Statuses "0", "3" and "4" open the channel detail with a filled bundle, and "1"
            // routes into onboarding. Status "2" and any other value do nothing.
            when (data.payChannelStatus) {
                "0" -> {
                    if (data != null) {
                        fillBundle(data)
                        NavigationManager.openPayManageDetail(this, navigationParams)
                    } else {
                        showToast("数据异常请稍后重试！")
                    }
                }
                "1" -> {
                    // A null channelCode returns from the whole method, and codes other than the
                    // two listed here fall through without navigating.
                    when (data.channelCode ?: return) {
                        "80060040", "80060050" -> {
                            navigationParams?.putString("BUS_CODE", data.channelCode)
                            // BUS_CODE has already been put at this point, so an unmatched merType
                            // leaves it in the bundle without opening any screen.
                            when (merType) {
                                "0" -> {
                                    if (data.channelName == "手机POS") navigationParams?.putBoolean("POS", true)
                                    if (data.channelName == "收款码") navigationParams?.putBoolean("COLLECT", true)
                                    navigationParams?.putString("CASH_COME_SOURCE", "PAY_MANGE")
                                    NavigationManager.openMerchantAccess(this, navigationParams)
                                }
                                "1" -> {
                                    if (data.channelName == "手机POS") navigationParams?.putBoolean("POS", true)
                                    if (data.channelName == "收款码") navigationParams?.putBoolean("COLLECT", true)
                                    navigationParams?.putString("CASH_COME_SOURCE", "PAY_MANGE")
                                    NavigationManager.openSmallUserInfoAccess(this, navigationParams)
                                }
                                "2" -> {
                                    navigationParams?.putString("CASH_COME_SOURCE", "PAY_MANGE")
                                    NavigationManager.openCompanyUserInfo(this, navigationParams)
                                }
                                "3" -> {
                                    navigationParams?.putString("CASH_COME_SOURCE", "PAY_MANGE")
                                    NavigationManager.openCorporationUserInfo(this, navigationParams)
                                }

                            }
                        }
                    }
                }
                "2" -> {
                    // status "2": no action
                }
                "3", "4" -> {
                    if (data != null) {
                        fillBundle(data)
                        NavigationManager.openPayManageDetail(this, navigationParams)
                    } else {
                        showToast("数据异常请稍后重试！")
                    }
                }
            }
        }

    }

    override fun initViews() {
        super.initViews()
        setActionBarTitle("商户开通")
        setupRecyclerView()
    }

    // Pull-to-refresh and load-more are turned off, so the list only changes through the load
    // started in onResume.
    override fun initData() {
        super.initData()
        mRV.setRefreshEnabled(false)
        mRV.setLoadMoreEnabled(false)
    }


    override fun onResume() {
        super.onResume()
        // The true flag shows the loading dialog on each of these reloads.
        presenter?.loadData(true)
    }

    override val layoutId: Int
        get() = R.layout.mine_activity_pay_manage

    // The content state is shown first and then replaced by the empty state when there are no
    // channels. The bank fields and merType are updated in both cases.
    override fun showChannelList(info: MerchantChannelListResponse.MerchantChannelListInfo) {
        MultiStateUtils.showContent(mMSV)
        settBankName = info.settBankName
        settBankNbr = info.settBankNbr
        merType = info.merType
        if (info.channelList.isNotEmpty()) {
            paymentManageAdapter?.setNewData(info.channelList)
        } else {
            MultiStateUtils.showEmpty(mMSV)
        }
    }

    private fun setupRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(this)
        paymentManageAdapter = PaymentManageAdapter()
        mRV.iAdapter = paymentManageAdapter
        paymentManageAdapter?.onItemChildClickListener = this
    }

    private fun fillBundle(data: MerchantChannelListResponse.MerchantChannelItemInfo) {
        // The settlement number is shortened to its last four characters. For example, name "Bank"
        // with number "6222001234" gives "Bank(1234)", and an empty or null number gives "".
        val paybankCardNum = if (settBankNbr?.isNotEmpty() == true) {
            settBankName + "(" + settBankNbr!!.substring(settBankNbr!!.length - 4, settBankNbr!!.length) + ")"
        } else ""
        navigationParams?.putString("PAY_MANAGE_MERCHANT_CHANNEL_SETTLE_CARD", paybankCardNum)
        navigationParams?.putSerializable("PAY_MANAGE_MERCHANT_CHANNEL_ITEM_INFO", data)
        navigationParams?.putString("MER_TYPE", merType)
    }
}
