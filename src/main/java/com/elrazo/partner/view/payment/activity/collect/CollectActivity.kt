/*
 * Shows a merchant's payment QR code, lets the user pick one of three channels, set or clear an
 * amount and scan, and polls for the payment outcome while the code is live. initState builds this
 * screen's countdown event and asks the presenter for the sign-up status. onSignUpStatus either
 * loads the channel explanation or requests a code. Each code request ends in showReceivePayment,
 * which draws the QR and starts a 60-count countdown; ticks come back through onEventReceived,
 * which refreshes the code at zero and otherwise polls for the result on even counts. The amount,
 * channel uid, bus code, trade number and pay type are exposed through the contract's value
 * properties.
 */
package com.elrazo.partner.view.payment.activity.collect

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Handler
import android.view.View
import android.widget.ImageView
import com.google.zxing.integration.android.IntentIntegrator
import com.gyf.barlibrary.ImmersionBar
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.dialog.ConfirmCollectDialog
import com.elrazo.partner.model.data.college.QueryWechatMerchantRealAuth
import com.elrazo.partner.model.data.mine.ChannelExplainResponse
import com.elrazo.partner.model.data.mine.manage.MerchantChannelListResponse
import com.elrazo.partner.model.data.payment.aggregate.PayInfoResponse
import com.elrazo.partner.model.data.payment.aggregate.PaySignUpResponse
import com.elrazo.partner.model.data.payment.scanning.ScanCodePayResultQuery
import com.elrazo.partner.model.data.receivePayment.ReceivePaymentResponse
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.CollectAmountEvent
import com.elrazo.partner.model.event.TimeTaskEvent
import com.elrazo.partner.utils.BigDecimalUtils
import com.elrazo.partner.utils.CountTimeUtils
import com.elrazo.partner.utils.GlideUtils
import com.elrazo.partner.utils.LogUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.QRCodeUtil
import com.elrazo.partner.view.main.activity.sweep.ScanItActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.payment_activity_collect.*

/**
 * @Description:    收款码
 */
class CollectActivity : BackBaseActivity<CollectContract.View, CollectPresenter>(), CollectContract.View, ConfirmCollectDialog.ConfirmDrawListener {

    // Drives what mSetting does: false means a tap opens amount entry, true means a tap clears the
    // amount; the set path and the clear path each flip it.
    private var isAmountSet: Boolean = false //是否设置了金额
    private var countTimer: CountTimeUtils? = null
    private var timeTaskEvent: TimeTaskEvent? = null
    // One countdown type per screen, so another collection or payment code screen in the back
    // stack neither takes this screen's ticks nor cancels its countdown.
    private val codeType = "get_payment_code_" + System.identityHashCode(this)
    // Last nonzero tick count seen for this screen; reset to 0 when the countdown reaches zero.
    private var tickCount: Int = 0
    private var hint: Boolean = false
    // An empty string means no amount is set; collectAmountValue reports it.
    private var collectAmount: String? = ""
    private var channelUid: String? = ""
    private var bankImgUrl: String? = ""
    // Replaced in initState by the BUS_CODE extra when present, and matched against channelCode in
    // onMerchantChannelListLoaded.
    private var busCode: String? = "80060040"
    // Stays empty until the first showReceivePayment, and while it is empty, countdown ticks never
    // poll for a result.
    private var tradeNum: String? = ""
    // Set by the channel tabs before each code request; sign-up status "5" switches it to
    // REPORT_CODE.
    private var payType: String? = "UNION_PAY_CODE"
    private var wechatRealAuthUrl: String? = ""

    override val layoutId: Int
        get() = R.layout.payment_activity_collect

    override fun isSecureWindow(): Boolean {
        return true
    }

    override fun createPresenter(): CollectPresenter? {
        return CollectPresenter()
    }

    override fun initViews() {
        super.initViews()
        initStatusBarPadding()
        setActionBarTitle("收款码")
        findViewById<ImageView>(R.id.mUnionCollectSeclect).isSelected = true
        payType = "UNION_PAY_CODE"
    }

    override fun initData() {
        mSetting.setOnClickListener(this)
        mCollectRecord.setOnClickListener(this)
        mCollectQrCode.setOnClickListener(this)
        mCollectSweep.setOnClickListener(this)
        mUnionCollect.setOnClickListener(this)
        mZFBCollect.setOnClickListener(this)
        mWXCollect.setOnClickListener(this)
        mMerchantCertification.setOnClickListener(this)
        mPayProcessingFeesBtn.setOnClickListener(this)
        mFailurePrompt.setOnClickListener(this)
    }

