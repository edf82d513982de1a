/*
 * Requests office info for the referrer screen and routes the reply back to its view, which shows
 * the info on success or the server's message otherwise.
 */
package com.elrazo.partner.view.mine.activity.myReferences

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.OfficeInfoResponse

class MyReferencesPresenter: BasePresenter<MyReferencesContract.View>(), MyReferencesContract.Presenter {
    override fun requestOfficeInfo() {
        // The attached view signs the parameters before the repository call is handed to
        // request(); the reply arrives later in handleResponse.
        request(getRepository().officeInfo(getView()?.addSignedParams(getParams())!!))
    }

    override fun handleResponse(response: BaseResponse<*>) {
        when(response) {
            is OfficeInfoResponse -> {
                response.data?.let { officeInfo ->
                    if (officeInfo.code == "0000") {
                        officeInfo.let { getView()?.showOfficeInfo(it) }
                    } else {
                        getView()?.showMessage(officeInfo.msg)
                    }
                }
            }
        }
    }
}
