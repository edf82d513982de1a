/*
 * Shows a swipeable banner of member levels for one channel and, for the page in view, renders
 * that level against the host activity's current level, a list of rule rows and a single rights
 * card. initData builds the banner and the rights list, then calls showMemberLevel for the
 * activity's selected position. Each later page selection or idle scroll calls showMemberLevel
 * again, which clears and refills innerRuleItems and rightsItems, the lists the adapters hold.
 * Alipay's PayTask runs on a worker thread and posts its result map to payHandler on the
 * fragment's looper, which either reports the status or asks the presenter for the order detail.
 * The fragment must be hosted by MineRightsActivity, because several methods cast activity to it.
 */
package com.elrazo.partner.view.member.fragment.rights

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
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
import com.elrazo.partner.model.data.member.MemberRightsInnerMultiItemEntity
import com.elrazo.partner.model.data.member.MemberRightsMultiItemEntity
import com.elrazo.partner.model.data.member.MemberRightsResponse
import com.elrazo.partner.model.data.order.AliPayResponse
import com.elrazo.partner.model.data.order.QueryPayOrderResponse
import com.elrazo.partner.model.data.order.alipay.PayResult
import com.elrazo.partner.utils.AppManager
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.member.activity.rights.MineRightsActivity
import com.elrazo.partner.view.member.adapter.RankRuleInnerAdapter
import com.elrazo.partner.view.member.adapter.RightsAdapter
import com.elrazo.partner.widgets.CommonDialogFragment
import kotlinx.android.synthetic.main.home_fragment_rights.*

/**
 * 会员权益规则
 */
