/*
 * Requests the splash welcome data and forwards the result to the view. Success code "0000"
 * delivers the info, and any other code delivers its message.
 */
package com.elrazo.partner.view.main.activity.splash

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.main.WelcomeMouldResponse

class SplashPresenter : BasePresenter<SplashContract.View>(), SplashContract.Presenter {

    override fun loadWelcomeMould(type: String) {
        val params = getParams()
        params["type"] = type
        // Needs an attached view, since the params are signed through it; the !! throws otherwise.
        request(getRepository().welcomeMould(getView()!!.addSignedParams(params)))
    }

    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is WelcomeMouldResponse -> with(response.data) {
                // A null payload triggers neither callback.
                if (this != null) {
                    if (this.code == "0000") {
                        getView()?.onWelcomeMouldLoaded(this)
                    } else {
                        getView()?.onWelcomeMouldFailed(this.msg)
                    }
                }
            }
        }
    }

}
