/*
 * Collects a six-digit payment password twice through a numeric keyboard and submits it once the
 * confirmation field reaches six characters. The text listeners copy each field into newPwdText
 * and confirmPwdText, and validateAndSubmit checks them. The presenter then reads the new password
 * and the verification code back through getNewPwd and getVerifyCode. onSettingResult either
 * clears both fields for another try or closes the screen.
 */
package com.elrazo.partner.view.mine.activity.payPasswordSetting

import android.text.method.PasswordTransformationMethod
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.utils.AppManager
import com.elrazo.partner.view.mine.activity.modifyPasswordVerifyCode.ModifyPasswordVerifyCodeActivity
import com.elrazo.partner.widgets.MyPwdEditText
import com.pos.fuyu.keyboard.KeyboardUtil
import kotlinx.android.synthetic.main.mine_activity_pay_password_setting.*

/**
 * 设置交易密码：两次输入 6 位数字密码，一致后提交
 */
class PayPasswordSettingActivity : BackBaseActivity<PayPasswordSettingContract.View, PayPasswordSettingPresenter>(),
        PayPasswordSettingContract.View {

    private var verifyCode: String? = null
    private var newPwdText: String? = null
    private var confirmPwdText: String? = null

    override val layoutId: Int get() = R.layout.mine_activity_pay_password_setting

    override fun createPresenter(): PayPasswordSettingPresenter? = PayPasswordSettingPresenter()

    override fun getVerifyCode(): String? = verifyCode

    override fun getNewPwd(): String? = newPwdText

    override fun initState() {
        super.initState()
        // The verification code comes from the previous step's extras and stays null if it is
        // absent.
        verifyCode = intentExtras?.getString("verifyCode")
        setActionBarTitle(if (intentExtras?.getString("codeType") == "15") "重置交易密码" else "设置交易密码")
    }

    override fun initData() {
        super.initData()
        // 数字密码键盘
        val keyboardUtil = KeyboardUtil(this, llroot)
        keyboardUtil.initKeyboard(5, "1", setting_pwd, setting_re_pwd)
        // Posting defers showing the keyboard until the first field has been laid out.
        setting_pwd.post { keyboardUtil.show(5, "1", setting_pwd) }
        setting_pwd.transformationMethod = PasswordTransformationMethod.getInstance()
        setting_re_pwd.transformationMethod = PasswordTransformationMethod.getInstance()
        setting_pwd.setOnTextChangeListener(MyPwdEditText.OnTextChangeListener { text ->
            newPwdText = text
        })
        setting_re_pwd.setOnTextChangeListener(MyPwdEditText.OnTextChangeListener { text ->
            confirmPwdText = text
            // Typing the sixth confirmation digit is what triggers validation and submission.
            if (text?.length == 6) validateAndSubmit()
        })
    }

    private fun validateAndSubmit() {
        when {
            // Checks run in order, and the first failure shows its toast and stops; for example,
            // "123456" and "123465" pass the first two checks and fail on the mismatch.
            newPwdText.isNullOrEmpty() || confirmPwdText.isNullOrEmpty() -> showToast("支付密码不能为空")
            newPwdText?.length != 6 || confirmPwdText?.length != 6 -> showToast("请输入6位数密码")
            newPwdText != confirmPwdText -> showToast("两次密码不一致")
            else -> presenter?.submitPassword()
        }
    }

    override fun onSettingResult(passwdStatus: String?) {
        when (passwdStatus) {
            "1" -> {
                showToast("密码复杂度不高,请重新设置")
                setting_pwd.setText("")
                setting_re_pwd.setText("")
                // Returns before finish, so the user stays on this screen with emptied fields.
                return
            }
            "2" -> showToast("密码异常")
            else -> showToast("设置成功")
        }
        // Every other status, including "2" and null, finishes this screen and also asks
        // AppManager to finish ModifyPasswordVerifyCodeActivity.
        finish()
        AppManager.finishActivity(ModifyPasswordVerifyCodeActivity::class.java)
    }

    override fun showError(msg: String?) {
        showToast(msg)
    }
}
