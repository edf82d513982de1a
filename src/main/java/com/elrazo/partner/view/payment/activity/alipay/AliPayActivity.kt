/*
 * Runs the Alipay quick-pay channel screen. On start it asks the presenter for a sign string and
 * runs Alipay's AuthTask with it on a worker thread. The returned map goes to a main-thread
 * Handler, which pulls out user_id and asks the presenter to submit the quick pay. The presenter
 * reads its inputs back through getAliUserId, getChannelCode2, getAmount and getTradeNum. It
 * answers through the show callbacks, which open the channel detail, a web page, the bank limit
 * image or the pay result screen.
 */
package com.elrazo.partner.view.payment.activity.alipay

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View

import com.alipay.sdk.app.AuthTask
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.alipay.AliPaySignJoinResponse
import com.elrazo.partner.model.data.fast.OnlineFastPayResponse
import com.elrazo.partner.model.data.mine.ChannelExplainResponse
import com.elrazo.partner.model.data.mine.manage.MerchantChannelListResponse
import com.elrazo.partner.model.data.order.alipay.AuthResult
import com.elrazo.partner.model.data.payment.scanning.ScanCodePayResultQuery
import com.elrazo.partner.utils.BigDecimalUtils
import com.elrazo.partner.utils.GlideUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.SPUtils

import kotlinx.android.synthetic.main.aggregate_ali_pay_activity.*

class AliPayActivity : BackBaseActivity<AliPayContract.View, AliPayPresenter>(), AliPayContract.View {

    // The channel code matched against the merchant's channel list; it is set from BUS_CODE in
    // initViews.
    private var busCode = ""

    // The Alipay user id cut from the auth result; it stays empty until an authorisation succeeds.
    private var userId = ""
    // Passed to AuthResult; nothing here changes it, so it stays false.
    private var authFlag = false

    //支付宝授权结果消息
    private val authMsgWhat = 1
    //银行限额入口
    private var bankImgUrl = ""

    // The trade number from the online pay answer, returned by getTradeNum.
    private var aliTradeNum = ""

    // A Handler built without a Looper binds to the thread that creates the activity, so
    // handleMessage runs on the main thread even though the auth result comes from a worker
    // thread.
    private val authHandler = @SuppressLint("HandlerLeak")

