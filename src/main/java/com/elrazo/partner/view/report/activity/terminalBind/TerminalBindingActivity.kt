/*
 * Collects the fields for binding a terminal to a merchant: typed fields, choices picked from
 * dialogs, a scanned barcode, and a fee chosen elsewhere and reported back by an event. Each
 * picker click asks the presenter for options. The presenter's reply arrives in
 * onProductTypesLoaded, onDictLoaded or showProfitTypes, each of which opens a dialog. A dialog
 * selection writes both the visible label and a separate code into fields of this class. The
 * presenter reads the form back through the getter methods, and onBindSuccess leaves for the
 * result page. dictType must be set before queryDictionary, because onDictLoaded reads it to
 * choose which dialog to open.
 */
package com.elrazo.partner.view.report.activity.terminalBind

import android.Manifest
import android.content.Intent
import android.view.View

import com.google.zxing.integration.android.IntentIntegrator
import com.elrazo.partner.R
import com.elrazo.partner.base.PermissionsActivity
import com.elrazo.partner.dialog.MerchantTypeDialog
import com.elrazo.partner.dialog.ProductTypeDialog
import com.elrazo.partner.dialog.ProfitTypeDialog
import com.elrazo.partner.dialog.SearchDicDialog
import com.elrazo.partner.dialog.SettlementModeDialog
import com.elrazo.partner.model.data.report.BrandChannelProductTypeResponse
import com.elrazo.partner.model.data.report.MerFeeCfgResponse
import com.elrazo.partner.model.data.report.SearchDicResponse
import com.elrazo.partner.model.data.report.TerminalBindResponse
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.ReportFeeEvent
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.main.activity.sweep.SweepActivity

import kotlinx.android.synthetic.main.report_activity_terminal_binding.*

import per.goweii.actionbarex.common.OnActionBarChildClickListener

