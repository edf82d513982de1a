/*
 * Requests the first page of up to 50 receive addresses, signed by the view, and sends a
 * successful reply to the list or its message to the view.
 */
package com.elrazo.partner.view.order.activity.addressList

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.order.ReceiveAddressResponse

class AddressListPresenter : BasePresenter<AddressListContract.View>(), AddressListContract.Presenter {

    override fun loadAddressList(showLoading: Boolean) {
        val params = params
        params["pageSize"] = "50"
        params["pageIndex"] = "1"
        // Must run while a view is attached, since view!! throws otherwise.
        request(repository.receiveAddress(view!!.addSignedParams(params)), showLoading)
    }

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is ReceiveAddressResponse) {
            // A reply without data is ignored; only code "0000" counts as success.
            response.data?.let {
                if (it.code == "0000") {
                    view?.showAddressList(it)
                } else {
                    view?.showMessage(it.msg)
                }
            }
        }
    }
}
