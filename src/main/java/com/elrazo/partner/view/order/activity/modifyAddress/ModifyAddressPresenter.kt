/*
 * Validates the view's form, sends modify or delete requests with signed parameters, and routes
 * the reply back to the view. The actionType field links both halves: each submit method sets it
 * before requesting, and handleResponse reads it to choose the modify or the delete callbacks.
 * Code "0000" counts as success, and any other code passes the data's msg to the error callback.
 */
package com.elrazo.partner.view.order.activity.modifyAddress

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.base.VerifyCodeResponse
import com.elrazo.partner.utils.PhoneUtils

class ModifyAddressPresenter : BasePresenter<ModifyAddressContract.View>(), ModifyAddressContract.Presenter {
    /**
     * Read when a reply arrives, not captured per request.
     */
    var actionType = "1"//1:update  2:delete

    override fun handleResponse(response: BaseResponse<*>) {

        // Other response types and replies with null data are ignored, so no callback fires.
        if (response is VerifyCodeResponse) {
            response.data?.let { data ->
                if (actionType == "1") {
                    if (response.code == "0000") {
                        view?.onModifySuccess(data)
                    } else {
                        view?.onModifyError(data.msg)
                    }
                } else {
                    if (response.code == "0000") {
                        view?.onDeleteSuccess(data)
                    } else {
                        view?.onDeleteError(data.msg)
                    }
                }
            }

        }
    }

    override fun submitModify() {
        actionType = "1"
        val params = getParams()
        // An invalid form sends nothing and leaves params unfilled.
        if (validateInput()) return
        params["addrID"] = view?.getAddrId()
        params["linkName"] = view?.getLinkName()
        params["linkPhone"] = view?.getPhone()
        params["province"] = view?.getProvinceCode()
        params["city"] = view?.getCityCode()
        params["country"] = view?.getCountryCode()
        params["addr"] = view?.getAddr()
        params["status"] = "0"
        request(repository.verifyCode4(view?.addSignedParams(params)!!))
    }

    // Returns true when the input is invalid and a message has been shown.
    private fun validateInput(): Boolean {
        // The returns inside run leave validateInput itself, because apply and run are inline, so
        // the first failing check returns true. With a null view, no check runs and the result is
        // false.
        view?.apply {
            run {
                val linkName = getLinkName()
                if (linkName.isNullOrBlank()) {
                    showToast("姓名不能为空")
                    return true
                }
            }
            run {
                val phone = getPhone()
                if (phone.isNullOrBlank()){
                    showToast("请输入联系人手机号")
                    return true
                }
            }
            run {
                val phone = getPhone()
                // A phone entry of 10 characters stops here, before the format check runs.
                if (phone?.length != 11) {
                    showToast("请输入正确的联系人手机号")
                    return true
                }
            }
            run {
                val phone = getPhone()
                if (!PhoneUtils.isMobileNumber(phone)) {
                    showToast("手机号码格式错误")
                    return true
                }
            }
            // All three area checks show the same message.
            run {
                val provinceCode = getProvinceCode()
                if (provinceCode.isNullOrBlank()) {
                    showToast("请选择省市区")
                    return true
                }
            }
            run {
                val cityCode = getCityCode()
                if (cityCode.isNullOrBlank()) {
                    showToast("请选择省市区")
                    return true
                }
            }
            run {
                val countryCode = getCountryCode()
                if (countryCode.isNullOrBlank()) {
                    showToast("请选择省市区")
                    return true
                }
            }
            run {
                val addr = getAddr()
                if (addr.isNullOrBlank()) {
                    showToast("详细地址不能为空")
                    return true
                }
            }
        }

        return false
    }

    /**
     * Delete skips validation and sends only addrID.
     */
    override fun submitDelete() {
        actionType = "2"
        val params = getParams()
        params["addrID"] = view?.getAddrId()
        request(repository.verifyCode5(view?.addSignedParams(params)!!))

    }
}
