/*
 * Binds business submenu entries into cards of image, title and description, and exposes a promote
 * button through the adapter's child-click mechanism.
 */
package com.elrazo.partner.view.home.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.share.SonMenuListResponse
import com.elrazo.partner.utils.FrescoUtils

class BusinessItemAdapter : BaseQuickAdapter<SonMenuListResponse.SonMenuItemInfo, BaseViewHolder>(R.layout.home_layout_rv_item_business_item) {
    override fun convert(helper: com.chad.library.adapter.base.BaseViewHolder?, item: SonMenuListResponse.SonMenuItemInfo) {
        // A null holder binds nothing.
        helper?.let {
            val simpleDraweeView = helper.getView<View>(R.id.mSDV) as SimpleDraweeView
            // A null menuImg is passed on as an empty string.
            FrescoUtils.loadImage(item.menuImg ?: "", simpleDraweeView)
            helper.setText(R.id.mTitle, item.menuName)
            helper.setText(R.id.mContent, item.title)

            // Registering mPromote sends its taps to the adapter's item-child click listener with
            // this row's position, not to the row click.
            helper.addOnClickListener(R.id.mPromote)
        }
    }
}
