/*
 * Collects the product-side choices for a merchant onboarding form: terminal type, profit type,
 * settlement mode, double-free flag, deposit policy, terminal serial and phone. Clicks go through
 * onMultiClick to the presenter, and results come back through the show* View methods. Those
 * methods open selection dialogs, and each dialog's listener callback puts a label in a view and a
 * code in a field. Fee data arrives separately through the event bus. initData must run first,
 * because it loads merchantInfo and merInfoItem before onReset lets resetView read them;
 * onConfirmed later writes the collected values into merchantInfo and opens the account step.
 */
package com.elrazo.partner.view.report.activity.businessSecond.product

import android.Manifest
import android.content.Intent
import android.view.View

import com.google.zxing.integration.android.IntentIntegrator
import com.elrazo.partner.R
import com.elrazo.partner.base.PermissionsActivity
import com.elrazo.partner.dialog.PolicyCfgDialog
import com.elrazo.partner.dialog.ProductTypeDialog
import com.elrazo.partner.dialog.ProfitTypeDialog
import com.elrazo.partner.dialog.SearchDicDialog
import com.elrazo.partner.dialog.SettlementModeDialog
import com.elrazo.partner.model.data.report.BrandChannelProductTypeResponse
import com.elrazo.partner.model.data.report.BusinessMerchantInfo
import com.elrazo.partner.model.data.report.MerFeeCfgResponse
import com.elrazo.partner.model.data.report.MerInFoToAppResponse
import com.elrazo.partner.model.data.report.PolicyCfgResponse
import com.elrazo.partner.model.data.report.SearchDicResponse
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.ReportFeeEvent
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.main.activity.sweep.SweepActivity

import kotlinx.android.synthetic.main.report_activity_product_business.*

import per.goweii.actionbarex.common.OnActionBarChildClickListener