    // timeTaskEvent must be built here, before any code request, because showReceivePayment passes
    // it with a non-null assertion; busCode is read from the extras before the sign-up query
    // starts.
    override fun initState() {
        super.initState()
        timeTaskEvent = TimeTaskEvent()
        timeTaskEvent?.code = CountTimeUtils.EVENT_CODE
        timeTaskEvent?.type = codeType
        countTimer = CountTimeUtils()
        busCode = intentExtras?.getString("BUS_CODE") ?: "80060040"
        presenter?.let {
            //查询商户签约状态
            it.querySignUpStatus(false)
        }
    }

    // Cancels by this screen's own type, so other screens' countdowns keep running.
    override fun onDestroy() {
        super.onDestroy()
        CountTimeUtils.cancel(codeType)
    }

    @SuppressLint("ResourceAsColor")
    private fun setRightClick() {
        //设置银行限额菜单
        mABC.rightTextView.text = "银行限额"
        mABC.rightTextView.setTextColor(resources.getColor(R.color.white))
        mABC.rightTextView.setOnClickListener {
            navigationParams?.putString("BANK_IMG_URL", bankImgUrl)
            NavigationManager.openPayExplanationImage(this, navigationParams)
        }
    }

    // Handles the views registered in initData.
    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mSetting -> {
                // Clearing the amount resets the display and the stored amount. The current code is
                // not requested again here.
                if (isAmountSet) {
                    mAmount.text = ""
                    mSetting.text = "设置金额"
                    collectAmount = ""
                    isAmountSet = !isAmountSet
                } else {
                    // The chosen amount comes back as event 1000024 in onEventReceived, which then
                    // requests a new code.
                    NavigationManager.openCollectSetAmount(this, navigationParams)
                }
            }
            //收款记录
            R.id.mCollectRecord -> NavigationManager.openCollectRecord(this, navigationParams)
            R.id.mCollectQrCode -> NavigationManager.openCollect(this, navigationParams)
            //扫一扫
            R.id.mCollectSweep -> {
                // RxPermissions emits a single combined result, so the scan starts only when every
                // requested permission is granted.
                RxPermissions(this@CollectActivity)
                        .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe { granted ->
                            if (granted) {
                                val integrator = IntentIntegrator(this)
                                // Lets the capture screen follow device rotation; the scan result
                                // comes back under request code 1001.
                                integrator.setOrientationLocked(false)
                                integrator.setCaptureActivity(ScanItActivity::class.java)
                                integrator.setRequestCode(1001)
                                integrator.initiateScan()
                            }
                        }
            }
            // Each channel tab cancels the running countdown first, so ticks from the old code
            // neither refresh nor poll against the new one, and sets payType before the request so
            // payTypeValue already reports the new channel.
            R.id.mUnionCollect -> {
                CountTimeUtils.cancel(codeType)
                mUnionCollectSeclect.isSelected = true
                mZFBCollectSeclect.isSelected = false
                mWXCollectSeclect.isSelected = false
                mMerchantCertification.visibility = View.GONE
                payType = "UNION_PAY_CODE"
                val bitmap = QRCodeUtil.createQRCode("")
                mIV.setImageBitmap(bitmap)
                presenter?.requestPaymentCode()
            }
            R.id.mZFBCollect -> {
                CountTimeUtils.cancel(codeType)
                mUnionCollectSeclect.isSelected = false
                mZFBCollectSeclect.isSelected = true
                mWXCollectSeclect.isSelected = false
                mMerchantCertification.visibility = View.GONE
                payType = "ALI_PAY_CODE"
                val bitmap = QRCodeUtil.createQRCode("")
                mIV.setImageBitmap(bitmap)
                presenter?.requestPaymentCode()
            }
            // The WeChat tab also shows the certification entry and queries the real-auth URL,
            // which onWechatRealAuthQueried stores for the mMerchantCertification click.
            R.id.mWXCollect -> {
                CountTimeUtils.cancel(codeType)
                mUnionCollectSeclect.isSelected = false
                mZFBCollectSeclect.isSelected = false
                mWXCollectSeclect.isSelected = true
                mMerchantCertification.visibility = View.VISIBLE
                payType = "WEIXIN_PAY_CODE"
                val bitmap = QRCodeUtil.createQRCode("")
                mIV.setImageBitmap(bitmap)
                presenter?.requestPaymentCode()
                presenter?.queryWechatRealAuth()
            }
            R.id.mMerchantCertification -> {
                navigationParams?.putString("WechatRealAuthUrl", wechatRealAuthUrl)
                NavigationManager.openCustoMerchCertificat(this, navigationParams)
            }
            // The channel list is handled in onMerchantChannelListLoaded.
            R.id.mPayProcessingFeesBtn -> presenter?.queryMerchantChannelList(true)

