/*
 * Runs a checkout screen for a pending order: it reads the order number and amount from the
 * launching intent, loads the available payment methods into a single-choice list, and submits the
 * chosen method through the presenter. Which intent keys are read, which initial load runs and
 * which presenter submit call is made all depend on the VIEW_SOURCE extra (WAIT, ORDER, SCORE or
 * BANNER). Presenter callbacks then start the chosen payment: Alipay on a worker thread whose
 * result comes back through mHandler, a WeChat PayReq, or a move to the SMS-code screen. A
 * remittance voucher can also be photographed or picked from the gallery, uploaded, and its server
 * path handed back to the presenter. Shared state is payTypeItems with its isCheck flags, plus
 * payCode, payChannel and the image paths; the presenter reads these through the getter overrides.
 */
package com.elrazo.partner.view.score.activity.cashier

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.dialog.ChoiceDialog
import com.elrazo.partner.model.data.home.OemBankResponse
import com.elrazo.partner.model.data.home.hysj.BuyMemberOrderDetailResponse
import com.elrazo.partner.model.data.home.hysj.MemOrderPayResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.order.AliPayResponse
import com.elrazo.partner.model.data.order.PayTypeResponse
import com.elrazo.partner.model.data.order.QueryPayOrderResponse
import com.elrazo.partner.model.data.order.alipay.PayResult
import com.elrazo.partner.model.data.score.ScorePayCashierDeskResponse
import com.elrazo.partner.utils.AppCheckUtils
import com.elrazo.partner.utils.AppManager
import com.elrazo.partner.utils.BigDecimalUtils
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.home.activity.header.hysj.HysjActivity
import com.elrazo.partner.view.home.activity.header.spcg.SpcgActivity
import com.elrazo.partner.view.home.adapter.TellerConsoleAdapter
import com.elrazo.partner.widgets.CommonDialogFragment
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.File
import kotlinx.android.synthetic.main.score_activity_cashier_desk.*
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TContextWrap
import org.devio.takephoto.model.TResult
import org.devio.takephoto.permission.PermissionManager
import org.devio.takephoto.permission.TakePhotoInvocationHandler

/**
 * Acts as the presenter's view, as the payment list's click listener and as the ChoiceDialog
 * listener, whose onChangePhone and onChangeCard callbacks start camera capture or gallery
 * picking.
 */
