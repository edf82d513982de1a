/*
 * Validates and submits the password-change form. sendCode requests an SMS code for the mobile
 * number stored in SPUtils' user info, skipping the field checks, while confirmModify checks every
 * field and posts the old and new passwords with the code. Both replies are handled as
 * VerifyCodeResponse, so requestType, set at the start of each action, tells handleResponse which
 * success to report to the view.
 */
package com.elrazo.partner.view.user.activity.modify.pwd

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.base.VerifyCodeResponse
import com.elrazo.partner.utils.EditTextContentUtil
import com.elrazo.partner.utils.SPUtils

class ModifyPwdPresenter : BasePresenter<ModifyPwdContract.View>(), ModifyPwdContract.Presenter {

    /**
    * 0：获取验证码 1：修改密码
    */
    var requestType = 0

    /**
     * Returns true on failure after a toast; type 0 picks the old-password message for a blank
     * input, any other value the new-password one. A 7-character input fails the length check.
     */
    private fun validatePassword(password:String?, type:Int):Boolean{

        if(password.isNullOrBlank()){

            if (type == 0){

                getView()?.showToast("请输入原登录密码")

            } else {

                getView()?.showToast("请输入新的登录密码")
            }

            return true
        }

        if (password!!.length <8){

            getView()?.showToast("请输入8 - 16的字母及数字组合")

            return true
        }

        if(! EditTextContentUtil.isLetterAndNumber(password)){

            getView()?.showToast("请输入8 - 16的字母及数字组合")

            return true
        }

        return false
    }

    private fun validateForm():Boolean{

        val view = getView()?: return false

        // requestType 0 (sendCode) skips every check, so a code can be requested with an empty
        // form. For 1 the checks run in a fixed order and stop at the first failure: old password,
        // new password, old differs from new, confirmation present, confirmation matches, code
        // present, code length.
        if (requestType == 1){

            //旧密码
            if (validatePassword(view.getOldPwd(), 0)){

                return true
            }

            //新密码
            if (validatePassword(view.getNewPwd(), 1)){

                return true
            }

            //判断新旧密码是否相同
            if (view.getOldPwd() == view.getNewPwd()){

                view.showToast("新密码不可以与旧密码一致")

                return true
            }

            //再次输入新的登录密码
            if (view.getConfirmPwd().isNullOrBlank()){

                view.showToast("请再次输入新的登录密码")

                return true
            }

            //判断两次密码是否相同
            if (view.getNewPwd() != view.getConfirmPwd()){

                view.showToast("两次新密码不相同，请重新输入")

                return true
            }

            if (view.getCode().isNullOrBlank()){

                view.showToast("请输入验证码")

                return true
            }

            // Only a minimum is enforced: "12345" is rejected but "1234567" passes.
            if (view.getCode().length < 6) {

                view.showToast("请输入6位的验证码")

                return true
            }
        }

        return false
    }

    override fun sendCode() {

        requestType = 0

        if (validateForm()){

            return
        }

        with(getParams()){

            put("mobile", SPUtils.getUserInfo()?.mobile)

            put("type", "6")

            put("oemUid", SPUtils.getString("OEM_UID"))

            request(getRepository().verifyCode(getView()?.addSignedParams(this)!!))
        }
    }

    override fun confirmModify() {

        requestType = 1

        if (validateForm()){

            return
        }

        with(getParams()){

            put("mobile", SPUtils.getUserInfo()?.mobile)
            put("oldPassword", getView()?.getOldPwd())

            put("verifyCode", getView()?.getCode())
            put("newPassword", getView()?.getNewPwd())

            put("isService", SPUtils.getString("LOGIN_TYPE"))
            put("oemUid", SPUtils.getString("OEM_UID"))

            // The reply is handled only if it is a VerifyCodeResponse; requestType 1 makes
            // handleResponse report it as the finished change.
            request(getRepository().verifyCode3(getView()?.addSignedParams(this)!!))
        }
    }

    override fun handleResponse(response: BaseResponse<*>) {

        if (response is VerifyCodeResponse){
            response.let {

                it.data?.let {data->

                    if (data.code == "0000"){

                        // 0 means the code was sent, so the view starts its countdown; 1 passes
                        // isFinish true to open the result page.
                        if (requestType == 0) {

                            getView()?.sendSuccess(data)
                        } else{

                            getView()?.sendSuccess(data , true)
                        }

                    }else{

                        getView()?.showMessage(data )
                    }
                }
            }
        }
    }
}
