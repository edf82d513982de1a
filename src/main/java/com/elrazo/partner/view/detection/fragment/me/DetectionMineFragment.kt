/*
 * Shows the office account page: name, masked mobile number and shortcuts to other screens, with
 * pull-to-refresh reloading the account from DetectionMinePresenter. The loaded account is kept in
 * accountInfo so the floating button can dial its service phone once the CALL_PHONE permission is
 * granted. Each presenter outcome (showAccountInfo, showError, onEmptyData) stops the refresh
 * spinner started in initListeners.
 */
package com.elrazo.partner.view.detection.fragment.me

import android.Manifest
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.gyf.barlibrary.ImmersionBar
import com.elrazo.partner.R
import com.elrazo.partner.base.BaseFragment
import com.elrazo.partner.model.data.mine.OfficeAccountResponse
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.SPUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.detection_fragment_detection_me.*

class DetectionMineFragment : BaseFragment<DetectionMineContract.View, DetectionMinePresenter>(), DetectionMineContract.View {

    @SuppressLint("CheckResult")
    private fun callServicePhone() {
        // Also true before the first successful response, since accountInfo starts null.
        if (accountInfo?.servicePhone.isNullOrBlank()) {
            showErrorMessage("电话号码为空请稍后尝试！")
            return
        }
        activity?.let {
            // The call screen opens only if the permission is granted; a denial does nothing.
            RxPermissions(it)
                    .request(Manifest.permission.CALL_PHONE)
                    .subscribe { aBoolean ->
                        if (aBoolean!!) {
                            extraBundle?.putString("COLLEGE_PHONE", accountInfo?.servicePhone)
                            NavigationManager.openCall(activity, extraBundle)
                        }
                    }
        }
    }

    // Set only by a successful response and read by callServicePhone.
    private var accountInfo: OfficeAccountResponse.OfficeAccountInfo? = null

    private fun saveAccountInfo(info: OfficeAccountResponse.OfficeAccountInfo) {
        accountInfo = info
    }

    private fun bindAccountViews(info: OfficeAccountResponse.OfficeAccountInfo) {
        mName.text = info.officeName
        val userInfo = SPUtils.getUserInfo()
        // Masks the middle four of eleven digits, so 12345678901 becomes 123****8901; text without
        // such a run of digits is left unchanged, and a missing user or mobile leaves the field
        // empty.
        mMobile.text = userInfo?.mobile?.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")
    }

    override fun showError(accountInfo: OfficeAccountResponse.OfficeAccountInfo) {
        showErrorMessage(accountInfo.msg)
        mSRL.setRefreshing(false)
    }

    override fun onEmptyData() {
        mSRL.setRefreshing(false)
    }

    override fun showAccountInfo(accountInfo: OfficeAccountResponse.OfficeAccountInfo) {
        bindAccountViews(accountInfo)
        // Views are bound before the account is stored, and this is the only path that updates
        // accountInfo.
        saveAccountInfo(accountInfo)
        mSRL.setRefreshing(false)
    }

    override fun createPresenter(): DetectionMinePresenter? = DetectionMinePresenter()

    fun refreshAccountInfo() {
        presenter?.requestAccountInfo(false)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar
                .with(this)
                .init()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.mAddress -> NavigationManager.openAddressList(activity, extraBundle)
            R.id.mFDV -> callServicePhone()
            R.id.mOrderRecords -> NavigationManager.openDetectionOrder(activity, extraBundle)
            R.id.mPerson -> NavigationManager.openPersonInfo(activity, extraBundle)
            R.id.mSetting -> NavigationManager.openSetting(activity, extraBundle)
        }
    }

    override fun initListeners() {
        super.initListeners()
        mSRL.setColorSchemeResources(R.color.common_tv_color_yellow)
        // The spinner travels to 300 px below the top without scaling.
        mSRL.setProgressViewEndTarget(false, 300)
        mSRL.setOnRefreshListener { presenter?.requestAccountInfo(false) }
        mPerson.setOnClickListener(this)
        mAddress.setOnClickListener(this)
        mOrderRecords.setOnClickListener(this)
        mSetting.setOnClickListener(this)
        mHeadPhoto.setOnClickListener(this)
        mName.setOnClickListener(this)
        // Shows the spinner at once, because the first request follows right after and only a
        // presenter callback turns it off.
        mSRL.isRefreshing = true

        presenter?.requestAccountInfo(true)

        // Keep pull-to-refresh from intercepting while the floating button is dragged
        mFDV.setOnTouchListener { view, motionEvent ->
            when (motionEvent?.action) {
                MotionEvent.ACTION_MOVE -> mSRL.setEnabled(false)
                MotionEvent.ACTION_UP -> mSRL.setEnabled(true)
                MotionEvent.ACTION_CANCEL -> mSRL.setEnabled(true)
            }
            // Returning false leaves the event unconsumed, so the click listener set below still
            // fires on a tap.
            false
        }

        mFDV.setOnClickListener(this)

    }

    override fun getLayoutId(): Int = R.layout.detection_fragment_detection_me

}
