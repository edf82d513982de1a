/*
 * Shows one membership channel's rights. It has a banner with the page for the member's current
 * level or the VIP image, a panel of level labels and status, and a list of rights rows, plus an
 * Alipay purchase flow. initData builds the banner and list, then asks the host MyRightsActivity
 * for the current level index and renders it through updateRightsView. Banner page changes repeat
 * that refresh. Payment bodies from presenter callbacks run through PayTask on a worker thread,
 * and the result map returns through payHandler. Unless the payment is cancelled, that triggers an
 * order query whose answer appears in a dialog.
 */
package com.elrazo.partner.view.member.fragment.myRights

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.elrazo.partner.R
import com.elrazo.partner.base.LazyLoadFragment
import com.elrazo.partner.model.data.home.BannerInfoUrl
import com.elrazo.partner.model.data.home.BannerMouldResponse
import com.elrazo.partner.model.data.home.hysj.BuyMemberOrderDetailResponse
import com.elrazo.partner.model.data.home.hysj.MemberProfCfgResponse
import com.elrazo.partner.model.data.home.hysj.MemberResponse
import com.elrazo.partner.model.data.member.BusRgtInfoResponse
import com.elrazo.partner.model.data.member.MemberMyRightsInnerMultiItemEntity
import com.elrazo.partner.model.data.member.MemberRightsMultiItemEntity
import com.elrazo.partner.model.data.order.AliPayResponse
import com.elrazo.partner.model.data.order.QueryPayOrderResponse
import com.elrazo.partner.model.data.order.alipay.PayResult
import com.elrazo.partner.utils.AppManager
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.member.activity.myRights.MyRightsActivity
import com.elrazo.partner.view.member.activity.rights.MineRightsActivity
import com.elrazo.partner.view.member.adapter.MyRightsAdapter
import com.elrazo.partner.widgets.CommonDialogFragment
import com.stx.xhb.xbanner.XBanner
import kotlinx.android.synthetic.main.memeber_fragment_my_rights.*

/**
 * @description 我的权益
 */
