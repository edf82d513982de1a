/*
 * Binds directly owned institution records into rows showing name, master name, develop date,
 * masked mobile, level name and a colored status. Each bind reads the login type from SPUtils, so
 * rows rebound after that value changes follow the new one. Taps on the phone number reach the
 * adapter's child-click listener only when the item's phone is non-blank.
 */
package com.elrazo.partner.view.home.adapter

import android.graphics.Paint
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
 * note:直属机构列表
 */
class DirectAdapter : BaseQuickAdapter<DevelopOfficeDetailResponse.DevelopDetailItemInfo, BaseViewHolder>(R.layout.home_layout_rv_item_direct) {
    override fun convert(helper: BaseViewHolder, item: DevelopOfficeDetailResponse.DevelopDetailItemInfo) {
        val loginType = SPUtils.getString("LOGIN_TYPE")
        // Login types 0 and 1 show the first name/date labels and hide the second; other types
        // leave visibility as the layout or a previous bind set it.
        if (loginType == "0" || loginType == "1") {
            (helper.getView<View>(R.id.mNameTV1) as TextView).visibility = View.VISIBLE
            (helper.getView<View>(R.id.mDateTV1) as TextView).visibility = View.VISIBLE
            (helper.getView<View>(R.id.mNameTV2) as TextView).visibility = View.GONE
            (helper.getView<View>(R.id.mDateTV2) as TextView).visibility = View.GONE
        }
        helper.setText(R.id.mTvName, item.sonOfficeName)
        helper.setText(R.id.mName2, item.masterName)
        helper.setText(R.id.mTvDate, item.developDate)
        // Keeps the first three and last four digits of each 3+4+4 digit run, so 13812345678
        // becomes 138****5678; shorter numbers pass through unchanged.
        val mPhone = item.mobile?.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")
        helper.setText(R.id.mPhone, mPhone)
        // The phone field, not mobile, decides whether the shown number is underlined, passed
        // uploadQualification1 through setTextColor and made clickable; assigning paintFlags replaces any
        // other flags.
        item.phone?.let {
            if (it.isNotBlank()) {
                (helper.getView<View>(R.id.mPhone) as TextView).paintFlags = Paint.UNDERLINE_TEXT_FLAG  //加下划线
                helper.setTextColor(R.id.mPhone, mContext.resources.getColor(R.color.uploadQualification1))
                helper.addOnClickListener(R.id.mPhone)
            }
        }
        //各个等级名称
        (helper.getView<View>(R.id.mLayoutLevelName) as LinearLayout).visibility = View.GONE
        // The level row is hidden first, so a recycled row that showed a previous item's level
        // hides it again when rgtName is null or empty.
        if (!TextUtils.isEmpty(item.rgtName)) {
            (helper.getView<View>(R.id.mLayoutLevelName) as LinearLayout).visibility = View.VISIBLE
            helper.setText(R.id.mLevelNameStr, item.rgtName)
        }
        // The raw status text is shown whatever its value; only its color depends on the match
        // below.
        helper.setText(R.id.mDirectTV, item.officeBusStatusValue)
        // Activated and certified statuses pass uploadQualification1 to setTextColor, their negatives
        // uploadQualification2; any other status text gets no call here.
        item.officeBusStatusValue?.let {
            when (it) {
                "已激活" ->
                    helper.setTextColor(R.id.mDirectTV, mContext.resources.getColor(R.color.uploadQualification1))
                "未激活" ->
                    helper.setTextColor(R.id.mDirectTV, mContext.resources.getColor(R.color.uploadQualification2))
                "已认证" ->
                    helper.setTextColor(R.id.mDirectTV, mContext.resources.getColor(R.color.uploadQualification1))
                "未认证" ->
                    helper.setTextColor(R.id.mDirectTV, mContext.resources.getColor(R.color.uploadQualification2))
                else -> {}
            }
        }
    }

}
