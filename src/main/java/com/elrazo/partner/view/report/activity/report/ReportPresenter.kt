/*
 * Requests the merchant onboarding channels with no extra parameters. It forwards the reply to
 * ReportActivity: the list on success, or the server message on failure.
 */
package com.elrazo.partner.view.report.activity.report

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.pos.MerchantChannelInfoResponse

class ReportPresenter : BasePresenter<ReportContract.View>(), ReportContract.Presenter {

    /**
     * Only MerchantChannelInfoResponse is handled. A reply with null data is dropped. Code "0000"
     * means success; any other code passes the message to showError.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is MerchantChannelInfoResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        view?.showChannelInfo(it)
                    } else {
                        view?.showError(it.msg)
                    }
                }
            }
        }
    }

    /**
     * Sends only the base parameters from getParams, after signing. The force-unwrap assumes the
     * view is still attached.
     */
    override fun loadChannelInfo() {
        val params = getParams()

        request(
            repository.merchantChannelInfo(
                view?.addSignedParams(params)!!
            )
        )
    }


}
