/*
 * Collects the product details for onboarding a small merchant: terminal type, profit type,
 * settlement mode, deposit policy, rate and a terminal number that is typed or scanned. Clicks go
 * through onMultiClick to the presenter, which answers through the show callbacks; those callbacks
 * open choice dialogs, and the dialog listeners store the chosen codes. Choices run in order:
 * terminal type, then profit type, then settlement mode, then rate, and each earlier choice clears
 * the later ones. The terminal number is saved locally with LitePal when leaving and restored on
 * start, and navigateNext copies everything into merchantInfo for the next screen.
 */
package com.elrazo.partner.view.report.activity.person.product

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
import com.elrazo.partner.model.data.report.MerFeeCfgResponse
import com.elrazo.partner.model.data.report.MicroMerchantsInfo
import com.elrazo.partner.model.data.report.PolicyCfgResponse
import com.elrazo.partner.model.data.report.SearchDicResponse
import com.elrazo.partner.model.data.report.micro.MicroMerchantProduct
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.ReportFeeEvent
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.main.activity.sweep.SweepActivity
import com.elrazo.partner.widgets.CommonDialogFragment

import kotlinx.android.synthetic.main.report_activity_product.*

import org.litepal.LitePal
import org.litepal.crud.callback.SaveCallback

import per.goweii.actionbarex.common.OnActionBarChildClickListener

/*
  终端入网
 */
class ProductActivity : PermissionsActivity<ProductContract.View, ProductPresenter>(), ProductContract.View, ProductTypeDialog.ChooseProductListener, ProfitTypeDialog.ChooseProfitTypeListener, SettlementModeDialog.ChooseSettlementModeListener, SearchDicDialog.SearchDicListener, PolicyCfgDialog.PolicyCfgListener {

    /**
     * Read from the extras in initState, filled in navigateNext and passed on under a different
     * key.
     */
    private var merchantInfo: MicroMerchantsInfo? = null

    /**
     * First stored MicroMerchantProduct row, or null when none has been saved yet; it is the
     * source of the restored terminal number.
     */
    private var microProduct: MicroMerchantProduct? = null

