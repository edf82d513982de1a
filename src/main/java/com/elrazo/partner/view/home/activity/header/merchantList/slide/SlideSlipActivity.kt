/*
 * Filter form for the merchant list. Its fields are filled from intent extras, the two dates are
 * set through date pickers, and search posts a MerchantListRefreshEvent with code 1000017, which
 * MerchantListActivity hands to its visible page. After posting, the screen closes with a slide
 * animation. The date views show placeholder labels when unset, and the getters turn these into
 * empty strings. The end date's long-term label is turned into "00000000" and back, so values make
 * the round trip through extras and events.
 */
package com.elrazo.partner.view.home.activity.header.merchantList.slide

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.event.MerchantListRefreshEvent
import com.elrazo.partner.utils.KeyBoardUtils
import com.elrazo.partner.utils.PickerTimeUtils

import kotlinx.android.synthetic.main.home_activity_slide_slip.*

class SlideSlipActivity : BackBaseActivity<MvpView, BasePresenter<MvpView>>() {
    // This screen has no presenter.
    override fun createPresenter(): BasePresenter<MvpView>? = null

    override val layoutId: Int
        get() = R.layout.home_activity_slide_slip

    override fun initData() {
        super.initData()
        // The activity is the listener for all five views, and onMultiClick picks the action by
        // view id.
        mStartTime.setOnClickListener(this)
        mEndTime.setOnClickListener(this)
        mCancelSearch.setOnClickListener(this)
        mSearch.setOnClickListener(this)
        mReset.setOnClickListener(this)

    }

    override fun initState() {
        super.initState()
        val merchantName = intentExtras?.getString("merchantName")
        val phone = intentExtras?.getString("phone")
        val terminalNum = intentExtras?.getString("terminalNum")
        val startTime = intentExtras?.getString("startTime")
        val endTime = intentExtras?.getString("endTime")
        // Empty or missing extras leave the layout's own text in place, so an unset date still
        // shows its placeholder, which the getters map to empty.
        if (!TextUtils.isEmpty(merchantName)) {
            mMerchantName.setText(merchantName)
        }
        if (!TextUtils.isEmpty(phone )) {
            mPhone.setText(phone)
        }
        if (!TextUtils.isEmpty(terminalNum )) {
            mTerminalNum.setText(terminalNum)
        }
        if (!TextUtils.isEmpty(startTime )) {
            mStartTime.text = startTime
        }
        if (!TextUtils.isEmpty(endTime )) {
            // This is the inverse of the endTime getter, which turns this label back into
            // "00000000" when searching.
            if (endTime=="00000000") {
                mEndTime.text = "长期"
            }else{
                mEndTime.text = endTime
            }

        }
    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mReset -> resetForm()
            R.id.mCancelSearch -> closePage()
            R.id.mStartTime -> {
                // The keyboard is hidden first, then the tapped TextView is passed to the picker.
                KeyBoardUtils.hideKeyboard(v, this@SlideSlipActivity)
                PickerTimeUtils.showDatePicker(this@SlideSlipActivity, v as TextView)
            }
            R.id.mEndTime -> {
                KeyBoardUtils.hideKeyboard(v, this@SlideSlipActivity)
                PickerTimeUtils.showDatePicker(this@SlideSlipActivity, v as TextView)
            }
            R.id.mSearch -> search()
        }
    }

    private fun resetForm() {
        mMerchantName.setText("")
        mPhone.setText("")
        mTerminalNum.setText("")
        // These labels must match the strings checked in the startTime and endTime getters, or a
        // reset form would send a label as a date.
        mStartTime.text = "起始时间"
        mEndTime.text = "结束时间"
    }

    // 关闭
    private fun closePage() {
        finish()
        // Called right after finish so that the closing uses the slide-right animation.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out)
    }

    // 查询
    private fun search() {

        // With all five fields blank, the event carries an empty string for each field, which is
        // also what the getters return in that case.
        if (merchantName.isBlank() &&
                phone.isBlank() &&
                terminalNum.isBlank() &&
                startTime.isBlank() &&
                endTime.isBlank()) {
            val event = MerchantListRefreshEvent()
            // This code must stay 1000017 to match the branch in
            // MerchantListActivity.onEventReceived.
            event.code = 1000017
            event.merchantName = ""
            event.phone = ""
            event.terminalNum = ""
            event.startTime = ""
            event.endTime = ""
            postEvent(event)
            closePage()
        }else{
            val event = MerchantListRefreshEvent()
            event.code = 1000017
            event.merchantName = merchantName
            event.phone = phone
            event.terminalNum = terminalNum
            event.startTime = startTime
            event.endTime = endTime
            postEvent(event)
            closePage()
        }
    }

    // These getters read the views' current text on each access and cache nothing.
    private val merchantName: String
        get() = mMerchantName.text.toString()

    private val phone: String
        get() = mPhone.text.toString()

    private val terminalNum: String
        get() = mTerminalNum.text.toString()

    // For example, an untouched start date still shows its placeholder, so the getter returns "",
    // while a picked date's text is returned unchanged.
    private val startTime: String
        get() = when (mStartTime.text.toString()) {
            "起始时间" -> ""
            else -> mStartTime.text.toString()
        }


    // The long-term label becomes "00000000", the same value initState turns back into that label.
    private val endTime: String
        get() = when (mEndTime.text.toString()) {
            "结束时间" -> ""
            "长期" ->   "00000000"//长期
            else -> mEndTime.text.toString()
        }

}
