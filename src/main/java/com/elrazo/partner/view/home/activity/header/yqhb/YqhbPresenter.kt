/*
 * Sends a signed developCodeUrl request carrying only the base params. On code "0000" the reply
 * goes to showDevelopCodeUrl; otherwise its msg goes to showError. A null data body is ignored.
 */
package com.elrazo.partner.view.home.activity.header.yqhb

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.DevelopCodeUrlResponse

class YqhbPresenter : BasePresenter<YqhbContract.View>(), YqhbContract.Presenter {

    override fun loadDevelopCodeUrl() {
        request(getRepository().developCodeUrl(getView()?.addSignedParams(getParams())!!))
    }

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is DevelopCodeUrlResponse) {
            response.data?.let {
                if (it.code == "0000") getView()?.showDevelopCodeUrl(it) else getView()?.showError(it.msg)
            }
        }
    }
}
