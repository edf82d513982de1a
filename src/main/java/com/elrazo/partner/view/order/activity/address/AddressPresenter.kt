/*
 * Validates the new-address form read from the view and submits it as a signed request. A "0000"
 * reply calls onAddressAdded; any other code shows its message.
 */
package com.elrazo.partner.view.order.activity.address

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.order.ReceiveAddressResponse
import com.elrazo.partner.utils.PhoneUtils

class AddressPresenter : BasePresenter<AddressContract.View>(), AddressContract.Presenter {

    override fun submitAddress() {
        // Does nothing if no view is attached.
        val view = view ?: return
        // The first failing check shows its toast and no request is sent; for example, a blank
        // name is reported even if the phone is also invalid.
        when {
            view.getLinkName().isNullOrBlank() -> view.showToast("姓名不能为空")
            !PhoneUtils.isMobileNumber(view.getPhone()) -> view.showToast("请输入正确的联系人手机号")
            // Only the country code is checked, since the area event sets province, city and
            // country together.
            view.getCountryCode().isNullOrBlank() -> view.showToast("请选择省市区")
            view.getAddr().isNullOrBlank() -> view.showToast("详细地址不能为空")
            else -> {
                val params = params
                params["linkName"] = view.getLinkName()
                params["linkPhone"] = view.getPhone()
                params["province"] = view.getProvinceCode()
                params["city"] = view.getCityCode()
                params["country"] = view.getCountryCode()
                params["addr"] = view.getAddr()
                params["status"] = view.getStatus()
                request(repository.receiveAddress2(view.addSignedParams(params)))
            }
        }
    }

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is ReceiveAddressResponse) {
            response.data?.let {
                if (it.code == "0000") {
                    view?.onAddressAdded()
                } else {
                    view?.showMessage(it.msg)
                }
            }
        }
    }
}
