/*
 * Binds each HomePageMenuInfo to a row in the newer layout, loading menuImg into the image view
 * (or "" when it is null) and showing menuName as the title.
 */
package com.elrazo.partner.view.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse.HomePageMenuInfo
import com.elrazo.partner.utils.FrescoUtils

class HomePageAdapter : BaseQuickAdapter<HomePageMenuInfo,BaseViewHolder>(R.layout.home_layout_rv_item_home_new_style) {

    override fun convert(helper: BaseViewHolder, item: HomePageMenuInfo) {
        val simpleDraweeView = helper.getView<SimpleDraweeView>(R.id.mSDV)
        FrescoUtils.loadImage(item.menuImg ?: "",simpleDraweeView)
        helper.setText(R.id.mTitleTV,item.menuName)
    }
}