            R.id.mFailurePrompt -> {
                CountTimeUtils.cancel(codeType)
                presenter?.requestPaymentCode()
            }
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    // The three event codes are tested in separate ifs, and each branch casts the event to the
    // type matching its code.
    override fun onEventReceived(event: BaseEvent) {
        if (event.code == 1000024) {
            val collectAmountEvent = event as CollectAmountEvent
            collectAmount = collectAmountEvent.collectAmount
            mAmount.text = "¥${BigDecimalUtils.formatAmount(collectAmount)}"
            mSetting.text = "清除金额"
            // The amount set path flips the flag; paired with the flip in onMultiClick's clear
            // path, it keeps mSetting's label and action in step.
            isAmountSet = !isAmountSet
            CountTimeUtils.cancel(codeType)
            presenter?.requestPaymentCode()
        }
        // Ticks from other screens are ignored by type. Example: counts 58 or 2 poll the result
        // when tradeNum is non-empty, counts 59 or 1 do not, and count 0 cancels and requests a
        // fresh code.
        if (event.code == CountTimeUtils.EVENT_CODE) {
            val tickEvent = event as TimeTaskEvent
            if (tickEvent.type == codeType) {
                timeTaskEvent = tickEvent
                if (timeTaskEvent!!.count.toInt() == 0) {
                    tickCount = 0
                    CountTimeUtils.cancel(codeType)
                    presenter?.requestPaymentCode()
                } else {
                    if (tradeNum != "") {
                        tickCount = timeTaskEvent!!.count.toInt()
                        if (tickCount % 2 == 0) {
                            presenter?.queryPayResult()
                        }
                    }
                }

            }
        }
        // Event 1000026 only restarts the code; amount and channel stay as they are.
        if (event.code == 1000026) {
            CountTimeUtils.cancel(codeType)
            presenter?.requestPaymentCode()
        }
    }

    override val collectAmountValue: String?
        get() = collectAmount


    // Every fee info is checked, so channelUid ends up with the last matching item's uid; with no
    // match or a null list it keeps its previous value.
    override fun onPayInfoLoaded(info: PayInfoResponse.PayInfo) {
        val onlineOfficeBusFeeInfos = info.onlineOfficeBusFeeInfos
        if (onlineOfficeBusFeeInfos != null) {
            onlineOfficeBusFeeInfos.forEach { item ->
                if (item.outBusCode == "4009XX" || item.outBusCode == "4010XX" || item.outBusCode == "4011XX") {
                    channelUid = item.channelUid
                }
            }
        }

    }


    //查询通道说明
    override fun onChannelExplainLoaded(info: ChannelExplainResponse.ChannelExplainResponseInfo) {
        // A null or blank URL leaves the fee image untouched.
        if (info.imgUrl != null && !info.imgUrl.isNullOrBlank()) {
            val url = info.imgUrl.toString()
            GlideUtils.loadImage(this@CollectActivity, url, mPayPreocessingIV)
        }
        if (info.bankImgUrl != null && !info.bankImgUrl.isNullOrBlank()) {
            bankImgUrl = info.bankImgUrl
            setRightClick()
        }
    }

    override val channelUidValue: String?
        get() = channelUid

    override val busCodeValue: String?
        get() = busCode

    //生成订单号返回
    override fun showReceivePayment(info: ReceivePaymentResponse.ReceivePaymentInfo) {
        tradeNum = info.tradeNum
        val view = mIV
        val bitmap: Bitmap? = QRCodeUtil.createQRCode(info.unionUrl)
        view.setImageBitmap(bitmap)
        CountTimeUtils.cancel(codeType)

        // When unionUrl is null, the prompt shows the activate image and no countdown runs, so
        // tapping it requests a new code.
        if (info.unionUrl != null) {
            mFailurePrompt.visibility = View.GONE
            // Relies on initState having built timeTaskEvent with code 1000004 and type codeType,
            // which are the values onEventReceived filters on.
            countTimer?.startCountDown(60, timeTaskEvent!!, null)
        } else {
            mFailurePrompt.setImageResource(R.drawable.qrcode_click_to_activate_im)
            mFailurePrompt.visibility = View.VISIBLE
        }
        // Polls once right away, whether or not a countdown was started.
        presenter?.queryPayResult()
    }

    override val tradeNumValue: String?
        get() = tradeNum

    override val payTypeValue: String?
        get() = payType


    override fun showReceivePaymentFailure(info: String) {
        showToast(info)
    }

