/*
 * Loads office info and the receive address through the repository and routes each reply to the
 * view by its response type. Both loads sign the shared params through the view and hand the
 * resulting observable to request. handleResponse treats code "0000" as success. Office-info
 * failures go to showError and address failures go to showToast4.
 */
package com.elrazo.partner.view.mine.activity.personInfo

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.OfficeInfoResponse
import com.elrazo.partner.model.data.order.ReceiveAddressResponse

/**
 * 功能描述:个人信息
 */

class PersonInfoPresenter : BasePresenter<PersonInfoContract.View>(), PersonInfoContract.Presenter {
    override fun handleResponse(response: BaseResponse<*>) {
        if (response is OfficeInfoResponse) {
            // If data is null, the reply is ignored and the view is not called.
            response.data?.let {
                if (it.code == "0000") {
                    getView()?.showOfficeInfo(it)
                } else {
                    getView()?.showError(it.msg)
                }
            }
        } else if (response is ReceiveAddressResponse) {
            response.data?.let {
                if (it.code == "0000") {
                    getView()?.showAddress(it)
                } else {
                    getView()?.showToast4(it.msg)
                }
            }
        }
    }

    override fun loadReceiveAddress() {
        // The !! throws a NullPointerException if no view is attached, because getView()? then
        // yields null.
        val observer = getRepository().receiveAddress(getView()?.addSignedParams(params)!!)
        request(observer)
    }

    override fun loadOfficeInfo() {
        val observer = getRepository().officeInfo(getView()?.addSignedParams(params)!!)
        request(observer)
    }

}
