/*
 * Shows each top entry as a name and an icon; item.src goes straight to setImageResource, so it
 * must hold a drawable resource id.
 */
package com.elrazo.partner.view.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.home.HomeTopResponse

class HomeTopAdapter : BaseQuickAdapter<HomeTopResponse.HomeTopInfo, BaseViewHolder>(R.layout.home_layout_top_rv_item) {

    override fun convert(helper: BaseViewHolder, item: HomeTopResponse.HomeTopInfo) {
        helper.setText(R.id.mName, item.name)
        helper.setImageResource(R.id.mItemIcon, item.src)
    }
}
