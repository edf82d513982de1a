/*
 * Shows a payment code for a bound bank card and reacts to what happens to it. On start it asks
 * the presenter for pay info and the card list. With isCodePayState true, the card list response
 * takes the first card and requests a code, which is drawn as both a QR code and a bar code. Each
 * new code restarts a 60-step countdown whose ticks arrive through the event bus: ticks poll the
 * payment result and the final tick fetches a fresh code. A scan result or a web view event
 * supplies a URL for queryUnion, whose answer opens either a scan result screen or a redirect
 * page.
 */
package com.elrazo.partner.view.payment.activity.payment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.util.Log
import android.view.View
import com.google.zxing.integration.android.IntentIntegrator
import com.gyf.barlibrary.ImmersionBar
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.dialog.FastChoiceCardListDialog
import com.elrazo.partner.dialog.PaymentPwdDialog
import com.elrazo.partner.model.data.mine.PayPasswordStateResponse
import com.elrazo.partner.model.data.payment.aggregate.PayInfoResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.payment.card.QueryOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.payment.scanning.QueryUnionResponse
import com.elrazo.partner.model.data.payment.scanning.ScanCodePayResponse
import com.elrazo.partner.model.data.payment.scanning.ScanCodePayResultQuery
import com.elrazo.partner.model.data.quick.OnlineBindCardInfoMultiItemEntity
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.PaymentWebViewEvent
import com.elrazo.partner.model.event.TimeTaskEvent
import com.elrazo.partner.utils.Constants
import com.elrazo.partner.utils.CountTimeUtils
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.utils.LogUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.QRCodeUtil
import com.elrazo.partner.view.main.activity.sweep.ScanItActivity
import com.elrazo.partner.widgets.MyPwdEditText
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.payment_activity_payment.*

