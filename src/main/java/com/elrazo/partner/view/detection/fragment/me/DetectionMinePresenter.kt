/*
 * Loads the office account for the account view and reports success or failure, judged by the code
 * inside the response data.
 */
package com.elrazo.partner.view.detection.fragment.me

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.OfficeAccountResponse

class DetectionMinePresenter : BasePresenter<DetectionMineContract.View>(), DetectionMineContract.Presenter {
    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is OfficeAccountResponse -> {
                response.data?.apply {
                    // If data is null, neither view method is called; otherwise the same data
                    // object goes to showError, whose msg the view displays.
                    if (code == "0000") {
                        getView()?.showAccountInfo(this)
                    } else {
                        getView()?.showError(response.data!!)
                    }
                }

            }
        }
    }

    override fun requestAccountInfo(showLoading: Boolean) {
        val params = params
        // Sends only the signed base params; this request has no paging.
        request(repository.officeAccount(getView()?.addSignedParams(params)!!), showLoading)
    }
}