    object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                authMsgWhat -> {
                    // authV2 returns a Map of result fields, which showAliPaySignInfo sends here
                    // as msg.obj.
                    val authResult = AuthResult(msg.obj as Map<String, String>, authFlag)
                    // Only "9000" (authorised) goes on to parse user_id and submit; a cancel
                    // ("6001") or failure carries no user_id and is dropped silently.
                    if (!TextUtils.equals(authResult.resultStatus, "9000")) {
                    } else {
                        val authState = authResult.result
                        //截取验证参数user_id
                        val begin = authState.indexOf("user_id", 0, true)
                        val temp = authState.substring(begin)
                        val start = temp.indexOf("=") + 1
                        val end = temp.indexOf("&")
                        // Example: the result "a=1&user_id=123&x=y" gives temp "user_id=123&x=y",
                        // start 8 and end 11, so userId is "123". The search ignores case, and it
                        // needs an '&' after the value to find end.
                        userId = temp.substring(start, end)
                        //调用当前接口
                        presenter?.submitAliQuickPay()
                    }
                }
                else -> {

                }
            }
        }
    }

    override fun createPresenter(): AliPayPresenter? {
        return AliPayPresenter()
    }

    override val layoutId: Int
        get() = R.layout.aggregate_ali_pay_activity

    /**
     * 判断目标应用是否存在
     */
    private fun isDzPayInstalled(url: String): Boolean {
        // Checks whether some installed activity can handle the fixed deep link.
        val pm: PackageManager = getPackageManager()
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("examplelive://oemclient/dzpay")
        val list: List<ResolveInfo>? =
            pm.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
        return list != null && list.size > 0
    }

    private fun openWebPage(url: String) {
        // Only when the link resolves is the url opened in the in-app web view and this screen
        // closed. Otherwise a toast is shown and the screen stays.
        if (isDzPayInstalled(url)) {
            navigationParams?.putString("web_url", url)
            NavigationManager.openWebView(this, navigationParams)
            finish()
        } else {
            showToast("页面不存在")
        }
    }


    override fun initViews() {
        super.initViews()
        setActionBarTitle(intentExtras?.getString("HOME_TITLE"))
        // Falls back to a fixed channel code when the caller gives none.
        busCode = intentExtras?.getString("BUS_CODE") ?: "80060070"
        // Starts the authorisation chain; the answer comes back in showAliPaySignInfo or
        // showAliPaySignError.
        presenter?.requestAliPaySign(false)
    }

    override fun initData() {
        super.initData()
        mConfirm.setOnClickListener(this)
        mPayPreocessingFees.setOnClickListener(this)
    }

    override fun onMultiClick(v: View) {
        super.onMultiClick(v)
        when (v.id) {
            com.pos.fuyu.R.id.mConfirm -> {
                // A blank amount is shown as a formatted zero; any other amount is reformatted in
                // place before the channel list request.
                val amount = getAmount()
                if (amount.isNullOrBlank()) {
                    mAmount.setText(BigDecimalUtils.formatAmount("0"))
                } else {
                    mAmount.setText(BigDecimalUtils.formatAmount(amount))
                }
                // The answer arrives in showMerchantChannelList, which opens the channel detail.
                presenter?.requestMerchantChannelList()
            }
            R.id.mPayPreocessingFees -> {
                presenter?.requestOnlinePay(true)
            }
            else -> {
            }
        }
    }

    // Each part is optional: a blank image url keeps the current image, and the bank limit entry
    // appears only when bankImgUrl is present.
    override fun showChannelExplain(info: ChannelExplainResponse.ChannelExplainResponseInfo) {
        //渠道图片
        if (!info.imgUrl.isNullOrBlank()) {
            val imgUrl = info.imgUrl.toString()
            GlideUtils.loadImage(this, imgUrl, mPayPreocessingIV)
        }
        //银行限额
        if (!info.bankImgUrl.isNullOrBlank()) {
            bankImgUrl = info.bankImgUrl
            showBankLimitEntry()
        }
    }

    override fun showChannelExplainError(msg: String?) {
        showToast(msg)
    }

    override fun showAliPaySignInfo(info: AliPaySignJoinResponse.AliPayInfo) {
        //授权
        val infoStr = info.urlMessage
        // authV2 blocks while it waits for Alipay, so it runs on a new thread. Views cannot be
        // touched there, so the result is handed to authHandler.
        val runnable = Runnable {
            // 构造AuthTask 对象
            val authTask = AuthTask(this)
            // 调用授权接口，获取授权结果
            val result = authTask.authV2(infoStr, true)

            val msg = Message()
            msg.what = authMsgWhat
            msg.obj = result
            authHandler.sendMessage(msg)
        }
        val authThread = Thread(runnable)
        authThread.start()
    }

    override fun showAliPaySignError(msg: String?) {
    }

    override fun showMerchantChannelList(info: MerchantChannelListResponse.MerchantChannelListInfo) {
        //结算银行名称
        var settBankName: String?
        settBankName = info.settBankName
        //结算银行卡号
        var settBankNbr: String?
        settBankNbr = info.settBankNbr
        // Every channel whose code equals busCode opens the detail screen; if none matches,
        // nothing happens.
        for (i in 0 until info.channelList.size) {
            val itemInfo = info.channelList[i]
            if (itemInfo.channelCode == busCode) {
                val channel = info.channelList[i]
                var bank: String? = ""
                // Keeps only the last four digits of the card number, so bank name "X" with number
                // "6222001234567890" gives "X(7890)". An empty number leaves bank empty.
                if (settBankNbr!!.isNotEmpty()) {
                    bank = settBankName + "(" + settBankNbr.substring(settBankNbr.length - 4, settBankNbr.length) + ")"
                }
                navigationParams?.putString("PAY_MANAGE_MERCHANT_CHANNEL_SETTLE_CARD", bank)
                navigationParams?.putSerializable("PAY_MANAGE_MERCHANT_CHANNEL_ITEM_INFO", channel)
                NavigationManager.openPayManageDetail(this, navigationParams)
            }
        }
    }

    override fun showMerchantChannelError(msg: String?) {
        showToast(msg)
    }

    override fun showOnlinePayInfo(info: OnlineFastPayResponse.OnlinePayInfo) {
        //支付宝支付
        SPUtils.put("isToAliPay", "0")
        aliTradeNum = info.aliTradeNum
        intentExtras?.putString("BUSINESS_TYPE_CODE", "ALIPAY")
        // aliTradeNum serves as the page url, and openWebPage also puts it in navigationParams
        // under web_url.
        intentExtras?.putString("web_url", info.aliTradeNum)
        openWebPage(info.aliTradeNum)
    }

    override fun showOnlinePayError(msg: String?) {
        showToast(msg)
    }

    override fun showScanCodePayResult(info: ScanCodePayResultQuery.ScanCodePayResultQueryInfo) {
        // Only status "0" (success) and "2" (failure) open the result screen and finish; any other
        // status leaves this screen as it is.
        when (info.tranStatus) {
            "0" -> {
                //成功
                navigationParams?.putString("PAY_TITLE", "支付宝")
                navigationParams?.putString("PAY_RESULT", "支付成功")
                navigationParams?.putString("PAY_AMOUNT", "￥" + info.amount)
                navigationParams?.putString("PAY_MERCHANT_NAME", info.merchantName)
                navigationParams?.putString("PAY_BANK_NAME", info.bankName + "(" + info.cardNo + ")")
                NavigationManager.openPayResult(this, navigationParams)
                finish()
            }
            "2" -> {
                //支付失败
                navigationParams?.putString("PAY_TITLE", "支付宝")
                navigationParams?.putString("PAY_RESULT", "支付失败")
                NavigationManager.openPayResult(this, navigationParams)
                finish()
            }
        }
    }

    override fun showScanCodeQueryError(msg: String?) {
    }

    private fun showBankLimitEntry() {
        // Turns the action bar's right text into the bank limit entry; a tap opens the image at
        // bankImgUrl as it stands at that moment.
        mABC.rightTextView.setText("银行限额")
        mABC.rightTextView.setTextColor(resources.getColor(R.color.handling_fee_font_color))
        mABC.rightTextView.setOnClickListener {
            navigationParams?.putString("BANK_IMG_URL", bankImgUrl)
            NavigationManager.openPayExplanationImage(this, navigationParams)
        }
    }

    override fun getAliUserId(): String? {
        return userId
    }

    override fun getChannelCode2(): String? {
        return busCode
    }

    // Reads the amount field as displayed, including any formatting the confirm click applied.
    override fun getAmount(): String? {
        return mAmount.text.toString()
    }

    override fun getTradeNum(): String? {
        return aliTradeNum
    }
}
