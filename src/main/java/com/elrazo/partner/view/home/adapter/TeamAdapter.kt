/*
 * Binds one team member row: a masked mobile number, the office and master names, the develop
 * date, an optional level name and a colored status. Which name and date labels appear depends on
 * LOGIN_TYPE, which is read from SPUtils on every bind. For login type "1", the phone becomes a
 * tappable, colored link when the member has a phone and goes back to its original look when the
 * member does not. Because holders are reused, the original phone text colors are cached on the
 * view itself so they can be restored later.
 */
package com.elrazo.partner.view.home.adapter

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.DevelopOfficeDetailResponse
import com.elrazo.partner.utils.SPUtils

/**
 * *****************************
 *
 * @Description: 团队adapter
 * ******************************
 */
class TeamAdapter : BaseQuickAdapter<DevelopOfficeDetailResponse.DevelopDetailItemInfo, BaseViewHolder>(R.layout.home_layout_rv_item_team) {
    override fun convert(helper: BaseViewHolder, item: DevelopOfficeDetailResponse.DevelopDetailItemInfo) {
        val loginType = SPUtils.getString("LOGIN_TYPE")
        // For example, 13812345678 becomes 138****5678.
        val newMobile = item.mobile?.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")
        helper.setText(R.id.mPhone, newMobile)
        when (loginType) {
            "0" -> {
                helper.getView<TextView>(R.id.mNameTV1).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.mDateTV1).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.mNameTV2).visibility = View.GONE
                helper.getView<TextView>(R.id.mDateTV2).visibility = View.GONE
            }
            "1" -> {
                helper.getView<TextView>(R.id.mNameTV1).visibility = View.GONE
                helper.getView<TextView>(R.id.mDateTV1).visibility = View.GONE
                helper.getView<TextView>(R.id.mNameTV2).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.mDateTV2).visibility = View.VISIBLE
                val phoneView = helper.getView<TextView>(R.id.mPhone)
                // Caches the view's first text colors under the tag key R.id.mPhone before any
                // link color is applied, so the else branch can restore them.
                if (phoneView.getTag(R.id.mPhone) == null) phoneView.setTag(R.id.mPhone, phoneView.textColors)
                if (!item.phone.isNullOrBlank()) {
                    // Replaces all paint flags with bit 8; the else branch clears only that bit.
                    helper.getView<TextView>(R.id.mPhone).paintFlags = 8
                    helper.setTextColor(R.id.mPhone, mContext.resources.getColor(R.color.uploadQualification1))
                    helper.addOnClickListener(R.id.mPhone)
                } else {
                    phoneView.paintFlags = phoneView.paintFlags and 8.inv()
                    phoneView.setTextColor(phoneView.getTag(R.id.mPhone) as ColorStateList)
                    // Clears the listener and the clickable state that an earlier bind of this
                    // holder may have set.
                    phoneView.setOnClickListener(null)
                    phoneView.isClickable = false
                }
            }
        }
        helper.setText(R.id.mNameTV, item.sonOfficeName)
        helper.setText(R.id.mName2, item.masterName)
        helper.setText(R.id.mDate, item.developDate)
        // Hidden first, so a reused holder never keeps the level from an earlier row that had an
        // rgtName.
        helper.getView<LinearLayout>(R.id.mLayoutLevelName).visibility = View.GONE
        if (!TextUtils.isEmpty(item.rgtName)) {
            helper.getView<LinearLayout>(R.id.mLayoutLevelName).visibility = View.VISIBLE
            helper.setText(R.id.mLevelNameStr, item.rgtName)
        }
        // The inactive and uncertified states get uploadQualification2, and the activated and
        // certified states get uploadQualification1. Any other value keeps the color the holder
        // already had.
        when (item.officeBusStatusValue) {
            //未激活 已激活 未认证 已认证
            "未激活" -> {
                helper.setTextColor(R.id.mStatus, mContext.resources.getColor(R.color.uploadQualification2))
            }
            "已激活" -> {
                helper.setTextColor(R.id.mStatus, mContext.resources.getColor(R.color.uploadQualification1))
            }
            "未认证" -> {
                helper.setTextColor(R.id.mStatus, mContext.resources.getColor(R.color.uploadQualification2))
            }
            "已认证" -> {
                helper.setTextColor(R.id.mStatus, mContext.resources.getColor(R.color.uploadQualification1))
            }
        }
        helper.setText(R.id.mStatus, item.officeBusStatusValue)
    }
}