class RightsFragment(
    private val memberChannelInfo: MemberRightsResponse.MemberChannelRightsInfo = MemberRightsResponse.MemberChannelRightsInfo(null, null, emptyList()),//会员规则分类信息
    private val channelName: String? = null//会员规则种类
) : LazyLoadFragment<RightsContract.View, RightsPresenter>(), RightsContract.View, BaseQuickAdapter.OnItemChildClickListener {

    // Replaced by initInnerRecycler on every showMemberLevel call, always wrapping the same
    // innerRuleItems list.
    private var innerAdapter: RankRuleInnerAdapter? = null
    // Set only in showMemberInfo from the server response and read back by the presenter through
    // getOrderCode.
    private var orderCode: String? = null
    // Banner page last reported by onPageSelected; the idle-scroll callback re-renders this page.
    private var currentPage = 0
    private var rightsAdapter: RightsAdapter? = null
    // Result of the last level comparison in showMemberLevel, copied into the rights card by
    // addRightsItem.
    private var isVip: Boolean = false
    private val pageIndices: ArrayList<Int> = arrayListOf()
    //轮播图数据集合
    private val bannerList: ArrayList<BannerInfoUrl> = arrayListOf()
    // mbrCode of the level on screen, or an empty string when it is null; returned by getMbrCode
    // and put in the bundle by showBuyMemberOrderDetail.
    private var selectedMbrCode = ""
    //权益数据集合
    private val rightsItems: ArrayList<MemberRightsMultiItemEntity> = ArrayList()
    //内部规则信息数据集合
    private val innerRuleItems: ArrayList<MemberRightsInnerMultiItemEntity> = ArrayList()
    private var cachedViews = ArrayList<View>()

    // The adapter holds rightsItems itself, so showMemberLevel's clear, add and
    // notifyDataSetChanged are enough to refresh the list. Registering this fragment as
    // child-click listener sends mMoreRights and mMoreRule taps to onItemChildClick.
    private fun initRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(activity)
        rightsAdapter = RightsAdapter(rightsItems)
        mRV.setIAdapter(rightsAdapter)
        rightsAdapter?.onItemChildClickListener = this
    }

    private fun initBanner() {
        // Adds one entry per mbrList element in the same order, so banner position i, picker
        // position i and mbrList[i] all refer to the same level.
        for (i in 0 until memberChannelInfo.mbrList.size) {
            bannerList.add(
                BannerInfoUrl(
                    BannerMouldResponse.BannerInfo(
                        memberChannelInfo.mbrList[i].backImg,
                        channelName,
                        memberChannelInfo.mbrList[i].detailImg,
                        "",
                        "",
                        ""
                    )
                )
            )
        }
        mBanner.setData(R.layout.home_layout_iv_rights, bannerList, null)
        mBanner.loadImage { _, _, view, position ->
            val ivTag = view.findViewById<SimpleDraweeView>(R.id.imgBanner)
            val bannerInfo = bannerList[position]
            // A null image URL is passed as an empty string.
            val imageUrl = bannerInfo.xBannerUrl.img ?: ""
            FrescoUtils.loadImage(imageUrl, ivTag)
        }
        // Picker labels are 1-based while positions are 0-based: three levels give "V1", "V2",
        // "V3" for positions 0, 1, 2.
        val pageList = arrayListOf<String>()
        (1..bannerList.size).forEach { any ->
            pageList.add("V$any")
        }
        mScrollPicker.setData(pageList)
        // Returning true consumes every touch, so the picker moves only through
        // setSelectedPosition in showMemberLevel.
        mScrollPicker.setOnTouchListener { _, _ ->
            true
        }
        //banner的点击回调
        mBanner.setOnItemClickListener { _, _, _, position ->
            navigationBundle?.putString(
                "Banner_FRAGMENT_URL_PIC",
                bannerList[position].xBannerUrl.type
            )
            // The click only stores type and param in navigationBundle and opens nothing; with a
            // null bundle it does nothing.
            navigationBundle?.putString(
                "Banner_FRAGMENT_URL_TITLE",
                bannerList[position].xBannerUrl.param
            )
        }
        mBanner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {
                // Dragging hides mBottomLL. When the scroll settles, currentPage is rendered
                // again.
                when (state) {
                    ViewPager.SCROLL_STATE_DRAGGING -> {
                        mBottomLL.visibility = View.INVISIBLE
                    }
                    ViewPager.SCROLL_STATE_IDLE -> {
                        showMemberLevel(currentPage)
                    }
                }
            }

            // Store the page before rendering it, so a later idle state re-renders the same page.
            override fun onPageSelected(position: Int) {
                currentPage = position
                //添加刷新显示数据源
                showMemberLevel(currentPage)
            }
        })
    }

    private fun initInnerRecycler() {
        mInnerRV?.layoutManager = LinearLayoutManager(activity)
        innerAdapter = RankRuleInnerAdapter(innerRuleItems)
        mInnerRV?.adapter = innerAdapter
    }

    private fun addRuleLevelItems(memberMbrInfo: MemberRightsResponse.MemberMbrInfo, type: Int) {
        // A null or empty rgtRuleLevelList adds nothing. Type 2 (current
        // level) adds every rule entry, while types 1 and 3 stop after the first.
        val ruleLevelList = memberMbrInfo.rgtRuleLevelList ?: return
        for (i in ruleLevelList.indices) {
            val innerItem = MemberRightsInnerMultiItemEntity()
            innerItem.itemTpe = type
            innerItem.ruleCostItemInfo = ruleLevelList[i]
            innerRuleItems.add(innerItem)
            if (type == 1 || type == 3) break
        }
    }

    // A null cost list becomes empty, so the isEmpty check on mMoreRights in onItemChildClick
    // works without a null test.
    private fun addRightsItem(memberMbrInfo: MemberRightsResponse.MemberMbrInfo, isVip: Boolean) {
        val item = MemberRightsMultiItemEntity()
        item.itemTpe = 1
        item.mbrLevel = memberMbrInfo.mbrLevel
        item.isVip = isVip
        item.rgtRuleCostList = memberMbrInfo.costResponseInfoList ?: emptyList()
        rightsItems.add(item)
    }

    private fun addRuleListItem(memberMbrInfo: MemberRightsResponse.MemberMbrInfo) {
        val item = MemberRightsMultiItemEntity()
        item.itemTpe = 2
        item.rgtRuleLevelList = memberMbrInfo.rgtRuleLevelList ?: emptyList()
        rightsItems.add(item)
    }

    // position must be a valid index into mbrList. An empty list leaves the screen unchanged.
    private fun showMemberLevel(position: Int) {
        if (memberChannelInfo.mbrList.isEmpty()) {
            return
        }
        val memberMbrInfo = memberChannelInfo.mbrList[position]
        selectedMbrCode = memberMbrInfo.mbrCode ?: ""
        (activity as MineRightsActivity).setChannelCode(memberChannelInfo.channelCode ?: "")
        //当前选中的UI刷新
        val currentLevel = (activity as MineRightsActivity).getCurrentLevel()
        mInnerLevel?.text = "V${memberMbrInfo.mbrLevel}"
        mInnerLevelName?.text = "${memberMbrInfo.mbrName}"
        // Cleared before addRuleLevelItems refills it, so rows from the previously shown level
        // never remain.
        innerRuleItems.clear()
        // When getCurrentLevel returns "-1", the else branch shows this page as locked and adds
        // type 3 rows, whatever its mbrLevel.
        if ("-1" != currentLevel) {
            // Both values must be non-null numeric strings here. Example: mbrLevel "2" with
            // current "3" gives 2 <= 3, so the VIP background is used, and 2 < 3 gives "已达到" with
            // type 1, which is only the first rule row.
            val memberLevel = memberMbrInfo.mbrLevel!!.toInt()
            val memberLevelCurrent = currentLevel!!.toInt()
            // The comparison includes equality, so the current level also gets the VIP background
            // and a hidden mInnerIV.
            if (memberLevel <= memberLevelCurrent) {
                mBottomLL.visibility = View.INVISIBLE
                mContentLevelBg.setBackgroundResource(R.drawable.member_icon_rights_vip)
                isVip = true
                mInnerIV?.visibility = View.INVISIBLE
            } else {
                mBottomLL.visibility = View.INVISIBLE
                mContentLevelBg.setBackgroundResource(R.drawable.member_icon_rights_vip_gray)
                isVip = false
                mInnerIV?.visibility = View.VISIBLE
            }
            when {
                memberLevel < memberLevelCurrent -> {
                    mContentLevel.text = "已达到"
                    mContentLevel.setTextColor(resources.getColor(R.color.rights_color_select))
                    //添加规则信息展示
                    addRuleLevelItems(memberMbrInfo, 1)
                }
                // Only the current level adds every rule row, through type 2.
                memberLevel == memberLevelCurrent -> {
                    mContentLevel.text = "当前等级"
                    mContentLevel.setTextColor(resources.getColor(R.color.rights_color_select))
                    addRuleLevelItems(memberMbrInfo, 2)
                }
                else -> {
                    mContentLevel.text = "未解锁"
                    mContentLevel.setTextColor(resources.getColor(R.color.rights_color_un_select))
                    addRuleLevelItems(memberMbrInfo, 3)
                }
            }
        } else {
            mBottomLL.visibility = View.INVISIBLE
            mContentLevelBg.setBackgroundResource(R.drawable.member_icon_rights_vip_gray)
            isVip = false
            mInnerIV?.visibility = View.VISIBLE
            mContentLevel.text = "未解锁"
            addRuleLevelItems(memberMbrInfo, 3)
        }
        // Builds a new adapter over innerRuleItems each time, then notifies it.
        initInnerRecycler()
        innerAdapter?.notifyDataSetChanged()
        //下标一起滚动
        mBanner.setBannerCurrentItem(position)
        mScrollPicker.setSelectedPosition(position)
        //刷新列表
        rightsItems.clear()
        addRightsItem(memberMbrInfo, isVip)
        rightsAdapter?.notifyDataSetChanged()
    }


    // The banner and recycler must be set up before showMemberLevel, which moves the banner and
    // notifies rightsAdapter.
    override fun initData() {
        //初始化Banner
        initBanner()
        //初始化权益图片
        initRecyclerView()
        val currentActivitySelectLevel = activity as MineRightsActivity
        currentActivitySelectLevel.setChannelCode(memberChannelInfo.channelCode ?: "")
        this.showMemberLevel(currentActivitySelectLevel.getSelectedPosition())
    }

    override fun onResume() {
        super.onResume()
        // Banner auto-play starts here and is stopped in onStop.
        mBanner.startAutoPlay()
    }

    override fun onStop() {
        super.onStop()
        mBanner.stopAutoPlay()
    }

    override fun onDestroyView() {
        // Drops pending payment messages so none arrive after the view is gone. handleMessage also
        // checks view for null.
        payHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun initListeners() {
        super.initListeners()
        mConfirm.setOnClickListener(this)
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            com.pos.fuyu.R.id.mConfirm -> {
                // Asks the presenter for the prof cfg data; showMemberProfCfg does nothing with
                // the reply.
                presenter?.loadMemberProfCfg(false)
            }
            else -> {

            }
        }
    }

    // The dialog dismisses itself, and its confirm button closes MineRightsActivity through
    // AppManager.
    private fun showTipDialog(msg: String?) {
        CommonDialogFragment
            .CommonDialogBuilder()
            .withMessage(msg ?: "")
            .withTitle("温馨提示")
            .setConfirmBtn {
                AppManager.finishActivity(MineRightsActivity::class.java)
            }.withAutoDismiss(true)
            .build()
            .show(parentFragmentManager, "test")
    }

    override fun createPresenter(): RightsPresenter? = RightsPresenter()

    override fun getLayoutId(): Int = R.layout.home_fragment_rights

    override fun getMbrCode(): String? = selectedMbrCode

    /**
     * 购买会员异常
     * @param msg 异常信息
     */
    override fun showMemberError(msg: String?) {
        showToast(msg)
    }

    override fun getOrderCode(): String? = orderCode

    // Success and failure of the order query both end loading and show the same closing dialog.
    override fun showPayResult(info: QueryPayOrderResponse.QueryPayOrderInfo) {
        hideLoading()
        showTipDialog(info.msg)
    }

    override fun showQueryPayError(msg: String?) {
        hideLoading()
        showTipDialog(msg)
    }

    // Adds the selected mbrCode, the order detail and the source tag to navigationBundle, then
    // opens the teller console with it.
    override fun showBuyMemberOrderDetail(info: BuyMemberOrderDetailResponse.BuyMemberOrderDetailInfo) {
        navigationBundle?.putString("Banner_MBR_CODE", selectedMbrCode)
        navigationBundle?.putSerializable("Banner_MEMBER_ORDER_DETAIL_INFO", info)
        navigationBundle?.putString("VIEW_SOURCE", "BANNER")
        NavigationManager.openTellerConsole(activity, navigationBundle)
    }

    override fun showBuyMemberOrderError(msg: String?) {
        hideLoading()
        showToast(msg)
    }

    // Tags messages sent from the payment threads so handleMessage can tell them apart.
    private val payMessageWhat = 1
    @SuppressLint("HandlerLeak")
    private val payHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (view == null) {
                return
            }
            if (msg.what == payMessageWhat) {
                // msg.obj is the map returned by payV2.
                val payResult = PayResult(msg.obj as Map<String, String>)
                // Status "6001" ends loading and shows a toast. Any other status asks the
                // presenter for the order detail, which answers through showBuyMemberOrderDetail
                // or showBuyMemberOrderError.
                if (TextUtils.equals(payResult.resultStatus, "6001")) {
                    hideLoading()
                    showToast("取消支付")
                } else {
                    presenter?.loadBuyMemberOrderDetail(false)
                }
            }
        }
    }

    override fun showAliPayInfo(info: AliPayResponse.AliPayInfo) {
        // payV2 blocks until payment finishes, so it runs on a new thread and hands its result to
        // payHandler.
        Thread {
            // 构造PayTask 对象
            val alipay = PayTask(activity)
            // 调用支付接口，获取支付结果
            val result = alipay.payV2(info.body, true)
            val msg = Message()
            msg.what = payMessageWhat
            msg.obj = result
            payHandler.sendMessage(msg)
        }.start()
    }

    override fun showAliPayError(msg: String?) {
        showToast(msg)
    }

    // Unlike showAliPayInfo, this shows loading and stores orderCode before paying, so
    // getOrderCode can return it when the result is checked.
    override fun showMemberInfo(info: MemberResponse.MemberInfo) {
        super.showLoading()
        orderCode = info.orderCode
        Thread {
            // 构造PayTask 对象
            val alipay = PayTask(activity)
            // 调用支付接口，获取支付结果
            val result = alipay.payV2(info.body, true)
            val msg = Message()
            msg.what = payMessageWhat
            msg.obj = result
            payHandler.sendMessage(msg)
        }.start()
    }

    override fun showMemberProfCfg(info: MemberProfCfgResponse.MemberProfCfgInfo) {
    }

    override fun showMemberProfCfgError(msg: String?) {
        showToast(msg)
    }

    // Adapter positions count two header rows before the data, so position 2 maps to the first
    // item. With one card in rightsItems, that is the only valid position.
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // 列表前有两个头部
        val memberRightsItem =
            adapter?.getItem(position - 2) as MemberRightsMultiItemEntity
        // An id other than the two below still reaches openMoreMemberInfoList with the bundle
        // unchanged.
        when (view?.id) {
            R.id.mMoreRights -> {
                // An empty list shows a retry toast and returns before any navigation.
                if (memberRightsItem.rgtRuleCostList.isEmpty()) {
                    showToast("请稍后尝试！")
                    return
                }
                navigationBundle?.putString("MEMBER_RIGHTS_RULE_LIST_INFO_TYPE", "RIGHTS")
                navigationBundle?.putSerializable("MEMBER_RIGHTS_RULE_LIST_INFO", memberRightsItem)
            }
            R.id.mMoreRule -> {
                if (memberRightsItem.rgtRuleLevelList.isEmpty()) {
                    showToast("请稍后尝试！")
                    return
                }
                navigationBundle?.putString("MEMBER_RIGHTS_RULE_LIST_INFO_TYPE", "RULE")
                navigationBundle?.putSerializable("MEMBER_RIGHTS_RULE_LIST_INFO", memberRightsItem)
            }
        }
        NavigationManager.openMoreMemberInfoList(activity, navigationBundle)
    }
}
