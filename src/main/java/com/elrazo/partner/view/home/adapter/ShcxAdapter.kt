/*
 * Lists developed merchants with their name, develop date and a masked mobile number. developType
 * is set from outside through updateDevelopType and is read on each bind.
 */
package com.elrazo.partner.view.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.MerchantResponse

/**
 * *****************************
 *
 * @Description: 商户拓展信息adapter
 * ******************************
 */
class ShcxAdapter : BaseQuickAdapter<MerchantResponse.MerchantItemInfo, BaseViewHolder>(R.layout.home_layout_rv_item_shcx) {

    var developType: String = ""

    override fun convert(helper: BaseViewHolder, item: MerchantResponse.MerchantItemInfo) {
        helper.setText(R.id.mNameTV, item.mbrName)
        helper.setText(R.id.mDate, item.developDate)
        if (developType == "1") {
            //手机号中间四位打码
            val newMobile = item.mobile?.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")
            helper.setText(R.id.mPhone, newMobile)
        } else {
            val newMobile = item.mobile?.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")
            helper.setText(R.id.mPhone, newMobile)
        }
    }

    /**
     * Changing the type does not redraw anything by itself; rows that are already bound change
     * only when they are rebound.
     */
    fun updateDevelopType(developType: String) {
        this.developType = developType
    }

}
