/*
 * Runs the phone-POS collection screen: it shows channel explanation images, takes an amount, and
 * hands an order created by the server to the JPosPayUtils card-reading SDK. initState obtains the
 * SDK object. initViews asks for coarse location and loads the channel explanation, and a granted
 * permission starts LocationUtil, whose callback fills in the coordinates sent with each trade.
 * Tapping confirm makes the presenter create an order, and the reply reaches onOnLinePosLoaded,
 * which builds a TradeInfo and calls pay with this activity as the IUnionCallBack. The SDK's
 * onSuccess or onError then opens the result screen, and onDestroy unbinds the device.
 */
package com.elrazo.partner.view.payment.activity.aggregate.pos

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Handler
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.mine.ChannelExplainResponse
import com.elrazo.partner.model.data.mine.manage.MerchantChannelListResponse
import com.elrazo.partner.model.data.payment.aggregate.OnLinePosResponse
import com.elrazo.partner.utils.GlideUtils
import com.elrazo.partner.utils.LocationUtil
import com.elrazo.partner.utils.LogUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.PhoneUtils
import com.pos.wallet.JPosPayUtils
import com.pos.wallet.listener.IUnionCallBack
import com.pos.wallet.module.TradeInfo
import com.ta.utdid2.device.UTDevice
import kotlinx.android.synthetic.main.payment_activity_mobile_pos.*

/**
 * 手机POS页面
 */
