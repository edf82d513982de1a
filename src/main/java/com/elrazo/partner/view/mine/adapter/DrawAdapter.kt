/*
 * Binds one row of a withdrawal-account picker: the account type's icon and name, a bracketed
 * account summary, and a checked or unchecked mark taken from the item's isSelect flag. Bank cards
 * are summarised by bank name and last 4 digits. Other accounts show the real name followed by a
 * phone number or email, masked by the same rules DrawAccountAdapter uses.
 */
package com.elrazo.partner.view.mine.adapter

import android.annotation.SuppressLint

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.elrazo.partner.R
import com.elrazo.partner.model.data.mine.OfficeDrawTypeListResponse
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.utils.PhoneUtils

/**
 * 描述：提现账户下拉列表
 */

class DrawAdapter :
    BaseQuickAdapter<OfficeDrawTypeListResponse.OfficeDrawTypeItemInfo, BaseViewHolder>(R.layout.mine_layout_rv_item_draw) {
    @SuppressLint("WrongConstant")
    override fun convert(helper: BaseViewHolder?, item: OfficeDrawTypeListResponse.OfficeDrawTypeItemInfo?) {
        // Rows with a null holder or item are left unbound; a null icon URL is passed to Fresco as
        // an empty string.
        if (helper == null || item == null) return
        val mIv = helper.getView<SimpleDraweeView>(R.id.mIv)
        //加载图片资源
        var accountNo: String?
        FrescoUtils.loadImage(item.iconUrl ?: "", mIv)
        //设置名称
        helper.setText(R.id.mTvName, item.name)
        // A name containing "银行卡" marks a bank card: account 6222020200001234 gives "(bankName
        // 1234)". With a blank account, mTvName2 is not set here.
        if (item.name!!.contains("银行卡")) {
            if (!item.accountNo.isNullOrBlank()) {
                accountNo = item.accountNo!!.substring(item.accountNo!!.length - 4)
                helper.setText(R.id.mTvName2, "(${item.bankName} ${accountNo})")
            }
        } else {
            // For other accounts a blank number gives empty text. Otherwise the masked number,
            // such as "138 **** 5678" or "abc **** @mail.com", follows the real name with no
            // space, as in "(Name138 **** 5678)".
            helper.setText(R.id.mTvName2, if (item.accountNo.isNullOrBlank()) "" else {
                accountNo = if (PhoneUtils.isMobileNumber(item.accountNo)) {
                    // 手机号
                    item.accountNo.toString()
                        .substring(0, 3) + " **** " + item.accountNo.toString()
                        .substring(item.accountNo.toString().length - 4)
                } else if (item.accountNo.toString().contains("@")) {
                    // 邮箱
                    val split = item.accountNo.toString().split("@")
                    val startS = split[0]
                    val endS = split[1]
                    if (startS.length > 3) {
                        startS.substring(0, 3) + " **** @" + endS
                    } else {
                        item.accountNo.toString()
                    }
                } else {
                    item.accountNo.toString()
                }
                "(${item.realName}${accountNo})"
            })
        }
        // Both branches set the icon, so each bind replaces the mark left on a recycled row; a
        // change of selection shows only once the row is rebound.
        if (item.isSelect) {
            helper.setImageResource(R.id.mIvChoice, R.drawable.mine_icon_checked)
        } else {
            helper.setImageResource(R.id.mIvChoice, R.drawable.mine_icon_unchecked)
        }
    }
}
