/*
 * Checks that a target is chosen, builds the transfer request and routes the reply to the screen
 * as success or as a message.
 */
package com.elrazo.partner.view.business.activity.transfer

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.OperOrderResponse

class TransferProcessPresenter : BasePresenter<TransferProcessContract.View>(), TransferProcessContract.Presenter {

    override fun submitTransfer() {
        // With no attached view, nothing is submitted.
        val view = view ?: return
        if (view.getToOfficeCode().isNullOrBlank()) {
            view.showToast("请选择划拨对象")
            return
        }
        // Local copy of the base presenter's params map, which the next lines fill with the four
        // transfer fields.
        val params = params
        params["operType"] = "3"
        params["productCode"] = view.getProductCode()
        params["toOfficeCode"] = view.getToOfficeCode()
        params["productSNList"] = view.getSnList()
        // The signed map is copied into a HashMap<String, Any> before it is passed to operOrder2.
        request(repository.operOrder2(HashMap<String, Any>(view.addSignedParams(params))))
    }

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is OperOrderResponse) {
            response.data?.let {
                // Only code 0000 counts as success. When data is null, nothing is shown.
                if (it.code == "0000") {
                    view?.onTransferSuccess(it.msg)
                } else {
                    view?.showMessage(it.msg)
                }
            }
        }
    }
}
