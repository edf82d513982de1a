/*
 * Builds a multi-type list of three row kinds. Type 1 shows an entity's dynamicInfo menu as a
 * four-column grid, type 2 fills an XBanner from dynamicBannerInfo, and type 3 shows five amount
 * figures from countAmountInfo. Taps on grid cells and banner pages are turned into calls on the
 * menu-item listener. Because those calls use safe calls, nothing happens on a tap until
 * setOnDynamicMenuItemClickListener has been called. The adapter itself is the grid's item click
 * listener, and onItemClick interprets the tapped menu entry.
 */
package com.elrazo.partner.view.payment.adapter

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
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.view.home.adapter.HomeMultiItem1Adapter
import com.elrazo.partner.view.home.listener.OnAuthStatusListener
import com.elrazo.partner.view.home.listener.OnDynamicBannerListener
import com.elrazo.partner.view.home.listener.OnDynamicMenuItemClickClickListener
import com.elrazo.partner.view.home.listener.OnDynamicNoticeListener
import com.stx.xhb.xbanner.XBanner

class AggregateAdapter(data: List<HomeMultiItemEntity>?) :
    BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder>(data), BaseQuickAdapter.OnItemClickListener {

    private var bannerListener:OnDynamicBannerListener ? = null
    private var noticeListener:OnDynamicNoticeListener ? = null
    private var menuItemClickListener :OnDynamicMenuItemClickClickListener ? = null
    private var authStatusListener:OnAuthStatusListener ? = null

    private val names = ArrayList<String>().apply {

    }

    /**
     * The numbers 1, 2 and 3 are the item types each entity must report, and each one selects the
     * layout inflated for that row.
     */
    init {
        //动态菜单
        addItemType(
            1,
            R.layout.home_layout_home_multi_item_1
        )
        //动态banner提示
        addItemType(
            2,
            R.layout.aggregate_layout_aggregate_multi_item_2
        )
        //店主最新交易
        addItemType(
            3,
            R.layout.aggregate_layout_aggregata_multi_item_3
        )
    }

    override fun convert(helper: BaseViewHolder?, item: HomeMultiItemEntity?) {
        if (helper != null) {
            when (helper.itemViewType) {
                1 -> {
                    // A new layout manager and inner adapter are created on every bind, so a
                    // recycled row never keeps the previous entity's menu.
                    val mMultiItem1RV: RecyclerView = helper.getView(R.id.mMultiItem1RV)

                    mMultiItem1RV.layoutManager =
                        GridLayoutManager(mContext, 4)

                    val adapter =
                        HomeMultiItem1Adapter()
                    mMultiItem1RV.adapter = adapter
                    adapter.setNewData(item?.dynamicInfo)
                    // The outer adapter handles grid taps, so onItemClick receives the inner
                    // adapter and reads the tapped entry from its data.
                    adapter.setOnItemClickListener(this)
                    adapter.setImageMode(1)
                }
                2 -> {
                    val mBanner: XBanner = helper.getView(R.id.mBanner)
                    val dynamicBannerInfo = item?.dynamicBannerInfo
                    // The banner listener gets the view before any data is set, and it is called
                    // even when the list is empty.
                    bannerListener?.onBannerReady(mBanner)
                    // A type 2 entity must carry a non-null dynamicBannerInfo, otherwise !! throws
                    // a NullPointerException. With an empty list, no data, image loader or click
                    // handler is set.
                    val hasBanner = dynamicBannerInfo!!.isNotEmpty()

                    if (hasBanner) {
                        //自定义item布局 第一个参数为布局，第二个参数为数量泛型，一般数据源为集合
                        mBanner.setBannerData(
                            R.layout.home_layout_banner_item_3,
                            dynamicBannerInfo!!
                        )

                        // The loader indexes the same captured list by position. A missing img is
                        // loaded as an empty string.
                        mBanner.loadImage { _, _, view, position ->
                            val sdv: SimpleDraweeView = view.findViewById(R.id.mSDV)
                            FrescoUtils.loadImage(dynamicBannerInfo[position].xBannerUrl.img?:"", sdv)
                        }

                        // Routing depends on the page's target. For "2", a param of "8000" selects
                        // a menu by menuUid, and any other param opens the group named by param
                        // with an empty name. "3" selects a group by param. "4" opens a function
                        // titled 详情 with param. Any other target does nothing.
                        mBanner.setOnItemClickListener { banner, _, _, postion ->
                            when (dynamicBannerInfo[postion].xBannerUrl.target) {
                                "2" -> {
                                    if (dynamicBannerInfo[postion].xBannerUrl.param == "8000"){
                                        val menuUid = dynamicBannerInfo[postion].xBannerUrl.menuUid
                                        // Only menuUid is filled in. The remaining constructor
                                        // fields are blanks and 0.
                                        menuItemClickListener?.onMenuItemSelected(HomePageAppMenuInfoResponse.HomePageMenuInfo(menuUid, "", "", "", "","","","","","",0))
                                    } else {
                                        menuItemClickListener?.onMenuGroupItemClick(
                                            dynamicBannerInfo[postion].xBannerUrl.param
                                        , "")}
                                }
                                "3" -> {
                                    menuItemClickListener?.onMenuGroupSelected(dynamicBannerInfo[postion].xBannerUrl.param)
                                }
                                "4" -> {
                                    menuItemClickListener?.onMenuFunctionClick("详情", dynamicBannerInfo[postion].xBannerUrl.param)
                                }
                            }

                        }
                    }

                }
                3 -> {

                    // Each field is read through safe calls, so a missing countAmountInfo passes
                    // null to setText.
                    helper.setText(R.id.mTotalAmount, item?.countAmountInfo?.totalAmount)
                    helper.setText(R.id.mDayAmount, item?.countAmountInfo?.todayAmount)
                    helper.setText(R.id.mYesterdayAmount, item?.countAmountInfo?.yesterdayAmount)
                    helper.setText(R.id.mMonthAmount, item?.countAmountInfo?.monthAmount)
                    helper.setText(R.id.mUpMonthAmount, item?.countAmountInfo?.lastMonthAmount)
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The cast requires the inner adapter's data to be HomePageMenuInfo entries. For example,
        // busFlag "0" selects the entry. Otherwise, clientType "0" opens the group for busCode and
        // menuName, and any other clientType opens the function for menuName and buttonUrl.
        val data = adapter!!.data[position] as HomePageAppMenuInfoResponse.HomePageMenuInfo
        if (data.busFlag == "0"){
            //动态菜单类型
            menuItemClickListener?.onMenuItemSelected(data)
        }
        else {
            //静态菜单类型，0为功能组，1为功能按钮
            if (data.clientType == "0") {
                menuItemClickListener?.onMenuGroupItemClick(data.busCode,data.menuName)
            }
            else{
                menuItemClickListener?.onMenuFunctionClick(data.menuName,data.buttonUrl)
            }
        }
    }

    fun setOnDynamicBannerListener(listener: OnDynamicBannerListener) {
        this.bannerListener = listener
    }

    fun setOnDynamicNoticeListener(listener: OnDynamicNoticeListener) {
        this.noticeListener = listener
    }

    /**
     * This listener receives every menu call made from both the grid and the banner.
     */
    fun setOnDynamicMenuItemClickListener(listener: OnDynamicMenuItemClickClickListener) {
        this.menuItemClickListener = listener
    }
    fun setOnAuthStatusListener(listener: OnAuthStatusListener){
        this.authStatusListener = listener
    }

}