    private val permissions = arrayOf<String>(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
    private val permissionTips = arrayOf("需要申请摄像机和手机存储的权限")

    /**
     * Given to the scanner in startScan and matched in onActivityResult; results for other request
     * codes are left to the superclass.
     */
    private val scanRequestCode = 1001

    /**
     * 字典类型
     */
    private var dictType: String = ""

    /**
     * 终端类型码值
     */
    private var productType: String = ""

    /**
     * 费率编号
     */
    private var rateCode: String? = ""

    /**
     * 分润类型
     */
    private var profitType: String = ""

    /**
     * 分润类型编号
     */
    private var profitRateCode: String = ""

    /**
     * 结算方式选择的码值
     */
    private var settlementValue: String = ""

    /**
     * 结算方式选择的文字
     */
    private var settlementLabel: String = ""

    /**
     * 政策标识
     */
    private var policyFlag = ""


    /**
     * 押金标记
     */
    private var depositFlag = ""

    /**
     * 借贷说明
     */
    private var lendRemarks: String? = ""

    /**
     * 费率描述
     */
    private var rateDesc: String? = ""

    override fun useEventBus(): Boolean = true

    override fun initState() {
        super.initState()
        // Expects the previous step to have put a MicroMerchantsInfo under this key.
        merchantInfo = (intentExtras?.getSerializable("REPORT_BASIC_MICRO_MERCHANT") as MicroMerchantsInfo)

    }

    override fun initViews() {
        super.initViews()

        mABC.titleTextView.text = "小微商户入网"

        // Reads the row synchronously before refreshTerminalNum, so a terminal number saved on an
        // earlier back press reappears.
        microProduct = LitePal.findFirst(MicroMerchantProduct::class.java)

        refreshTerminalNum()

    }

    override fun initListeners() {
        super.initListeners()
        mProductType.setOnClickListener(this)
        mProfitType.setOnClickListener(this)
        mSettlementMode.setOnClickListener(this)
        mProductRateLl.setOnClickListener(this)
        mSweep.setOnClickListener(this)
        mConfirm.setOnClickListener(this)

        mABC.setOnLeftIconClickListener(object : OnActionBarChildClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        mPolicySigns.setOnClickListener(this)
    }

    override val layoutId: Int get() = R.layout.report_activity_product

    override fun createPresenter(): ProductPresenter? = ProductPresenter()

    override fun showBrandChannelProducts(info: BrandChannelProductTypeResponse.BrandChannelProductInfo) {
        // An empty type list shows a toast instead of an empty dialog.
        if (info.brandChannelProductType.isNotEmpty()) {
            ProductTypeDialog.show(this, info.brandChannelProductType, this)
        } else {
            showToast("未查询到终端类型")
        }
    }

    /**
     * Stores the type code for the submit check, while the text view keeps the display name that
     * getTerminalType returns. A new terminal type invalidates every later choice: profit type,
     * settlement mode, rate and the TS fields are reset, and the fee area goes back to its
     * placeholder. refreshTerminalNum also replaces any scanned or typed number with the stored
     * one.
     */
    override fun onProductTypeSelected(item: BrandChannelProductTypeResponse.BrandChannelProductItemInfo) {
        mProductType.text = item.typeName
        productType = item.productType ?: ""

        refreshTerminalNum()

        mProfitType.text = ""
        profitType = ""
        profitRateCode = ""
        mSettlementMode.text = ""
        settlementValue = ""
        mFeeTV.visibility = View.VISIBLE
        mFeeLL.visibility = View.GONE
        rateCode = ""
        mTsLl.visibility = View.GONE
        settlementLabel = ""
    }

    /**
     * A null product and a blank terminalNo both leave the field empty.
     */
    private fun refreshTerminalNum() {
        if (microProduct?.terminalNo.isNullOrBlank()) {
            mTerminalNum.setText("")
        } else mTerminalNum.setText(microProduct?.terminalNo)
    }

    override fun showBrandChannelError(msg: String?) {
        showToast(msg)
    }

    /**
     * Keeps the terminal type but resets settlement mode and rate, since both are chosen after the
     * profit type.
     */
    override fun onProfitTypeSelected(itemInfo: MerFeeCfgResponse.MerFeeCfgItemInfo) {
        mProfitType.text = itemInfo.profitType
        profitType = itemInfo.profitType ?: ""
        profitRateCode = itemInfo.rateCode ?: ""

        mSettlementMode.text = ""
        settlementValue = ""
        mFeeTV.visibility = View.VISIBLE
        mFeeLL.visibility = View.GONE
        rateCode = ""
        mTsLl.visibility = View.GONE
        settlementLabel = ""

    }

    override fun onSettlementModeSelected(itemInfo: SearchDicResponse.SearchDicItemInfo) {
        mSettlementMode.text = itemInfo.label
        settlementValue = itemInfo.value ?: ""
        settlementLabel = itemInfo.label.toString()
        // The branch compares the label, and navigateNext later compares the same label text. Any
        // label other than "TS" hides the card section and clears the card and phone fields, so
        // getTsCreditCard and getCardReservedPhone cannot return stale input.
        when (itemInfo.label) {
            "TS" -> {
                mTsLl.visibility = View.VISIBLE
            }
            else -> {
                mTsLl.visibility = View.GONE
                mTsAttest.setText("")
                mReservePhone.setText("")
            }
        }

        // A new settlement mode also voids any rate picked earlier, including the text shown in
        // mBorrow.
        mFeeTV.visibility = View.VISIBLE
        mFeeLL.visibility = View.GONE
        rateCode = ""
        rateDesc = ""
        mBorrow.text = ""

    }

    override fun showMerFeeCfg(info: MerFeeCfgResponse.MerFeeCfgInfo) {
        if (info.merFeeCfg?.isNotEmpty()!!) {
            ProfitTypeDialog.show(this, info.merFeeCfg, this)
        } else {
            showToast("未查询到对应的分润类型")
        }
    }

    override fun showMerFeeCfgError(msg: String?) {
        showToast(msg)
    }

    override fun showSearchDic(info: SearchDicResponse.SearchDicInfo) {
        // dictType is set before the request is sent, so it decides which dialog opens; any other
        // value opens nothing.
        when (dictType) {
            "settle_way" -> SettlementModeDialog.show(this, info.sysDict, this)
            "policy_flag" -> SearchDicDialog.show(this, dictType, info.sysDict, this, "押金政策")
        }
    }

    override fun showSearchDicError(msg: String?) {
        showToast(msg)
    }

    /**
     * These getters feed the presenter. Some read text from the views and others return the stored
     * codes.
     */
    override fun getProductSerialNo(): String? {
        return mTerminalNum.text.toString()
    }

    override fun getTerminalType(): String? {
        return mProductType.text.toString()
    }

    override fun getType(): String? {
        return dictType
    }

    override fun getProfitType(): String? {
        return mProfitType.text.toString()
    }

    override fun getRateCode(): String? {
        return profitRateCode
    }

    override fun getBrandCode(): String? {
        return settlementLabel
    }

    override fun getSettleType(): String? {
        return mSettlementMode.text.toString()
    }

    override fun getTsCreditCard(): String? {
        return mTsAttest.text.toString()
    }

    override fun getCardReservedPhone(): String? {
        return mReservePhone.text.toString()
    }

    override fun getTerminalRate(): String? {
        return rateCode
    }

    override fun getExtraInfo(): String? {
        return policyFlag
    }

    /**
     * The settlement label decides which fields are set. For "TS" the card number and reserved
     * phone are copied. For "D1" isOpenD1 becomes "Y", and any other label, for example "T0",
     * gives "N". In all three cases settleWay gets the label.
     */
    override fun navigateNext() {
        merchantInfo!!.products = getTerminalType()
        merchantInfo!!.terminalNo = getProductSerialNo()
        merchantInfo!!.profitType = getProfitType()
        when (getSettleType()) {
            "TS" -> {
                merchantInfo!!.verifyDebitCardNum = getTsCreditCard()
                merchantInfo!!.verifyDebitPhoneYL = getCardReservedPhone()
                merchantInfo!!.settleWay = getSettleType()
            }
            "D1" -> {
                merchantInfo!!.isOpenD1 = "Y"
                merchantInfo!!.settleWay = getSettleType()
            }
            else -> {
                merchantInfo!!.isOpenD1 = "N"
                merchantInfo!!.settleWay = getSettleType()
            }
        }
        merchantInfo!!.policyFlag = policyFlag
        merchantInfo!!.depositFlag = depositFlag
        merchantInfo!!.rateCode = rateCode

        // If navigationParams is null, nothing is stored, but openAccount is still called.
        navigationParams?.putSerializable("REPORT_PRODUCT_MICRO_MERCHANT", merchantInfo)
        NavigationManager.openAccount(this, navigationParams)

    }

    /**
     * 检查填充信息,提交
     */
    override fun onSubmitSuccess() {
        // The checks run in order and only the first failure is shown. For example, a blank
        // productType shows the terminal type message even when the profit type is also blank. On
        // success the codes, not the display text, are passed under the PRODUCT_* keys to the rate
        // screen.
        when {
            productType.isBlank() -> showToast("选择的终端类型数据有误")
            profitType.isBlank() || profitRateCode.isBlank() -> showToast("选择的分润类型数据有误")
            settlementValue.isBlank() -> showToast("选择的结算方式数据有误")
            else -> {
                navigationParams?.putString("PRODUCT_PRODUCT_TYPE", productType)
                navigationParams?.putString("PRODUCT_PROFIT_TYPE", profitType)
                navigationParams?.putString("PRODUCT_SETTLE_MODE", settlementValue)
                navigationParams?.putString("PRODUCT_RATE_CODE", profitRateCode)
                NavigationManager.openRate(this, navigationParams)
            }
        }

    }

    override fun showPolicyCfg(info: PolicyCfgResponse.PolicyCfgInfo) {
        // merPolicyCfgList must be non-null here. An empty list shows a toast.
        if (info.merPolicyCfgList!!.isNotEmpty()) {
            PolicyCfgDialog.show(this, info.merPolicyCfgList, this)
        } else {
            showToast("未查到对应的押金政策")
        }
    }

    override fun onPolicySelected(itemInfo: PolicyCfgResponse.PolicyCfgItemInfo) {
        // Shows the code and name joined with no separator. policyFlag and depositFlag are then
        // copied into merchantInfo in navigateNext.
        mPolicySigns.text = itemInfo.policyCode + itemInfo.policyName
        policyFlag = itemInfo.policyCode ?: ""
        depositFlag = itemInfo.depositFlag ?: ""
    }

    override fun showPolicyCfgError(msg: String?) {
        showToast(msg)
    }

    override fun onDictItemSelected(type: String, itemInfo: SearchDicResponse.SearchDicItemInfo) {
        // Acts only while dictType is "policy_flag". It stores the item's value code and shows its
        // label.
        if (dictType == "policy_flag") {
            mPolicySigns.text = itemInfo.label
            policyFlag = itemInfo.value ?: ""
        }
    }

    /**
     * Builds a new row holding only the current terminal number. On success the screen closes. On
     * failure a dialog offers to end, which closes the screen without saving, or to retry, which
     * calls this method again and shows the loader again.
     */
    private fun saveMicroMerchantProduct() {
        showLoading()
        val product = MicroMerchantProduct()
        product.terminalNo = getProductSerialNo()

        product.saveOrUpdateAsync().listen(object : SaveCallback {
            override fun onFinish(success: Boolean) {
                if (success) {
                    hideLoading()
                    finish()
                } else {
                    hideLoading()
                    CommonDialogFragment.CommonDialogBuilder()
                            .withMessage("数据保存本地失败!")
                            .withTitle("温馨提示")
                            .setCancelBtn("结束", {
                                finish()
                            })
                            .setConfirmBtn("重试", {
                                saveMicroMerchantProduct()
                            })
                            .withAutoDismiss(true)
                            .build()
                            .show(supportFragmentManager, "test")
                }
            }
        })

    }

    /**
     * Code 1000014 carries the chosen rate. The cast assumes such events are ReportFeeEvent. Its
     * rateCode becomes the value of getTerminalRate, and the fee area switches from the
     * placeholder to the description.
     */
    override fun onEventReceived(event: BaseEvent) {
        when (event.code) {
            1000014 -> {
                val feeEvent = event as ReportFeeEvent
                rateDesc = feeEvent.rateDesc
                lendRemarks = feeEvent.lendRemarks
                rateCode = feeEvent.rateCode
                mFeeLL.visibility = View.VISIBLE
                mFeeTV.visibility = View.GONE
                mBorrow.text = rateDesc

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == scanRequestCode) {
            // ZXing returns null contents when no code was read, for example after a cancelled
            // scan. The user is then asked to retry or type the number; otherwise the scanned
            // value fills the field, which stays editable.
            val result = IntentIntegrator.parseActivityResult(resultCode, data)
            if (result.contents != null) {
                mTerminalNum.setText(result.contents)
            } else {
                showToast("请重新尝试或者手动输入")
            }
        }
    }

    override fun onBackPressed() {
        // super is not called, so the screen closes only through finish in the save callback. This
        // makes every exit first try to store the terminal number.
        saveMicroMerchantProduct()
    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mProductType -> {
                // Passes the current type code to the presenter, which is empty until a type has
                // been chosen.
                presenter?.queryProductTypes(productType)
            }
            R.id.mProfitType -> {
                presenter?.loadBusType()
            }
            R.id.mSettlementMode -> {

                // Set before the request so that showSearchDic opens the settlement dialog.
                dictType = "settle_way"
                presenter?.loadRateConfig()
            }

            R.id.mProductRateLl -> {
                presenter?.checkAndSubmit()
            }
            R.id.mConfirm -> {
                presenter?.next()
            }

            // Asks for the camera and storage permissions before scanning; the scan itself is set
            // up in startScan.
            R.id.mSweep -> {
                //检查动态权限
                requestPermissionsWithRationale(permissions, permissionTips)
            }

            R.id.mPolicySigns -> {
                presenter?.loadSettleWay()
            }
        }

    }

    override fun startScan() {
        //配置参数
        val intentIntegrator = IntentIntegrator(this)
        //设置要扫描的码制
        intentIntegrator.setDesiredBarcodeFormats("CODE_128")
        // Only CODE_128 barcodes are accepted, the capture screen is SweepActivity, and
        // scanRequestCode lets onActivityResult recognise the result.
        intentIntegrator.setOrientationLocked(false)
        intentIntegrator.setCaptureActivity(SweepActivity::class.java)
        intentIntegrator.setRequestCode(scanRequestCode)
        intentIntegrator.initiateScan()
    }
}
