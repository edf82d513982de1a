/*
 * Runs a checkout screen for one order. It reads the order code, amount and entry source from the
 * intent extras, asks the presenter for the payment types, and shows them in a list whose first
 * entry starts checked. Confirming goes through submitPayment, which checks the balance for type 2
 * and hands off to the presenter by source. The presenter answers through the show callbacks,
 * which start Alipay on a worker thread, send a WeChat PayReq or open a result screen, and worker
 * threads report back through mHandler. Bank transfer (type 4) loads a receiving account into
 * mRemittanceAccount, and a receipt photo can be taken or picked, uploaded and exposed through
 * getPayImageUrl.
 */
package com.elrazo.partner.view.home.activity.tellerConsole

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
import kotlinx.android.synthetic.main.home_activity_teller_console.*
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TContextWrap
import org.devio.takephoto.model.TResult
import org.devio.takephoto.permission.PermissionManager
import org.devio.takephoto.permission.TakePhotoInvocationHandler

/**
 * The activity is the contract's view, the list's item-click listener and the choice dialog's
 * listener, so presenter callbacks, row taps and picker choices all land on this one object and
 * share its fields.
 */
class TellerConsoleActivity : BackBaseActivity<TellerConsoleContract.View, TellerConsolePresenter>(), TellerConsoleContract.View, BaseQuickAdapter.OnItemClickListener, ChoiceDialog.ChooseItemListener {

    //屏幕宽度
    private var screenWidth = 0
    //屏幕高度
    private var screenHeight = 0
    //订单编码
    private var orderCode: String? = null

    override fun getOrderCode(): String? = orderCode
    //支付金额
    private var orderAmount: String? = null
    //浏览来源
    private var viewSource: String? = null
    //收款台列表适配器
    private var adapter: TellerConsoleAdapter? = null

    //会员编码
    private var mbrCode: String? = null
    //会员订单详情
    private var memberOrderInfo: BuyMemberOrderDetailResponse.BuyMemberOrderDetailInfo? = null

    /**
     * Stays null until initWxApi runs at the end of initState; the WeChat branches dereference it
     * with !!, so they rely on that call having happened first.
     */
    var wxApi: IWXAPI? = null
    /**
     * 待执行的方法
     */
    private var pendingInvokeParam: InvokeParam? = null
    /**
     * Built lazily by getTakePhoto and then reused, so the activity keeps one proxied instance.
     */
    private var takePhoto: TakePhoto? = null
    /**
     * 上传的图片
     */
    private var imagePath: String? = null

    override fun getImagePath(): String? = imagePath
    /**
     * 上传的图片类型
     */
    private var uploadType: String? = null

    //支付类型列表
    private val payTypeList = arrayListOf<PayTypeResponse.PayTypeItemInfo>()
    //支付方式
    private var payCode: String? = "1"
    //余额
    private var payAmount: String? = ""

    /**
     * Message codes for mHandler: payResultWhat carries an Alipay result map, payCancelWhat only
     * ends the progress indicator.
     */
    private val payResultWhat = 1
    private val payCancelWhat = 2

    /**
     * Records which flow started the last Alipay payment: showAliPayResult sets "1" and the Alipay
     * branch of showMemOrderResult sets "2". showPayResult reads it through getOrderType to choose
     * whether SpcgActivity or HysjActivity is closed.
     */
    private var payMode: String? = "1"
    //上传的图片的filePath
    private var filePath: String? = ""


