/*
 * Collects the product part of an enterprise merchant application, covering terminal type, profit
 * type, settlement mode, double-free choice, deposit policy, terminal serial number and phone.
 * Each tap asks the presenter for options, and the matching show* callback opens a picker dialog.
 * The dialog's listener then writes the chosen label into the view and the code into a field here.
 * Confirm is delegated to the presenter; onValidated copies the choices into the merchant from the
 * previous step and moves on. Serial and phone are saved through LitePal on back and restored in
 * initData, and an event bus message brings in the chosen fee rate.
 */
package com.elrazo.partner.view.report.activity.business.product

import android.Manifest
import android.content.Intent
import android.view.View

import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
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
import com.elrazo.partner.model.data.report.PolicyCfgResponse
import com.elrazo.partner.model.data.report.SearchDicResponse
import com.elrazo.partner.model.data.report.business.BusinessMerchantProduct
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.ReportFeeEvent
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.main.activity.sweep.SweepActivity
import com.elrazo.partner.widgets.CommonDialogFragment

import kotlinx.android.synthetic.main.report_activity_product_business.*

import org.litepal.LitePal
import org.litepal.crud.callback.SaveCallback

import per.goweii.actionbarex.common.OnActionBarChildClickListener

class ProductBusinessActivity : PermissionsActivity<ProductBusinessContract.View, ProductBusinessPresenter>(), ProductBusinessContract.View,
        ProductTypeDialog.ChooseProductListener,
        ProfitTypeDialog.ChooseProfitTypeListener,
        SettlementModeDialog.ChooseSettlementModeListener,
        SearchDicDialog.SearchDicListener,
        PolicyCfgDialog.PolicyCfgListener{

    /**
     * Read from the intent in initViews and enriched in onValidated, which dereferences it with
     * !!, so initViews must have set it first.
     */
    private var merchantInfo : BusinessMerchantInfo? = null
    private var merchantProduct : BusinessMerchantProduct? = null

    /**
     * Set by the click handler just before queryTypeConfig, so that showSearchDic knows which
     * dictionary the response belongs to.
     */
    private var dictType : String = ""

    /**
     * Code fields hold the value behind each picked item, while the views show its label; an empty
     * string means nothing valid has been picked.
     */
    private var settleModeCode : String = ""
    private var profitType : String = ""
    private var profitRateCode : String = ""
    private var productType : String = ""
    private var doubleImmunityTitle : String = ""

    private val permissions: Array<String> = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
    private val permissionRationale: Array<String> = arrayOf("需要申请摄像机和手机存储的权限")
    private val scanRequestCode = 1001

    private var doubleFreeFlag : String = ""
    private var policyCode : String = ""
    private var depositFlag : String = ""
    private var extraInfo : String = ""
    private var lendRemarks : String = ""
    private var rateDesc : String = ""
    private var rateCode : String = ""

    /**
     * Does not call super, so the screen closes only from the save callback or from its failure
     * dialog.
     */
    override fun onBackPressed() {
        saveMerchantProduct()
    }

    /**
     * Only the serial number and phone are stored. The loading indicator stays up until the async
     * callback reports success or failure. On failure the user may finish without saving, or
     * retry, which runs this method again.
     */
    private fun saveMerchantProduct(){
        showLoading()
        val merchant = BusinessMerchantProduct()
        merchant.terminalSeqNum = getProductSerialNo()
        merchant.tels = getTerminalPhone()
        merchant.saveOrUpdateAsync().listen(object : SaveCallback{
            override fun onFinish(success: Boolean) {
                if(success){
                    hideLoading()
                    finish()
                }else{
                    hideLoading()
                    CommonDialogFragment.CommonDialogBuilder()
                            .withMessage("数据保存本地失败!")
                            .withTitle("温馨提示")
                            .setCancelBtn("结束"){
                                finish()
                            }
                            .setConfirmBtn("重试"){
                                saveMerchantProduct()
                            }
                            .withAutoDismiss(true)
                            .build().show(supportFragmentManager, "test")
                }
            }
        })
    }

    private fun fillViewsFromProduct(){
        // A blank stored serial clears the field, and a stored one fills it.
        if(merchantProduct?.terminalSeqNum.isNullOrBlank()){
            mTerminalNum.setText("")
        }else{
            mTerminalNum.setText(merchantProduct?.terminalSeqNum)
        }
        mTerminalPhone.setText(merchantProduct?.tels)
    }

    override fun startScan() {
        // Scans only CODE_128 barcodes, lets the screen rotate and uses SweepActivity as the
        // camera screen; the result comes back in onActivityResult under scanRequestCode.
        IntentIntegrator(this).apply {
            setDesiredBarcodeFormats(IntentIntegrator.CODE_128)
            setOrientationLocked(false)
            setCaptureActivity(SweepActivity::class.java)
            setRequestCode(scanRequestCode)
            initiateScan()
        }
    }

    override fun showMerFeeCfg(data: MerFeeCfgResponse.MerFeeCfgInfo) {
        // An empty list shows a toast; a null list throws from the !! before either branch runs.
        if(data.merFeeCfg?.isNotEmpty()!!){
            ProfitTypeDialog.show(this, data.merFeeCfg, this)
        }else{
            showToast("未查询到对应的分润类型")
        }
    }

    override fun createPresenter(): ProductBusinessPresenter? {
        return ProductBusinessPresenter()
    }

    /**
     * Returns the shown label, not the code stored in doubleFreeFlag.
     */
    override fun getDoubleFree(): String {
        return mDoubleImmunity.text.toString()
    }

    override fun showPolicyCfg(data: PolicyCfgResponse.PolicyCfgInfo) {
        if(data.merPolicyCfgList!!.isNotEmpty()){
            PolicyCfgDialog.show(this, data.merPolicyCfgList, this)
        }else{
            showToast("未查到对应的押金政策")
        }
    }

    override fun onValidated() {
        // Products, profit type and settle way are taken from the displayed text, while the
        // double-free, policy, deposit and rate values are the stored codes.
        merchantInfo!!.products = getProductType()
        merchantInfo!!.terminalSeqNum = getProductSerialNo()
        merchantInfo!!.tels = getTerminalPhone()
        merchantInfo!!.profitType = getProfitType()
        merchantInfo!!.settleWay = getSettleWay()
        merchantInfo!!.isDoubleFree = doubleFreeFlag
        merchantInfo!!.policyFlag = policyCode
        merchantInfo!!.depositFlag = depositFlag
        merchantInfo!!.rateCode = rateCode
        // If navigationParams returns null, the merchant is not stored, but navigation still
        // goes ahead.
        navigationParams?.putSerializable("REPORT_PRODUCT_BUSINESS_MERCHANT", merchantInfo)
        NavigationManager.openAccountBusiness(this, navigationParams)
    }

    /**
     * profitRateCode comes from the profit type pick; rateCode, returned by getTerminalFeeRate,
     * comes from the fee event.
     */
    override fun getRateCode(): String {
        return profitRateCode
    }

    override fun getProductType(): String {
        return mProductType.text.toString()
    }

    override fun getSettleWay(): String {
        return mSettlementMode.text.toString()
    }

    override fun onPolicySelected(itemInfo: PolicyCfgResponse.PolicyCfgItemInfo) {
        // The shown text joins code and name with no separator, e.g. code "P1" and name "Std" show
        // as "P1Std".
        mPolicySigns.text = "${itemInfo.policyCode}${itemInfo.policyName}"
        policyCode = itemInfo.policyCode ?: ""
        depositFlag = itemInfo.depositFlag ?: ""
    }

    /**
     * A null profitType or rateCode from the item is stored as "", which later fails the check in
     * submitForm.
     */
    override fun onProfitTypeSelected(itemInfo: MerFeeCfgResponse.MerFeeCfgItemInfo) {
        mProfitType.text = itemInfo.profitType
        profitType = itemInfo.profitType ?: ""
        profitRateCode = itemInfo.rateCode ?: ""
    }

    override fun showSearchDicError(msg: String?) {
        showToast(msg)
    }

    override fun getType(): String {
        return dictType
    }

    override fun getProfitType(): String {
        return mProfitType.text.toString()
    }

    override fun showPolicyError(msg: String?) {
        showToast(msg)
    }

    /**
     * Picks the dialog by the dictType set at click time; a dictType other than these two opens
     * nothing.
     */
    override fun showSearchDic(data: SearchDicResponse.SearchDicInfo) {
        when(getType()){
            "Y_N_HK"->{
                SearchDicDialog.show(this, dictType, data.sysDict, this, doubleImmunityTitle)
            }
            "settle_way"->{
                SettlementModeDialog.show(this, data.sysDict, this)
            }
        }
    }

    override fun getTerminalPhone(): String {
        return "${mTerminalPhone.text}"
    }

    override fun getProductSerialNo(): String {
        return "${mTerminalNum.text}"
    }

    /**
     * Changing settlement mode drops any fee chosen before: the fee block hides, the prompt shows
     * again and rateDesc and rateCode are cleared, until event 1000014 fills them again.
     */
    override fun onSettlementModeSelected(itemInfo: SearchDicResponse.SearchDicItemInfo) {
        mSettlementMode.text = itemInfo.label
        settleModeCode = itemInfo.value ?: ""
        mFeeTV.visibility = View.VISIBLE
        mFeeLL.visibility = View.GONE
        rateDesc = ""
        mBorrow.text = ""
        rateCode = ""
    }

    override fun initViews() {
        super.initViews()
        mABC.titleTextView.text = "企业商户入网"
        // The extra must be present and of this type; a missing extra or bundle makes the cast
        // throw.
        merchantInfo = intentExtras?.getSerializable("REPORT_BASIC_BUSINESS_MERCHANT") as BusinessMerchantInfo
    }

    override fun initListeners() {
        super.initListeners()
        mProductType.setOnClickListener(this)
        mProfitType.setOnClickListener(this)
        mSettlementMode.setOnClickListener(this)
        mDoubleImmunity.setOnClickListener(this)
        mProductFee.setOnClickListener(this)
        mPolicySigns.setOnClickListener(this)
        mProductTypeLL.setOnClickListener(this)
        mProfitTypeLL.setOnClickListener(this)
        mSettlementModeLL.setOnClickListener(this)
        mDoubleImmunityLL.setOnClickListener(this)
        mPolicySignsLL.setOnClickListener(this)
        mSweep.setOnClickListener(this)
        mConfirm.setOnClickListener(this)
        // The action bar back icon goes through the same save path as the system back button.
        mABC.setOnLeftIconClickListener(object : OnActionBarChildClickListener{
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
    }

    override fun showBrandChannelProduct(data: BrandChannelProductTypeResponse.BrandChannelProductInfo) {
        if(data.brandChannelProductType.isNotEmpty()){
            ProductTypeDialog.show(this, data.brandChannelProductType, this)
        }else{
            showToast("未查询到终端类型")
        }
    }

    /**
     * Loads the first stored BusinessMerchantProduct, if any, so a serial and phone saved on an
     * earlier back press show again.
     */
    override fun initData() {
        super.initData()
        merchantProduct = LitePal.findFirst(BusinessMerchantProduct::class.java)
        fillViewsFromProduct()
    }

    override fun showMerFeeError(msg: String?) {
        showToast(msg)
    }

    /**
     * Only the double-free dictionary is handled here; settlement mode picks arrive through
     * onSettlementModeSelected.
     */
    override fun onDictItemSelected(type: String, itemInfo: SearchDicResponse.SearchDicItemInfo) {
        when(type){
            "Y_N_HK"->{
                mDoubleImmunity.text = itemInfo.label
                doubleFreeFlag = itemInfo.value ?: ""
            }
        }
    }

    /**
     * Tapping either a field or its surrounding layout triggers the same request.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun onMultiClick(v: View) {
        when(v.id){
            R.id.mProductType, R.id.mProductTypeLL->{
                presenter?.queryBusType()
            }
            R.id.mProfitType, R.id.mProfitTypeLL->{
                // Sends the currently stored productType, which is "" until a terminal type has
                // been picked.
                presenter?.queryByProductType(productType)
            }
            R.id.mSettlementMode, R.id.mSettlementModeLL->{
                dictType = "settle_way"
                presenter?.queryTypeConfig()
            }
            R.id.mDoubleImmunity, R.id.mDoubleImmunityLL->{
                doubleImmunityTitle = "是否双免"
                dictType = "Y_N_HK"
                presenter?.queryTypeConfig()
            }
            R.id.mProductFee->{
                presenter?.submitProductInfo()
            }
            R.id.mPolicySigns,R.id.mPolicySignsLL->{
                presenter?.queryMerFeeCfg()
            }
            R.id.mConfirm->{
                presenter?.checkAndProceed()
            }
            R.id.mSweep->{
                // Asks for camera and storage access with the rationale text first; the scan
                // itself is started in startScan.
                requestPermissionsWithRationale(permissions, permissionRationale)
            }
        }
    }

    override fun submitForm() {
        // Checks run in order and only the first failure is shown. For example, with productType
        // set but profitRateCode empty, the profit type message appears and the settlement mode
        // check is never reached.
        if(productType.isNullOrBlank()){
            showToast("选择的终端类型数据有误")
        }else if(profitType.isNullOrBlank() || profitRateCode.isNullOrBlank()){
            showToast("选择的分润类型数据有误")
        }else if(settleModeCode.isNullOrBlank()){
            showToast("选择的结算方式数据有误")
        }else{
            // With a null navigationParams the codes are not stored, but openRate is still called.
            navigationParams?.putString("PRODUCT_PRODUCT_TYPE", productType)
            navigationParams?.putString("PRODUCT_PROFIT_TYPE", profitType)
            navigationParams?.putString("PRODUCT_SETTLE_MODE", settleModeCode)
            navigationParams?.putString("PRODUCT_RATE_CODE", profitRateCode)
            NavigationManager.openRate(this, navigationParams)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == scanRequestCode) {
            // Only results carrying scanRequestCode are parsed. A null contents, as on a cancelled
            // scan, keeps the old serial and shows a retry hint.
            val result: IntentResult = IntentIntegrator.parseActivityResult(resultCode, data)
            if (result.contents == null) {
                showToast("请重新尝试或者手动输入!")
            } else {
                val scanResult = result.contents
                mTerminalNum.setText(scanResult)
            }
        }
    }

    override fun onProductTypeSelected(item: BrandChannelProductTypeResponse.BrandChannelProductItemInfo) {
        mProductType.text = item.typeName
        // The label goes to the view and the code to productType, which later drives the profit
        // type query and submitForm.
        productType = item.productType ?: ""
    }

    /**
     * Returns the chosen policy code, not the extraInfo field.
     */
    override fun getExtraInfo(): String {
        return policyCode
    }

    override fun getTerminalFeeRate(): String {
        return rateCode
    }

    override fun showBrandChannelError(msg: String?) {
        showToast(msg)
    }

    override val layoutId: Int get() {
        return R.layout.report_activity_product_business
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Only code 1000014 is handled, and the event is then cast to ReportFeeEvent. Its rate
     * description, lending remarks and rate code are stored, the fee block is shown in place of
     * the prompt, and the description is displayed, reversing what onSettlementModeSelected hid.
     */
    override fun onEventReceived(event: BaseEvent) {
        if(event.code == 1000014){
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
