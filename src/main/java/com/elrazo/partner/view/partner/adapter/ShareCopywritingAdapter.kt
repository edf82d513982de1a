/*
 * Binds each share template to a row with business name, date, text and picture, and registers
 * four child views for clicks that the host handles through the adapter's child-click listener.
 */
package com.elrazo.partner.view.partner.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.ShareMouldResponse
import com.elrazo.partner.utils.FrescoUtils

class ShareCopywritingAdapter : BaseQuickAdapter<ShareMouldResponse.ShareInfo, BaseViewHolder>(
    R.layout.share_copywriting_adapter_item_layout) {

    override fun convert(helper: BaseViewHolder?, item: ShareMouldResponse.ShareInfo?) {
        if(helper!=null&&item!=null){
            helper.setText(R.id.mName,item.busName)
            helper.setText(R.id.mDateTV,item.creatDate)
            helper.setText(R.id.mContentTV,item.official)
            val drawImg: SimpleDraweeView = helper.getView(R.id.mSimpDraView)
            // Turns a null image address into an empty one before it reaches loadImage, which is
            // given a non-null String here.
            val imgUrl = item.imgUrl ?:""
            FrescoUtils.loadImage(imgUrl,drawImg)
            helper.addOnClickListener(R.id.mCopyText)
            helper.addOnClickListener(R.id.mSaveImg)
            helper.addOnClickListener(R.id.mLordTV)
            helper.addOnClickListener(R.id.mSimpDraView)
        }
    }
}
