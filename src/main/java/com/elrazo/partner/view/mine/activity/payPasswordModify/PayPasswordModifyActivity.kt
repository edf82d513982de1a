/*
 * Lets the user change the six-digit payment password. A numeric keyboard fills three fields (old,
 * new, confirm), and text listeners copy each field into a property. Once enough fields reach six
 * characters, validateAndSubmit checks them and asks the presenter to submit. The presenter reads
 * the values back through the getters, together with the verify code taken from the intent, and
 * reports the outcome through onChangeResult or showError. All three fields display their digits
 * as asterisks.
 */
package com.elrazo.partner.view.mine.activity.payPasswordModify

import android.text.method.ReplacementTransformationMethod
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.utils.AppManager
import com.elrazo.partner.utils.LogUtils
import com.elrazo.partner.view.mine.activity.modifyPasswordVerifyCode.ModifyPasswordVerifyCodeActivity
import com.elrazo.partner.widgets.MyPwdEditText
import com.pos.fuyu.keyboard.KeyboardUtil
import kotlinx.android.synthetic.main.activity_pay_password_modify.*

class PayPasswordModifyActivity : BackBaseActivity<PayPasswordModifyContract.View, PayPasswordModifyPresenter>(), PayPasswordModifyContract.View {
    // Returns the code read from the "verifyCode" extra in initState; it is null if that extra was
    // absent.
    override fun getVerifyCode(): String? {
        return verifyCodeText
    }

    companion object {
        @JvmStatic
        fun onInputComplete(activity: PayPasswordModifyActivity) {
                activity.validateAndSubmit()
        }
    }

    var verifyCodeText:String? = null

    override fun getConfirmPwd(): String? {
        return confirmPwdText
    }

    override fun getNewPwd(): String? {
        return newPwdText
    }

    override fun getOldPwd(): String? {
        return oldPwdText
    }

    var oldPwdText: String? = null
    var newPwdText:String? = null
    var confirmPwdText:String? = null
    // digits and masks are parallel arrays: the replacement transformation swaps each character
    // for the one at the same index, so every digit shows as '*'. Both arrays must keep the same
    // length.
    var digits: CharArray = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9')

    var masks: CharArray = charArrayOf('*', '*', '*', '*', '*', '*', '*', '*', '*', '*')

    // Checks run in order and stop at the first failure with a toast: old password empty, new or
    // confirm empty, either not exactly six characters, then a mismatch. For example, old
    // "123456", new "111111" and confirm "11111" stop at the length toast. The old password's
    // length is not checked.
    private fun validateAndSubmit() {
        if (getOldPwd().isNullOrEmpty()){
            showToast("原支付密码不能为空")
            return
        }else if (getNewPwd().isNullOrEmpty() || getConfirmPwd().isNullOrEmpty()){
            showToast("支付密码不能为空")
            return
        }else{
            if (getConfirmPwd()?.length != 6 || getNewPwd()?.length!=6){
                showToast("请输入6位数密码")
                return
            }
            if (getNewPwd() != getConfirmPwd()){
                showToast("两次密码不一致")
                return
            }
        }
        // If the presenter is null, nothing is submitted and no message is shown.
        presenter?.submitPassword()
    }

    override fun showError(msg: String?) {
        showToast(msg)
    }


    override fun createPresenter(): PayPasswordModifyPresenter {
        return PayPasswordModifyPresenter()
    }


    override val layoutId: Int get() {
        return R.layout.activity_pay_password_modify
    }

    override fun initState() {
        super.initState()
        setActionBarTitle("修改交易密码")
        // The verify code must be stored here, before any submit, because the presenter pulls it
        // through getVerifyCode.
        verifyCodeText = intentExtras?.getString("verifyCode")
    }

    override fun initData() {
        super.initData()
        //数字密码键盘初始化
        val keyboardUtil = KeyboardUtil(this, llroot)
        // All three fields share one keyboard attached to llroot.
        keyboardUtil.initKeyboard(5, "1", old_pwd, setting_pwd, setting_re_pwd)
        // post defers showing the keyboard until a later pass of the main thread, after initData
        // has returned.
        old_pwd.post {
            keyboardUtil.show(5, "1", old_pwd)
        }

        old_pwd?.setOnTextChangeListener(object : MyPwdEditText.OnTextChangeListener {
            override fun onTextChange(s: String?) {
                oldPwdText = s
                // Submits only when all three fields hold six characters, so editing one field
                // after the others are full triggers a fresh submit.
                if (oldPwdText?.length == 6 && newPwdText?.length == 6 && confirmPwdText?.length == 6){
                    onInputComplete(this@PayPasswordModifyActivity)
                }
            }
        })
        setting_pwd?.setOnTextChangeListener(object : MyPwdEditText.OnTextChangeListener {
            override fun onTextChange(s: String?) {
                newPwdText = s
                if (oldPwdText?.length == 6 && newPwdText?.length == 6 && confirmPwdText?.length == 6){
                    onInputComplete(this@PayPasswordModifyActivity)
                }
            }
        })
        setting_re_pwd?.setOnTextChangeListener(object : MyPwdEditText.OnTextChangeListener {
            override fun onTextChange(s: String?) {
                LogUtils.log("输入监听", "${s?.length} - ${newPwdText?.length}")
                confirmPwdText = s
                // Unlike the other two listeners, this one fires on the confirm field's length
                // alone, leaving empty fields to validateAndSubmit. For example, with the old
                // field empty, a six-digit confirm shows "原支付密码不能为空". The !! throws if the
                // listener is ever passed null.
                if (s!!.length == 6) {
                    onInputComplete(this@PayPasswordModifyActivity)
                }
            }
        })

        old_pwd?.transformationMethod = object : ReplacementTransformationMethod() {
            override fun getOriginal(): CharArray {
                return digits
            }

            override fun getReplacement(): CharArray {
                return masks
            }
        }

        setting_pwd?.transformationMethod = object : ReplacementTransformationMethod() {
            override fun getOriginal(): CharArray {
                return digits
            }

            override fun getReplacement(): CharArray {
                return masks
            }
        }

        setting_re_pwd?.transformationMethod = object : ReplacementTransformationMethod() {
            override fun getOriginal(): CharArray {
                return digits
            }

            override fun getReplacement(): CharArray {
                return masks
            }
        }
    }

    // Status "0" means success and "2" is reported as abnormal; "1" clears the new and confirm
    // fields for re-entry but keeps the old one, and it returns before finish so the screen stays
    // open.
    override fun onChangeResult(passwdStatus: String?) {
        if (null!=passwdStatus) {
            when (passwdStatus) {
                "0" -> {
                    showToast("修改成功")

                }
                "1" -> {
                    showToast("密码复杂度不高,请重新设置")
                    setting_pwd?.setText("")
                    setting_re_pwd?.setText("")
                    return
                }
                "2" -> showToast("密码异常")
                else -> {
                }
            }
        }
        // Reached for every status except "1", null included, so this screen and the verify-code
        // screen close after any other result.
        finish()
        AppManager.finishActivity(ModifyPasswordVerifyCodeActivity::class.java)
    }

}