class ProductBusinessSecondActivity : PermissionsActivity<ProductBusinessSecondContract.View, ProductBusinessSecondPresenter>(),
        ProductBusinessSecondContract.View, ProductTypeDialog.ChooseProductListener, ProfitTypeDialog.ChooseProfitTypeListener,
        SettlementModeDialog.ChooseSettlementModeListener, SearchDicDialog.SearchDicListener,PolicyCfgDialog.PolicyCfgListener {

    /** 传入数据*/
    private lateinit var merchantInfo: BusinessMerchantInfo
    /**
     * Optional prefill: its terminalSeqNum and tels seed the form in resetView, and it is passed
     * to the next screen as received.
     */
    private var merInfoItem: MerInFoToAppResponse.MerInFoToAppItemInfo? = null

    /** 数据字典类型*/
    private var dicType: String? = ""

    /** 选定的值*/
    private var productType = ""
    /**
     * These hold selected codes, kept apart from the labels shown in the views; onValidated checks
     * these fields, not the visible text.
     */
    private var profitType = ""
    private var profitRateCode = ""
    private var settleModeValue = ""

    /** 数据字典*/
    private var dicTitle = ""
    /**
     * Filled by the double-free dictionary dialog, the policy dialog and the fee event
     * respectively, then copied into merchantInfo on confirm.
     */
    private var isDoubleFree = ""
    private var policyFlag = ""
    private var depositFlag = ""
    private var eventRateCode = ""
    private var lendRemarks = ""
    private var rateDesc = ""

    /** 权限申请*/
    private val requiredPermissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
    private val permissionRationale = arrayOf("需要申请摄像机和手机存储的权限")
    /**
     * Tags the scan request so onActivityResult handles only its own result.
     */
    private val scanRequestCode = 1001

    override fun showBrandChannelProduct(info: BrandChannelProductTypeResponse.BrandChannelProductInfo) {
        // An empty list shows a toast instead of opening an empty dialog.
        if (!info.brandChannelProductType.isEmpty()) {
            ProductTypeDialog.show(this, info.brandChannelProductType, this)
        } else showToast("未查询到终端类型")
    }

    override fun showMerFeeCfg(info: MerFeeCfgResponse.MerFeeCfgInfo) {
        if (info.merFeeCfg?.isNotEmpty()!!) {
            ProfitTypeDialog.show(this, info.merFeeCfg, this)
        } else showToast("未查询到对应的分润类型")
    }

    override fun showPolicyCfg(info: PolicyCfgResponse.PolicyCfgInfo) {
        if (!info.merPolicyCfgList!!.isEmpty()) {
            PolicyCfgDialog.show(this, info.merPolicyCfgList, this)
        } else showToast("未查到对应的押金政策")
    }

    override fun onEventReceived(event: BaseEvent) {
        // Only an event with this code is treated as a ReportFeeEvent, and the cast relies on that
        // check.
        if (event.code == 1000014) {
            event as ReportFeeEvent
            rateDesc = event.rateDesc
            lendRemarks = event.lendRemarks
            eventRateCode = event.rateCode

            // Shows the fee summary in place of the prompt text; onSettlementModeSelected reverses
            // this swap.
            mFeeLL.visibility = View.VISIBLE
            mFeeTV.visibility = View.GONE
            mBorrow.text = rateDesc
        }
    }

    /**
     * The dialog depends on dicType, which onMultiClick sets just before calling query.
     * Results for any other type are ignored.
     */
    override fun showSearchDic(info: SearchDicResponse.SearchDicInfo) {
        when (getBusinessType()) {
            "Y_N_HK" -> SearchDicDialog.show(this, dicType ?: "", info.sysDict, this, dicTitle)
            "settle_way" -> SettlementModeDialog.show(this, info.sysDict, this)
        }
    }

    override fun resetView() {
        // isNullOrBlank covers both a missing merInfoItem and a blank serial; for example, a null
        // item leaves the field editable and the scan button shown.
        if (merInfoItem?.terminalSeqNum.isNullOrBlank()) {
            mTerminalNum.isFocusable = true
            mSweep.visibility = View.VISIBLE
        }else {
            mTerminalNum.setText(merInfoItem?.terminalSeqNum)
            // Locks the prefilled serial against edits; INVISIBLE hides the scan button but keeps
            // its layout space.
            mTerminalNum.isFocusable = false
            mSweep.visibility = View.INVISIBLE
        }

        mTerminalPhone.setText(merInfoItem?.tels)
    }

    override fun onConfirmed() {
        // Inside apply, bare names such as profitType resolve to merchantInfo's own properties,
        // which is why the activity's flags need the explicit this@ qualifier. Note that products
        // receives the displayed type name, not the productType code.
        merchantInfo.apply {
            products = getTerminalType()
            terminalSeqNum = getProductSerialNo()
            tels = getTerminalPhone()
            profitType = getProfitType()
            settleWay = getSettlementMode()
            isDoubleFree = this@ProductBusinessSecondActivity.isDoubleFree
            policyFlag = this@ProductBusinessSecondActivity.policyFlag
            depositFlag = this@ProductBusinessSecondActivity.depositFlag
            rateCode = eventRateCode
        }

        navigationParams?.putSerializable("REPORT_PRODUCT_BUSINESS_SECOND_MERCHANT", merchantInfo)
        navigationParams?.putSerializable("REPORT_SECOND_MER_INFO_TO_APP_ITEM_INFO", merInfoItem)
        NavigationManager.openAccountBusinessSecond(this, navigationParams)
    }

    override fun initData() {
        super.initData()
        mABC.titleTextView.text = "企业商户入网"

        // Both extras must be read here before onReset, since resetView reads merInfoItem.
        merchantInfo = intentExtras?.getSerializable("REPORT_BASIC_BUSINESS_SECOND_MERCHANT") as BusinessMerchantInfo
        merInfoItem = intentExtras?.getSerializable("REPORT_SECOND_MER_INFO_TO_APP_ITEM_INFO") as MerInFoToAppResponse.MerInFoToAppItemInfo

        presenter?.onReset()
    }

    override fun initListeners() {
        super.initListeners()
        mProductType.setOnClickListener(this)
        mProfitType.setOnClickListener(this)
        mSettlementMode.setOnClickListener(this)
        mDoubleImmunity.setOnClickListener(this)
        mProductFee.setOnClickListener(this)
        mSweep.setOnClickListener(this)
        mConfirm.setOnClickListener(this)

        mABC.setOnLeftIconClickListener(object : OnActionBarChildClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })

        mPolicySigns.setOnClickListener(this)
    }

    /**
     * These getters read the current view text, so they return an empty string rather than null
     * when nothing is chosen.
     */
    override fun getTerminalType(): String?= mProductType.text.toString()

    override fun getProfitType(): String? = mProfitType.text.toString()

    override fun getTerminalPhone(): String? = mTerminalPhone.text.toString()

    override fun getProductSerialNo(): String? = mTerminalNum.text.toString()

    /**
     * Whatever dictionary type the last click set, or an empty string before any dictionary click.
     */
    override fun getBusinessType(): String? = dicType

    override fun getSettlementMode(): String? = mSettlementMode.text.toString()

    override fun getDoubleFreeFlag(): String? = mDoubleImmunity.text.toString()

    override fun getExtraOne(): String? = profitRateCode

    override fun getExtraTwo(): String?= policyFlag

    override fun getRateCode(): String? = eventRateCode

    override fun onDictItemSelected(type: String, itemInfo: SearchDicResponse.SearchDicItemInfo) {
        when (type) {
            "Y_N_HK" -> {
                mDoubleImmunity.text = itemInfo.label
                isDoubleFree = itemInfo.value ?: ""
            }
        }
    }

    override fun onProductTypeSelected(item: BrandChannelProductTypeResponse.BrandChannelProductItemInfo) {
        mProductType.text = item.typeName
        productType = item.productType ?: ""
    }

    override fun onSettlementModeSelected(itemInfo: SearchDicResponse.SearchDicItemInfo) {
        mSettlementMode.text = itemInfo.label
        // Changing the settlement mode discards any fee received earlier: the rate code and
        // description are cleared, so confirm sends an empty rateCode until a new fee event
        // arrives.
        settleModeValue = itemInfo.value ?: ""
        rateDesc = ""
        mBorrow.text = ""
        eventRateCode = ""
        mFeeTV.visibility = View.VISIBLE
        mFeeLL.visibility = View.GONE
    }

    override fun onProfitTypeSelected(itemInfo: MerFeeCfgResponse.MerFeeCfgItemInfo) {
        mProfitType.text = itemInfo.profitType
        // The profit type name serves as both label and code, while its rateCode is kept for
        // validation and getExtraOne.
        profitType = itemInfo.profitType ?: ""
        profitRateCode = itemInfo.rateCode ?: ""
    }

    override fun onPolicySelected(itemInfo: PolicyCfgResponse.PolicyCfgItemInfo) {
        // The label joins code and name with no separator; for example, code "A1" and name "Std"
        // give "A1Std".
        mPolicySigns.text = "${itemInfo.policyCode}${itemInfo.policyName}"
        policyFlag = itemInfo.policyCode ?: ""
        depositFlag = itemInfo.depositFlag ?: ""
    }

    override fun onValidated() {
        // The checks stop at the first failure, so the user sees only one toast per attempt.
        if (productType.isNullOrBlank()) {
            showToast("选择的终端类型数据有误")
            return
        }

        if (profitType.isNullOrBlank() || profitRateCode.isNullOrBlank()) {
            showToast("选择的分润类型数据有误")
            return
        }

        if (settleModeValue.isNullOrBlank()) {
            showToast("选择的结算方式数据有误")
            return
        }

        // The validated codes are handed to the rate screen through navigationParams.
        navigationParams?.putString("PRODUCT_PRODUCT_TYPE", productType)
        navigationParams?.putString("PRODUCT_PROFIT_TYPE", profitType)
        navigationParams?.putString("PRODUCT_SETTLE_MODE", settleModeValue)
        navigationParams?.putString("PRODUCT_RATE_CODE", profitRateCode)
        NavigationManager.openRate(this@ProductBusinessSecondActivity, navigationParams)
    }

    override fun startScan() {
        val integrator = IntentIntegrator(this@ProductBusinessSecondActivity)
        // Restricts decoding to CODE_128, uses SweepActivity as the capture screen and leaves
        // orientation unlocked.
        integrator.setDesiredBarcodeFormats("CODE_128")
        integrator.setOrientationLocked(false)
        integrator.setCaptureActivity(SweepActivity::class.java)
        integrator.setRequestCode(scanRequestCode)
        integrator.initiateScan()
    }

    override fun onMultiClick(v: View) {
        when(v.id) {
            R.id.mProductType-> presenter?.queryBusType()
            // Passes the current productType code, which is empty if no terminal type has been
            // chosen yet.
            R.id.mProfitType-> presenter?.queryByProductType(productType)
            R.id.mSettlementMode-> {
                dicType = "settle_way"
                presenter?.query()
            }
            R.id.mDoubleImmunity-> {
                dicTitle = "是否双免"
                dicType = "Y_N_HK"
                presenter?.query()
            }

            R.id.mProductFee-> presenter?.validate()
            // Clicking the scan button requests camera and storage permissions rather than opening
            // the scanner directly.
            R.id.mSweep-> requestPermissionsWithRationale(requiredPermissions, permissionRationale)
            R.id.mConfirm-> presenter?.confirm()
            R.id.mPolicySigns-> presenter?.queryPolicyCfg()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == scanRequestCode) {
            val scanResult = IntentIntegrator.parseActivityResult(resultCode, data)
            val result = scanResult.contents
            // contents is null when the scan is cancelled or reads nothing, which shows the retry
            // toast; otherwise the result overwrites the serial field.
            result?.let {
                mTerminalNum.setText(result)
            } ?: run{
                showToast("请重新尝试或者手动输入!")
            }
        }
    }

    override fun showPolicyError(msg: String?) {
        showToast(msg)
    }

    override fun showBrandChannelError(msg: String?) {
        showToast(msg)
    }

    override fun showMerFeeError(msg: String?) {
        showToast(msg)
    }

    override fun showSearchDicError(msg: String?) {
        showToast(msg)
    }

    override fun createPresenter(): ProductBusinessSecondPresenter? = ProductBusinessSecondPresenter()

    override val layoutId: Int get() = R.layout.report_activity_product_business

    /**
     * Enables the event bus, which onEventReceived depends on to get the fee data.
     */
    override fun useEventBus(): Boolean = true
}
