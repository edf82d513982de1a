/*
 * Binds a two-type home list. Type 1 fills an XBanner from the item's dynamic banner list, and
 * type 2 rebuilds a strip of five time-range tabs. Before any banner data is set, convert hands
 * the banner view to the listener stored by setOnDynamicBannerListener.
 */
package com.elrazo.partner.view.serviceProvider.fragment.adapter

import android.view.View
import com.androidkun.xtablayout.XTabLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.home.HomeMultiItemEntity
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.view.home.listener.OnDynamicBannerListener
import com.stx.xhb.xbanner.XBanner

class SerProHomeAdapter(data: List<HomeMultiItemEntity>?) : BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder>(data), BaseQuickAdapter.OnItemClickListener {

    init {
        // Types 1 and 2 are the values convert switches on; a row of any other type binds nothing.
        addItemType(1, R.layout.aggregate_layout_aggregate_multi_item_2)
        addItemType(2, R.layout.aggregate_layout_aggregata_multi_item_4)
    }

    private val timeRanges = arrayOf("全部", "今日", "昨日", "本月", "上月")


    private var dynamicBannerListener: OnDynamicBannerListener? = null

    override fun convert(helper: BaseViewHolder?, item: HomeMultiItemEntity?) {
        if (helper != null) {
            when (helper.itemViewType) {
                1 -> {
                    //绑定动态banner
                    val banner = helper.getView<XBanner>(R.id.aggregate_adapter_banner)
                    val data = item?.dynamicBannerInfo
                    // The listener receives the banner even when the list is null or empty.
                    dynamicBannerListener?.onBannerReady(banner)

                    // Null and empty lists both skip setBannerData, so no click or image loader is
                    // attached.
                    if (data?.isNotEmpty() == true) {
                        banner.run {
                            setBannerData(R.layout.home_layout_banner_item_3, data!!)
                            loadImage { _, _, view, position ->
                                val imageView = view.findViewById<SimpleDraweeView>(R.id.aggregate_banner_item_id)
                                var imgUrl = data[position].xBannerUrl.img
                                // A null URL is replaced before the call, so the non-null
                                // assertion passed to FrescoUtils.loadImage cannot throw.
                                if (imgUrl == null) {
                                    imgUrl = ""
                                }
                                FrescoUtils.loadImage(imgUrl!!, imageView)
                            }
                            setOnItemClickListener { _, _, _, position ->
                                data[position].xBannerUrl.target
                            }
                        }
                    }
                }
                2 -> {
                    //绑定tablayout
                    val tabLayout = helper.getView<XTabLayout>(R.id.aggregate_tab_layout_adapter)
                    // Tabs are cleared first; otherwise a re-bound row would gain five more tabs
                    // on each bind.
                    tabLayout.removeAllTabs()
                    timeRanges.forEach {
                        val newTab = tabLayout.newTab()
                        tabLayout.addTab(newTab.setText(it))
                    }

                    // Selecting the last tab and then the first leaves 全部 selected after every
                    // bind.
                    tabLayout.getTabAt(4)?.select()
                    tabLayout.getTabAt(0)?.select()
                }
            }
        }
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    }


    fun setOnDynamicBannerListener(listener: OnDynamicBannerListener) {
        dynamicBannerListener = listener
    }


}
