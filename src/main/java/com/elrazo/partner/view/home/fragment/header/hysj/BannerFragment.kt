/*
 * Shows a carousel of membership tiers for one channel and, for the tier on screen, its profit
 * rates, rewards, discount and an upgrade bar, then drives purchase and Alipay payment. Each entry
 * of memberChannelInfo.mbrList becomes one banner page, so page positions index mbrList directly.
 * Page changes call updateMemberInfo, which also records the selected tier's mbrCode. The confirm
 * button asks the presenter to submit an order, and the presenter may answer through
 * navigateToOrderDetail, payMemberOrder or payByAlipay. Payment runs on a worker thread and posts
 * its result map to a handler, which reports cancellation or asks the presenter to query the
 * outcome.
 */
package com.elrazo.partner.view.home.fragment.header.hysj

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.alipay.sdk.app.PayTask
import com.facebook.drawee.view.SimpleDraweeView
import com.elrazo.partner.R
import com.elrazo.partner.base.LazyLoadFragment
import com.elrazo.partner.model.data.home.BannerInfoUrl
import com.elrazo.partner.model.data.home.BannerMouldResponse
import com.elrazo.partner.model.data.home.hysj.BuyMemberOrderDetailResponse
import com.elrazo.partner.model.data.home.hysj.MemberInfoResponse
import com.elrazo.partner.model.data.home.hysj.MemberProfCfgResponse
import com.elrazo.partner.model.data.home.hysj.MemberResponse
import com.elrazo.partner.model.data.order.AliPayResponse
import com.elrazo.partner.model.data.order.QueryPayOrderResponse
import com.elrazo.partner.model.data.order.alipay.PayResult
import com.elrazo.partner.utils.AppManager
import com.elrazo.partner.utils.BigDecimalUtils
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.home.activity.header.hysj.HysjActivity
import com.elrazo.partner.widgets.CommonDialogFragment
import com.stx.xhb.xbanner.XBanner
import kotlinx.android.synthetic.main.home_fragment_banner.*

class BannerFragment(private val memberChannelInfo: MemberInfoResponse.MemberChannelInfo = MemberInfoResponse.MemberChannelInfo(null, null, emptyList()),private val channelName:String? = null) : LazyLoadFragment<BannerContract.View, BannerPresenter>(), BannerContract.View {

    override fun getLayoutId(): Int = R.layout.home_fragment_banner

    // Order code of the member order being paid. It is set by payMemberOrder and read by the
    // presenter through getOrderCode, and stays null until then.
    private var orderCode: String? = null
    // Index of the page last selected; it is also an index into mbrList because initBanner builds
    // one page per tier in the same order.
    private var currentPosition: Int = 0
    private val vipIconIds: MutableList<Int> = mutableListOf(
            R.drawable.home_icon_vip0, R.drawable.home_icon_vip1, R.drawable.home_icon_vip2, R.drawable.home_icon_vip3, R.drawable.home_icon_vip4,
            R.drawable.home_icon_vip5, R.drawable.home_icon_vip6, R.drawable.home_icon_vip7, R.drawable.home_icon_vip8, R.drawable.home_icon_vip9
    )
    private val vipColorIds: MutableList<Int> = mutableListOf(
            R.color.tv_vip0, R.color.tv_vip1, R.color.tv_vip2, R.color.tv_vip3, R.color.tv_vip4,
            R.color.tv_vip5, R.color.tv_vip6, R.color.tv_vip7, R.color.tv_vip8, R.color.tv_vip9
    )

    private val selectedIds = arrayListOf<Int>()
    // One entry per mbrList tier, appended by initBanner; both the image loader and the click
    // listener index it by page position.
    private val bannerList = arrayListOf<BannerInfoUrl>()

