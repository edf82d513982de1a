/*
 * Shows one payment channel's details: the channel item, settlement card and merchant type arrive
 * as intent extras, the layout changes with the channel's status, and the channel's fee costs fill
 * a list. updateChannelViews sets the end button's text, and the click handler picks its action by
 * comparing that text, so the strings in both places must match. A tap sends the channel code to
 * an onboarding screen chosen by merchant type, either to update qualifications of an opened
 * channel or to reopen one with status "3" or "4".
 */
package com.elrazo.partner.view.mine.activity.pay.detail

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.IRecyclerView
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.mine.manage.MerchantChannelListResponse
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.mine.adapter.PayManageDetailAdapter

class PayManageDetailActivity: BackBaseActivity<PayManageDetailContract.View, PayManageDetailPresenter>(), PayManageDetailContract.View {

    private var channelItem: MerchantChannelListResponse.MerchantChannelItemInfo? = null
    /**
     * Settlement card text, shown as is in the bank name field.
     */
    private var settleCard: String?= null
    private var adapter: PayManageDetailAdapter? = null
    /**
     * Merchant type code: "1" small micro, "2" individual and "3" enterprise merchant, as labelled
     * in updateChannelViews; "0" is handled only when reopening.
     */
    private var merType: String? = ""

    override val layoutId: Int get() {
        return R.layout.mine_activity_pay_manage_detail
    }

    override fun initViews() {
        super.initViews()
        setActionBarTitle("详情")

        val data = intentExtras
        merType = data?.getString("MER_TYPE")
        settleCard = data?.getString("PAY_MANAGE_MERCHANT_CHANNEL_SETTLE_CARD")
        channelItem = data?.getSerializable("PAY_MANAGE_MERCHANT_CHANNEL_ITEM_INFO") as MerchantChannelListResponse.MerchantChannelItemInfo

        // Both calls read channelItem, so the extras must be read first; the views are labelled
        // before the fee list is attached.
        updateChannelViews()
        initRecyclerView()
    }

    override fun initData() {
        super.initData()
        findViewById<TextView>(R.id.mEndButton).setOnClickListener(this)
    }

