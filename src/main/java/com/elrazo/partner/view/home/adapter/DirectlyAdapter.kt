package com.elrazo.partner.view.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.MerchantResponse

/**
 * note:直属商户列表
 */

class DirectlyAdapter : BaseQuickAdapter<MerchantResponse.MerchantItemInfo, BaseViewHolder>(R.layout.home_layout_rv_item_direct_merchant) {
    override fun convert(helper: BaseViewHolder, item: MerchantResponse.MerchantItemInfo) {
        helper.setText(R.id.mCompanyNameTV, item.mbrName)

        // merType 0 sets the micro image and a merchant-name label; 1 and 2 use the
        // legal-person label with the business and personal drawables. Other values leave both as
        // last bound.
        item.merType?.let {
            when (it) {
                "0" -> {
                    helper.setImageResource(R.id.mCompanyPicIV, R.drawable.home_icon_merchant_micro)
                    helper.setText(R.id.mNameType, "商户姓名:   ")
                }
                "1" -> {
                    helper.setImageResource(R.id.mCompanyPicIV, R.drawable.home_icon_merchant_business)
                    helper.setText(R.id.mNameType, "法人姓名:   ")

                }
                "2" -> {
                    helper.setImageResource(R.id.mCompanyPicIV, R.drawable.home_icon_merchant_personal)
                    helper.setText(R.id.mNameType, "法人姓名:   ")
                }
                else -> {}
            }
        }
        // Status only changes the image set on mAttestIV; mReportTV and mRightIV get
        // the same false flag for every known status. A null or unknown status leaves them as last
        // bound.
        item.status?.let {
            when (it) {
                "0" -> {
                    helper.setGone(R.id.mReportTV, false)
                    helper.setGone(R.id.mRightIV, false)
                    helper.setImageResource(R.id.mAttestIV, R.drawable.home_icon_merchant_shenhe)
                }
                "1" -> {
                    helper.setGone(R.id.mReportTV, false)
                    helper.setGone(R.id.mRightIV, false)
                    helper.setImageResource(R.id.mAttestIV, R.drawable.home_icon_merchant_already_bind)
                }
                "2" -> {//未通过
                    when (item.merType) {
                        "1" -> helper.setGone(R.id.mReportTV, false)
                        else
                        -> helper.setGone(R.id.mReportTV, false)
                    }
                    helper.setGone(R.id.mRightIV, false)
                    helper.setImageResource(R.id.mAttestIV, R.drawable.home_icon_merchant_unpass)
                }
                else -> {}
            }
        }
        helper.setText(R.id.mMerchantNumTV, item.merCodeHK)
        helper.setText(R.id.mPeronNameTV, item.realName)
        helper.setText(R.id.mPhoneTV, item.mobile)
        // Only the first device's serial is shown; an empty list clears the field so a recycled
        // row shows no earlier serial.
        if (item.deviceList.isNotEmpty()) {
            helper.setText(R.id.mTerminalNumTV, item.deviceList[0].productSN)
        } else {
            helper.setText(R.id.mTerminalNumTV, "")
        }
        helper.setText(R.id.mDevelopDateTV, item.developDate)
        // Registered on every row; the host receives it through the child-click listener.
        helper.addOnClickListener(R.id.mReportTV)
    }

}
