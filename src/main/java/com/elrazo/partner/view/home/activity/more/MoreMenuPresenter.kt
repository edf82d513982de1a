/*
 * Requests the app menu with busFlag "2" and routes the reply to the view, sending successful data
 * to showAppMenu and a failure to showError.
 */
package com.elrazo.partner.view.home.activity.more

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse

class MoreMenuPresenter : BasePresenter<MoreMenuContract.View>(), MoreMenuContract.Presenter {

    override fun loadMenu() {
        val mParams = params.apply {
            // The busFlag "2" parameter is added to the base params before they are signed.
            put("busFlag", "2")
        }
        // The view signs the parameters, and the `!!` requires a non-null signed map.
        request(repository.homePageAppMenuInfo(view?.addSignedParams(mParams)!!), false)

    }

    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is HomePageAppMenuInfoResponse -> response.data?.apply {
                // Only code "0000" counts as success; any other code passes the server's msg to
                // showError, and a null data object does nothing.
                if (code == "0000") {
                    view?.showAppMenu(this)
                } else {
                    view?.showError(msg)
                }
            }
        }
    }
}