class TerminalBindingActivity : PermissionsActivity<TerminalBindingContract.View, TerminalBindingPresenter>(),
        TerminalBindingContract.View,
        ProductTypeDialog.ChooseProductListener,
        ProfitTypeDialog.ChooseProfitTypeListener,
        SettlementModeDialog.ChooseSettlementModeListener,
        SearchDicDialog.SearchDicListener,MerchantTypeDialog.ChooseProductListener{

    // 字典弹框标题
    private var dictTitle: String = ""
    //  终端类型
    private var productType: String = ""
    //  分润类型
    private var profitType: String = ""
    /**
     * Set together with profitType from the chosen fee config item; navigateToNext rejects the
     * form if either is blank.
     */
    private var profitRateCode: String = ""
    // 字典类型：settle_way 弹出结算方式选择，Y_N_HK 弹出字典选择
    private var dictType: String = ""
    // 通道编号
    private var channelCode: String = ""
    //  结算方式
    private var settleMode: String = ""

    /**
     * Requested when the scan button is tapped, with rationaleMessages as the explanation text.
     */
    private val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
    private val rationaleMessages = arrayOf("需要申请摄像机和手机存储的权限")
    /**
     * Marks the scanner's reply in onActivityResult; results with other request codes are only
     * passed to super.
     */
    private val scanRequestCode: Int = 1001

    //小微商户为0  和企业商户为1
    private var merchantType: String = ""
    /**
     * onTypeChosen maps these exact strings to "0" and "1", so any change to this text must be
     * made there as well.
     */
    private val merchantTypes = arrayListOf("小微户", "企业户")

    /**
     * Returns "" until a merchant type has been chosen.
     */
    override fun getMerchantType() = merchantType

    //扫描条形码
    override fun startScan() {
        // Limits the scanner to Code 128 barcodes and uses SweepActivity as the capture screen;
        // the result comes back in onActivityResult under scanRequestCode.
        IntentIntegrator(this).apply {
            setDesiredBarcodeFormats(IntentIntegrator.CODE_128)
            setOrientationLocked(false)
            captureActivity = SweepActivity::class.java
            setRequestCode(scanRequestCode)
            initiateScan()
        }
    }

    /**
     * Filled by the fee-selection event; rateDesc and feeRateCode are reset to "" when the
     * settlement mode changes.
     */
    private var rateDesc: String? = ""
    private var lendRemarks: String? = ""
    private var feeRateCode: String? = ""
    override fun getFeeRateCode(): String? = feeRateCode

    //是否终端绑定   Y_N_HK
    private var terminalBindValue: String = ""
    /*终端绑定*/
    override fun getTerminalBindValue(): String = terminalBindValue
    /*商户名称*/
    override fun getMerchantName(): String? = mMerchantName.text.toString()

    override fun showProfitTypes(info: MerFeeCfgResponse.MerFeeCfgInfo) {
        // An empty list shows a toast instead of opening an empty dialog.
        if (info.merFeeCfg!!.isNotEmpty()) {
            ProfitTypeDialog.show(this, info.merFeeCfg, this)
        } else {
            showToast("未查询到对应的分润类型")
        }
    }

    override fun createPresenter() = TerminalBindingPresenter()

    override fun getProfitRateCode(): String? = profitRateCode

    override fun getProductType(): String? = mProductType.text.toString()

    /**
     * The label shows profitType, while null values become "" so that navigateToNext's blank
     * checks catch them.
     */
    override fun onProfitTypeSelected(itemInfo: MerFeeCfgResponse.MerFeeCfgItemInfo) {
        mProfitType.text = itemInfo.profitType
        profitType = itemInfo.profitType ?: ""
        profitRateCode = itemInfo.rateCode ?: ""
    }

    override fun showMessage(msg: String?) {
        super.showToast(msg)
    }

    override fun getDictType() = dictType

    override fun getProfitType() = mProfitType.text.toString()

    override fun getSettlementMode() = mSettlementMode.text.toString()

    /**
     * Only "settle_way" and "Y_N_HK" open a dialog; for any other dictType the response is
     * ignored.
     */
    override fun onDictLoaded(info: SearchDicResponse.SearchDicInfo) {
        when (dictType) {
            "settle_way" -> SettlementModeDialog.show(this, info.sysDict, this)
            "Y_N_HK" -> SearchDicDialog.show(this, dictType, info.sysDict, this,dictTitle)
        }
    }

    override fun getTerminalNum(): String? = mTerminalNum.text.toString()

    /**
     * A new settlement mode discards any fee chosen earlier. The description and code are cleared
     * and the fee summary is hidden behind mFeeTV, so the fee must be picked again.
     */
    override fun onSettlementModeSelected(itemInfo: SearchDicResponse.SearchDicItemInfo) {
        mSettlementMode.text = itemInfo.label
        settleMode = itemInfo.value ?: ""

        rateDesc = ""
        mBorrow.text = ""
        feeRateCode = ""
        mFeeTV.visibility = View.VISIBLE
        mFeeLL.visibility = View.GONE
    }

    override fun initViews() {
        super.initViews()
        // Uses HOME_TITLE from the launching intent unless it is missing or blank, otherwise the
        // default title.
        val title = if (intentExtras?.getString("HOME_TITLE").isNullOrBlank()) {
            "终端绑定"
        } else {
            intentExtras?.getString("HOME_TITLE")
        }
        mABC.titleTextView.text = "$title"
    }

    override fun initListeners() {
        super.initListeners()
        // Each view registers this activity as its click listener, and onMultiClick switches on
        // the view id.
        mProductType.setOnClickListener(this)
        mProfitType.setOnClickListener(this)
        mSettlementMode.setOnClickListener(this)
        mProductFee.setOnClickListener(this)
        mTerminalBind.setOnClickListener(this)
        mSweep.setOnClickListener(this)
        mConfirm.setOnClickListener(this)
        mABC.setOnLeftIconClickListener(object : OnActionBarChildClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })
        mMerchantType.setOnClickListener(this)
    }

    override fun getPhone() = mPhone.text.toString()

    override fun onProductTypesLoaded(info: BrandChannelProductTypeResponse.BrandChannelProductInfo) {
        // An empty list shows a toast instead of the dialog.
        if (info.brandChannelProductType.isNotEmpty()) {
            ProductTypeDialog.show(this, info.brandChannelProductType, this)
        } else
            showToast("未查询到终端类型")
    }

    override fun showAlert(msg: String?) {
        super.showToast(msg)
    }

    /**
     * Only "Y_N_HK" is handled; type is the dictType value that was passed to
     * SearchDicDialog.show.
     */
    override fun onDictItemSelected(type: String, itemInfo: SearchDicResponse.SearchDicItemInfo) {
        when (type) {
            "Y_N_HK" -> {
                mTerminalBind.text = itemInfo.label
                terminalBindValue = itemInfo.value ?: ""
            }
        }
    }

    /**
     * Checks the stored codes, not the labels, before passing them to the rate screen. For
     * example, if a profit item had a null rateCode, profitRateCode is "" and this stops at the
     * second toast. If navigationParams is null, the puts are skipped but openRate is still
     * called.
     */
    override fun navigateToNext() {
        if (productType.isBlank()) {
            showToast("选择的终端类型数据有误")
            return
        }
        if (profitType.isBlank() || profitRateCode.isBlank()) {
            showToast("选择的分润类型数据有误")
            return
        }
        if (settleMode.isBlank()) {
            showToast("选择的结算方式数据有误")
            return
        }

        navigationParams?.putString("PRODUCT_PRODUCT_TYPE", productType)
        navigationParams?.putString("PRODUCT_PROFIT_TYPE", profitType)
        navigationParams?.putString("PRODUCT_SETTLE_MODE", settleMode)
        navigationParams?.putString("PRODUCT_RATE_CODE", profitRateCode)
        NavigationManager.openRate(this, navigationParams)
    }

    override fun onProductTypeSelected(item: BrandChannelProductTypeResponse.BrandChannelProductItemInfo) {
        mProductType.text = item.typeName
        productType = item.productType ?: ""
    }

    override fun getChannelCode(): String? {
        return channelCode
    }

    /**
     * Code 1000014 marks a finished fee choice. The event is cast to ReportFeeEvent, and mFeeLL,
     * showing rateDesc, replaces the placeholder mFeeTV.
     */
    override fun onEventReceived(event: BaseEvent) {
        // 费率选择完成事件
        if (event.code == 1000014) {
            event as ReportFeeEvent
            rateDesc = event.rateDesc
            lendRemarks = event.lendRemarks
            feeRateCode = event.rateCode
            mFeeLL.visibility = View.VISIBLE
            mFeeTV.visibility = View.GONE
            mBorrow.text = rateDesc
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed scan yields null contents, so the user is asked to retry or type
        // the number in.
        if (requestCode == scanRequestCode) {
            val result = IntentIntegrator.parseActivityResult(resultCode, data)
            val contents = result.contents
            if (contents != null) {
                mTerminalNum.setText(contents)
            } else {
                showToast("请重新尝试或者手动输入!")
            }
        }
    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mConfirm -> {
                presenter?.submitBinding()
            }
            R.id.mSettlementMode -> {
                // Set before the query because onDictLoaded reads it when the response arrives.
                this.dictType = "settle_way"
                presenter?.queryDictionary()
            }
            R.id.mProductType -> {
                presenter?.queryProductTypes()
            }
            R.id.mProfitType -> {
                // Passes the stored product type code, which is "" if none has been chosen yet.
                presenter?.queryProfitTypes(productType)
            }
            R.id.mSweep -> requestPermissionsWithRationale(permissions, rationaleMessages)
            R.id.mTerminalBind -> {
                // The title is used only by the "Y_N_HK" dialog, so it is set only here.
                dictTitle = "是否已做终端绑定"
                this.dictType = "Y_N_HK"
                presenter?.queryDictionary()
            }
            R.id.mProductFee -> {
                presenter?.queryProductFee()
            }
            R.id.mMerchantType->{
                // Uses the local merchantTypes list, with no presenter query.
                MerchantTypeDialog.show(this,merchantTypes,this)
            }
        }
    }

    override fun showTip(msg: String?) {
        super.showToast(msg)
    }

    override fun onBindSuccess(info: TerminalBindResponse.TerminalBindInfo) {
        // Tags the result page with title type "2", then finishes so that going back does not
        // return to the filled form.
        navigationParams?.putString("MERCHANT_IN_NEW_TITLE_TYPE", "2")
        NavigationManager.openMerchantInNetResult(this, navigationParams)
        finish()
    }

    override fun showNotice(msg: String?) {
        super.showToast(msg)
    }

    override fun getMerchantNum() = mMerchantNum.text.toString()

    override fun useEventBus(): Boolean {
        return true
    }

    override val layoutId: Int get() {
        return R.layout.report_activity_terminal_binding
    }

    override fun onTypeChosen(item: String) {
        mMerchantType.text = item
        // An unrecognised label leaves the previous code unchanged while the new label is still
        // shown.
        when(item){
            "小微户"->merchantType="0"
            "企业户"->merchantType="1"
        }
    }

}
