/*
 * Binds a classroom item to the shared title row layout. The first line is resourceTitle, or
 * resourceName when the title is null, and the second line is createDate.
 */
package com.elrazo.partner.view.college.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.college.ClassRoomInfoResponse

/**
 * 商学院课堂：标题与上传日期
 */
class ClassRoomAdapter : BaseQuickAdapter<ClassRoomInfoResponse.ClassRoomItemInfo, BaseViewHolder>(R.layout.college_layout_rv_item_title) {

    override fun convert(helper: BaseViewHolder, item: ClassRoomInfoResponse.ClassRoomItemInfo) {
        helper.setText(R.id.mTitle, item.resourceTitle ?: item.resourceName)
        helper.setText(R.id.mDesc, item.createDate)
    }
}
