/*
 * Generic adapter for the shared title row layout. The two functions given at construction choose
 * each row's title and description, so one class serves question types, questions and videos.
 */
package com.elrazo.partner.view.college.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R

/**
 * 商学院里的问题类型、问题、视频列表：每行一个标题和一行说明
 */
class CollegeTitleAdapter<T>(private val title: (T) -> String?, private val desc: (T) -> String?) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.college_layout_rv_item_title) {

    override fun convert(helper: BaseViewHolder, item: T) {
        helper.setText(R.id.mTitle, title(item))
        helper.setText(R.id.mDesc, desc(item))
    }
}
