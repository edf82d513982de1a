/*
 * Requests the service account with signed parameters, then chooses which view method shows the
 * contact number.
 */
package com.elrazo.partner.view.pos.activity.bindResult

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.OfficeAccountResponse

class BindResultPresenter : BasePresenter<BindResultContract.View>(), BindResultContract.Presenter {
    override fun requestData(showToast: Boolean) {
        val params = this.params
        // The !! throws if the view is detached when the parameters are signed.
        request(repository.officeAccount(view?.addSignedParams(params)!!), showToast)
    }

    /**
     * 有客服电话时显示它，否则显示默认号码
     */
    override fun handleResponse(response: BaseResponse<*>) {
        // Responses of any other type, and a null data field, are ignored, so the view keeps the
        // number it already shows.
        if (response is OfficeAccountResponse) {
            response.data?.let {
                // It needs both a "0000" code and a non-blank phone; a blank phone with "0000"
                // still falls back to the default.
                if (it.code == "0000" && !it.servicePhone.isNullOrBlank()) {
                    view?.showServiceInfo(it)
                } else {
                    view?.showDefaultServiceInfo(it)
                }
            }
        }
    }
}
