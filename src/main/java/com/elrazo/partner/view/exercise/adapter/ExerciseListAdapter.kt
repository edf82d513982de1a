/*
 * Binds each activity item to a list row: the cover image through Fresco, the activity name, and a
 * begin–end date range.
 */
package com.elrazo.partner.view.exercise.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.hdcx.ActiveListResponse
import com.elrazo.partner.utils.FrescoUtils

/**
 * description: 活动列表
 */
class ExerciseListAdapter : BaseQuickAdapter<ActiveListResponse.ActivateItemInfo, BaseViewHolder>(R.layout.home_layout_rv_item_exercise) {

    override fun convert(helper: BaseViewHolder?, item: ActiveListResponse.ActivateItemInfo) {
        helper?.let {
            val icon: SimpleDraweeView = it.getView(R.id.mSDV)
            // A null image URL is passed on as an empty string.
            FrescoUtils.loadImage(item.img?:"",icon)
            it.setText(R.id.mActiveName,item.activeName)
            // Built by a string template, so a null date shows as the text "null".
            it.setText(R.id.mActiveDate,"${item.beginDate} 至 ${item.endDate}")
        }
    }

}
