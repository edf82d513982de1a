/*
 * Builds signed request parameters for the guide content and the office configuration, sends them
 * through the base request path, and routes guide responses back to the view as success or error.
 */
package com.elrazo.partner.view.main.activity.guide

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.main.WelcomeMouldResponse

class GuidePresenter : BasePresenter<GuideContract.View>(), GuideContract.Presenter {

    override fun loadWelcomeMould(type: String) {
        val params = params
        params["type"] = type
        // The non-null assertion means this must run while a view is attached.
        val request = repository.welcomeMould(view?.addSignedParams(params)!!)
        request(request)
    }

    override fun loadOfficeConfig() {
        val params = params
        params["mobile"] = ""
        params["officeCode"] = ""
        val request = repository.officeInfo(view?.addSignedParams(params)!!)
        request(request)
    }

    override fun handleResponse(response: BaseResponse<*>) {
        //闪屏
        if (response is WelcomeMouldResponse) {
            response.data?.let {
                // A code of "0000" takes the success branch; a null data body produces no
                // callback, and responses of other types are ignored.
                if (it.code == "0000") {
                    view?.showWelcomeMould(it)
                } else {
                    view?.showWelcomeError(it.msg)
                }
            }
        }
    }
}
