/*
 * Lists devices by serial number, while one adapter-wide activeStatus decides how every row's name
 * and date are filled, not a value per item. Set it before rows bind, since convert reads it on
 * each bind.
 */
package com.elrazo.partner.view.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.hdcx.ActiveDevicelResponse

class KtjdAdapter : BaseQuickAdapter<ActiveDevicelResponse.DeviceInfo, BaseViewHolder>(R.layout.home_layout_rv_item_hdjd) {

    private var activeStatus = ""
    override fun convert(helper: BaseViewHolder, item: ActiveDevicelResponse.DeviceInfo) {
        helper.setText(R.id.mSn, item.productSN)
        // Any other status, the initial one included, sets only the serial and leaves name and
        // date as the layout or a recycled row had them.
        when (activeStatus) {
            // 已激活
            "0" -> {
                helper.setText(R.id.mName, item.productName)
                helper.setText(R.id.mDate, item.activeDate)
            }
            // 未激活
            "1" -> {
                helper.setText(R.id.mName, "--")
                helper.setText(R.id.mDate, "未开通")
            }
        }
    }

    /**
     * 获取激活状态  0已激活  1未激活
     */
    fun getActiveStatus(): String {
        return activeStatus
    }

    /**
     * 设置激活状态  0已激活  1未激活
     */
    fun setActiveStatus(status: String) {
        this.activeStatus = status
    }


    /**
     * 更新激活状态  0已激活  1未激活
     */
    fun updateActiveStatus(status: String) {
        // Same effect as setActiveStatus; rows already bound keep their text until they are bound
        // again.
        this.activeStatus = status
    }

}
