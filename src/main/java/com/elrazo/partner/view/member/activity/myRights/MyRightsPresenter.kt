/*
 * Sends the office info and business rights requests with signed parameters. Each reply is routed
 * back to the view by its response type.
 */
package com.elrazo.partner.view.member.activity.myRights

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.member.BusRgtInfoResponse
import com.elrazo.partner.model.data.mine.OfficeInfoResponse

class MyRightsPresenter: BasePresenter<MyRightsContract.View>(),MyRightsContract.Presenter {

    /**
     * A reply whose data code is "0000" goes to the matching show method, any other code passes
     * its msg to the error or message callback, and a reply with null data is dropped.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        if (response is OfficeInfoResponse) {
            val officeInfo = response?.data

            officeInfo?.let {
                if (officeInfo.code == "0000") {
                    view?.showOfficeInfo(it)

                }else{
                    view?.showCodeError(it.msg)
                }
            }
        }else if(response is BusRgtInfoResponse)
        {
            val rightsInfo = response?.data

            rightsInfo?.let {
                if (rightsInfo.code == "0000") {
                    view?.showRightsInfo(it)
                } else {
                    view?.showMessage (it.msg)
                }
            }
        }
    }

    override fun requestOfficeInfo() {
        // The view adds the signature to the base parameters before the call.
        val params = view?.addSignedParams(getParams())
        request(getRepository().officeInfo(params!!))
    }

    override fun requestBusRights() {
            val params = view?.addSignedParams(getParams())

            request(getRepository().busRgtInfo(params!!))

    }
}
