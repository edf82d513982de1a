/*
 * Shows the merchant-opening screen, where three merchant-type entries are enabled or disabled
 * from a merchant status reply, and each one leads to its own registration screen. initViews reads
 * the POS, COLLECT, BUS_CODE and CASH_COME_SOURCE extras and asks the presenter for real-name
 * data. A click in onMultiClick opens OpenAMerchantHintDialog with a tag. The dialog's onGoToOpen
 * callback then copies the saved values into navigationParams and opens the screen that matches
 * the tag.
 */
package com.elrazo.partner.view.merchantAccess

import android.view.View
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.dialog.OpenAMerchantHintDialog
import com.elrazo.partner.model.data.home.home.MerchantStatusResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse
import com.elrazo.partner.utils.LogUtils
import com.elrazo.partner.utils.NavigationManager
import kotlinx.android.synthetic.main.merchant_acitvity_merchant_access.*

class MerchantAccessActivity : BackBaseActivity<MerchantAccessContract.View, MerchantAccessPresenter>(), MerchantAccessContract.View, OpenAMerchantHintDialog.GoToOpenListener {


    override fun showCompanyAccountRealName(info: CompanyAccountRealNameResponse.CompanyAccountRealNameItem) {
        // The real-name reply is only logged; it changes no view state.
        LogUtils.log("实名信息", info.toString())
    }

    override fun showError(info: String?) {
        showToast(info)
    }

    override fun createPresenter(): MerchantAccessPresenter {
        return MerchantAccessPresenter()
    }

    override fun onGoToOpen(tag: String) {
        // The flags and busCode saved in initViews are copied into navigationParams before the
        // branch, so they are set even for a tag outside "0" to "2"; in that case no screen opens.
        navigationParams?.putBoolean("POS", posEnabled)
        navigationParams?.putBoolean("COLLECT", collectEnabled)
        navigationParams?.putString("BUS_CODE", busCode)
        when (tag) {
            //0,代表小微
            "0" -> {

                navigationParams?.putString("CASH_COME_SOURCE", cashComeSource)
                NavigationManager.openSmallUserInfoAccess(this@MerchantAccessActivity, navigationParams)
            }
            "1" -> {

                navigationParams?.putString("CASH_COME_SOURCE", cashComeSource)
                NavigationManager.openCompanyUserInfo(this@MerchantAccessActivity, navigationParams)
            }
            "2" -> {

                navigationParams?.putString("CASH_COME_SOURCE", cashComeSource)
                NavigationManager.openCorporationUserInfo(this@MerchantAccessActivity, navigationParams)
            }

        }
    }

    override fun showMerchantStatusError(info: MerchantStatusResponse.MerchantStatusInfo) {

        // Only the reply's msg is shown, and the entries keep whatever enabled state they already
        // had.
        showToast(info.msg)
    }

    // status and descUrl are filled by showMerchantStatus; busCode is filled from the intent in
    // initViews and forwarded by onGoToOpen.
    private var status: String? = ""
    private var descUrl: String? = ""
    private var busCode: String? = ""

    // Enables the merchant type entries according to the merchant and union status
    override fun showMerchantStatus(info: MerchantStatusResponse.MerchantStatusInfo) {
        // Status "0" leaves the entries alone and opens ID verification with CASH_COME_SOURCE set
        // to "HOME_FRAGMENT"; "1" enables all three. For "2", "3" and "4", a unionStatus of "3"
        // enables all three; otherwise each higher status turns off one more entry: "2" disables
        // mSmall, "3" also mCompany, and "4" also mEnterpriseMerchant. Any other status changes
        // nothing.
        this.status = info.status
        descUrl = info.descUrl
        when (status) {
            "0" -> {
                navigationParams?.putString("CASH_COME_SOURCE", "HOME_FRAGMENT")
                NavigationManager.openIDVerify(this@MerchantAccessActivity, navigationParams)
                showToast(info.msg)
            }
            "1" -> {
                //开启
                mSmall.isEnabled = true
                mCompany.isEnabled = true
                mEnterpriseMerchant.isEnabled = true

            }

            "2" -> {
                when (info.unionStatus) {
                    "3" -> {
                        mSmall.isEnabled = true
                        mCompany.isEnabled = true
                        mEnterpriseMerchant.isEnabled = true
                    }
                    else -> {
                        mSmall.isEnabled = false
                        mCompany.isEnabled = true
                        mEnterpriseMerchant.isEnabled = true
                    }
                }

            }
            "3" -> {
                when (info.unionStatus) {
                    "3" -> {
                        mSmall.isEnabled = true
                        mCompany.isEnabled = true
                        mEnterpriseMerchant.isEnabled = true
                    }
                    else -> {
                        mSmall.isEnabled = false
                        mCompany.isEnabled = false
                        mEnterpriseMerchant.isEnabled = true
                    }
                }

            }
            "4" -> {
                when (info.unionStatus) {
                    "3" -> {
                        mSmall.isEnabled = true
                        mCompany.isEnabled = true
                        mEnterpriseMerchant.isEnabled = true
                    }
                    else -> {
                        mSmall.isEnabled = false
                        mCompany.isEnabled = false
                        mEnterpriseMerchant.isEnabled = false
                    }
                }

            }
        }
    }


    private var posEnabled: Boolean = false
    private var collectEnabled: Boolean = false
    private var cashComeSource: String? = null
    override fun initViews() {
        setActionBarTitle("商户开通")
        presenter?.loadCompanyAccountRealName()
        // Bundle.getBoolean yields false for a missing key, but the as Boolean cast needs
        // intentExtras itself to be non-null, or it throws.
        posEnabled = intentExtras?.getBoolean("POS") as Boolean
        collectEnabled = intentExtras?.getBoolean("COLLECT") as Boolean
        busCode = intentExtras?.getString("BUS_CODE")
        cashComeSource = intentExtras?.getString("CASH_COME_SOURCE")
    }

    override fun initData() {
        mEnterpriseMerchant.setOnClickListener(this)
        mSmall.setOnClickListener(this)
        mCompany.setOnClickListener(this)
        mABC.getRightTextView().setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Until showMerchantStatus stores a value, descUrl still holds its initial empty
                // string and the click does nothing.
                if (descUrl != "") {
                    // The web title and URL are written into intentExtras itself, and that same
                    // bundle is passed to the web view.
                    intentExtras?.putString("web_title", "开通说明")
                    intentExtras?.putString("web_url", descUrl)
                    NavigationManager.openWebView(this@MerchantAccessActivity, intentExtras)
                }
            }
        })


    }

    override fun onMultiClick(v: View) {
        // The tag given to the dialog comes back in onGoToOpen: "0" for mSmall, "1" for mCompany
        // and "2" for mEnterpriseMerchant.
        when (v.id) {
            R.id.mSmall -> {
                OpenAMerchantHintDialog.show(this@MerchantAccessActivity, "0",this)
            }
            R.id.mCompany -> {
                OpenAMerchantHintDialog.show(this@MerchantAccessActivity, "1",this)
            }
            R.id.mEnterpriseMerchant -> {
                OpenAMerchantHintDialog.show(this@MerchantAccessActivity, "2",this)
            }
        }
    }

    override val layoutId: Int get() = R.layout.merchant_acitvity_merchant_access
}
