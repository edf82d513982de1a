/*
 * Checks the add-card form, issues the card-bag requests and maps the replies to view callbacks.
 * The mutable fields cardType and bindMode are set by sendVerifyCode and bindBankCard before
 * checkBindCardForm runs, and they decide which rules apply: cardType "1" skips the opening-region
 * check, and bindMode "1" adds the SMS code checks. Requests are built in the inherited params
 * map, signed through the view and passed to request. handleResponse then picks the success or
 * error callback by response type and by code "0000".
 */
package com.elrazo.partner.view.payment.activity.card.add

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.base.VerifyCodeResponse
import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardDetailResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.utils.PhoneUtils
import com.elrazo.partner.utils.RegexUtil

class AddCardBagPresenter : BasePresenter<AddCardBagContract.View>(),
    AddCardBagContract.Presenter {

    /**
     * 银行卡类型
     */
    var cardType = "0"

    /**
     * 绑定银行卡方式，0：绑卡发起短信验证码 1：绑卡
     */
    var bindMode = "0"

    /**
     * 校验添加储蓄卡信息
     */
    private fun checkBindCardForm(): Boolean {
        // Checks run in a fixed order and stop at the first failure with a toast and a true
        // result, so the order decides which message the user sees when several fields are wrong.
        view?.run {
            if (getName().isNullOrBlank()) {
                showToast("请输入真实姓名")
                return true
            }

            if (getCertNumber().isNullOrBlank()) {
                showToast("请输入身份证号")
                return true
            }

            //判断身份证号码是否有效
            if (!RegexUtil.isIdCard(getCertNumber())) {
                showToast("请输入合法的身份证号")
                return true
            }

            if (getCardNumber().isNullOrBlank()) {
                showToast("请输入银行卡号")
                return true
            }

            // For example, cardType "1" with an empty region moves on to the branch check, while
            // cardType "0" stops here.
            if (cardType != "1") {
                if (getOpenBankRegion().isNullOrBlank()) {
                    showToast("请选择开户地")
                    return true
                }
            }

            // The branch is required for every card type, unlike the region.
            if (getBankBranch().isNullOrBlank()) {
                showToast("请选择开户行")
                return true
            }

            if (getPhoneNumber().isNullOrBlank()) {
                showToast("请输入银行预留手机号")
                return true
            }

            // Length is checked before PhoneUtils.isMobileNumber, so an input with the wrong length gets this
            // message rather than the format one.
            if (getPhoneNumber().length != 11) {
                showToast("请输入正确的银行预留手机号")
                return true
            }

            if (!PhoneUtils.isMobileNumber(getPhoneNumber())) {
                showToast("手机号码格式错误")
                return true
            }

            //绑卡需要填写短信验证码
            if (bindMode == "1") {
                // This applies only in bind mode; sendVerifyCode sets mode "0", so asking for a
                // code never requires one to be typed already.
                if (getVerifyCode().isNullOrBlank()) {
                    showToast("请填写短信验证码")
                    return true
                }

                // Only a minimum length is enforced, so a 5-character code fails here while an
                // 8-character code passes.
                if (getVerifyCode().length < 6) {
                    showToast("请输入正确的短信验证码")
                    return true
                }
            }
        }
        return false
    }

    override fun handleResponse(response: BaseResponse<*>) {
        // Here the error callbacks get the whole payload instead of msg; a null data still shows
        // nothing.
        when (val resposne = response) {
            is OfficeSprataBindCardDetailResponse -> {
                resposne.data?.run {
                    if (code == "0000") {
                        view?.showBindCardDetail(this)
                    } else {
                        view?.showBindCardDetailError(this)
                    }
                }
            }

            is AddOnlineOfficeBankcardResponse -> {
                resposne.data?.run {
                    if (code == "0000") {
                        view?.showOnlineBankcardInfo(this)
                    } else {
                        view?.showOnlineBankcardError(this)
                    }
                }
            }

            is VerifyCodeResponse -> {
                resposne.data?.run {
                    if (code == "0000") {
                        view?.showVerifyCode(this)
                    } else {
                        view?.showVerifyCodeError(this)
                    }
                }
            }

            is BankResponse -> {
                resposne.data?.run {
                    if (code == "0000") {
                        view?.showBankInfo(this)
                    } else {
                        view?.showBankInfoError(this)
                    }
                }
            }
        }
    }

    override fun sendVerifyCode(cardType:String?) {
        // Calling toString() on a null argument gives the text "null", which is not "1", so
        // validation then requires the region.
        this.cardType=cardType.toString()
        // The mode is set before validation so that the SMS code checks are skipped for this call.
        bindMode="0"
        if (checkBindCardForm()) return
        val params = this.params
        params.put("mobile", view?.getPhoneNumber())
        // The mobile sent is the bank-reserved phone number that has just passed the length and
        // format checks.
        params.put("type", "12")
        request(repository.verifyCode(view?.run {
            addSignedParams(params)
        }!!))
    }

    override fun bindBankCard(cardType:String?) {
        this.cardType=cardType.toString()
        // Mode "1" makes validation also require an SMS code of six or more characters.
        bindMode="1"
        if (checkBindCardForm()) return
        val params = this.params
        // Fields are copied only after validation passes; the province, city and bank codes are
        // not validated themselves, only the region and branch are.
        params.put("accountName", view?.getName())
        params.put("certNumber", view?.getCertNumber())
        params.put("cardNumber", view?.getCardNumber())
        params.put("bankProvince", view?.getBankProvince())
        params.put("bankCity", view?.getBankCity())
        params.put("bankCounty", view?.getBankCounty())
        params.put("bankName", view?.getBankName())
        params.put("accountBank", view?.getAccountBank())
        params.put("openBankCode", view?.getOpenBankCode())
        params.put("openBankName", view?.getOpenBankName())
        params.put("phoneNumber", view?.getPhoneNumber())
        params.put("verifyCode", view?.getVerifyCode())
        request(repository.addOnlineOfficeBankcard(
            view?.run {
                addSignedParams(params)
            }!!
        ))

    }

    override fun queryBankCardInfo() {
        val params = this.params
        params.put("bankCardNo", view?.getCardNumber())
        // No form validation runs here, and false fills the second argument, the slot the Alipay
        // presenter uses for showLoading.
        request(repository.bank(view?.run {
            addSignedParams(params)
        }!!), false)
    }

    override fun queryBankList() {
        // Sends only the inherited params, signed, with no form fields added.
        request(repository.officeSprataBindCardDetail(view?.run {
            addSignedParams(params)
        }!!))
    }

}