class PaymentActivity : BackBaseActivity<PaymentContract.View, PaymentPresenter>(),
    PaymentContract.View,
    FastChoiceCardListDialog.FastChoiceCardListener,
    PaymentPwdDialog.PaymentPwdListener {

    // Password field from the last completed password dialog; onPayPasswordResult empties it when
    // verification fails so the user can type again.
    private var mPwdEdit: MyPwdEditText? = null

    // Set only when the user taps mFailurePrompt, and cleared by every code response. While it is
    // set, a response that still needs sign-up opens its HTML, so automatic code fetches never
    // open that page on their own.
    private var mLoadingHtml = false

    private var countTimeUtils: CountTimeUtils? = null
    // Event passed to startCountDown; each matching tick received in onEventReceived replaces it,
    // so onRestart passes on the most recent tick object.
    private var timerEvent: TimeTaskEvent? = null
    // One countdown type per screen, so another payment or collection code screen in the back
    // stack neither takes this screen's ticks nor cancels its countdown.
    private val codeType = "get_payment_code_" + System.identityHashCode(this)
    // Password dialog kept from onPwdComplete; it is dismissed on a verified password or on a
    // final payment status.
    private var mPwdPopupWindow: Dialog? = null
    // Rows for the card picker dialog, emptied and rebuilt on each card list load in picker mode.
    private val onlineBindCardList = ArrayList<OnlineBindCardInfoMultiItemEntity>()

    private var cardNo: String? = ""
    private var bankName: String? = ""
    // Taken from the first fee entry in onPayInfoLoaded and handed to the presenter through
    // getChannelUid2.
    private var channelUid: String? = ""

    // Default business code, replaced in initState by the BUS_CODE intent extra when that extra is
    // present.
    private var busCode: String? = "80060020"


    // HTML returned with a sign-up requirement; the presenter reads it through getContentHtml1,
    // and it is opened after the user taps the prompt.
    private var contentHtml: String? = ""

    // With true, a card list response picks the first card and fetches a code; with false, it
    // opens the card picker instead.
    private var isCodePayState: Boolean? = true                 //付款码模式
    private var extra: String? = ""
    private var tradeNum: String? = ""   //交易流水号

    private var cardId: String? = ""
    // Limits the password dialog to one showing per code: it is 1 after each new code and becomes
    // 2 when the dialog opens, so repeated "4" statuses from later polls are ignored.
    private var mErrorTime = 1
    private val CODE = 1001
    private var isSignUp: Boolean? = false



    // URL from a scan or a web view event; the presenter reads it through getSweepCodeUrl for
    // queryUnion.
    private var mSweepCodeUrl: String? = ""

    // Draws the code as a one-dimensional bar code; onScanCodePaySuccess passes the same string to
    // renderQrCode.
    private fun renderBarCode(tradeNum: String) {
        val bitmap = QRCodeUtil.createBarCode(tradeNum)
        mBarCode.setImageBitmap(bitmap)
    }

    private fun renderQrCode(tradeNum: String) {
        val bitmap = QRCodeUtil.createQRCode(tradeNum)
        mIV.setImageBitmap(bitmap)
    }

    //支付密码返回值
    override fun onPayPasswordResult(info: PayPasswordStateResponse.PayPasswordInfo) {
        // Only the code "0000" counts as verified, which closes the dialog; any other code shows
        // the message and empties the field for another try.
        if (info.code == "0000") {
            mPwdPopupWindow?.dismiss()
        } else {
            showToast(info.msg)
            mPwdEdit?.setText("")
        }
    }

    override fun createPresenter(): PaymentPresenter? = PaymentPresenter()

    override fun getTradeNum(): String? = tradeNum

    override fun onCardChosen(item: OnlineBindCardInfoMultiItemEntity) {
        cardNo = item.accountNo
        cardId = item.id
        // Keeps the last four characters, so an accountNo of 6222021234567890 gives 7890 and a
        // label such as "Bank (7890)".
        val cardNumber: String? = cardNo?.let { it.substring(it.length - 4, it.length) }
        mAlreadySelectedChard.text = item.bankName + " (" + cardNumber + ")"
        val img = item.bankBackImg ?: ""
        FrescoUtils.loadImage(img, mLogoImage)
        // Records the choice with the presenter, then requests a code for the new card so the
        // shown code matches the label.
        presenter?.updateSelectedCard()

        presenter?.getPaymentCode()
    }

    override fun onCancel() {
        // A cancel from the listener finishes the whole activity, not just a dialog.
        finish()
    }

    override fun getChannelUid2(): String? = channelUid

    override fun getSweepCodeUrl(): String? = mSweepCodeUrl

    override fun showErrorMessage7(msg: String?) {
        showToast(msg)
    }

    //获取付款码返回
    override fun onScanCodePaySuccess(result: ScanCodePayResponse.ScanCodePayInfo) {
        // A code that needs sign-up is not drawn. The bar code gets a placeholder image and
        // mFailurePrompt becomes visible, which also pauses result polling, because ticks only
        // poll while the prompt is hidden.
        if (result.needSignUp == true) {
            isSignUp = result.needSignUp
            contentHtml = result.contentHtml
            mFailurePrompt.visibility = View.VISIBLE
            mFailurePrompt.setImageResource(R.drawable.click_activation_im)
            mBarCode.setImageResource(R.drawable.bar_code_img)
            // The HTML opens only when this response follows a tap on the prompt.
            if (mLoadingHtml) {
                navigationParams?.putString("LOAD_HTML_DATA",contentHtml)
                NavigationManager.openLoadingHtml(this, navigationParams)
                mLoadingHtml = false
            }

        } else {
            mLoadingHtml = false
            // Both images come from the same paymentCode; a null code leaves the previous images
            // in place.
            result.paymentCode?.let {
                renderQrCode(it)
            }
            result.paymentCode?.let {
                renderBarCode(it)
            }
            // Reset so that a "4" status for this new code can open the password dialog again.
            mErrorTime = 1
            tradeNum = result.tradeNum
            // Any running task of codeType is cancelled before a new one starts with a
            // count of 60, so only one countdown drives polling at a time.
            CountTimeUtils.cancel(codeType)//结束已启动的定时任务
            // The timer exists only after initState and restarts from the latest timerEvent.
            if (countTimeUtils != null) {
                countTimeUtils?.startCountDown(60, timerEvent!!, null)
            }
            // Hiding the prompt lets the next tick poll the payment result.
            mFailurePrompt.visibility = View.GONE
        }
    }

    override fun getBusCode(): String? = busCode

    override fun showFailure(msg: String?) {
        showToast(msg)
    }

    //付款结果查询返回
    override fun onScanCodeResultQuery(result: ScanCodePayResultQuery.ScanCodePayResultQueryInfo) {
        // Any status not listed here is ignored, so the next tick simply polls again.
        when (result.tranStatus) {
            "0" -> {
                //成功(支付成功需重新下载付款码)
                mPwdPopupWindow?.dismiss()
                presenter?.getPaymentCode()

                navigationParams?.putString("PAY_TITLE", "付款码")
                navigationParams?.putString("PAY_RESULT", "支付成功")
                navigationParams?.putString("PAY_AMOUNT", "￥" + result.amount)
                navigationParams?.putString("PAY_MERCHANT_NAME", result.merchantName)
                navigationParams?.putString("PAY_BANK_NAME", result.bankName + "(" + result.cardNo + ")")
                // The result screen receives a title, the outcome, the amount with a yuan sign (an
                // amount of 12.50 becomes "￥12.50"), the merchant and "bank(card)"; this screen
                // then finishes.
                NavigationManager.openPayResult(this, navigationParams)
                finish()
            }
            "2" -> {
                //失败(支付失败需重新下载付款码)
                mPwdPopupWindow?.dismiss()
                presenter?.getPaymentCode()

                navigationParams?.putString("PAY_TITLE", "付款码")
                // On failure the server message and the status are passed instead of amount and
                // merchant.
                navigationParams?.putString("PAY_RESULT", result.msg)
                navigationParams?.putString("PAY_STATUS", result.tranStatus)
                NavigationManager.openPayResult(this, navigationParams)
                finish()
            }
            "4" -> {
                //请输入支付密码
                if (mErrorTime == 1) {
                    mErrorTime += 1
                    // Shows the amount, the merchant and the selected card label; the entered
                    // password comes back through onPwdComplete.
                    PaymentPwdDialog.show(this, 0, result.amount, result.merchantName, mAlreadySelectedChard.text.toString(), this)
                }
            }
        }
    }

    //查询已认证银行卡申请返回
    @SuppressLint("SetTextI18n")
    override fun onBankcardListLoaded(result: QueryOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo) {
        // Emptied first so repeated loads do not stack rows.
        onlineBindCardList.clear()
        if (isCodePayState == true) {
            // An empty list leaves the previous card in place and requests no code.
            if (result.resultList.size > 0) {
                cardId = result.resultList.get(0).id
                cardNo = result.resultList.get(0).cardNumber
                bankName = result.resultList.get(0).bankName
                val cardBackImg = result.resultList.get(0).logoImageUrl
                // Same last-four cut as in onCardChosen: a cardNumber of 6222021234567890 shows as
                // "(7890)".
                val cardNumber: String? = cardNo?.let { it.substring(it.length - 4, it.length) }
                mAlreadySelectedChard.text = bankName + " (" + cardNumber + ")"
                mLogoImage?.let {
                    // A null logo URL is passed on as an empty string.
                    FrescoUtils.loadImage(cardBackImg?: "", it)
                }
                presenter?.getPaymentCode()
            }
        } else {
            // Each bound card becomes a type 1 row, followed by one empty type 2 row, so three
            // cards give four rows.
            for (i in 0..result.resultList.size - 1) {
                val item = OnlineBindCardInfoMultiItemEntity()
                item.accountNo = result.resultList.get(i).cardNumber
                item.amount = ""
                item.bankName = result.resultList.get(i).bankName
                item.bankBackImg = result.resultList.get(i).logoImageUrl
                item.id = result.resultList.get(i).id
                item.smallDrawFee = ""
                item.smallSingleLowest = ""
                item.bigDrawFee = ""
                item.bigSingleLowest = ""
                item.type = "1"
                item.itemTpe = 1
                onlineBindCardList.add(item)
            }
            val item = OnlineBindCardInfoMultiItemEntity()
            item.accountNo = ""
            item.amount = ""
            item.bankName = ""
            item.bankBackImg = ""
            item.id = ""
            item.smallDrawFee = ""
            item.smallSingleLowest = ""
            item.bigDrawFee = ""
            item.bigSingleLowest = ""
            item.type = "2"
            item.itemTpe = 2
            onlineBindCardList.add(item)
            // Passes the current cardNo together with the rows, with this activity as the
            // listener.
            FastChoiceCardListDialog.show(this, cardNo, "0", onlineBindCardList, this)
        }
    }

    override fun showWarning(msg: String?) {
        showToast(msg)
    }

    override fun getContentHtml1(): String? = contentHtml

    override fun onPayInfoLoaded(result: PayInfoResponse.PayInfo) {
        // Only the first fee entry is used; when there are none, channelUid keeps its previous
        // value.
        if(result.onlineOfficeBusFeeInfos.size != 0){
            channelUid = result.onlineOfficeBusFeeInfos.get(0).channelUid
        }
    }

    // Keeps the dialog and the field so onPayPasswordResult can close or clear them. The presenter
    // then verifies the password, which it reads through getPayPassword1.
    override fun onPwdComplete(pwd: String, edit: MyPwdEditText, popupWindow: Dialog) {
        payPassword = pwd
        mPwdPopupWindow = popupWindow
        mPwdEdit = edit
        presenter?.verifyPayPassword()
    }

    override fun onBindCardHtml(result: String) {
        navigationParams?.putString("LOAD_HTML_DATA",result)
        NavigationManager.openLoadingHtml(this,navigationParams)
    }

    private var payPassword: String? = ""

    override fun initViews() {
        super.initViews()
        initStatusBarPadding()
        setActionBarTitle("付款码")
        // Pay info and the card list are requested together; isCodePayState is true here, so the
        // card list response selects the first card and fetches the first code.
        presenter?.getPayInfo()
        isCodePayState = true
        presenter?.queryBankcardList()
    }

    override fun getCardNumber3() = cardNo

    override fun getExtra(): String? = extra

    override fun initData() {
        super.initData()

        mPaymentSweep.setOnClickListener(this)                      //扫一扫付款
        mSelectCard.setOnClickListener(this)                        //选择卡片
        mFailurePrompt.setOnClickListener(this)                     //一维码失效或首次激活提醒
    }

    override fun initState() {
        super.initState()

        // Builds the tick template with this screen's codeType, so onEventReceived can tell its
        // own ticks from those of other screens.
        timerEvent = TimeTaskEvent()
        timerEvent!!.code = CountTimeUtils.EVENT_CODE
        timerEvent!!.type = codeType
        countTimeUtils = CountTimeUtils()
        // Falls back to the same default as the field when the extra is missing.
        busCode = intentExtras?.getString("BUS_CODE")?: "80060020"
    }

    //扫码查询返回
    override fun onQueryUnionSuccess(result: QueryUnionResponse.QueryUnionInfo) {
        // A needRedirectUrl of "0" opens the scan result with the scanned URL copied back into the
        // result; any other value opens redirectUrl in a web view.
        if (result.needRedirectUrl == "0") {
            result.qrCodeUrl = mSweepCodeUrl
            navigationParams?.putSerializable("HOME_GOTO_SCAN_PAYMENT", result)
            NavigationManager.openScanResult(this, navigationParams)
        } else {
            navigationParams?.putString("REDIRECT_URL", result.redirectUrl)
            NavigationManager.openPaymentWebView(this, navigationParams)
        }
    }

    override fun getCardId(): String? = cardId

    override fun showQueryUnionError(msg: String?) {
        showToast(msg)
    }

    override val layoutId: Int
        get() = R.layout.payment_activity_payment

    override fun useEventBus(): Boolean = true

    override fun isSecureWindow(): Boolean = true

    override fun initStatusBarPadding() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
    }

    override fun onEventReceived(event: BaseEvent) {

        when (event.code) {
            // Timer ticks of codeType. A count of 0 means the current code has run
            // out, so a new one is fetched. Any other tick polls the payment result, but only
            // while mFailurePrompt is hidden, that is, while a usable code is shown.
            CountTimeUtils.EVENT_CODE -> {

                val tickEvent = event as TimeTaskEvent
                if (codeType == tickEvent.type) {
                    // Keeping the received tick means a later restart passes this same object to
                    // startCountDown.
                    timerEvent = tickEvent
                    if (timerEvent!!.count.toInt() == 0) {
                        presenter?.getPaymentCode()
                    } else {
                        if (mFailurePrompt.visibility == View.GONE) {
                            presenter?.queryPayResult()
                        }
                    }
                }
            }
        }
        // A second when runs after the first, so each event goes through both checks; code 22210
        // is cast to PaymentWebViewEvent and its callbackJson is used as the scan URL.
        when (event.code) {
            22210 -> {
                val bean = event as PaymentWebViewEvent
                mSweepCodeUrl = bean.callbackJson
                presenter?.queryUnion()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == Constants.scanToPay.requestCode) {
            val result = IntentIntegrator.parseActivityResult(resultCode, data)
            // A cancelled scan yields null contents, and then nothing is queried.
            val stringResult = result.contents
            Log.d("Home_扫一扫二维码信息", stringResult.toString())
            if (stringResult != null) {
                mSweepCodeUrl = stringResult
                presenter?.queryUnion()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops this screen's countdown so no more ticks of its type are started for it.
        CountTimeUtils.cancel(codeType)
    }

    override fun onMultiClick(v: View) {
        when (v.id) {

            R.id.mPaymentSweep -> {
                //扫一扫付款
                RxPermissions(this)
                        .request(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(object : Consumer<Boolean> {
                            override fun accept(aBoolean: Boolean) {
                                if (aBoolean) {
                                    // 返回到当前的IntentResult
                                    val intentIntegrator = IntentIntegrator(this@PaymentActivity)
                                    intentIntegrator.setOrientationLocked(false)
                                    // 设置自定义扫描活动
                                    intentIntegrator.setCaptureActivity(ScanItActivity::class.java)
                                    // The scanToPay request code routes the result back to
                                    // onActivityResult above.
                                    intentIntegrator.setRequestCode(Constants.scanToPay.requestCode)
                                    intentIntegrator.initiateScan()
                                }
                            }
                        })
            }
            R.id.mSelectCard -> {
                //选择已绑定卡
                isCodePayState = false
                presenter?.queryBankcardList()
            }
            R.id.mFailurePrompt -> {
                //一维码失效或首次激活提醒
                mLoadingHtml = true
                presenter?.getPaymentCode()
            }
        }
    }

    override fun onStop() {
        super.onStop()

        // The countdown stops while stopped. onRestart starts it again.
        CountTimeUtils.cancel(codeType)//结束已启动的定时任务
    }

    override fun onRestart() {
        super.onRestart()

        if (countTimeUtils != null) {
            // Restarts the countdown at 60 from the last tick event after onStop cancelled it.
            countTimeUtils?.startCountDown(60, timerEvent!!, null)
        }
        if (isCodePayState == false) {
            // In picker mode a fresh code is requested as well; isCodePayState stays false once
            // the chooser has been opened.
            presenter?.getPaymentCode()
        }
    }

    override fun showLoadError(msg: String?) {
        showToast(msg)
    }

    override fun getPayPassword1(): String? = payPassword

    override fun onAddCardClick() {
        // Opens the add-card screen with the shared navigationParams.
        NavigationManager.openAddCardBag(this, navigationParams)
    }

    override fun showRequestError(msg: String?) {
        showToast(msg)
    }

    override fun showAlert(msg: String?) {
        showToast(msg)
    }

    override fun onSelectedCardSet(result: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo) {
        // Only logs the server message; the screen does not change.
        LogUtils.log("setting selected card->", result.msg)
    }
}