    /**
     * The no-argument Handler constructor ties it to the looper of the thread that builds the
     * activity, so payment threads use it to get back onto that thread before touching the UI or
     * the presenter.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            val what = msg.what;
            if (what == payResultWhat) {
                @Suppress("UNCHECKED_CAST")
                val payResult = PayResult(msg.obj as Map<String, String>)
                val resultStatus = payResult.resultStatus
                // Statuses 6001 and 4000 are treated as a cancel: the progress ends with a toast.
                // Any other status, success or not, calls loadOrderList(false), which leaves the
                // outcome to the order query.
                if (TextUtils.equals(resultStatus, "6001")
                        || TextUtils.equals(resultStatus, "4000")) {
                    hideProgress()
                    showToast("取消支付")
                } else {
                    presenter?.loadOrderList(false)
                }
            } else if (what == payCancelWhat) {
                // The WeChat branches post this right after sendReq, so the progress ends as soon
                // as the request is handed over.
                hideProgress()
            }
        }
    }


    /**
     * Runs when the confirm button is pressed. An empty type list means the presenter has not
     * answered yet, so the method stops with a toast.
     */
    private fun submitPayment() {
        if (payTypeList.size == 0) {
            showToast("请稍后尝试！")
            return
        }
        // Copies the code and balance from the checked row. If several rows are checked the last
        // one wins. If none is checked, payCode and payAmount keep their previous values, and
        // payCode starts as "1".
        for (i in 0 until payTypeList.size) {
            if (payTypeList[i].isCheck) {
                payCode = payTypeList[i].payCode
                payAmount = payTypeList[i].amount
            }
        }
        // Only pay type "2" is checked against the order amount: payAmount from the selected row
        // is compared with orderAmount through BigDecimalUtils.isGreaterOrEqual, and the submit stops with
        // a toast when that fails. A blank order amount is compared as "0.00".
        if (payCode == "2") {
            if (orderAmount.isNullOrBlank()) {
                orderAmount = "0.00"
            }
            if (!BigDecimalUtils.isGreaterOrEqual(payAmount, orderAmount)) {
                showToast("余额不足")
                return
            }
        }
        // Routes by entry source: BANNER submits with the member code, WAIT and ORDER submit the
        // order, and any other source does nothing.
        when (viewSource) {
            "BANNER" -> presenter?.submitByPayType(mbrCode)
            "WAIT" -> presenter?.submitPay()
            "ORDER" -> presenter?.submitPay()
            else -> {
            }
        }
    }


    override fun initState() {
        super.initState()
        setActionBarTitle("收银台")
        viewSource = intentExtras?.getString("VIEW_SOURCE")
        // Each source uses its own extra key names. BANNER loads history, while WAIT and ORDER
        // query the order list.
        when (viewSource) {
            "BANNER" -> {
                mbrCode = intentExtras?.getString("Banner_MBR_CODE")
                // The cast is to a non-null type, so a BANNER launch must carry this extra or the
                // cast throws.
                memberOrderInfo = intentExtras?.getSerializable("Banner_MEMBER_ORDER_DETAIL_INFO") as BuyMemberOrderDetailResponse.BuyMemberOrderDetailInfo
                orderCode = memberOrderInfo?.orderCode
                orderAmount = memberOrderInfo?.mbrAmt
                presenter?.loadHistory()
            }
            "WAIT" -> {
                orderCode = intentExtras?.getString("WAIT_ORDER_Order_Code")
                orderAmount = intentExtras?.getString("WAIT_ORDER_Order_Amt")
                presenter?.queryOrderList()
            }
            "ORDER" -> {
                orderCode = intentExtras?.getString("ORDER_VIEW_ORDER_CODE")
                orderAmount = intentExtras?.getString("ORDER_VIEW_ORDER_AMT")
                presenter?.queryOrderList()
            }
            else -> {
            }
        }
        // wxApi is created only after the extras are read. Until then getTransferAllowed skips the
        // WeChat install check and returns true.
        initWxApi()
    }

    /**
     * Builds a file Uri at external storage /temp/<currentTimeMillis>.jpg. It creates the temp
     * directory first so the camera has somewhere to write, and the millisecond name keeps
     * successive captures from overwriting each other.
     */
    private fun createImageUri(): Uri {
        val file = File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg")
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        return Uri.fromFile(file)
    }

