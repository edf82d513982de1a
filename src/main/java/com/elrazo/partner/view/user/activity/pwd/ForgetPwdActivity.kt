/*
 * Runs the forgot-password screen as the View of ForgetPwdContract: it hands form text and device
 * details to ForgetPwdPresenter and reacts to its callbacks. A verification code is requested
 * directly when one OEM is returned. When there are several, the choice is made in a picker screen
 * and comes back on the event bus as a ColumnsOemEvent with code 1000010. After a code is sent,
 * CountTimeUtils posts TimeTaskEvents typed "pwd_reset_type" that drive the send button's label
 * and enabled state, and onDestroy cancels that countdown.
 */
package com.elrazo.partner.view.user.activity.pwd

import android.os.Build
import android.view.View
import com.elrazo.partner.R
import com.elrazo.partner.base.BaseActivity
import com.elrazo.partner.model.data.base.VerifyCodeInfo
import com.elrazo.partner.model.data.user.LoginAccountResponse
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.ColumnsOemEvent
import com.elrazo.partner.model.event.TimeTaskEvent
import com.elrazo.partner.utils.CountTimeUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.PhoneUtils
import kotlinx.android.synthetic.main.user_activity_forget_pwd.*
import per.goweii.actionbarex.common.ActionBarCommon
import per.goweii.actionbarex.common.OnActionBarChildClickListener

class ForgetPwdActivity : BaseActivity<ForgetPwdContract.View, ForgetPwdPresenter>(), ForgetPwdContract.View {

    /**
     * With exactly one OEM its uid is stored and a code is requested at once. With several, the
     * picker is opened with source "1", which onEventReceived later matches. An empty list only
     * shows a toast.
     */
    override fun showOemList(info: LoginAccountResponse.LoginOemInfo) {
        if (info.oems.isNotEmpty()) {
            if (info.oems.size == 1) {
                oemUid = info.oems[0].oemUid
                presenter?.sendVerifyCode(oemUid)
            } else {
                navigationParams?.putString("OEM_SOURCE", "1")
                navigationParams?.putSerializable("LoginID_OEM_COLUMNS", info.oems)
                NavigationManager.openColumnsOem(this, navigationParams)
            }
        } else {
            showToast("获取OEM列表异常")
        }
    }

    /**
     * Returns the uid stored by showOemList or by the picker event; it stays null until one of
     * them runs, and resetPassword sends it as oemUid.
     */
    override fun getOemUid2() = oemUid

    override fun showError(msg: String?) {
        showToast(msg)
    }

    private var oemUid: String? = null

    override fun getDeviceOsVersion(): String? {
        return Build.VERSION.RELEASE
    }

    override fun getPassword(): String {
        return mPwd.text.toString()
    }

    override fun getDeviceType(): String? {
        // Sent as deviceType by resetDevicePassword.
        return if (PhoneUtils.isTablet(this)) "2" else "1"
    }

    override fun showSendFailed(info: VerifyCodeInfo) {
        showToast(info.msg)
    }

    /**
     * A missing LOGIN_TYPE extra leaves loginType null, and toString then yields the text "null".
     */
    override fun getIsService(): String {
        return loginType.toString()
    }

    override fun createPresenter(): ForgetPwdPresenter? = ForgetPwdPresenter()


    private var countTimeUtils: CountTimeUtils? = null

    /**
     * Template for the countdown ticks, built in initState; it is replaced by each tick event
     * received for this screen.
     */
    private var timeTaskEvent: TimeTaskEvent? = null

    override val layoutId: Int
        get() = R.layout.user_activity_forget_pwd

    override fun getPhone(): String {
        return mPhone.text.toString()
    }

    override fun initData() {
        super.initData()
        findViewById<ActionBarCommon>(R.id.mABC).setOnLeftIconClickListener(object : OnActionBarChildClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })
        mSend.setOnClickListener(this)
        mConfirm.setOnClickListener(this)
    }

    override fun getCode(): String {
        return mCode.text.toString()
    }

    /**
     * The tick template shares CountTimeUtils.EVENT_CODE with other countdowns, so the
     * "pwd_reset_type" type is what lets onEventReceived pick out this screen's ticks.
     */
    override fun initState() {
        super.initState()
        setToolbarTitle(resources.getString(R.string.user_forget_pwd))
        initStatusBarPadding()
        timeTaskEvent = TimeTaskEvent()
        timeTaskEvent?.code = CountTimeUtils.EVENT_CODE
        timeTaskEvent?.type = "pwd_reset_type"
        countTimeUtils = CountTimeUtils()
        // Overwrites the "0" default, with null when the extra is absent.
        loginType = intentExtras?.getString("LOGIN_TYPE")
    }

    private var loginType: String? = "0"
    override fun getConfirmPassword(): String = mConfirmPwd.text.toString()

    /**
     * A count of 0 re-enables the send button with the reacquire text. Any other count keeps it
     * disabled and shows the seconds left, for example "42s".
     */
    override fun onEventReceived(event: BaseEvent) {
        if (event.code == CountTimeUtils.EVENT_CODE) {
            val tickEvent = event as TimeTaskEvent

            if ("pwd_reset_type" == tickEvent.type) {
                timeTaskEvent = tickEvent
                // Both the stored event and its count must be non-null here, or the double-bang
                // throws.
                if (timeTaskEvent!!.count!!.toInt() == 0) {
                    mSend.text = resources.getString(R.string.res_reacquire)
                    mSend.isEnabled = true
                } else {
                    mSend.isEnabled = false
                    mSend.text = "${timeTaskEvent!!.count}s"
                }
            }
        }
        // Picker results are accepted only with source "1", matching what showOemList put in
        // navigationParams.
        if (event.code == 1000010) {
            event as ColumnsOemEvent
            if ("1" == event.source) {
                if (event.oemUid.isNullOrBlank()) {
                    showToast("OemID为空的异常")
                } else {
                    oemUid = event.oemUid
                    presenter?.sendVerifyCode(oemUid)
                }

            }
        }
    }

    override fun useEventBus(): Boolean = true

    override fun onDestroy() {
        super.onDestroy()
        CountTimeUtils.cancel("pwd_reset_type")
    }

    /**
     * Dispatches clicks by view id: the confirm id starts resetPassword, the second matched id
     * starts resetDevicePassword, and any other id does nothing.
     */
    override fun onMultiClick(v: View) {
        when (v.id) {
            com.pos.fuyu.R.id.mConfirm -> presenter?.resetPassword()
            2131231746 -> presenter?.resetDevicePassword()
        }
    }

    /**
     * The presenter passes isFinish true after a successful reset, which closes the screen. A
     * successful code send starts a 60-second countdown from the template, which initState must
     * already have created.
     */
    override fun onSendSuccess(info: VerifyCodeInfo, isFinish: Boolean) {
        showToast(info.msg)
        if (isFinish) {
            finish()
        } else {
            countTimeUtils?.startCountDown(60L, timeTaskEvent!!, null)
        }

    }

    override fun getDeviceSn(): String? = PhoneUtils.getSerialNumber(this)


    override fun getDeviceLocation(): String? = ""
}
