/*
 * Builds home menu cells, each showing a menu image loaded through FrescoUtils and the menu name
 * as text.
 */
package com.elrazo.partner.view.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.AppMenuInfoResponse
import com.elrazo.partner.utils.FrescoUtils

class Home2Adapter : BaseQuickAdapter<AppMenuInfoResponse.MenuInfo, BaseViewHolder>(R.layout.home_layout_rv_item_home_new_style) {
    override fun convert(helper: BaseViewHolder, item: AppMenuInfoResponse.MenuInfo) {
        val simpleDraweeView = helper.getView<SimpleDraweeView>(R.id.mSDV)
        // A missing menuImg falls back to an empty string, so FrescoUtils always receives a
        // non-null path.
        FrescoUtils.loadImage(item.menuImg?:"", simpleDraweeView)
        helper.setText(2131231814, item.name)
    }
}
