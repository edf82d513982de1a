/*
 * Drives the screen for changing a bound bank card: it validates the view's input, builds request
 * parameters, and sends three kinds of request through the repository. Replies come back into
 * handleResponse, which routes each one to a view callback. The routing depends on the response
 * type and on whether the reply's code is "0000". The mutable sendMode field links the two entry
 * points. submitBindCard and requestVerifyCode each set it before calling validateInput, which
 * uses it to decide whether the SMS code must be checked.
 */
package com.elrazo.partner.view.mine.activity.bind.modify

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.base.VerifyCodeResponse
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardDetailResponse
import com.elrazo.partner.model.data.mine.UpdateSprataAccountResponse
import com.elrazo.partner.utils.PhoneUtils

class ModifyCardPresenter : BasePresenter<ModifyCardContract.View>(), ModifyCardContract.Presenter {

    /**
     * "1" means a submit is in progress and the SMS code is required; "0" means only a code is
     * being requested. Each entry point sets it before validating, so a stale value from an
     * earlier call never decides the checks.
     */
    var sendMode:String = "0"

    override fun handleResponse(response: BaseResponse<*>) {
        // Only the three listed response types are handled; any other type, or a reply whose data
        // is null, produces no view callback.
        when (response) {
            is OfficeSprataBindCardDetailResponse -> {
                response.data?.let {
                    if (it.code== "0000"){
                        getView()?.onBindCardDetailLoaded(it)
                    }else{
                        getView()?.onBindCardFinished(it)
                    }
                }
            }
            is VerifyCodeResponse -> {
                response.data?.let {
                    // Code "0000" starts the countdown on the view; any other code goes to
                    // onVerifyCodeSent with the same info object.
                    when(it.code){
                        "0000"->{ getView()?.onVerifyCodeCountdownStart(it)}
                        else->{ getView()?.onVerifyCodeSent(it) }
                    }
                }
            }
            is UpdateSprataAccountResponse -> {
                response.data?.let {
                    if (it.code =="0000"){
                        getView()?.onUpdateAccountSuccess(it)
                    }else{
                        getView()?.onUpdateAccountMessage(it)
                    }
                }
            }
        }
    }

    /**
     * Returns true when a check fails, after showing a toast for the first failing field, and
     * false when every check passes or no view is attached. Checks run in screen order: card
     * number, area text, bank name, sub-branch code, then phone. The SMS code is checked only when
     * sendMode is "1".
     */
    private fun validateInput():Boolean{
        getView()?.let {

            if (it.getAccountNo().isNullOrBlank()){
                it.showToast("请输入银行卡号")
                return@validateInput true
            }

            if (it.getAreaText().isNullOrBlank()){
                it.showToast("请选择开户地")
                return@validateInput true
            }

            if (it.getBankNameText().isNullOrBlank()){
                it.showToast("请选择开户行")
                return@validateInput true
            }

            if (it.getSubBranchCode().isNullOrBlank()){
                it.showToast("请选择开户支行")
                return@validateInput true
            }

            if (it.getPhone().isNullOrBlank()){
                it.showToast("请输入银行预留手机号")
                return@validateInput true
            }

            // Example: "1380013800" has 10 characters, so this check toasts and returns true. An
            // 11-character string still has to pass PhoneUtils.isMobileNumber.
            if (it.getPhone().length !=11){
                it.showToast("请输入正确的银行预留手机号")
                return@validateInput true
            }
            if (!PhoneUtils.isMobileNumber(it.getPhone())){
                it.showToast("手机号码格式错误")
                return@validateInput true
            }
            // A code such as "12345" fails here when submitting. When only requesting a code, an
            // empty code field is accepted.
            if (sendMode =="1"){
                if (it.getVerifyCode().isNullOrBlank()){
                    it.showToast("请填写短信验证码")
                    return@validateInput true
                }
                if (it.getVerifyCode().length <6){
                    it.showToast("请输入正确的短信验证码")
                    return@validateInput true
                }
            }
        }
        return false
    }

    override fun submitBindCard() {
        // Set before validateInput so the SMS-code checks apply to submission.
        sendMode = "1"
        if (validateInput()){
            return
        }
        // The verify code is sent twice, under verifyCode and phoneCode. openProvince and openCity
        // repeat the province and city codes, and officeAddr carries the card type.
        val params = getParams().apply {
            put("province",getView()?.getProvinceCode())
            put("city",getView()?.getCityCode())
            put("area",getView()?.getCountryCode())
            put("officeName","")
            put("officeAddr", getView()?.getCardType())
            put("verifyCode", getView()?.getVerifyCode())
            put("realName", getView()?.getName())
            put("certType", "1")
            put("openProvince", getView()?.getProvinceCode())
            put("openCity", getView()?.getCityCode())
            put("bankCode", getView()?.getBankCode())
            put("bankName", getView()?.getBankName())
            put("subCode", getView()?.getSubBranchCode())
            put("subName", getView()?.getSubBranchName())
            put("accountNo", getView()?.getAccountNo())
            put("reservedMobile", getView()?.getPhone())
            put("transId","")
            put("phoneCode", getView()?.getVerifyCode())
            put("certNo",getView()?.getCertNumber())
        }

        // Requires an attached view: with no view, getView()?.addSignedParams gives null and the
        // !! throws.
        request(getRepository().updateSprataAccount(getView()?.addSignedParams(params)!!))
    }

    override fun loadBindCardDetail() {
        val params = getParams()
        request(getRepository().officeSprataBindCardDetail(getView()?.addSignedParams(params)!! ))
    }

    override fun requestVerifyCode() {
        // Set to "0" so the SMS code, which the user does not have yet, is not demanded before it
        // is sent.
        sendMode = "0"
        if (validateInput()) return
        val params = getParams().apply {
            put("phone",getView()?.getPhone())
            put("sendType", "2")
        }
        request(getRepository().verifyCode(getView()?.addSignedParams(params)!!))
    }

}