    // Wraps each tier's backImg, channelName and detailImg in a BannerInfoUrl whose last three
    // fields are empty. It hands the list to the XBanner and wires up image loading, clicks and
    // page changes.
    private fun initBanner() {
        val size = memberChannelInfo.mbrList.size;
        for (i in 0 until size) {
            bannerList.add(BannerInfoUrl(BannerMouldResponse.BannerInfo(
                    memberChannelInfo.mbrList[i].backImg,
                    channelName,
                    memberChannelInfo.mbrList[i].detailImg,
                    "",
                    "",
                    ""
            )))
        }

        mBanner.setData(R.layout.home_layout_iv_hysj, bannerList, null);
        mBanner.loadImage(object : XBanner.XBannerAdapter {
            override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {
                // The page view is inflated from home_layout_iv_hysj, so it must contain
                // mIvPosterTV; a null img is passed on as an empty URL.
                val ivState = view!!.findViewById<SimpleDraweeView>(R.id.mIvPosterTV)
                FrescoUtils.loadImage(bannerList[position].xBannerUrl.img ?: "", ivState)
            }
        })

        //广告的点击监听
        mBanner.setOnItemClickListener(XBanner.OnItemClickListener {
            _: XBanner, _: Any?, _: View, i: Int ->
            extraBundle?.putString("Banner_FRAGMENT_URL_PIC", bannerList[i].xBannerUrl.type)
            extraBundle?.putString("Banner_FRAGMENT_URL_TITLE", bannerList[i].xBannerUrl.param)
            NavigationManager.openBanner(activity, extraBundle)
        })

        /**
         * 切换时刷新界面
         */
        mBanner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

                // Hides the upgrade bar while the user drags, so it never shows data for the page
                // being left. When scrolling settles, updateMemberInfo recomputes the bar for
                // currentPosition.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {

                    mBottomLL.visibility = View.INVISIBLE
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    updateMemberInfo(currentPosition)
                }

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
                updateMemberInfo(currentPosition)
            }
        })

    }

    // Code of the tier currently shown, refreshed by updateMemberInfo. It is empty until then, or
    // when the tier has none, and is read by getMbrCode and navigateToOrderDetail.
    private var mbrCode: String = ""

    /**
     * 更新当前会员收益信息
     */
    private fun updateMemberInfo(position: Int) {
        // With no tiers there is no page to describe and index 0 would be out of range, so all
        // views keep their previous text.
        if (memberChannelInfo.mbrList.isEmpty()) {
            return
        }

        val item = memberChannelInfo.mbrList[position]
        mbrCode = item.mbrCode ?: ""

        // Type "0" shows separate card and QR rates, and type "1" shows one profit rate and hides
        // the QR row; any other type leaves the rate views unchanged.
        when (item.mbrType) {
            "0" -> {
                // 收益
                mSksyTV.text = item.cardProfRate + "%"
                mSmsyTV.text = item.qrProfRate + "%"
                mBothSksyTV.text = "刷卡收益"
                mSmsyLL.visibility = View.VISIBLE

            }
            "1" -> {
                // 收益
                mBothSksyTV.text = "利润收益"
                mSmsyLL.visibility = View.GONE
                mSksyTV.text = item.leftProfRate + "%"
            }
        }


        mKtjlTV.text = "${BigDecimalUtils.formatAmount(item.buyMbrProf)}元"
        mCgjlTV.text = "123"
        mHbjbTV.text = "V" + item.mbrLevel + " (${item.mbrName})"
        mHbsxTV.text = item.sonOfficeCnt + "人"
        mJydbTV.text = item.status
        // shopDiscount must be non-null here, and an empty value leaves the old text. The test
        // compares strings lexicographically, so "0.85" passes as below "1", while "0.0" and
        // values from "1" upward show no discount.
        if (item.shopDiscount!!.isNotEmpty()) {

            if (item.shopDiscount < "1" && item.shopDiscount != "0.0") {
                mXfzkTV.text = BigDecimalUtils.multiply(item.shopDiscount, "10", 1) + "折"
            } else {
                mXfzkTV.text = "暂无折扣"
            }
        }

        (activity as HysjActivity).showChannelLevel(memberChannelInfo.channelCode ?: "")
        val vipLevelText = (activity as HysjActivity).getVipLevelText()


        // 当前非会员或所选会员等级高于当前等级时显示底部栏，否则隐藏
        if ("非" == vipLevelText) {
            mBottomLL.visibility = View.VISIBLE
        } else {
            // Both levels are parsed as integers: a selected V3 against a current level of 2 shows
            // the bar, while V2 against 2 hides it.
            if (item.mbrLevel!!.toInt() > vipLevelText!!.toInt()) {
                mBottomLL.visibility = View.VISIBLE
            } else {
                mBottomLL.visibility = View.INVISIBLE
            }
        }


    }

    /**
     * 显示提示对话框
     */
    private fun showTipDialog(errorMsg: String?) {

        // Shared by the error and payment-result paths. Confirming closes HysjActivity, so after
        // any of these messages the user leaves the upgrade screen.
        CommonDialogFragment.CommonDialogBuilder()
                .withMessage(errorMsg ?: "")
                .withTitle("温馨提示")
                .setConfirmBtn {
                    AppManager.finishActivity(HysjActivity::class.java)
                }.withAutoDismiss(true)
                .build().show(parentFragmentManager, "test")
    }

    override fun showMessage(msg: String?) {
        showToast(msg)
    }

    // mConfirm is the only view registered in initListeners; it starts the purchase with
    // isSelectBank false.
    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.mConfirm -> {
                presenter?.submitOrder(false)
            }
        }

    }

    override fun getOrderCode(): String? {
        return orderCode
    }

    override fun showErrorDialog(msg: String?) {
        hideLoading()
        showTipDialog(msg)
    }

    override fun showNotice(msg: String?) {
        showToast(msg)
    }

    override fun showQueryPayResult(info: QueryPayOrderResponse.QueryPayOrderInfo) {
        hideLoading()

        showTipDialog(info.msg)
    }

    override fun showInfoToast(msg: String?) {
        showToast(msg)
    }

    // Loading stays visible until the handler, showQueryPayResult or showErrorDialog hides it.
    // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and its result
    // map is posted to handler.
    override fun payMemberOrder(memberInfo: MemberResponse.MemberInfo) {
        showLoading()
        orderCode = memberInfo.orderCode
        ///签名后的支付字符串
        val payInfo = memberInfo.body
        val runnable = Runnable {
            val alipay = PayTask(activity)
            val result = alipay.payV2(payInfo, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            handler.sendMessage(msg)
        }
        val payThread = Thread(runnable)
        payThread.start()
    }

    fun dismissLoadingDialog() {
        hideLoading()
    }

    /**
     * 接收支付宝支付结果信息
     */
    private val SDK_PAY_FLAG = 1
    // Bound to the looper of the thread that constructs the fragment. Results arriving after the
    // view is gone are dropped by the null-view check.
    @SuppressLint("HandlerLeak")
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (view == null) {
                return
            }
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    val payResult = PayResult(msg.obj as Map<String, String>)
                    val resultStatus = payResult.resultStatus

                    // Status "6001" only stops loading and shows a cancel toast; every other
                    // status, success or not, is left to the presenter to confirm through
                    // queryPayResult(false).
                    if (TextUtils.equals(resultStatus, "6001")) {
                        dismissLoadingDialog()
                        showToast("取消支付")
                    } else {
                        presenter?.queryPayResult(false)
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun createPresenter(): BannerPresenter? {
        return BannerPresenter()
    }

    override fun initListeners() {
        super.initListeners()
        mConfirm.setOnClickListener(this)
    }

    // initBanner fills the carousel first. Tier 0 is then described directly, because
    // onPageSelected does not fire for the initial page, and this also sets mbrCode before any
    // order is submitted.
    override fun initData() {
        initBanner()
        updateMemberInfo(0)
    }

    override fun showMemberProfCfg(info: MemberProfCfgResponse.MemberProfCfgInfo) {
    }


    // Passes the selected tier code, the order detail and a BANNER source marker to the teller
    // console through extraBundle; if extraBundle is null, nothing is attached.
    override fun navigateToOrderDetail(info: BuyMemberOrderDetailResponse.BuyMemberOrderDetailInfo) {
        extraBundle?.putString("Banner_MBR_CODE", mbrCode)
        extraBundle?.putSerializable("Banner_MEMBER_ORDER_DETAIL_INFO", info)
        extraBundle?.putString("VIEW_SOURCE", "BANNER")
        NavigationManager.openTellerConsole(activity, extraBundle)
    }

    // Autoplay starts on every resume and is stopped in onStop, so the carousel does not advance
    // while the fragment is not visible.
    override fun onResume() {
        super.onResume()
        mBanner.startAutoPlay()//开始轮播
    }

    override fun onStop() {
        super.onStop()
        mBanner.stopAutoPlay()//结束轮播
    }

    // Uses the same worker-thread flow as payMemberOrder but takes the body from AliPayInfo. It
    // neither shows loading nor records orderCode, so getOrderCode keeps any earlier value.
    override fun payByAlipay(info: AliPayResponse.AliPayInfo) {
        val runnable = Runnable {
            val alipay = PayTask(activity)
            val result = alipay.payV2(info.body, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            handler.sendMessage(msg)
        }

        val payThread = Thread(runnable)
        payThread.start()
    }

    override fun getMbrCode(): String? {
        return mbrCode
    }

    override fun showWarning(msg: String?) {
        showToast(msg)
    }

    override fun onDestroyView() {
        // Drops queued payment results so handleMessage does not run for a destroyed view; the
        // null-view check covers any message posted later.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
