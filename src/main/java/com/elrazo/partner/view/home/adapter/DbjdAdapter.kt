/*
 * Lists devices by serial number and, depending on a mode string set from outside, either name and
 * activation date or a fixed not-reached text.
 */
package com.elrazo.partner.view.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.hdcx.ActiveDevicelResponse

//待办进度
class DbjdAdapter : BaseQuickAdapter<ActiveDevicelResponse.DeviceInfo, BaseViewHolder>(R.layout.home_layout_rv_item_dbjd) {
    /**
     * Starts empty, so until a setter runs neither branch matches and rows get only the serial.
     */
    private var mode = ""
    override fun convert(helper: BaseViewHolder, item: ActiveDevicelResponse.DeviceInfo) {
        helper.setText(R.id.mSn, item.productSN)
        when (mode) {
            "0" -> {
                helper.setText(R.id.mTvName, item.productName)
                helper.setText(R.id.mTvDate, item.activeDate)
            }
            "1" -> {
                helper.setText(R.id.mTvName, "--")
                helper.setText(R.id.mTvDate, "未达标")
            }
        }
    }

    fun getLoginType(): String {
        return mode
    }

    fun setLoginType(loginType: String) {
        this.mode = loginType
    }

    /**
     * Like setLoginType it only stores the mode; rows already bound change only when rebound.
     */
    fun updateLoginType(loginType: String) {
        this.mode = loginType
    }
}
