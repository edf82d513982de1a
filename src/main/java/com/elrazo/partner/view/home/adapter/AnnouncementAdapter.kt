/*
 * Shows published notices as a list: each bound row writes the notice's ntsName into mTvName and
 * its upDate into mDateTV, with no formatting or click registration.
 */
package com.elrazo.partner.view.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.QueryCltNoticeMagListResponse

/**
 * note:发布公告列表
 */
class AnnouncementAdapter :
    BaseQuickAdapter<QueryCltNoticeMagListResponse.NoticeMagListItemInfo, BaseViewHolder>(R.layout.home_layout_rv_item_announcement) {
    override fun convert(helper: BaseViewHolder, item: QueryCltNoticeMagListResponse.NoticeMagListItemInfo) {
        helper.setText(R.id.mTvName, item.ntsName)
        helper.setText(R.id.mDateTV, item.upDate)
    }
}
