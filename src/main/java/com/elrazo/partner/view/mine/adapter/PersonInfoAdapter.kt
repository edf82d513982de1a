/*
 * Fills each channel row with the channel name, mbrName and mbrLevel, and binds nothing when the
 * holder or item is null.
 */
package com.elrazo.partner.view.mine.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.mine.OfficeInfoResponse

/**
 * 通道信息适配器
 */
class PersonInfoAdapter : BaseQuickAdapter<OfficeInfoResponse.ChannelInfo, BaseViewHolder>(R.layout.mine_layout_person_info_channel) {
    @SuppressLint("WrongConstant")
    override fun convert(helper: BaseViewHolder?, item: OfficeInfoResponse.ChannelInfo?) {
        if (helper != null && item != null) {
            helper.setText(R.id.mChannelName,item.channelName)
            helper.setText(R.id.mIndustry,item.mbrName)
            helper.setText(R.id.mVIP,item.mbrLevel)
        }
    }
}