    //查询订单
    override fun onScanCodePayResult(info: ScanCodePayResultQuery.ScanCodePayResultQueryInfo) {
        when (info.tranStatus) {
            "0" -> {
                // The dialog takes the displayed amount text before the lines below clear it, so
                // this call must stay first.
                ConfirmCollectDialog.show(this@CollectActivity, mAmount.text.toString(), this)
                CountTimeUtils.cancel(codeType)
                mAmount.text = ""
                mSetting.text = "设置金额"
                collectAmount = ""
                isAmountSet = false
                // With the countdown stopped, the prompt is shown again so that a tap on it
                // requests a new code.
                mFailurePrompt.visibility = View.VISIBLE
            }
            "2" -> {
                CountTimeUtils.cancel(codeType)
                mAmount.text = ""
                mSetting.text = "设置金额"
                collectAmount = ""
                isAmountSet = false
                mFailurePrompt.visibility = View.VISIBLE
                // Status "2" ends the same way as "0" but shows the server message instead of the
                // dialog.
                showToast(info.msg)

            }
        }
    }


    //确认收款
    override fun onConfirm() {

    }

    //查询入网结果
    override fun onSignUpStatus(info: PaySignUpResponse.PaySignUpInfoItem) {
        LogUtils.log("收款码相关接口:", info.toString())
        when (info.reportStatus) {
        //查询通道说明
            "0" -> {
                presenter?.queryChannelExplain()
            }
        //审核中
            "1" -> {
                showToast("业务审核中……")
            }
        //未备案
            "2" -> {
                showToast("商户未报备，请先开通业务")
                //跳商户入网页面
                val handle = Handler()
                // Navigation waits 2000 ms so the toast is seen first; the target screen gets
                // COLLECT and the fixed bus code.
                handle.postDelayed({
                    val params = navigationParams
                    params?.putBoolean("COLLECT", true)
                    params?.putString("BUS_CODE", "80060040")
                    NavigationManager.openMerchantAccess(this, params)
                }, 2000)
            }
            "3" -> {
                showToast(info.msg)
            }
            "5" -> {
                // Requests a code with REPORT_CODE as the pay type, after stopping any running
                // countdown.
                CountTimeUtils.cancel(codeType)
                payType = "REPORT_CODE"
                presenter?.requestPaymentCode()
            }
        //填写修改
            "6" -> {
                // Writes into the bundle this screen was started with and opens a web view at
                // info.url.
                intentExtras?.putString("View_Source", "change")
                intentExtras?.putString("BUSINESS_TYPE_CODE", "COLLECT")
                intentExtras?.putString("web_title", "签约")
                intentExtras?.putString("web_url", info.url)
                NavigationManager.openWebView(this, intentExtras)
            }
        }
    }

    override fun onWechatRealAuthQueried(info: QueryWechatMerchantRealAuth.QueryWechatMerchantRealAuthInfo) {
        wechatRealAuthUrl = info.wechatRealAuthUrl
    }

    // Opens the detail screen for each channel whose channelCode equals busCode. The settle card
    // reads bank name plus the last four digits, e.g. name "X" and number "6222021234" give
    // "X(1234)"; with a null or empty number it stays empty.
    override fun onMerchantChannelListLoaded(info: MerchantChannelListResponse.MerchantChannelListInfo) {
        val settBankName = info.settBankName
        val settBankNbr = info.settBankNbr
        for (i in 0 until info.channelList.size) {
            if (info.channelList[i].channelCode == busCode) {
                val merchantChannelItemInfo = info.channelList[i]
                var settleCard = ""
                if (settBankNbr?.isNotEmpty() == true) {
                    settleCard = settBankName + "(" + settBankNbr.takeLast(4) + ")"
                }
                navigationParams?.putString("PAY_MANAGE_MERCHANT_CHANNEL_SETTLE_CARD", settleCard)
                navigationParams?.putSerializable("PAY_MANAGE_MERCHANT_CHANNEL_ITEM_INFO", merchantChannelItemInfo)
                navigationParams?.putString("MER_TYPE", info.merType)
                NavigationManager.openPayManageDetail(this, navigationParams)

            }
        }
    }

    override fun logMessage(msg: String?) {
        // Logs under this activity's className without showing a toast.
        LogUtils.e(className, msg)
    }

    override fun showLogAndToast(msg: String) {
        // The same tag as onSignUpStatus's log, followed by a toast.
        LogUtils.log("收款码相关接口:", msg)
        showToast(msg)
    }

    override fun showErrorToast(msg: String?) {
        showToast(msg)
    }

    override fun showNoticeToast(msg: String) {
        showToast(msg)
    }

    override fun showFailureToast(msg: String?) {
        showToast(msg)
    }

    // Resets the amount state the way a status "2" result does, but leaves the countdown and the
    // failure prompt as they are.
    override fun resetAmountWithMessage(msg: String?) {
        showToast(msg)
        mAmount.text = ""
        mSetting.text = "设置金额"
        collectAmount = ""
        isAmountSet = false
    }

    override fun initStatusBarPadding() {
        // Light status bar text over this screen's header.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
    }

}
