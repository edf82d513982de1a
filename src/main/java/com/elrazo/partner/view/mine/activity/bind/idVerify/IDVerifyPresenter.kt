/*
 * Checks the view's name and ID number, builds request params from getParams plus the needed
 * fields, has the view sign them and sends one of four repository requests. Results come back
 * through handleResponse, which matches the response type and, when its data is present, calls the
 * success callback for code "0000" and the failure callback for any other code. A response with
 * null data calls nothing. Only submitIdVerify and submitPersonalIdVerify validate first.
 */
package com.elrazo.partner.view.mine.activity.bind.idVerify

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.VerifyCertificateResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse
import com.elrazo.partner.model.data.verify.UpdateFaceAuthResponse
import com.elrazo.partner.model.data.verify.UpdateRealAuthResponse
import com.elrazo.partner.utils.RegexUtil

import java.util.HashMap

class IDVerifyPresenter : BasePresenter<IDVerifyContract.View>(), IDVerifyContract.Presenter {

    /**
     * Returns true when input is rejected, after one toast for the first failed check, so callers
     * stop on true. Example: name "A" passes the blank check but has length 1, so the second check
     * rejects it. With no view attached it returns false.
     */
    private fun validateInput(): Boolean {
        view?.let {
            if (it.getName().isNullOrBlank()) {
                it.showToast("请输入真实姓名")
                return true
            }
            if (it.getName()!!.length <= 1) {
                it.showToast("请输入正确的姓名")
                return true
            }
            if (it.getIdNumber().isNullOrBlank()) {
                it.showToast("请输入身份证号")
                return true
            }
            if (!RegexUtil.isIdCard(it.getIdNumber())) {
                it.showToast("请输入合法的身份证号")
                return true
            }
        }
        return false
    }

    /**
     * The four types map to four callback pairs; any other response type is ignored here.
     */
    public override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is VerifyCertificateResponse -> {
                val it = response.data
                it?.let {
                    when (it.code) {
                        "0000" -> view?.onCertificateVerified(it)
                        else -> view?.onCertificateFailed(it.msg)
                    }
                }
            }
            is UpdateFaceAuthResponse -> {
                val it = response.data
                it?.let {
                    when (it.code) {
                        "0000" -> view?.onFaceAuthVerified(it)
                        else -> view?.onFaceAuthFailed(it.msg)
                    }
                }
            }
            is CompanyAccountRealNameResponse -> {
                val it = response.data
                it?.let {
                    when (it.code) {
                        "0000" -> view?.onCompanyAccountVerified(it)
                        else -> view?.onCompanyAccountFailed(it.msg)
                    }
                }
            }
            is UpdateRealAuthResponse -> {
                val it = response.data
                it?.let {
                    when (it.code) {
                        "0000" -> view?.onRealAuthVerified(it)
                        else -> view?.onRealAuthFailed(it)
                    }
                }
            }
        }
    }

    /**
     * No input checks run here; the item's fields are copied under the server's keys and then
     * signed by the view.
     */
    override fun submitCompanyAccount(companyAccountRealNameItem: CompanyAccountRealNameResponse.CompanyAccountRealNameItem) {
        var params = getParams()
        params["certStime"] = companyAccountRealNameItem.certStime//证件起始日期
        params["certEtime"] = companyAccountRealNameItem.certEtime//证件截止日期
        params["accountNo"] = companyAccountRealNameItem.accountNo//对公账户
        params["certFace"] = companyAccountRealNameItem.certFace//身份证人像页
        params["certBack"] = companyAccountRealNameItem.certBack//身份证国徽页
        params["certBody"] = companyAccountRealNameItem.certBody
        params["bankImg"] = companyAccountRealNameItem.bankImg
        params["bankImgBack"] = companyAccountRealNameItem.bankImgBack
        params["centerUid"] = companyAccountRealNameItem.centerUid//用户ID
        // The view signs the complete param map, so every field must be added before this call.
        val request = repository.companyAccountRealName(view?.addSignedParams(params)!!)
        request(request)
    }

    /**
     * Sends the same name and certNbr as submitIdVerify, but to updateRealAuth, so results reach
     * the onRealAuth callbacks.
     */
    override fun submitPersonalIdVerify() {
        if (validateInput()) return
        var params = getParams()
        params["name"] = view?.getName()//姓名
        params["certNbr"] = view?.getIdNumber()//身份证号
        val request = repository.updateRealAuth(view?.addSignedParams(params)!!)
        request(request)
    }

    /**
     * Called by the activity's confirm button; its result reaches onCertificateVerified or
     * onCertificateFailed.
     */
    override fun submitIdVerify() {
        if (validateInput()) return
        var params = getParams()
        params["name"] = view?.getName()//姓名
        params["certNbr"] = view?.getIdNumber()//身份证号
        val request = repository.verifyCertificate(view?.addSignedParams(params)!!)
        request(request)
    }

    override fun submitWithParams(hashMap: HashMap<String, String>) {
        var params = getParams()
        // putAll runs after the base params are built, so a key in hashMap replaces a base param
        // with the same name.
        params.putAll(hashMap)
        val request = repository.updateFaceAuth(view?.addSignedParams(params)!!)
        request(request)
    }

}
