/*
 * Binds recommended goods into list rows showing the name, the advantage text and an icon. The
 * icon is loaded through FrescoUtils only while the load mode is 0, and setLoadMode can change
 * that mode between binds.
 */
package com.elrazo.partner.view.home.adapter.onlineApliCardAdapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.share.PageBusShopListResponse
import com.elrazo.partner.utils.FrescoUtils

class OnlineApliMultiItemAdapter2 : BaseQuickAdapter<PageBusShopListResponse.SonMenuItemInfo, BaseViewHolder>(R.layout.home_onlinappliction_multi_item_best_rv_item) {

    /**
     * 0 is the default and loads icons; any other value leaves the icon view untouched, so a
     * recycled row keeps the image it last showed.
     */
    private var loadMode = 0

    override fun convert(helper: BaseViewHolder, item: PageBusShopListResponse.SonMenuItemInfo) {
        helper.setText(R.id.mName, item.goodsName)
        helper.setText(R.id.mGiftItems, item.goodsAdv)

        val view = helper.getView<SimpleDraweeView>(R.id.itemIcon)
        if (loadMode == 0) {
            // A null image address is turned into an empty string before it is passed to
            // FrescoUtils.
            FrescoUtils.loadImage(item.menuImg ?: "", view)
        }
    }

    /**
     * 设置加载模式
     */
    fun setLoadMode(mode: Int) {
        loadMode = mode
    }

}
