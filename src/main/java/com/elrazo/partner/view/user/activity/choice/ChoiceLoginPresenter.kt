/*
 * Adds the given type to the base parameters, has the view sign them, and requests the welcome
 * template. The reply is then routed back to the view.
 */
package com.elrazo.partner.view.user.activity.choice

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.main.WelcomeMouldResponse

class ChoiceLoginPresenter: BasePresenter<ChoiceLoginContract.View>(),ChoiceLoginContract.Presenter{

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is WelcomeMouldResponse) {
            response.data?.let {
                // Only the code "0000" counts as success. Any other code sends its message to
                // showError, and a null data field is dropped without calling the view.
                if (it.code == "0000") {
                    view?.showWelcomeMould(it)
                } else {
                    view?.showError(it.msg)
                }
            }
        }
    }

    override fun requestWelcomeMould(type: String) {
        val map = getParams()
        map["type"] = type
        request(getRepository().welcomeMould(view?.addSignedParams(map)!!))
    }

}