    /**
     * Rechecks the panel after the type list is replaced. Every unchecked row hides
     * mRemittanceAccount, and only a checked row with code 4 asks the presenter for the account
     * via loadPageList. showOemBank is the only place the panel becomes visible.
     */
    private fun updateRemittanceVisibility() {
        for (i in 0 until payTypeList.size) {
            if (payTypeList[i].isCheck) {
                when (payTypeList[i].payCode) {
                    //银行转账
                    "4" -> presenter?.loadPageList()
                    else -> mRemittanceAccount.visibility = View.GONE
                }
            } else {
                mRemittanceAccount.visibility = View.GONE
            }
        }
    }

    /**
     * Fills the header from orderCode and orderAmount. A blank amount leaves mAmountTV untouched.
     */
    override fun initViews() {
        super.initViews()
        initRecyclerView()
        mOrderCodeTV.text = "订单编号: $orderCode"
        if (!orderAmount.isNullOrBlank()) {
            val price = BigDecimalUtils.formatAmount(orderAmount)
            mAmountTV.text = "¥ $price"
        }
        screenWidth = windowManager.defaultDisplay.width
        screenHeight = windowManager.defaultDisplay.height
    }

    override fun initData() {
        super.initData()
        mRLUpload.setOnClickListener(this)
        mConfirm?.setOnClickListener(this)
    }

    private fun initRecyclerView() {
        adapter = TellerConsoleAdapter()
        mRV.layoutManager = LinearLayoutManager(this)
        mRV.setIAdapter(adapter)
        adapter?.setOnItemClickListener(this)
    }