    override fun onMultiClick(v: View) {
        super.onMultiClick(v)
        when (v.id) {
            R.id.mEndButton -> {
                var endButton = findViewById<TextView>(R.id.mEndButton)
                // Only updateChannelViews sets this text, for an opened channel with code 80060040
                // or 80060050.
                if (endButton.text == "更新资质") {
                    // The channel code goes on to the next screen as BUS_CODE.
                    navigationParams?.putString("BUS_CODE", channelItem?.channelCode)
                    when(merType) {
                        "1" -> {
                            // Only channel 80060050 is flagged as POS and not as collection code
                            // on the way to the small-micro screen.
                            if (channelItem?.channelCode == "80060050") {
                                navigationParams?.putBoolean("POS", true)
                                navigationParams?.putBoolean("COLLECT", false)
                            }
                            navigationParams?.putString("CASH_COME_SOURCE", "")
                            NavigationManager.openSmallUserInfoAccess(this, navigationParams)
                            // The detail screen closes once the next screen opens, here and in
                            // each branch except type "0".
                            finish()
                        }

                        "2" -> {
                            navigationParams?.putString("CASH_COME_SOURCE", "")
                            NavigationManager.openCompanyUserInfo(this, navigationParams)
                            finish()
                        }
                        "3" -> {
                            navigationParams?.putString("CASH_COME_SOURCE", "")
                            NavigationManager.openCorporationUserInfo(this, navigationParams)
                            finish()
                        }
                    }
                }
                // This is a separate check, but the two texts exclude each other, so at most one
                // branch runs per tap; this text is set for status "3" or "4".
                if (endButton.text == "重新开通") {
                    navigationParams?.putString("BUS_CODE", channelItem?.channelCode)
                    when(merType) {
                        "0" -> {
                            // For type "0" the POS and collect flags depend on the channel's
                            // display name rather than its code; other names set neither flag.
                            if (channelItem?.channelName == "手机POS") {
                                navigationParams?.putBoolean("POS", true)
                            }
                            if (channelItem?.channelName == "收款码") {
                                navigationParams?.putBoolean("COLLECT", true)
                            }
                            // Only this branch marks the source as PAY_MANGE; every other branch
                            // passes an empty string.
                            navigationParams?.putString("CASH_COME_SOURCE", "PAY_MANGE")
                            NavigationManager.openMerchantAccess(this, navigationParams)
                        }

                        "1" -> {
                            if (channelItem?.channelCode == "80060050") {
                                navigationParams?.putBoolean("POS", true)
                                navigationParams?.putBoolean("COLLECT", false)
                            }
                            navigationParams?.putString("CASH_COME_SOURCE", "")
                            NavigationManager.openSmallUserInfoAccess(this, navigationParams)
                            finish()
                        }

                        "2" -> {
                            navigationParams?.putString("CASH_COME_SOURCE", "")
                            NavigationManager.openCompanyUserInfo(this, navigationParams)
                            finish()
                        }
                        "3" -> {
                            navigationParams?.putString("CASH_COME_SOURCE", "")
                            NavigationManager.openCorporationUserInfo(this, navigationParams)
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Without a channel item no view is touched, and the end button keeps the text the layout
     * gives it.
     */
    private fun updateChannelViews() {
        if (channelItem == null) {
            return
        }

        findViewById<TextView>(R.id.mPayTypeName).text = channelItem?.channelName
        findViewById<TextView>(R.id.mBankName).text = settleCard

        // A null status returns after the name and card are shown; statuses other than "0", "3"
        // and "4" change nothing further.
        when(channelItem?.payChannelStatus ?: return) {
            "0" -> {
                findViewById<LinearLayout>(R.id.mReasonForFailureLL).visibility = View.GONE
                findViewById<LinearLayout>(R.id.mSuccessfullyOpened).visibility = View.VISIBLE
                // Only codes 80060040 and 80060050 show the capped fee and merchant type rows and
                // offer the qualification update; other opened channels get no button text.
                when(channelItem?.channelCode) {
                    "80060040", "80060050" -> {
                        findViewById<TextView>(R.id.mCappedHandlingFee).visibility = View.VISIBLE
                        findViewById<RelativeLayout>(R.id.mMerchantNameLL).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.mEndButton).text = "更新资质"
                        // A null merType returns here after the button text is already set,
                        // leaving the merchant name unset.
                        when(merType ?: return) {
                            "1" -> findViewById<TextView>(R.id.mMerchantName).text = "小微商户"
                            "2" -> findViewById<TextView>(R.id.mMerchantName).text = "个体商户"
                            "3" -> findViewById<TextView>(R.id.mMerchantName).text = "企业商户"
                        }
                    }
                    else -> {
                        findViewById<TextView>(R.id.mCappedHandlingFee).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.mMerchantNameLL).visibility = View.GONE
                    }
                }

            }

            "3","4" -> {
                findViewById<RelativeLayout>(R.id.mMerchantNameLL).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.mReasonForFailureLL).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.mSuccessfullyOpened).visibility = View.GONE
                // Here a null or unknown type only leaves the name unset, and the rest of the
                // branch still runs.
                when(merType) {
                    "1" -> findViewById<TextView>(R.id.mMerchantName).text = "小微商户"
                    "2" -> findViewById<TextView>(R.id.mMerchantName).text = "个体商户"
                    "3" -> findViewById<TextView>(R.id.mMerchantName).text = "企业商户"
                }
                findViewById<TextView>(R.id.mEndButton).text = "重新开通"
                // Statuses "3" and "4" show the failure cause and offer the reopen action.
                findViewById<TextView>(R.id.mReasonForFailure).text = channelItem?.failCause
            }
        }
    }

    override fun createPresenter(): PayManageDetailPresenter? {
        return PayManageDetailPresenter()
    }

    /**
     * The adapter is always attached. Rows are filled only when the fee list is non-empty, and the
     * channel code is set before setNewData receives the list.
     */
    private fun initRecyclerView() {
        findViewById<IRecyclerView>(R.id.mIRV).layoutManager = LinearLayoutManager(this)
        adapter = PayManageDetailAdapter()
        findViewById<IRecyclerView>(R.id.mIRV).iAdapter = adapter
        if (channelItem != null) {
            if (channelItem?.feeCostList?.isNotEmpty()!!) {
                // A null channel code is passed on as the text "null", because toString is called
                // on the nullable value.
                adapter?.setChannelCode(channelItem?.channelCode.toString())
                adapter?.setNewData(channelItem?.feeCostList)
            }
        }
    }
}