class MyRightsFragment constructor(private val memberChannelInfo: BusRgtInfoResponse.BusInfoItem = BusRgtInfoResponse.BusInfoItem(null, null, null, emptyList(), null, null, null, null, null, null),
                                   private val channelName: String? = null)  : LazyLoadFragment<MyRightsContract.View, MyRightsPresenter>()
        , MyRightsContract.View, BaseQuickAdapter.OnItemChildClickListener {

    // Set by showMemberInfo from the presenter's order info and handed back through getOrderCode;
    // showAliPay leaves it unchanged.
    private var orderCode: String? = null
    // Last banner page reported by onPageSelected.
    private var pageIndex: Int = 0//当前banner索引
    private var rightsAdapter: MyRightsAdapter? = null
    // Set by updateRightsView: true when the rendered level is at or below the current level,
    // false otherwise and whenever the current level is "0".
    private var levelReached: Boolean = false//是否达里或达到当前等级 true达到或当前等级
    // Pages fed to the banner; the image loader and click listener index it by banner position, so
    // it must hold exactly the pages passed to setData.
    private val bannerList = ArrayList<BannerInfoUrl>()
    // Code of the level last rendered by updateRightsView, returned by getMbrCode; stays empty for
    // VIP channels and for an empty level list.
    private var busRgtCode = ""// banner当前等级busRgtCode

    /**
     * 处理支付宝callback message
     */
    private val payMessageWhat: Int = 1

    private val rightsItems: ArrayList<MemberRightsMultiItemEntity> = arrayListOf()

    // Backing list of the adapter, mutated in place: updateRightsView clears and refills it and
    // then calls notifyDataSetChanged, so both must keep sharing this one instance.
    private val innerRightsItems: ArrayList<MemberMyRightsInnerMultiItemEntity> = arrayListOf()

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {

        mRV.layoutManager = LinearLayoutManager(activity)
        rightsAdapter = MyRightsAdapter(innerRightsItems)
        mRV.setIAdapter(rightsAdapter)
        // Child-view clicks in list rows are routed to onItemChildClick.
        rightsAdapter?.setOnItemChildClickListener(this)
    }

    /**
     * 初始化banner（显示第一个）
     */
    private fun initBanner() {
        // Versions "0" and "2" add at most one level page. Level 0 takes the first configured
        // level, so busRgtList must not be empty then. Otherwise the entry at index level minus
        // one is used: currentLevel "2" with three entries matches i = 1. A level above the list
        // size adds no page, and currentLevel must parse as an integer.
        if (memberChannelInfo.rgtVersion == "0" || memberChannelInfo.rgtVersion == "2") {
            if (memberChannelInfo.currentLevel?.toInt() == 0) {
                bannerList.add(BannerInfoUrl(BannerMouldResponse.BannerInfo(memberChannelInfo.busRgtList[0].backImg, channelName, memberChannelInfo.busRgtList[0].detailImg, "", "", "")))
            } else {
                for (i in 0 until memberChannelInfo.busRgtList.size) {
                    if (memberChannelInfo.currentLevel?.toInt() == i + 1) {
                        bannerList.add(BannerInfoUrl(BannerMouldResponse.BannerInfo(memberChannelInfo.busRgtList[i].backImg, channelName, memberChannelInfo.busRgtList[i].detailImg, "", "", "")))
                    }
                }
            }
        }
        //VIP
        if (memberChannelInfo.rgtVersion == "1") {
            // Version "1" shows only the VIP image, with an empty detail image.
            bannerList.add(BannerInfoUrl(BannerMouldResponse.BannerInfo(memberChannelInfo.vipRtgImgUrl, this.channelName, "", "", "", "")))
        }
        //Banner绑定自定义布局
        mBanner.setData(R.layout.member_layout_iv_my_rights, bannerList, null)
        // Banner绑定数据
        mBanner.loadImage { _, _, view, position ->
            var ivMyRights: SimpleDraweeView = view.findViewById<SimpleDraweeView>(R.id.mSDV)
            // A null image URL is passed on as an empty string rather than skipped.
            FrescoUtils.loadImage(bannerList[position].xBannerUrl.img ?: "", ivMyRights)
        }
        // Clicks only store the page's type and param in navigationBundle; no screen is opened
        // here.
        mBanner.setOnItemClickListener { banner, model, view, position ->
            navigationBundle?.putString("Banner_FRAGMENT_URL_PIC", bannerList[position].xBannerUrl.type)
            navigationBundle?.putString("Banner_FRAGMENT_URL_TITLE", bannerList[position].xBannerUrl.param)
        }
        mBanner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Dragging hides the bottom panel, and reaching idle refreshes the panel from the
            // host's current level index. The cast means the host must be MyRightsActivity.
            override fun onPageScrollStateChanged(state: Int) {
                // 1 拖动中隐藏底部，0 停止后刷新
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mBottomLL.visibility = View.INVISIBLE
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    (activity as MyRightsActivity).updateCurrentLevel(memberChannelInfo.busCode ?: "")
                    updateRightsView((activity as MyRightsActivity).getCurrentLevelIndex())
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Selection records the page and runs the same refresh as the idle state, so one swipe
            // can refresh twice.
            override fun onPageSelected(position: Int) {
                // 刷新
                pageIndex = position
                (activity as MyRightsActivity).updateCurrentLevel(memberChannelInfo.busCode ?: "")
                updateRightsView((activity as MyRightsActivity).getCurrentLevelIndex())
            }
        })
    }

    /**
     * 添加底部权益信息
     * @param memberMbrInfo 数据源
     * @param type 权益类型
     */
    private fun addRightsItem(memberMbrInfo: BusRgtInfoResponse.BusRgtInfoItem, type: Int) {
        // Only the list matching the type is copied: 3 takes the rule-level list, 2 the cost list,
        // and any other type adds a row carrying just its type.
        var item = MemberMyRightsInnerMultiItemEntity()
        item.itemTpe = type
        if (type == 3) {
            item.rgtRuleLevelItem = memberMbrInfo.rgtRuleLevelList
        }
        if (type == 2) {
            item.rgt11CostListItem = memberMbrInfo.rgt11CostList
        }
        innerRightsItems.add(item)
    }

    /**
     * 切换iv_my_rights的显示
     */
    private fun updateRightsView(position: Int) {
        // Version "1" switches to the VIP views and ignores position. Every other version renders
        // busRgtList[position], which throws for an index outside the list.
        val keySign = memberChannelInfo.rgtVersion == "1"
        if (keySign) {
            mRewardTV.visibility = View.GONE
            mRewardTV2.visibility = View.VISIBLE
            mExtraTv.visibility = View.GONE
            mExtraTv2.visibility = View.VISIBLE
            mInnerLevelName.visibility = View.GONE
            mInnerLevel.text = "VIP"
            mExtraTv2.text = memberChannelInfo.vipRuleDesc
            // A null isVip falls to the "待升级" branch, since only an exact "0" counts as reached.
            if (memberChannelInfo.isVip.equals("0")) {
                mProgressStatus.text = "已达成"
                mProgressStatus.setBackgroundResource(R.drawable.member_icon_tv_bg)
            } else {
                mProgressStatus.text = "待升级"
                mProgressStatus.setBackgroundResource(R.drawable.member_icon_tv_bg2)
            }
            if (memberChannelInfo.vipRemarks.isNullOrBlank()) {
                mRankTV.visibility = View.GONE
            } else {
                mRankTV.visibility = View.VISIBLE
            }
            // toString on a null vipRemarks shows the text "null"; blank remarks only hide
            // mRankTV.
            mVipExplain.text = memberChannelInfo.vipRemarks.toString()
        } else {
            mRewardTV.visibility = View.VISIBLE
            mRewardTV2.visibility = View.GONE
            mExtraTv.visibility = View.VISIBLE
            mExtraTv2.visibility = View.GONE
            mInnerLevelName.visibility = View.VISIBLE
            mRankTV.visibility = View.GONE
            // With no levels configured, the panel keeps its previous labels and the list is
            // neither cleared nor refreshed.
            if (memberChannelInfo.busRgtList.isEmpty()) return
            val item = memberChannelInfo.busRgtList[position]
            busRgtCode = item.busRgtCode ?: ""
            (activity as MyRightsActivity).updateCurrentLevel(memberChannelInfo.busCode ?: "")
            // Read right after updateCurrentLevel is called with this channel's busCode.
            var currentLevel = (activity as MyRightsActivity).getCurrentLevel2()
            mInnerLevel?.text = "V" + item.busRgtLevel
            mInnerLevelName?.text = item.busRgtName.toString()
            mExtraTv.text = item.costDesc.toString()
            // Rebuilt on every call: version "2" gets one cost-list row, and other versions leave
            // the list empty.
            innerRightsItems.clear()
            if (memberChannelInfo.rgtVersion == "2") {
                addRightsItem(item, 2)
            }
            // Level "0" means no level is held, so the page is pending. Otherwise both values must
            // be non-null integer strings, or the !! and toInt throw. Page level 2 against current
            // 3 gives levelReached true and "已达到". Level 3 against 3 gives "当前等级", and 4 against 3
            // gives "待升级". The bottom panel ends invisible in every case.
            if ("0" != currentLevel) {
                if (item.busRgtLevel!!.toInt() <= currentLevel!!.toInt()) {
                    mBottomLL.visibility = View.INVISIBLE
                    levelReached = true
                } else {
                    mBottomLL.visibility = View.INVISIBLE
                    levelReached = false
                }
                if (item.busRgtLevel!!.toInt() < currentLevel.toInt()) {
                    mProgressStatus?.text = "已达到"
                } else if (item.busRgtLevel!!.toInt() == currentLevel.toInt()) {
                    mProgressStatus?.text = "当前等级"
                } else {
                    mProgressStatus?.text = "待升级"
                }
            } else {
                mBottomLL.visibility = View.INVISIBLE
                levelReached = false
                mProgressStatus?.text = "待升级"
            }
            // The banner is reset to its first page before the list adapter is refreshed.
            mBanner.setBannerCurrentItem(0)
            rightsAdapter?.notifyDataSetChanged()
        }

    }

    /**
     * 显示提示信息
     */
    private fun showTip(msg: String?) {
        // Confirming closes MineRightsActivity through AppManager; a null message shows as empty.
        val builder = CommonDialogFragment.CommonDialogBuilder()
        builder.withMessage(msg ?: "")
                .withTitle("温馨提示")
                .setConfirmBtn {
                    AppManager.finishActivity(MineRightsActivity::class.java)
                }
                .withAutoDismiss(true)
                .build()
                .show(parentFragmentManager, "test")
    }


    override fun initListeners() {
        super.initListeners()
        // Clicks on mConfirm are handled in onViewClick.
        mConfirm.setOnClickListener(this)
    }

    override fun createPresenter(): MyRightsPresenter? {
        return MyRightsPresenter()
    }

    override fun initData() {
        // The banner and adapter are built first so the refresh reaches them, and the host's level
        // is updated before its index is read.
        initBanner()
        initRecyclerView()
        (activity as MyRightsActivity).updateCurrentLevel(memberChannelInfo.busCode ?: "")
        // An index beyond the configured levels makes busRgtList[position] throw. That and any
        // other exception from the refresh end in a toast instead of a crash.
        try {
            updateRightsView((activity as MyRightsActivity).getCurrentLevelIndex())
        } catch (e: Exception) {
            showToast("当前等级已超过配置等级，请确认是否修改过当前等级")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.memeber_fragment_my_rights
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = adapter?.getItem(position - 2) as MemberRightsMultiItemEntity
        when (view?.id) {
            //权益规则
            R.id.mMoreRights -> {
                // Empty rule lists stop with a retry toast. Otherwise the bundle gets a type tag
                // and the item for the detail screen.
                if (item.rgtRuleCostList.isEmpty()) {
                    showToast("请稍后尝试！")
                    return
                }
                navigationBundle?.putString("MEMBER_RIGHTS_RULE_LIST_INFO_TYPE", "RIGHTS")
                navigationBundle?.putSerializable("MEMBER_RIGHTS_RULE_LIST_INFO", item)
            }
            //其他规则
            R.id.mMoreRule -> {
                if (item.rgtRuleLevelList.isEmpty()) {
                    showToast("请稍后尝试！")
                    return
                }
                navigationBundle?.putString("MEMBER_RIGHTS_RULE_LIST_INFO_TYPE", "RULE")
                navigationBundle?.putSerializable("MEMBER_RIGHTS_RULE_LIST_INFO", item)
            }

        }
        // Reached for every view id that did not return early, including ids not matched above,
        // with whatever the bundle holds.
        NavigationManager.openMoreMemberInfoList(activity, navigationBundle)
    }


    fun dismissProgress() {
        super.hideLoading()
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.mConfirm -> {
                // Asks the presenter for the member configuration; its replies come back through
                // the View callbacks in this fragment.
                presenter?.loadMemberProfCfg(false)
            }

        }
    }

    override fun onDestroyView() {
        // Drops pending payment results so none is handled after the view is gone. handleMessage
        // also checks view for results posted later.
        payHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    // Code of the level page last rendered, empty until updateRightsView reaches a level.
    override fun getMbrCode(): String? = busRgtCode

    /**
     * MyRightsContract View 处理成功
     */
    override fun showMemberProfCfg(info: MemberProfCfgResponse.MemberProfCfgInfo) {
    }

    /**
     * MyRightsContract View 处理失败
     */
    override fun showMemberProfCfgError(msg: String?) {
        showToast(msg)
    }

    /**
     * MyRightsContract View 处理成功
     */
    override fun showBuyMemberOrderDetail(info: BuyMemberOrderDetailResponse.BuyMemberOrderDetailInfo) {
        // Passes the current level code and the order detail to the teller console, tagged as
        // coming from the banner.
        navigationBundle?.putString("Banner_MBR_CODE", getMbrCode())
        navigationBundle?.putSerializable("Banner_MEMBER_ORDER_DETAIL_INFO", info)
        navigationBundle?.putString("VIEW_SOURCE", "BANNER")
        NavigationManager.openTellerConsole(activity, navigationBundle)
    }

    /**
     * MyRightsContract View 处理失败
     */
    override fun showBuyMemberOrderError(msg: String?) {
        showToast(msg)
    }

    /**
     * MyRightsContract View 处理成功
     */
    override fun showMemberInfo(info: MemberResponse.MemberInfo) {
        // The loading shown here is hidden when the pay result is a cancel or when the order query
        // answers.
        super.showLoading();
        orderCode = info.orderCode
        // 唤醒支付宝
        Thread(Runnable {
            val result = PayTask(activity).payV2(info.body, true)
            val msg = Message()
            msg.what = payMessageWhat
            msg.obj = result
            payHandler.sendMessage(msg)
        }).start()
    }

    override fun getOrderCode(): String? {
        return orderCode;
    }

    /**
     * MyRightsContract View 处理失败
     */
    override fun showMemberError(msg: String?) {
        showToast(msg)
    }

    /**
     * MyRightsContract View 处理成功
     */
    override fun showQueryPayOrder(info: QueryPayOrderResponse.QueryPayOrderInfo) {
        // Ends the loading from showMemberInfo and shows the query message in a dialog whose
        // confirm closes MineRightsActivity.
        super.hideLoading()
        showTip(info.msg)
    }

    /**
     * MyRightsContract View 处理失败
     */
    override fun showQueryPayOrderError(msg: String?) {
        super.hideLoading()
        showTip(msg)
    }

    /**
     * 处理支付宝结果
     */
    @SuppressLint("HandlerLeak")
    private val payHandler = object : Handler() {
        // The no-argument Handler runs on the Looper of the thread that constructs the fragment,
        // so results from the worker thread are handled there. Results arriving after the view is
        // destroyed are ignored.
        override fun handleMessage(msg: Message) {
            if (view == null) {
                return
            }
            // 支付宝
            if (msg.what == payMessageWhat) {
                @Suppress("UNCHECKED_CAST")
                val payResult = PayResult(msg.obj as Map<String, String>)
                // 展示的数据
                if (TextUtils.equals(payResult.resultStatus, "6001")) {
                    dismissProgress()
                    showToast("取消支付")
                } else {
                    presenter?.loadPayOrderList(false)
                }
            }
        }
    }

    /**
     * MyRightsContract View 处理成功
     */
    override fun showAliPay(info: AliPayResponse.AliPayInfo) {
        // Same worker-thread payment as showMemberInfo, but it neither shows loading nor stores an
        // order code.
        Thread(Runnable {
            val result = PayTask(activity).payV2(info.body, true)
            val msg = Message()
            msg.what = payMessageWhat
            msg.obj = result
            payHandler.sendMessage(msg)
        }).start()
    }

    /**
     * MyRightsContract View 处理失败
     */
    override fun showAliPayError(msg: String?) {
        showToast(msg)
    }

    override fun onResume() {
        super.onResume()
        // Auto-play runs only between onResume and onStop.
        mBanner.startAutoPlay()
    }

    override fun onStop() {
        super.onStop()
        mBanner.stopAutoPlay()
    }
}