    /**
     * Registers the app id with the WeChat SDK; the same id string goes to createWXAPI and
     * registerApp.
     */
    private fun initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        // 将该app注册到微信
        wxApi!!.registerApp("YOUR_WX_APP_ID")
    }

    private fun hideProgress() {
        super.hideLoading()
    }

    /**
     * Shows a one-button dialog whose confirm closes HysjActivity through AppManager. A null
     * message shows as empty text.
     */
    private fun showTip(msg: String?) {
        CommonDialogFragment.CommonDialogBuilder().withMessage(msg ?: "")
                .withTitle("温馨提示")
                .setConfirmBtn {
                    AppManager.finishActivity(HysjActivity::class.java)
                }
                .withAutoDismiss(true)
                .build().show(supportFragmentManager, "test")
    }

    /**
     * Wraps TakePhotoImpl in TakePhotoInvocationHandler's proxy, so each call first passes through
     * invoke for a permission check. Compression is set again on every call: images larger than
     * 100 * 1024 = 102400 bytes or 800 pixels are shrunk.
     */
    private fun getTakePhoto(): TakePhoto? {
        if (takePhoto == null) {
            val handler = TakePhotoInvocationHandler.of(this)
            takePhoto = handler.bind(TakePhotoImpl(this, this)) as TakePhoto
        }
        takePhoto!!.onEnableCompress(CompressConfig.Builder().setMaxSize(100 * 1024).setMaxPixel(800).create(), false)
        return takePhoto
    }

    /**
     * Returns mBranchName, which showOemBank fills from openBank. getBankName instead reads
     * mOpenName, which is filled from bankName.
     */
    override fun getOpenBankName(): String {
        return mBranchName.text.toString()
    }

    /**
     * Shows a toast and returns false only when wxApi exists and reports that WeChat is not
     * installed.
     */
    override fun getTransferAllowed(): Boolean? {
        if (wxApi != null) {
            if (!wxApi!!.isWXAppInstalled) {
                showToast("当前设备没有安装微信客户端！")
                return false
            }
        }
        return true
    }

    override fun getAccountName(): String {
        return mAccountName.text.toString()
    }

    /**
     * Opens the SMS code screen tagged TELLER and carrying the member code. onPayType2Confirmed
     * does the same with source ORDER and an empty member code. If navigationParams is null,
     * nothing is put but the screen still opens.
     */
    override fun onPayType2Selected() {
        /**收款台相关*/
        navigationParams?.putString("Teller_OR_Order_ORDER_CODE", orderCode)
        navigationParams?.putString("Teller_OR_Order_PAY_CODE", getPayType())
        navigationParams?.putString("Teller_OR_Order_MBR_CODE", getExtraValue())
        navigationParams?.putString("Teller_OR_Order_SOURCE", "TELLER")
        navigationParams?.putString("Teller_OR_Order_AMOUNT", orderAmount)
        NavigationManager.openSmsCode(this, navigationParams)
    }

    override fun createPresenter(): TellerConsolePresenter? {
        return TellerConsolePresenter();
    }

    /**
     * Rebuilds payTypeList from the response with the first entry checked, so three types give
     * checked, unchecked, unchecked and a fresh list always has a default. An empty response
     * clears the adapter but leaves payTypeList as it was, so submitPayment still sees the old
     * rows.
     */
    override fun showPayTypeList(info: PayTypeResponse.PayTypeInfo) {
        if (!info.resultList.isEmpty()) {
            payTypeList.clear()
            for (i in 0 until info.resultList.size) {
                val itemInfo = PayTypeResponse.PayTypeItemInfo(info.resultList[i].amount,
                        info.resultList[i].payCode,
                        info.resultList[i].payName,
                        info.resultList[i].status,
                        info.resultList[i].payPhotoURL,
                        i == 0)
                payTypeList.add(itemInfo)
            }
            adapter!!.setNewData(payTypeList)
            updateRemittanceVisibility()
        } else {
            adapter!!.setNewData(null)
        }
    }

    override fun showPayTypeError(msg: String?) {
        showToast(msg)
    }

    /**
     * Makes the remittance panel visible and fills it. The presenter reads these views back
     * through getAccountName, getAccountNo, getBankName and getOpenBankName.
     */
    override fun showOemBank(info: OemBankResponse.OemBankInfo) {
        mRemittanceAccount.visibility = View.VISIBLE
        mAccountName.text = info.accountName
        mBankAccount.text = info.accountNo
        mOpenName.text = info.bankName
        mBranchName.text = info.openBank
    }

    override fun showMemOrderError(msg: String?) {
        showToast(msg)
    }

    /**
     * Shifts the tapped position by two before reading the adapter, so position 2 reads item 0.
     * Tapping the checked row only shows a toast. Otherwise rows are matched by payName: the match
     * is checked and runs the transfer-account logic, every other row is unchecked, and the list
     * is redrawn.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val mposition = position - 2
        val info = adapter!!.getItem(mposition) as PayTypeResponse.PayTypeItemInfo
        if (info.isCheck) {
            showToast("已选中")
        } else {
            for (i in 0 until payTypeList.size) {
                if (info.payName == payTypeList[i].payName) {
                    info.isCheck = true
                    when (info.payCode) {
                        "4" -> presenter?.loadPageList()
                        else -> mRemittanceAccount.visibility = View.GONE
                    }
                } else {
                    payTypeList[i].isCheck = false
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun getPayType(): String? {
        return payCode
    }

    override fun showQueryOrderError(msg: String?) {
        super.hideLoading()
        showToast(msg)
    }

    /**
     * Acts only on the receipt upload. It keeps the server's filePath for getPayImageUrl and
     * previews the local imagePath in mSdvUpload, so the preview shows the file that was sent.
     */
    override fun showUploadSuccess(info: UploadPicResponse.UploadPicInfo) {
        when (uploadType) {
            "打款凭证" -> {
                filePath = info.filePath ?: ""
                FrescoUtils.loadImage(imagePath ?: "", mSdvUpload)
            }
        }
    }

    override fun showUploadError(info: UploadPicResponse.UploadPicInfo) {
        showToast(info.msg)
    }


    /**
     * Hides the panel so a failed account lookup leaves no earlier account details on screen.
     */
    override fun showOemBankError(msg: String?) {
        mRemittanceAccount.visibility = View.GONE
        showToast(msg)
    }

    /**
     * Opens the result screen, closes the screen that started the flow according to payMode, then
     * closes this one. A payMode other than "1" or "2" closes neither screen.
     */
    override fun showPayResult(info: QueryPayOrderResponse.QueryPayOrderInfo) {
        super.hideLoading()
        NavigationManager.openCommonPayResult(this, null)
        when (getOrderType()) {
            "1" -> AppManager.finishActivity(SpcgActivity::class.java)
            "2" -> AppManager.finishActivity(HysjActivity::class.java)
        }
        finish()
    }

    override fun getOrderType(): String? {
        return payMode
    }


    override fun getPayImageUrl(): String? {
        return filePath
    }


    /**
     * Starts a camera capture into a new temp file from createImageUri; onChangeCard picks from
     * the gallery instead. Both end in takeSuccess, takeFail or takeCancel.
     */
    override fun onChangePhone() {
        getTakePhoto()?.onPickFromCapture(createImageUri())
    }

    override fun getAccountNo(): String {
        return mBankAccount.text.toString()
    }

    override fun getBankName(): String? {
        return mOpenName.text.toString()
    }

    override fun getExtraText(): String? {
        return uploadType
    }

    /**
     * Returns false with a toast when Alipay is not installed, and true otherwise.
     */
    override fun getCardPayAllowed(): Boolean? {
        var isSuc = true
        if (AppCheckUtils.isAlipayInstalled(this)) {
            isSuc = true
        } else {
            showToast("当前设备没有安装支付宝客户端！")
            isSuc = false
        }
        return isSuc
    }

    override fun onPayType2Confirmed() {
        /**收款台相关*/
        navigationParams?.putString("Teller_OR_Order_ORDER_CODE", orderCode)
        navigationParams?.putString("Teller_OR_Order_PAY_CODE", getPayType())
        navigationParams?.putString("Teller_OR_Order_MBR_CODE", "")
        navigationParams?.putString("Teller_OR_Order_SOURCE", "ORDER")
        navigationParams?.putString("Teller_OR_Order_AMOUNT", orderAmount)
        NavigationManager.openSmsCode(this, navigationParams)
    }

    /**
     * Handles the presenter's order payment answer and sets payMode to "1" first. Code 1 runs the
     * blocking PayTask.payV2 on a new thread, since it must not run on the main thread, then posts
     * the result map to mHandler. Code 4 opens the result screen directly. Code 5 copies the
     * server's signed fields into a PayReq for WeChat. Other codes only show a toast.
     */
    override fun showAliPayResult(info: AliPayResponse.AliPayInfo) {
        payMode = "1"
        when (getPayType()) {
            "1" -> {
                val runnable = Runnable {
                    val aliPay = PayTask(this)
                    val result = aliPay.payV2(info.body, true)
                    val msg = Message()
                    msg.what = payResultWhat
                    msg.obj = result
                    mHandler.sendMessage(msg)
                }
                val payThread = Thread(runnable)
                payThread.start()
            }
            "4" -> {
                NavigationManager.openCommonPayResult(this, null)
            }
            "5" -> {
                val runnable = Runnable {
                    var request = PayReq()
                    request.appId = info.appid
                    request.partnerId = info.partnerid
                    request.prepayId = info.prepayid
                    request.packageValue = info.packageStr
                    request.nonceStr = info.nonceStr
                    request.timeStamp = info.timeStamp
                    request.sign = info.sign
                    wxApi!!.sendReq(request)
                    val msg = Message()
                    msg.what = payCancelWhat
                    mHandler.sendMessage(msg)
                }
                val payThread = Thread(runnable)
                payThread.start()
            }
            else -> {
                showToast("敬请期待！")
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.home_activity_teller_console

    /**
     * Hands camera and gallery results to TakePhoto. Any exception becomes a retry toast instead
     * of a crash.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            getTakePhoto()?.onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
            showToast("请重新拍照或选择图片")
        }
    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mConfirm -> {
                submitPayment()
            }
            // Sets uploadType before opening the picker dialog, because showUploadSuccess ignores
            // uploads of any other type.
            R.id.mRLUpload -> {
                uploadType = "打款凭证"
                ChoiceDialog.show(this, "0", this)
            }
        }
    }

    /**
     * Lets TakePhoto resume the call stored in pendingInvokeParam once the user answers the
     * permission prompt.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), pendingInvokeParam, this)
    }

    /**
     * The TakePhoto proxy calls this before each method. A WAIT result stores the call so that
     * onRequestPermissionsResult can run it later.
     */
    override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType {
        val method = invokeParam!!.method
        val permission = PermissionManager.checkPermission(TContextWrap.of(this), method)
        if (PermissionManager.TPermissionType.WAIT == permission) {
            pendingInvokeParam = invokeParam
        }
        return permission
    }

    override fun getExtraValue(): String? {
        return mbrCode
    }

    /**
     * Does the same rebuild as showPayTypeList, including the first-entry default and the
     * untouched list on an empty response, for the presenter's other type-list load.
     */
    override fun showPayTypeDetail(info: PayTypeResponse.PayTypeInfo) {
        if (!info.resultList.isEmpty()) {
            payTypeList.clear()
            for (i in 0 until info.resultList.size) {
                val itemInfo = PayTypeResponse.PayTypeItemInfo(info.resultList[i].amount,
                        info.resultList[i].payCode,
                        info.resultList[i].payName,
                        info.resultList[i].status,
                        info.resultList[i].payPhotoURL,
                        i == 0)
                payTypeList.add(itemInfo)
            }
            adapter!!.setNewData(payTypeList)
            updateRemittanceVisibility()
        } else {
            adapter!!.setNewData(null)
        }
    }

    override fun onChangeCard() {
        getTakePhoto()?.onPickFromGallery()
    }

    override fun showAliPayError(msg: String?) {
        showToast(msg)
    }

    /**
     * Pays a member order. Only the Alipay branch sets payMode to "2", so a WeChat payment leaves
     * payMode at its earlier value, "1" by default, for any later showPayResult.
     */
    override fun showMemOrderResult(info: MemOrderPayResponse.MemOrderPayInfo) {
        when (getPayType()) {
            "1" -> {
                val runnable = Runnable {
                    val aliPay = PayTask(this)
                    val result = aliPay.payV2(info.body, true)
                    val msg = Message()
                    msg.what = payResultWhat
                    msg.obj = result
                    mHandler.sendMessage(msg)
                }
                payMode = "2"
                val payThread = Thread(runnable)
                payThread.start()
            }
            "5" -> {
                val runnable = Runnable {
                    var request = PayReq()
                    request.appId = info.appid
                    request.partnerId = info.partnerid
                    request.prepayId = info.prepayid
                    request.packageValue = info.packageStr
                    request.nonceStr = info.nonceStr
                    request.timeStamp = info.timeStamp
                    request.sign = info.sign
                    wxApi!!.sendReq(request)
                    val msg = Message()
                    msg.what = payCancelWhat
                    mHandler.sendMessage(msg)
                }
                val payThread = Thread(runnable)
                payThread.start()
            }
            else -> {
                showToast("敬请期待！")
            }
        }
    }

    /**
     * Shows the library's failure message. imagePath and filePath stay unchanged.
     */
    override fun takeFail(result: TResult?, msg: String?) {
        showToast(msg)
    }

    /**
     * A cancelled pick changes nothing, so any earlier receipt stays in place.
     */
    override fun takeCancel() {

    }

    /**
     * Stores the original image path, or an empty string when it is absent, and starts the upload.
     * The presenter reads the path through getImagePath.
     */
    override fun takeSuccess(result: TResult?) {
        imagePath = result?.image?.originalPath ?: ""
        presenter?.uploadPayImage()
    }
}
