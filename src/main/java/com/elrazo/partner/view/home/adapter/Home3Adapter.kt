/*
 * Adapter for a home screen list with three row kinds, keyed by each entity's itemType: 1 is a
 * four-column grid of menu entries, 2 is an image banner above a scrolling notice line, and 3 is a
 * two-column grid of product cards. Each bind builds fresh nested adapters or feeds the banner and
 * marquee views from the entity. Taps in those views are turned into calls on listener objects
 * stored through the setters below. This adapter also serves as the click handler of the type-1
 * nested grid, so menu taps come back through onItemClick.
 */
package com.elrazo.partner.view.home.adapter

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse
import com.elrazo.partner.model.data.home.home.HomeMultiItemEntity
import com.elrazo.partner.model.data.home.share.PageBusShopListResponse
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.view.home.listener.OnAuthStatusListener
import com.elrazo.partner.view.home.listener.OnDynamicBannerListener
import com.elrazo.partner.view.home.listener.OnDynamicMenuItemClickClickListener
import com.elrazo.partner.view.home.listener.OnDynamicNoticeListener
import com.elrazo.partner.view.home.listener.OnSpreatItemListener
import com.stx.xhb.xbanner.XBanner
import com.sunfusheng.marqueeview.MarqueeView

class Home3Adapter(data: List<HomeMultiItemEntity>?) :
    BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder>(data),
    BaseQuickAdapter.OnItemClickListener {
    /**
     * The numbers 1, 2 and 3 registered here must match the cases that convert switches on.
     */
    init {
        addItemType(1, R.layout.home_layout_home_multi_item_1)
        addItemType(2, R.layout.home_layout_home_multi_item_2)
        addItemType(3, R.layout.home_layout_home_multi_item_3)
    }

    /**
     * Only the type-1 nested grid gets this listener, so `adapter` is a HomeMultiItem1Adapter
     * whose data holds HomePageMenuInfo, which makes the cast hold. If busFlag is "0", the whole
     * entry goes to onMenuItemSelected. Otherwise clientType "0" sends busCode and menuName as a
     * group click, and any other value sends menuName and buttonUrl as a function click; for
     * example, busFlag "1" with clientType "1" ends in onMenuFunctionClick.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val info = adapter!!.data[position] as HomePageAppMenuInfoResponse.HomePageMenuInfo
        if (info.busFlag == "0") {
            menuItemClickListener?.onMenuItemSelected(info)
        } else {
            if (info.clientType == "0") {
                menuItemClickListener?.onMenuGroupItemClick(info.busCode,info.menuName)
            } else {
                menuItemClickListener?.onMenuFunctionClick(info.menuName,info.buttonUrl)
            }
        }
    }

    override fun convert(helper: BaseViewHolder?, item: HomeMultiItemEntity?) {
        if (helper == null) return
        when (helper.itemViewType) {
            1 -> {
                val rv = helper.getView<RecyclerView>(R.id.mMultiItem1RV)
                // A new layout manager and nested adapter are made on every bind, so a recycled
                // row drops its old grid rather than reusing it.
                rv.layoutManager = GridLayoutManager(mContext,4)
                              val adapter = HomeMultiItem1Adapter()
                rv.adapter = adapter
                adapter.setNewData(item?.dynamicInfo)
                adapter.setOnItemClickListener(this@Home3Adapter)
            }

            2 -> {
                val dynamicBanner = helper.getView<XBanner>(R.id.dynamicBanner)
                val cBannerData = item?.dynamicBannerInfo
                // The listener gets the banner view before the data check, so it receives it even
                // when there is no banner data.
                bannerListener?.onBannerReady(dynamicBanner)
                // For null or empty data the safe call gives null, the check fails, and the banner
                // keeps whatever data and click handler an earlier bind gave it.
                if (cBannerData?.isNotEmpty() == true) {
                    dynamicBanner!!.setBannerData(R.layout.home_layout_banner_item_3, cBannerData!!)
                    dynamicBanner.loadImage(XBanner.XBannerAdapter { _, _, view, position ->
                        val simpleDraweeView =
                            view.findViewById<SimpleDraweeView>(R.id.mSDV)
                        // A missing image URL is passed as an empty string, not as null.
                        FrescoUtils.loadImage(cBannerData[position].xBannerUrl.img ?: "", simpleDraweeView)
                    })
                    // Taps are routed by target. For "2", a param of "8000" builds a menu entry
                    // that holds only menuUid with blank fields and selects it, and any other
                    // param is sent as a group code with an empty name. For "3", the param goes to
                    // onMenuGroupSelected. For "4", the param fills the URL slot under the fixed
                    // title "详情". Any other target does nothing.
                    dynamicBanner.setOnItemClickListener { _: XBanner?, _: Any?, _: View?, i: Int ->
                        when (cBannerData[i].xBannerUrl.target) {
                            "2" -> {
                                if (cBannerData[i].xBannerUrl.param == "8000") {
                                    val info = HomePageAppMenuInfoResponse.HomePageMenuInfo(
                                        cBannerData[i].xBannerUrl.menuUid,
                                        "","","","","","","","","",0)
                                    menuItemClickListener?.onMenuItemSelected(info)
                                } else {
                                    menuItemClickListener?.onMenuGroupItemClick(cBannerData[i].xBannerUrl.param,"")
                                }
                            }
                            "3" -> {
                                menuItemClickListener?.onMenuGroupSelected(cBannerData[i].xBannerUrl.param)
                            }
                            "4" -> {
                                menuItemClickListener?.onMenuFunctionClick("详情",cBannerData[i].xBannerUrl.param)
                            }
                        }
                    }
                }

                val marqueeView = helper.getView<MarqueeView<Any>>(R.id.marqueeView)
                val noticeList = item?.cltNoticeMagLists
                noticeListener?.onNoticeViewReady(marqueeView)
                // contentList is shared by every type-2 bind, so it is cleared first. Otherwise
                // titles from an earlier bind would pile up. A null ntsName is added as "".
                if(!noticeList.isNullOrEmpty()){
                    contentList.clear()
                    for (i in noticeList.indices){
                        contentList.add(noticeList[i].ntsName ?: "")
                    }
                    marqueeView?.startWithList(contentList)
                    marqueeView?.setOnItemClickListener(
                        MarqueeView.OnItemClickListener { i, _ ->
                            val info = noticeList[i]
                            noticeListener?.onNoticeClick(info)
                        })
                }
            }

            3 -> {
                val recyclerView = helper.getView<RecyclerView>(R.id.mRV3)
                val layoutManager = GridLayoutManager(mContext,2)
                recyclerView.layoutManager = layoutManager
                val adapter = HomeMultiItem3Adapter()
                recyclerView.adapter = adapter
                adapter.setNewData(item?.sonMenuItemInfoList)
                // The lambda's `adapter` parameter shadows the local one and refers to the
                // HomeMultiItem3Adapter whose item was tapped.
                adapter.setOnItemClickListener { adapter, _, position ->
                    val info = adapter.getItem(position) as PageBusShopListResponse.SonMenuItemInfo
                    spreatItemListener?.onSpreadItemClick(info)
                }
            }
        }
    }

    /**
     * Every listener field stays null until its setter runs, and each use is a safe call, so taps
     * before that are silently dropped.
     */
    private var menuItemClickListener: OnDynamicMenuItemClickClickListener? = null

    private var bannerListener: OnDynamicBannerListener? = null

    /**
     * 设置Banner
     * */
    fun setOnDynamicBannerListener(listener: OnDynamicBannerListener){
        this.bannerListener = listener
    }

    /**
     * 设置TopItem
     * */
    fun setOnDynamicMenuItemClickListener(listener: OnDynamicMenuItemClickClickListener){
        menuItemClickListener = listener
    }

    private var noticeListener: OnDynamicNoticeListener? = null

    /**
     * 设置Notice
     * */
    fun setOnDynamicNoticeListener(listener: OnDynamicNoticeListener){
        this.noticeListener = listener
    }

    private var authStatusListener: OnAuthStatusListener? = null

    /**
     * 设置认证状态
     * */
    fun setOnAuthStatusListener(listener: OnAuthStatusListener){
        this.authStatusListener = listener
    }

    private var spreatItemListener: OnSpreatItemListener? = null

    /**
     * 设置底部推广
     * */
    fun setOnSpreatItemListener(listener: OnSpreatItemListener){
        this.spreatItemListener = listener
    }

    private val contentList: ArrayList<Any> = arrayListOf()
}
