/*
 * Screen that verifies the mobile number read from SPUtils under "reservedMobile". When the user
 * taps send, the presenter validates the phone and requests a code. On success, onCodeSent starts
 * a 60-second countdown using the event created in initState. Countdown events from the event bus
 * with type "pwd_reset_type" drive the send button's text and enabled state. Next forwards a
 * six-digit code and the code type to a pay-password screen.
 */
package com.elrazo.partner.view.mine.activity.modifyPasswordVerifyCode

import android.view.View

import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.base.VerifyCodeInfo
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.TimeTaskEvent
import com.elrazo.partner.utils.CountTimeUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.SPUtils
import kotlinx.android.synthetic.main.mine_modify_pwd_verify_code_activity.*

class ModifyPasswordVerifyCodeActivity : BackBaseActivity<ModifyPasswordVerifyCodeContract.View, ModifyPasswordVerifyCodePresenter>() ,
        ModifyPasswordVerifyCodeContract.View {


    private var countTimer: CountTimeUtils? = null
    private var timeTaskEvent: TimeTaskEvent? = null
    private var codeType: String = ""
    private var phone: String = ""

    // Returns true after showing a toast when the entry is blank or not exactly six characters;
    // for example, "12345" fails the length check. Returns false only for a non-blank
    // six-character entry.
    private fun isCodeInvalid(): Boolean {

        when {
            mCode.text.toString().isBlank() -> showToast("请输入短信验证码")
            mCode.text.toString().length != 6 -> showToast("请输入6位的验证码")
            else -> return false
        }

        return true
    }

    override fun useEventBus(): Boolean = true

    override val layoutId: Int
        get() = R.layout.mine_modify_pwd_verify_code_activity

    override fun createPresenter(): ModifyPasswordVerifyCodePresenter? {
        return ModifyPasswordVerifyCodePresenter()
    }

    override fun initViews() {
        super.initViews()
        setActionBarTitle("验证当前手机")
        phone = SPUtils.get("reservedMobile").toString()
        // Masks the middle four digits of an 11-digit run, so "12345678901" becomes "123****8901";
        // a string with no such run is shown unchanged.
        mPhone.text = phone.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")
        // A missing extra becomes the string "null" through toString. That value matches none of
        // the code types handled in onMultiClick.
        codeType = intentExtras?.getString("codeType").toString()
        val payStatus = this.intentExtras?.getString("PayPasswdStatus").toString()
        if (payStatus == "1") {
            mShowToast.visibility = View.VISIBLE
        } else {
            mShowToast.visibility = View.GONE
        }
    }

    override fun initData() {
        super.initData()
        mSend.setOnClickListener(this)
        mNextBtn.setOnClickListener(this)
    }

    override fun getCodeType(): String = this.codeType

    override fun getPhone(): String = this.phone

    override fun initState() {
        super.initState()
        timeTaskEvent = TimeTaskEvent().apply {
            type = "pwd_reset_type"
        }
        countTimer = CountTimeUtils()
    }


    override fun onEventReceived(event: BaseEvent) {
        val timeTaskEvent = event as? TimeTaskEvent ?: return
        if ("pwd_reset_type" == timeTaskEvent!!.type) {
            // A count of 0 re-enables the button with the reacquire text; any other value, such as
            // 42, disables it and shows "42s".
            when (timeTaskEvent!!.count.toInt()) {
                0 -> {
                    mSend.text = resources.getString(R.string.res_reacquire)
                    mSend.isEnabled = true
                }
                else -> {
                    mSend.isEnabled = false
                    mSend.text = "${timeTaskEvent!!.count}s"
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        CountTimeUtils.cancel("pwd_reset_type")
    }

    override fun onMultiClick(v: android.view.View) {
        super.onMultiClick(v)
        when (v.id) {
            R.id.mSend -> {
                presenter?.sendCode()
            }
            R.id.mNextBtn -> {
                if (isCodeInvalid()) return
                navigationParams?.apply {
                    putString("verifyCode", mCode.text.toString())
                }
                navigationParams?.apply { putString("codeType", codeType) }
                // Codes "13" and "15" open the pay-password setting screen and "14" opens the
                // modify screen; any other value leaves the user on this screen.
                when (codeType) {
                    "13" -> NavigationManager.openPayPasswordSetting(this, navigationParams)
                    "14" -> NavigationManager.openPayPasswordModify(this, navigationParams)
                    "15" -> NavigationManager.openPayPasswordSetting(this, navigationParams)
                }
            }
        }
    }

    override fun onCodeSent(info: VerifyCodeInfo) {
        // Needs initState to have run first, since timeTaskEvent is dereferenced with !!; it is
        // the same "pwd_reset_type" event that onEventReceived and onDestroy match on.
        countTimer?.startCountDown(60L, timeTaskEvent!!, null)
        showToast(info.msg)
    }

    override fun onCodeError(info: VerifyCodeInfo) {
        showToast(info.msg)
    }
}
