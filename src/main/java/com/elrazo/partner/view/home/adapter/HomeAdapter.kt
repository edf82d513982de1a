/*
 * Simple list adapter that binds each MenuInfo to one row, loading menuImg into the image view (or
 * "" when it is null) and showing name as the title.
 */
package com.elrazo.partner.view.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.AppMenuInfoResponse.MenuInfo
import com.elrazo.partner.utils.FrescoUtils

class HomeAdapter : BaseQuickAdapter<MenuInfo, BaseViewHolder>(R.layout.home_layout_rv_item_home) {
    override fun convert(helper: BaseViewHolder, item: MenuInfo) {
        val simpleDraweeView = helper.getView<SimpleDraweeView>(R.id.mSDV)
        FrescoUtils.loadImage(item.menuImg ?: "", simpleDraweeView)
        helper.setText(R.id.mTitleTV, item.name)
    }
}
