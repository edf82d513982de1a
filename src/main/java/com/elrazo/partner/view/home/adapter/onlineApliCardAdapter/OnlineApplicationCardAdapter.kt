/*
 * Renders the online application card screen as a multi-type list. Type 1 rows hold a carousel
 * banner, and type 2 rows hold the "精品推荐" header above a two-column goods grid. The host sets
 * listeners through the three setters, and banner, "more" and grid clicks become calls on those
 * listeners. The banner listener is called during binding. The other two listeners are read only
 * when a click happens.
 */
package com.elrazo.partner.view.home.adapter.onlineApliCardAdapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse
import com.elrazo.partner.model.data.home.onlineAppliCard.onlineApplicationCardMultiItemEntity
import com.elrazo.partner.model.data.home.share.PageBusShopListResponse
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.view.home.listener.OnDynamicBannerListener
import com.elrazo.partner.view.home.listener.OnDynamicMenuItemClickClickListener
import com.elrazo.partner.view.home.listener.OnSpreatItemListener
import com.stx.xhb.xbanner.XBanner

/**
 * The list goes to the base adapter, which picks each row's layout from the entity's item type as
 * registered in init.
 */
class OnlineApplicationCardAdapter(data: MutableList<out onlineApplicationCardMultiItemEntity>?) :
    BaseMultiItemQuickAdapter<onlineApplicationCardMultiItemEntity, BaseViewHolder>(data),
    BaseQuickAdapter.OnItemClickListener {

    //绑定监听器
    private var bannerListener: OnDynamicBannerListener? = null
    /**
     * Receives menu navigation from banner clicks and from the "more" button; while it is null,
     * those clicks do nothing.
     */
    private var bestListener: OnDynamicMenuItemClickClickListener? = null
    private var spreatItemListener: OnSpreatItemListener? = null
    private val stringList = arrayListOf<String>()


    /**
     * Maps type 1 to the banner layout and type 2 to the recommendation layout; convert branches
     * on the same two numbers.
     */
    init {
        addItemType(
            1,
            R.layout.home_online_applic_card_item_1
        )
        addItemType(
            2,
            R.layout.home_online_applic_card_item_2
        )
    }

    override fun convert(helper: BaseViewHolder?, info: onlineApplicationCardMultiItemEntity?) {
        helper ?: return
        when (helper.itemViewType) {
            1 -> {
                val dynamicBanner = helper.getView<XBanner>(R.id.mXBanner_2_1)
                val dynamicBannerInfo = info?.dynamicBannerInfo
                //响应接口
                bannerListener?.onBannerReady(dynamicBanner)
                // A null info or an empty list skips setting data, so a recycled banner keeps the
                // data from its earlier bind.
                if (!dynamicBannerInfo.isNullOrEmpty()) {
                    dynamicBanner.setBannerData(R.layout.home_layout_banner_item_3, dynamicBannerInfo)
                    // Both lambdas capture this bind's list and index it by banner position, so
                    // positions follow the order passed to setBannerData.
                    dynamicBanner.loadImage { xBanner, model, view, position ->
                        val bannerItemIv = view.findViewById<SimpleDraweeView>(R.id.itemIcon)
                        (dynamicBannerInfo[position].xBannerUrl.img ?: "").let { FrescoUtils.loadImage(it, bannerItemIv) }
                    }
                    dynamicBanner.setOnItemClickListener { banner, model, view, position ->
                        val target = dynamicBannerInfo[position].xBannerUrl.target
                        // The target picks the action. "1" sends an empty menu item. "2" opens a
                        // specific menu when param is "8000" and a menu group otherwise. "3"
                        // selects the group named by param. "4" opens "详情" with param. Any other
                        // value does nothing.
                        when (target) {
                            "1" -> bestListener?.onMenuItemSelected(
                                HomePageAppMenuInfoResponse.HomePageMenuInfo(
                                    uid = "",
                                    menuImg = "",
                                    busFlag = "",
                                    busCode = "",
                                    clientType = "",
                                    shareFlag = "",
                                    menuName = "",
                                    sort = "",
                                    buttonUrl = "",
                                    orderMenuName = "",
                                    0
                                )
                            )
                            "2" -> if (dynamicBannerInfo[position].xBannerUrl.param == "8000") {
                                // Only menuUid and busCode come from the banner; every other field
                                // is sent empty, with a trailing 0.
                                bestListener?.onMenuItemSelected(
                                    HomePageAppMenuInfoResponse.HomePageMenuInfo(
                                        uid = dynamicBannerInfo[position].xBannerUrl.menuUid,
                                        menuImg = "",
                                        busFlag = "",
                                        busCode = dynamicBannerInfo[position].xBannerUrl.busCode,
                                        clientType = "",
                                        shareFlag = "",
                                        menuName = "",
                                        sort = "",
                                        buttonUrl = "",
                                        orderMenuName = "",
                                        0
                                    )
                                )
                            } else {
                                // Here param serves as the group code, and the menu name is left
                                // empty.
                                bestListener?.onMenuGroupItemClick(
                                    groupCode = dynamicBannerInfo[position].xBannerUrl.param,
                                    menuName = ""
                                )
                            }

                            "3" -> bestListener?.onMenuGroupSelected(
                                dynamicBannerInfo[position].xBannerUrl.param
                            )
                            "4" -> bestListener?.onMenuFunctionClick(
                                "详情", dynamicBannerInfo[position].xBannerUrl.param
                            )
                        }
                    }
                }
            }
            2 -> {
                //精品推荐
                helper.getView<TextView>(R.id.tv).text = "精品推荐"
                // The "more" button sends the same all-empty menu item as banner target "1".
                helper.getView<LinearLayout>(R.id.mMore).setOnClickListener {
                    bestListener?.onMenuItemSelected(
                        HomePageAppMenuInfoResponse.HomePageMenuInfo(
                            uid = "",
                            menuImg = "",
                            busFlag = "",
                            busCode = "",
                            clientType = "",
                            shareFlag = "",
                            menuName = "",
                            sort = "",
                            buttonUrl = "",
                            orderMenuName = "",
                            0
                        )
                    )
                }
                val priceOf100millionRV = helper.getView<RecyclerView>(R.id.mRV3)
                // A new grid manager and adapter are created on every bind, replacing what the
                // recycled view held, so the grid always shows the current item's list.
                priceOf100millionRV.layoutManager = GridLayoutManager(mContext, 2)
                val priceOf100millionAdapter = OnlineApliMultiItemAdapter3()
                priceOf100millionRV.adapter = priceOf100millionAdapter
                priceOf100millionAdapter.setNewData(info?.bestMenuItemInfoList)
                priceOf100millionAdapter.notifyDataSetChanged()
                priceOf100millionAdapter.setOnItemClickListener { adapter, view, position ->
                    val itemInfo = adapter.data[position] as PageBusShopListResponse.SonMenuItemInfo
                    spreatItemListener?.onSpreadItemClick(item = itemInfo)
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    }


    //当前item点击监听器
    fun setOnClickGoTOBestListener(listener: OnDynamicMenuItemClickClickListener) {
        // The click lambdas read this field when tapped, so replacing the listener also affects
        // rows that are already bound.
        bestListener = listener
    }

    //绑定监听器
    fun setOnDynamicBannerListener(listener: OnDynamicBannerListener) {
        // Only rows bound after this call report their banner, because the listener is called
        // inside convert.
        bannerListener = listener
    }

    fun setOnSpreatItemListener(listener: OnSpreatItemListener) {
        // This listener is read at tap time, so setting it after binding still takes effect.
        spreatItemListener = listener
    }
}