class MobilePosActivity :
    BackBaseActivity<MobilePosContract.View, MobilePosPresenter>(),
    MobilePosContract.View,
    IUnionCallBack, LocationUtil.LocationCallBack {
    /*手机刷卡sdk*/
    private var payUtils: JPosPayUtils? = null

    /*收款结果返回*/
    val handler = Handler()

    /**
     * 经度
     */
    private var longitude: String = ""
    /**
     * 纬度
     */
    private var latitude: String = ""
    // Replaced in initViews by the AUTH_STATUS extra; onOnLinePosLoaded maps it to the SDK
    // merchant type.
    private var authStatus = "2"
    // Set only when the channel explanation carries a bank image, and read when the bank limit
    // text is tapped.
    private var bankImgUrl: String = ""

    // Turns the action bar's right text into a bank limit link. The link passes the current
    // bankImgUrl to the explanation image screen through the shared navigationParams.
    @SuppressLint("ResourceAsColor")
    private fun initBankLimitButton() {
        mABC.rightTextView.text = "银行限额"
        mABC.rightTextView.setTextColor(ContextCompat.getColor(this, R.color.handling_fee_font_color))
        mABC.rightTextView.setOnClickListener {
            navigationParams?.putString("BANK_IMG_URL", bankImgUrl)
            NavigationManager.openPayExplanationImage(
                this,
                navigationParams
            )
        }
    }

    override fun showMerchantChannelError(msg: String?) {
        showToast(msg)
    }

    override fun createPresenter(): MobilePosPresenter? {
        return MobilePosPresenter()
    }

    // Both images are optional. The bank limit link is wired only when a bank image URL is
    // present; otherwise the right text view stays as it was.
    override fun onChannelExplainLoaded(info: ChannelExplainResponse.ChannelExplainResponseInfo) {
        if (!info.imgUrl.isNullOrBlank()) {
            val imageUrl = info.imgUrl.toString()
            GlideUtils.loadImage(this@MobilePosActivity, imageUrl, mPayPreocessingIV)
        }
        if (!info.bankImgUrl.isNullOrBlank()) {
            bankImgUrl = info.bankImgUrl
            initBankLimitButton()
        }
    }

    override fun onOnLinePosLoaded(info: OnLinePosResponse.OnLinePosInfo) {
        //接入手机刷卡sdk
        val tradeInfo = TradeInfo()
        //通道商户编号
        tradeInfo.chMerCode = info.channelMerchantNo
        //订单号
        tradeInfo.orderCode = info.tradeNum
        //下单时间
        tradeInfo.orderTime = info.createTime
        //交易金额
        tradeInfo.tranAmount = info.amount
        //交易结果回调地址（即回调的URL）
        tradeInfo.callBackUrl = info.notifyUrl
        //机构号
        tradeInfo.orgCode = info.channelCode
        // The device number falls back to the UTDevice id when the phone reports no serial number.
        val serialNumber = PhoneUtils.getSerialNumber(this)
        tradeInfo.deviceSN = if (PhoneUtils.getSerialNumber(this).isNullOrEmpty()) {
            UTDevice.getUtdid(this)
        } else {
            serialNumber
        }//设备号(当前设备唯一标识)
        tradeInfo.deviceIP = PhoneUtils.getIpAddress()//设备ip
        // Before the first location callback both values are empty, so this sends only a comma.
        tradeInfo.deviceLocation = "$longitude,$latitude"//设备地理位置（经度，纬度）
        tradeInfo.verCode = "1"//机构接入网关版本号（固定为1）
        tradeInfo.busCode = info.channelBusinessNo //接入业务编码
        tradeInfo.busRuleCode = info.onlineRouteCode//调用编码
        tradeInfo.deviceType = "1"//设备类型
        //合作商家类型
        if (authStatus == "2") {
            // AUTH_STATUS 2, 3 and 4 map to merType 1, 2 and 3. Any other value, including a
            // missing extra, which becomes the text "null", leaves merType unset.
            tradeInfo.merType = "1"
        }
        if (authStatus == "3") {
            tradeInfo.merType = "2"
        }
        if (authStatus == "4") {
            tradeInfo.merType = "3"
        }
        // pay is skipped when payUtils is null, which happens before initState or after onDestroy.
        // The trade outcome arrives through onSuccess or onError.
        payUtils?.pay(tradeInfo, this)
    }

    override fun showChannelExplainError(msg: String?) {
        showToast(msg)
    }

    override val layoutId = R.layout.payment_activity_mobile_pos

    override fun initViews() {
        super.initViews()
        setActionBarTitle("手机POS")
        authStatus = intentExtras?.getString("AUTH_STATUS").toString()
        //获取权限（如果没有开启权限，会弹出对话框，询问是否开启权限）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检测是否有定位权限
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                //没有权限，向用户请求权限
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    1
                )
            } else {
                //已有权限，仍请求以在回调中开始定位
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    1
                )
            }
        }
        // The explanation is requested with needLoad false, while the fee explanation tap passes
        // true. The reply comes back in onChannelExplainLoaded or showChannelExplainError.
        presenter?.requestChannelExplain(false)
    }


    override fun initData() {
        mConfirm.setOnClickListener(this)
        mPayPreocessingFees.setOnClickListener(this)
    }

    // The SDK object must exist before an order reply arrives, because onOnLinePosLoaded calls pay
    // on it.
    override fun initState() {
        super.initState()
        //获取手机刷卡sdk的pos对象
        payUtils = JPosPayUtils.getInstance(this)
    }


    override fun getAmount(): String {
        return mAmount.text.toString()
    }

    // Stores the coordinates as strings for the next TradeInfo; only the latitude is logged.
    override fun onLocationChanged(location: Location?) {
        LogUtils.log("回调经纬度：", location?.latitude.toString())
        latitude = location?.latitude.toString()
        longitude = location?.longitude.toString()
    }

    // Unbinds the SDK device and drops the reference, so a later order reply does not call pay.
    override fun onDestroy() {
        super.onDestroy()
        payUtils?.unbindDevice()
        payUtils = null
    }

    // Called by the SDK on failure. It switches to the UI thread and, after 500 ms, opens the
    // result screen with status 1 and the SDK's result text. onSuccess does the same with status
    // 0.
    override fun onError(errorCode: String?, result: String?) {
        runOnUiThread {
            handler.postDelayed({
                navigationParams?.putString("MOBILE_POS_TRADE_RESULT", result)
                navigationParams?.putString("MOBILE_POS_TRADE_STATUS", "1")
                NavigationManager.openMobilePosResult(this, navigationParams)
            }, 500)
        }

    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mConfirm -> {//收款
                // A blank amount stops here. The presenter reads the same text through getAmount
                // when it builds the order.
                if (getAmount().isBlank()) {
                    showToast("请输入金额！")
                    return
                }
                presenter?.requestPayment()
            }
            R.id.mPayPreocessingFees -> {//费率说明
                // The reply is handled in onMerchantChannelLoaded, which opens the channel detail
                // page.
                presenter?.requestMerchantChannelList(true)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 1 matches the one sent in initViews. Location starts only when the single
        // requested permission was granted.
        if (requestCode == 1) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                LocationUtil.startLocation(this, this)
            }
        }
    }

    override fun onSuccess(result: String?) {
        runOnUiThread {
            handler.postDelayed({
                navigationParams?.putString("MOBILE_POS_TRADE_RESULT", result)
                navigationParams?.putString("MOBILE_POS_TRADE_STATUS", "0")
                NavigationManager.openMobilePosResult(this, navigationParams)
            }, 500)
        }
    }

    override fun showPayError(msg: String) {
        showToast(msg)
    }

    fun showMessage(msg: String?) {
        showToast(msg)
    }

    // Looks for the entry whose channelCode equals the code the presenter sends and opens its
    // detail page. If several entries match, the page opens once per match; if none match, nothing
    // happens.
    override fun onMerchantChannelLoaded(bean: MerchantChannelListResponse.MerchantChannelListInfo) {
        val settBankName = bean.settBankName
        val settBankNbr = bean.settBankNbr
        for (index in 0 until bean.channelList.size) {
            if (bean.channelList[index].channelCode == "80060050") {
                val item = bean.channelList[index]
                var settleTitle = ""
                // The settle card label is the bank name plus the last four digits of the number.
                // For example, name X and number 6222001234 give X(1234). A null or empty number
                // leaves the label empty.
                if (!settBankNbr.isNullOrEmpty()) {
                    settleTitle =
                        settBankName + "(" + settBankNbr.substring(
                            settBankNbr.length - 4,
                            settBankNbr.length
                        ) + ")"
                }
                navigationParams?.putString(
                    "PAY_MANAGE_MERCHANT_CHANNEL_SETTLE_CARD",
                    settleTitle
                )
                navigationParams?.putSerializable(
                    "PAY_MANAGE_MERCHANT_CHANNEL_ITEM_INFO",
                    item
                )
                navigationParams?.putString("MER_TYPE", bean.merType)
                NavigationManager.openPayManageDetail(this, navigationParams)
            }
        }
    }
}
