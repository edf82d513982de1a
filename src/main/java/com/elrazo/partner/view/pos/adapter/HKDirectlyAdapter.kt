/*
 * Binds one merchant to a list row. The merchant type picks the icon and the name label, the
 * status picks the badge and which action buttons show, and the device list fills in the terminal
 * number. Both the status branch and the device branch write the terminalMore and report buttons.
 * The device branch runs later, so its visibility and text win. Clicks on those two buttons are
 * forwarded to the adapter's item-child listener.
 */
package com.elrazo.partner.view.pos.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.MerchantResponse.MerchantItemInfo

class HKDirectlyAdapter : BaseQuickAdapter<MerchantItemInfo, BaseViewHolder>(R.layout.home_layout_rv_item_hkdirect_merchant) {

    override fun convert(helper: BaseViewHolder, item: MerchantItemInfo) {
        helper.setText(R.id.mCompanyNameTV,item.mbrName)
        helper.setText(R.id.mMerchantNet,item.merChannelName)



//        商户类型   0:微商户 1:企业商户 2:个体商户
        item.merType?.let {
            // Types "1" and "2" share the legal-person label and differ only by icon. An unknown
            // or null type sets nothing, so a recycled row keeps its previous icon and label.
            when (it) {
                "0" -> {
                    helper.setBackgroundRes(R.id.mCompanyPicIV, R.drawable.home_icon_merchant_micro)
                    helper.setText(R.id.mNameType, "商户姓名:   ")
                }
                "1" -> {
                    helper.setBackgroundRes(R.id.mCompanyPicIV, R.drawable.home_icon_merchant_business)
                    helper.setText(R.id.mNameType, "法人姓名:   ")
                }
                "2" -> {
                    helper.setBackgroundRes(R.id.mCompanyPicIV, R.drawable.home_icon_merchant_personal)
                    helper.setText(R.id.mNameType, "法人姓名:   ")
                }
                else -> {}
            }
        }

        // Status "0" hides both buttons and shows the under-review badge. Status "1" offers
        // terminal binding. Status "2" labels the button as re-onboarding but shows it only for
        // type "1".
        item.status?.let {
            when (it) {
                "0" -> {
                    helper.setGone(R.id.terminalMore,false)
                    helper.setVisible(R.id.mReportTV,false)
                    helper.setVisible(R.id.mRightIV,false)
                    helper.setBackgroundRes(R.id.mAttestIV,R.drawable.home_icon_merchant_shenhe)
                }
                "1" -> {
                    helper.setGone(R.id.terminalMore,true)
                    helper.setText(R.id.mReportTV,"终端绑定")
                    helper.setVisible(R.id.mReportTV,true)
                    helper.setVisible(R.id.mRightIV,false)
                    helper.setBackgroundRes(R.id.mAttestIV,R.drawable.home_icon_merchant_already_bind)
                }
                "2" -> {
                    helper.setText(R.id.mReportTV,"重新入网")
                    when(item.merType){
                        "1"->{
                            helper.setVisible(R.id.mReportTV,true)
                        }
                        else->{
                            helper.setVisible(R.id.mReportTV,false)
                        }
                    }
                    helper.setVisible(R.id.mRightIV,false)
                    helper.setBackgroundRes(R.id.mAttestIV,R.drawable.home_icon_merchant_unpass)
                }
                else -> {}
            }
        }

        helper.setText(R.id.mMerchantNumTV, item.merCodeHK)
        helper.setText(R.id.mCompanyName, item.realName)
        helper.setText(R.id.mPhoneTV, item.mobile)

        // Only the first device's serial is shown. With three devices the button reads "更多"
        // (more). With exactly one device it reads "换绑" (rebind) when the status is "1", and is
        // hidden otherwise. With no devices the row shows "暂无终端" in grey and hides the report
        // button, overriding what the status branch set.
        if (item.deviceList.isNotEmpty()){
            helper.setText(R.id.mTerminalNumTV, item.deviceList[0].productSN)
            helper.setTextColor(R.id.mTerminalNumTV,Color.parseColor("#303133"))
            if (item.deviceList.size>1){
                helper.setGone(R.id.terminalMore,true)
                helper.setText(R.id.terminalMore,"更多")
            }else{
                if (item.status=="1"){
                    helper.setGone(R.id.terminalMore,true)
                    helper.setText(R.id.terminalMore,"换绑")
                }else{
                    helper.setGone(R.id.terminalMore,false)
                }
            }
        }else{
            helper.setGone(R.id.terminalMore, false)
            helper.setVisible(R.id.mReportTV,false)
            helper.setText(R.id.mTerminalNumTV,"暂无终端")
            helper.setTextColor(R.id.mTerminalNumTV,Color.parseColor("#B1B1B1"))
        }
        helper.setText(R.id.mDateTV, item.developDate)



        // Both ids are registered on every bind, so the click listener can tell the report button
        // and the terminal button apart by view id.
        helper.addOnClickListener(R.id.mReportTV)
            .addOnClickListener(R.id.terminalMore)
    }

}
