/*
 * Drives the bank card binding form: it validates the values the view exposes, builds signed
 * request parameters, sends them through the repository and turns each response back into a view
 * callback. verifyStep is state shared by the two form actions. sendVerifyCode sets it to "0" and
 * submitBindCard sets it to "1" before validating, so the SMS code is only checked on submit.
 * handleResponse dispatches on the response's runtime type and treats a data code of "0000" as
 * success.
 */
package com.elrazo.partner.view.mine.activity.bind.card

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.base.VerifyCodeResponse
import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardDetailResponse
import com.elrazo.partner.model.data.mine.RealNameAuthResponse
import com.elrazo.partner.utils.PhoneUtils
import com.elrazo.partner.utils.RegexUtil

class BindCardPresenter : BasePresenter<BindCardContract.View>(), BindCardContract.Presenter {

    //短信验证标识（"0获取短信"；"1点击提交"）
    var verifyStep = "0"

    /**
     *  验证
     */
    private fun validateInput(): Boolean {
        // Returns true when a check fails, meaning the caller should stop, and shows the hint for
        // the first failing field only; checks run in form order. With no view attached nothing is
        // checked and it returns false.
        view?.let {
            if (it.getName().isBlank()) {
                it.showHint("请输入真实姓名")
                return true
            }
            if (it.getIdCardNo().isBlank()) {
                it.showHint("请输入身份证号")
                return true
            }
            // Runs after the blank check, so an empty ID number gets the "please enter" hint
            // rather than the format hint.
            if (!RegexUtil.isIdCard(it.getIdCardNo())) {
                it.showHint("请输入合法的身份证号")
                return true
            }
            if (it.getBankCardNo().isBlank()) {
                it.showHint("请输入银行卡号")
                return true
            }
            if (it.getOpenArea().isBlank()) {
                it.showHint("请选择开户地")
                return true
            }
            if (it.getOpenBankName().isNullOrBlank()) {
                it.showHint("请选择开户行")
                return true
            }
            if (it.getSubCode().isNullOrBlank()) {
                it.showHint("请选择开户支行")
                return true
            }
            if (it.getReservedMobile().isBlank()) {
                it.showHint("请输入银行预留手机号")
                return true
            }
            // The length must be exactly 11 before the pattern check runs; for example, a 10 digit
            // number stops here with the "enter a correct number" hint.
            if (it.getReservedMobile().length != 11) {
                it.showHint("请输入正确的银行预留手机号")
                return true
            }
            if (!PhoneUtils.isMobileNumber(it.getReservedMobile())) {
                it.showHint("手机号码格式错误")
                return true
            }
            // The SMS code is checked only in step "1". A 5 character code such as 12345 fails,
            // and 6 or more characters pass.
            when (verifyStep) {
                "1" -> {
                    if (it.getVerifyCode().isBlank()) {
                        it.showHint("请填写短信验证码")
                        return true
                    }
                    if (it.getVerifyCode().length < 6) {
                        it.showHint("请输入正确的短信验证码")
                        return true
                    }
                }

            }
        }
        return false
    }

    /**
     * 分发接口响应结果
     */
    override fun handleResponse(response: BaseResponse<*>) {
        // Responses of any other type fall through with no callback, and a null data field also
        // produces no callback.
        when (response) {
            is VerifyCodeResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        view?.showVerifyCodeSuccess(it)
                    } else {
                        view?.showVerifyCodeFailure(it)
                    }
                }
            }
            is BankResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        view?.showBankSuccess(it)
                    } else {
                        view?.showBankFailure(it)
                    }
                }
            }
            is OfficeSprataBindCardDetailResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        view?.showOfficeBindCardDetail(it)
                    } else {
                        view?.showOfficeBindCardError(it)
                    }
                }
            }
            is RealNameAuthResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        view?.showRealNameAuthSuccess(it)
                    } else {
                        // A real-name failure has no dedicated callback, so the server msg is
                        // shown as a hint, or an empty string when msg is null.
                        view?.showHint(it.msg ?: "")
                    }
                }
            }
        }
    }

    /**
     * 提交绑卡
     */
    override fun submitBindCard() {
        // Set before validation so that the SMS code checks run.
        verifyStep = "1"
        if (validateInput()) {
            return
        }
        val params = params
        // The open location fields further down reuse the same province, city and area getters as
        // the office location.
        params["province"] = view?.getProvince()
        params["city"] = view?.getCity()
        params["area"] = view?.getArea()
        params["officeName"] = ""
        params["officeAddr"] = view?.getOfficeAddress()
        // The same SMS code is sent twice, as verifyCode and as phoneCode.
        params["verifyCode"] = view?.getVerifyCode()
        params["realName"] = view?.getName()
        params["certType"] = "1"
        params["certDate"] = ""
        params["certStime"] = ""
        params["certEtime"] = ""
        params["certNo"] = view?.getIdCardNo()
        params["email"] = ""
        params["openProvince"] = view?.getProvince()
        params["openCity"] = view?.getCity()
        params["openCounty"] = view?.getArea()
        params["bankName"] = view?.getBankName()
        params["bankCode"] = view?.getBankCode()
        params["subName"] = view?.getSubName()
        params["subCode"] = view?.getSubCode()
        params["accountNo"] = view?.getBankCardNo()
        params["reservedMobile"] = view?.getReservedMobile()
        params["certFace"] = ""
        params["certBack"] = ""
        params["certBody"] = ""
        params["bankImg"] = ""
        params["bankImgBack"] = ""
        params["transId"] = ""
        params["phoneCode"] = view?.getVerifyCode()
        // The !! throws a NullPointerException if no view is attached or if addSignedParams
        // returns null.
        request(repository.realNameAuth(view?.addSignedParams(params)!!))
    }

    /**
     * 获取短信验证码
     */
    override fun sendVerifyCode() {
        // Resets to step "0" so validation skips the SMS code, which the user has not received
        // yet; all the other fields must still pass.
        verifyStep = "0"
        if (validateInput()) {
            return
        }
        val params = params
        // The code is sent to the reserved mobile number entered in the form.
        params["phone"] = view?.getReservedMobile()
        params["sendType"] = "1"
        request(repository.verifyCode(view?.addSignedParams(params)!!))
    }

    /**
     * 代理商绑卡信息查询
     */
    override fun queryOfficeBindCardDetail() {
        // Sends only the base params with no form fields and skips validation.
        request(repository.officeSprataBindCardDetail(view?.addSignedParams(params)!!))
    }

    /**
     * 银行卡信息查询
     */
    override fun queryBankInfo() {
        val params = params
        // Unlike submitBindCard and sendVerifyCode, this method does not call validateInput, so
        // the card number may be blank when it is sent.
        params["bankCardNo"] = view?.getBankCardNo()
        request(repository.bank(view?.addSignedParams(params)!!), false)
    }

}