class CashierDeskActivity : BackBaseActivity<CashierDeskContract.View, CashierDeskPresenter>(),
        CashierDeskContract.View, BaseQuickAdapter.OnItemClickListener, ChoiceDialog.ChooseItemListener {
    private var mOrderNo: String? = null // 订单编号
    private var mOrderPrice: String? = null // 订单积分
    private var mViewSource: String? = null // 视图来源

    private var mTellerAdapter: TellerConsoleAdapter? = null //柜台收银适配器
    /**
     * Rows shown in the payment list; each load marks only its first entry as checked, and
     * onItemClick moves the check to the tapped row.
     */
    private var payTypeItems: ArrayList<PayTypeResponse.PayTypeItemInfo> = ArrayList()

    private var mMemberCode: String? = null
    private var memberOrderDetail: BuyMemberOrderDetailResponse.BuyMemberOrderDetailInfo? = null
    /**
     * Starts as "1" and is overwritten in submitPayment by the checked row's payCode; getPayType
     * exposes it, and the payment callbacks branch on it.
     */
    private var payCode: String? = "1"
    /**
     * Balance of the checked row, compared with the order amount only when payCode is "2".
     */
    private var payAmount: String? = ""

    /**
     * Message.what values that mHandler uses to tell an Alipay result from a finished WeChat
     * launch.
     */
    private val ALIPAY = 1
    private val WX_PAY = 2

    //微信支付
    var wxApi: IWXAPI? = null

    /**
     * Kept only when a permission check answers WAIT, so onRequestPermissionsResult can resume the
     * pending TakePhoto call.
     */
    private var invokeParam: InvokeParam? = null
    private var takePhoto: TakePhoto? = null
    /**
     * Local path of the last captured or picked image; the presenter reads it through getImagePath
     * before uploading.
     */
    private var mImagePath: String? = null

    private var uploadType: String? = null //上传图片的类型
    /**
     * Returned by getOrderType. showAliPayInfo sets "1" and the Alipay branch of
     * showMemOrderPaySuccess sets "2"; showQueryPaySuccess then closes SpcgActivity for "1" or
     * HysjActivity for "2".
     */
    private var payChannel: String = "1"

    override fun createPresenter() = CashierDeskPresenter()

    override val layoutId = R.layout.score_activity_cashier_desk

    override fun initViews() {
        super.initViews()

        initRecyclerView()

        // Shows the order number and amount that initState reads from the intent extras.
        mOrderCodeTV.text = "订单编号: $mOrderNo"

        // When no amount was passed, the amount view keeps its layout text.
        if (!mOrderPrice.isNullOrBlank()) {
            val amount = BigDecimalUtils.formatAmount(mOrderPrice)
            mAmountTV.text = "$amount 积分"
        }


        //获取屏幕尺寸
        var display = windowManager.defaultDisplay
        screenWidth = display.width
        display = windowManager.defaultDisplay
        screenHeight = display.height

    }

    private fun initRecyclerView() {
        mTellerAdapter = TellerConsoleAdapter()
        mRV.layoutManager = LinearLayoutManager(this)
        mRV.iAdapter = mTellerAdapter
        // Row taps are delivered to onItemClick.
        mTellerAdapter?.onItemClickListener = this
    }

    override fun initData() {
        super.initData()
        // Both views are handled by id in onMultiClick.
        mRLUpload.setOnClickListener(this)
        mConfirm?.setOnClickListener(this)
    }

    /**
     * Created on the main thread, so handleMessage runs there; the payment worker threads post
     * here so that toasts and hideLoading happen on the UI thread.
     */
    private val mHandler =
            @SuppressLint("HandlerLeak")
            object : Handler() {
                override fun handleMessage(msg: Message) {
                    when (msg.what) {
                        ALIPAY -> {    //支付宝支付
                            /**
                             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                             */
                            val payResult = PayResult(msg.obj as Map<String, String>)

                            val resultStatus = payResult.resultStatus
                            // Either of these two status codes only hides loading and shows a
                            // cancel toast; any other status hands off to the presenter's
                            // loadScorePayOrders(false).
                            if (TextUtils.equals(resultStatus, "6001") || TextUtils.equals(
                                            resultStatus,
                                            "4000"
                                    )
                            ) {
                                finishActivity()
                                showToast("取消支付")
                            } else {
                                presenter?.loadScorePayOrders(false)
                            }
                        }
                        WX_PAY -> {//微信支付
                            // Posted right after sendReq, so it only ends the loading state; the
                            // WeChat outcome itself is not read here.
                            finishActivity()
                        }
                    }
                }
            }

    override fun initState() {
        super.initState()
        setActionBarTitle("收银台")
        mViewSource = intentExtras?.getString("VIEW_SOURCE")
        // An unknown or missing source leaves the order fields null and starts no load, so the
        // list stays empty and submitPayment stops at its empty-list check.
        when (mViewSource) {//视图来源不同，启动订单不同
            "WAIT" -> {
                mOrderNo = intentExtras?.getString("WAIT_ORDER_Order_Code")
                mOrderPrice = intentExtras?.getString("WAIT_ORDER_Order_Amt")//订单金额
                presenter?.loadPayTypeList()
            }
            "ORDER" -> {
                mOrderNo = intentExtras?.getString("ORDER_VIEW_ORDER_CODE")//订单编号
                mOrderPrice = intentExtras?.getString("ORDER_VIEW_ORDER_AMT")//订单金额
                presenter?.loadPayTypeList()
            }
            "SCORE" -> {
                mOrderNo = intentExtras?.getString("ORDER_VIEW_SCORE_ORDER_CODE")//订单编号
                mOrderPrice = intentExtras?.getString("ORDER_VIEW_SCORE_ORDER_AMT")//订单金额
                presenter?.loadOemBankList()
            }
            "BANNER" -> {
                mMemberCode = intentExtras?.getString("Banner_MBR_CODE")//套餐编号
                // BANNER callers must supply this extra, because the cast to a non-null type
                // throws when it is absent.
                memberOrderDetail =
                        intentExtras?.getSerializable("Banner_MEMBER_ORDER_DETAIL_INFO") as BuyMemberOrderDetailResponse.BuyMemberOrderDetailInfo//套餐详情
                mOrderNo = memberOrderDetail?.orderCode
                mOrderPrice = memberOrderDetail?.mbrAmt
                presenter?.loadQueryPayOrder()
            }

            else -> {
            }
        }

        /**
         * 初始化IWXAPI实例,注册到微信
         */
        initWxApi()
    }

    /**
     * 初始化IWXAPI实例,注册到微信
     */
    private fun initWxApi() {
        // The same id is used to create the API and to register the app with WeChat; false turns
        // off the library's signature check.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        wxApi!!.registerApp("YOUR_WECHAT_APP_ID")
    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mConfirm -> {
                submitPayment()

            }

            R.id.mRLUpload -> {
                // Set before opening the dialog so that onUploadPicSuccess accepts the upload
                // result as the voucher.
                uploadType = "打款凭证"
                ChoiceDialog.show(this@CashierDeskActivity, "0", this@CashierDeskActivity)

            }

            else -> {
            }
        }
    }

    /**
     * 提交支付信息
     */
    private fun submitPayment() {
        // Stays empty until one of the pay-type loads succeeds, so a tap before then only shows a
        // toast.
        if (payTypeItems.size == 0) {
            showToast("请稍后尝试！")
            return
        }
        // Takes the last checked row. If none is checked, payCode keeps its previous value, which
        // starts as "1".
        for (i in payTypeItems.indices) {
            if (payTypeItems[i].isCheck) {
                this.payCode = payTypeItems[i].payCode
                payAmount = payTypeItems[i].amount
            }
        }
        // For code "2" a blank amount counts as 0.00. For example, a balance of "50.00" against an
        // order of "80.00" fails isGreaterOrEqual, so the user gets the "余额不足" toast and nothing
        // is submitted.
        if (payCode == "2") {
            if (mOrderPrice.isNullOrBlank()) {
                mOrderPrice = "0.00"
            }
            if (!BigDecimalUtils.isGreaterOrEqual(payAmount, mOrderPrice)) {
                showToast("余额不足")
                return
            }
        }
        // The source chosen in initState decides which presenter submit call runs; WAIT and ORDER
        // share one.
        when (mViewSource) {//视图来源不同，启动订单不同
            "WAIT", "ORDER" -> {
                presenter?.submitByPayType()
            }
            "SCORE" -> {
                presenter?.submitPayOrder()

            }
            "BANNER" -> {
                presenter?.checkPayTypeAndSubmit(mMemberCode)
            }
            else -> {
            }
        }
    }

    //生成拍照保存图片的地址
    private fun createImageUri(): Uri {
        val imageFilePath = Environment.getExternalStorageDirectory().toString() + "/temp/" +
                System.currentTimeMillis() + ".jpg"
        val file = File(imageFilePath)
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        return Uri.fromFile(file)
    }

    /**
     * 温馨提示弹窗,点击确认后结束HysjActivity
     */
    private fun tip(msg: String?) {
        CommonDialogFragment.CommonDialogBuilder()
                .withMessage(msg ?: "")
                .withTitle("温馨提示")
                .setConfirmBtn { AppManager.finishActivity(HysjActivity::class.java) }
                .withAutoDismiss(true)
                .build()
                .show(supportFragmentManager, "test")
    }

    /**
     * These getters are how the presenter reads the activity's state; the bank fields read the
     * text that showOemBankInfo filled in.
     */
    override fun getOrderCode(): String? = mOrderNo
    override fun getPayType() = payCode
    override fun getOrderType(): String? = payChannel
    override fun getMemberCode() = mMemberCode

    override fun getBankName() = mOpenName.text.toString()
    override fun getOrderAmount() = mOrderPrice
    override fun getAccountName() = mAccountName.text.toString()
    override fun getAccountNo() = mBankAccount.text.toString()
    override fun getOpenBankName() = mBranchName.text.toString()
    override fun getImagePath(): String? = mImagePath
    override fun getPayImgUrl(): String? = uploadFilePath


    override fun showQueryPaySuccess(info: QueryPayOrderResponse.QueryPayOrderInfo) {
        super.hideLoading()

        // Opens the common result screen, closes the screen that started the purchase according to
        // payChannel, then finishes this activity.
        NavigationManager.openCommonPayResult(this@CashierDeskActivity, null)
        when (getOrderType()) {
            "1" -> AppManager.finishActivity(SpcgActivity::class.java)
            "2" -> AppManager.finishActivity(HysjActivity::class.java)
        }
        finish()
    }

    override fun showQueryPayError(msg: String?) {
        super.hideLoading()
        showToast(msg)
    }


    override fun showPayConfirm() {
        // When navigationParams is null the puts are skipped and openSmsCode receives null.
        navigationParams?.run {
            putString("Teller_OR_Order_ORDER_CODE", getOrderCode())
            putString("Teller_OR_Order_PAY_CODE", getPayType())
            // Differs from showSelectedPayHint only in its empty member code and its ORDER source
            // tag; the TELLER variant passes mMemberCode.
            putString("Teller_OR_Order_MBR_CODE", "")
            putString("Teller_OR_Order_SOURCE", "ORDER")
            putString("Teller_OR_Order_AMOUNT", mOrderPrice)
        }
        NavigationManager.openSmsCode(this@CashierDeskActivity, navigationParams)

    }

    override fun showSelectedPayHint() {
        navigationParams?.run {
            putString("Teller_OR_Order_ORDER_CODE", getOrderCode())
            putString("Teller_OR_Order_PAY_CODE", getPayType())
            putString("Teller_OR_Order_MBR_CODE", getMemberCode())
            putString("Teller_OR_Order_SOURCE", "TELLER")
            putString("Teller_OR_Order_AMOUNT", mOrderPrice)
        }
        NavigationManager.openSmsCode(this@CashierDeskActivity, navigationParams)

    }

    /**
     * Returns true when wxApi was never created. It returns false, with a toast, only when WeChat
     * is not installed, and it never returns null.
     */
    override fun isScorePayAllowed(): Boolean? {
        if (wxApi == null) {
        } else if (!wxApi!!.isWXAppInstalled) {
            showToast("当前设备没有安装微信客户端！")
            return false
        }
        return true
    }

    override fun showAliPayError(msg: String?) {
        showToast(msg)
    }

    /**
     * Returns the installation check itself and shows a toast when Alipay is missing.
     */
    override fun isAliPayAllowed(): Boolean? {
        return AppCheckUtils.isAlipayInstalled(this).also {
            if (!it) {
                showToast("当前设备没有安装支付宝客户端！")
            }
        }
    }


    override fun showAliPayInfo(info: AliPayResponse.AliPayInfo) {
        payChannel = "1"
        when (getPayType()) {
            "1" -> {        //支付宝支付
                // payV2 blocks until the Alipay flow ends, so it runs on a new thread and its
                // result is posted to mHandler as ALIPAY.
                Thread(Runnable {
                    val alipay = PayTask(this).payV2(info.body, true)

                    val msg = Message()
                    msg.what = ALIPAY
                    msg.obj = alipay
                    mHandler.sendMessage(msg)
                }).start()
            }

            "5" -> {     //微信支付

                Thread(Runnable {
                    // Every PayReq field is copied from the server response; after sendReq
                    // launches WeChat, WX_PAY is posted at once.
                    val request = PayReq()
                    request.appId = info.appid
                    request.partnerId = info.partnerid
                    request.prepayId = info.prepayid
                    request.packageValue = info.packageStr
                    request.nonceStr = info.nonceStr
                    request.timeStamp = info.timeStamp
                    request.sign = info.sign
                    wxApi!!.sendReq(request)
                    val msg = Message()
                    msg.what = WX_PAY
                    mHandler.sendMessage(msg)
                }).start()

            }

            "6" -> {//余额支付
                // Balance payment goes to the SMS-code screen with the source tag SCORE.
                navigationParams?.run {
                    putString("Teller_OR_Order_ORDER_CODE", getOrderCode())
                    putString("Teller_OR_Order_PAY_CODE", getPayType())
                    putString("Teller_OR_Order_MBR_CODE", "")
                    putString("Teller_OR_Order_SOURCE", "SCORE")
                    putString("Teller_OR_Order_AMOUNT", mOrderPrice)
                }
                NavigationManager.openSmsCode(this@CashierDeskActivity, navigationParams)
            }
            "4" -> {//汇款
                // Remittance goes straight to the result screen without any client-side payment
                // step.
                NavigationManager.openCommonPayResult(this@CashierDeskActivity, null)
            }
            else -> showToast("敬请期待！")
        }
    }

    override fun showScorePayError(msg: String?) {
        showToast(msg)
    }

    override fun showScorePaySuccess(info: ScorePayCashierDeskResponse.ScorePayCashierDeskInfo) {
        // An empty response clears only the adapter and leaves payTypeItems unchanged, so
        // submitPayment can still read the earlier rows.
        if (info.resultList.isNotEmpty()) {
            payTypeItems.clear()
            for (i in info.resultList.indices) {
                val item = PayTypeResponse.PayTypeItemInfo(
                        info.resultList[i].amount,
                        info.resultList[i].payCode, info.resultList[i].payName, info.resultList[i].status,
                        info.resultList[i].payPhotoURL, i == 0)
                payTypeItems.add(item)
            }
            mTellerAdapter!!.setNewData(payTypeItems)
            // Reapplies the remittance panel state for the row that is now checked by default.
            updateRemittanceVisibility()
        } else {
            mTellerAdapter!!.setNewData(null)
        }
    }

    /**
     * Same conversion as showScorePaySuccess: the server rows are copied with only index 0
     * checked.
     */
    override fun showPayTypeList(info: PayTypeResponse.PayTypeInfo) {
        if (info.resultList.isNotEmpty()) {
            payTypeItems.clear()
            for (i in info.resultList.indices) {
                val item = PayTypeResponse.PayTypeItemInfo(
                        info.resultList[i].amount,
                        info.resultList[i].payCode, info.resultList[i].payName, info.resultList[i].status,
                        info.resultList[i].payPhotoURL, i == 0)
                payTypeItems.add(item)
            }
            mTellerAdapter!!.setNewData(payTypeItems)
            updateRemittanceVisibility()
        } else {
            mTellerAdapter!!.setNewData(null)
        }
    }

    override fun showPayTypeError(msg: String?) {
        showToast(msg)
    }

    private fun updateRemittanceVisibility() {
        // For the checked row with code "4", the presenter's loadMemOrderPayInfo is requested; for
        // every other row the remittance panel is hidden.
        for (i in payTypeItems.indices) {
            if (payTypeItems[i].isCheck) {
                if (payTypeItems[i].payCode == "4") {
                    presenter?.loadMemOrderPayInfo()
                } else {
                    mRemittanceAccount.visibility = View.GONE
                }
            } else {
                mRemittanceAccount.visibility = View.GONE
            }
        }
    }

    /**
     * Same conversion as showPayTypeList, used for the BANNER load.
     */
    override fun showPayTypeInfo(info: PayTypeResponse.PayTypeInfo) {
        if (info.resultList.isNotEmpty()) {
            payTypeItems.clear()
            for (i in info.resultList.indices) {
                val item = PayTypeResponse.PayTypeItemInfo(
                        info.resultList[i].amount,
                        info.resultList[i].payCode, info.resultList[i].payName, info.resultList[i].status,
                        info.resultList[i].payPhotoURL, i == 0)
                payTypeItems.add(item)
            }
            mTellerAdapter!!.setNewData(payTypeItems)
            updateRemittanceVisibility()
        } else {
            mTellerAdapter!!.setNewData(null)
        }
    }

    override fun showMemOrderPaySuccess(info: MemOrderPayResponse.MemOrderPayInfo) {
        // Loading stays visible until mHandler calls finishActivity after the Alipay or WeChat
        // thread posts back.
        super.showLoading()
        when (getPayType()) {
            "1" -> {        //支付宝支付
                // Set to "2" for Alipay only, so showQueryPaySuccess closes HysjActivity; the
                // WeChat branch leaves payChannel as it was.
                payChannel = "2"
                Thread(Runnable {
                    val alipay = PayTask(this).payV2(info.body, true)

                    val msg = Message()
                    msg.what = ALIPAY
                    msg.obj = alipay
                    mHandler.sendMessage(msg)
                }).start()
            }

            "5" -> {     //微信支付
                Thread(Runnable {
                    val request = PayReq()
                    request.appId = info.appid
                    request.partnerId = info.partnerid
                    request.prepayId = info.prepayid
                    request.packageValue = info.packageStr
                    request.nonceStr = info.nonceStr
                    request.timeStamp = info.timeStamp
                    request.sign = info.sign
                    wxApi!!.sendReq(request)
                    val msg = Message()
                    msg.what = WX_PAY
                    mHandler.sendMessage(msg)
                }).start()
            }
            else -> showToast("敬请期待！")
        }
    }

    override fun showOemBankInfo(info: OemBankResponse.OemBankInfo) {
        // Shows the remittance panel and fills the fields that getBankName, getAccountName,
        // getAccountNo and getOpenBankName read.
        mRemittanceAccount.visibility = View.VISIBLE
        mAccountName.text = info.accountName
        mBankAccount.text = info.accountNo
        mOpenName.text = info.bankName
        mBranchName.text = info.openBank
    }

    override fun showOemBankError(msg: String?) {
        mRemittanceAccount.visibility = View.GONE
        showToast(msg)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The row data is read at position - 2; for example, a tap reported at position 3 reads
        // adapter item 1.
        val item = adapter!!.getItem(position - 2) as PayTypeResponse.PayTypeItemInfo
        if (item.isCheck) {
            showToast("已选中")
            return
        }
        // The tapped row becomes checked and rows with other names are cleared; code "4" requests
        // the remittance info, and any other code hides the panel.
        for (i in payTypeItems.indices) {
            if (item.payName == payTypeItems[i].payName) {
                item.isCheck = true
                if (item.payCode == "4") {
                    presenter?.loadMemOrderPayInfo()
                } else {
                    mRemittanceAccount.visibility = View.GONE
                }
            } else {
                payTypeItems[i].isCheck = false
            }
        }

        // Redraws every row so that the previous check mark disappears.
        adapter.notifyDataSetChanged()
    }

    override fun showMemOrderError(msg: String?) {
        showToast(msg)
    }

    private var screenWidth: Int = 0
    private var screenHeight: Int = 0

    private var uploadFilePath: String = ""

    override fun onUploadPicSuccess(uploadPic: UploadPicResponse.UploadPicInfo) {
        // Other upload types are ignored here.
        if (uploadType == "打款凭证") {
            // Keeps the server path for getPayImgUrl and previews the local file in mSdvUpload.
            uploadFilePath = uploadPic.filePath ?: ""

            FrescoUtils.loadImage(mImagePath ?: "", mSdvUpload)
        }

    }

    override fun onUploadPicFailure(uploadPic: UploadPicResponse.UploadPicInfo) {
        showToast(uploadPic.msg)
    }

    /**
     * 支付完成的下一步动作
     */
    private fun finishActivity() {
        // Only hides the loading indicator; the activity stays open.
        super.hideLoading()
    }

    /**
     * 拍照
     */
    override fun onChangePhone() {
        // The camera writes into the file prepared by createImageUri.
        getTakePhoto()?.onPickFromCapture(createImageUri())
    }

    /**
     * 从相册选择
     */
    override fun onChangeCard() {
        getTakePhoto()?.onPickFromGallery()
    }

    private fun getTakePhoto(): TakePhoto? {
        if (takePhoto == null) {
            // Created once and wrapped by TakePhotoInvocationHandler so that its calls pass
            // through the invoke permission check.
            takePhoto = TakePhotoInvocationHandler.of(this).bind(TakePhotoImpl(this, this)) as TakePhoto
        }
        // Compression is applied again on every access, capping output at 100 * 1024 = 102400
        // bytes and 800 pixels.
        takePhoto!!.onEnableCompress(CompressConfig.Builder().setMaxSize(100 * 1024).setMaxPixel(800).create(), false)
        return takePhoto
    }

    override fun takeSuccess(result: TResult?) {
        // Stores the picked image's original path, then asks the presenter to upload it; success
        // and failure come back through onUploadPicSuccess and onUploadPicFailure.
        mImagePath = result?.image?.originalPath ?: ""
        presenter?.uploadPayImage()
    }

    override fun takeFail(result: TResult?, msg: String?) {
        showToast(msg)
    }

    override fun takeCancel() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // Any exception from TakePhoto's result handling becomes a toast asking the user to
            // retake or reselect the image.
            getTakePhoto()?.onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
            showToast("请重新拍照或选择图片")
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Resumes the call that invoke saved while the permission request was pending.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this)

    }

    override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType {
        val wrap = TContextWrap.of(this)
        // invokeParam must not be null here. A WAIT result keeps it for
        // onRequestPermissionsResult, and the type is returned to the invocation handler.
        val type = PermissionManager.checkPermission(wrap, invokeParam!!.method)
        if (PermissionManager.TPermissionType.WAIT == type) {
            this.invokeParam = invokeParam
        }
        return type
    }

}
