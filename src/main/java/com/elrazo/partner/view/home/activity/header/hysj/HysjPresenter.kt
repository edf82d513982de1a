/*
 * Turns repository replies into view callbacks. The two request methods send signed parameters
 * through request, and handleResponse dispatches each reply by its response type.
 */
package com.elrazo.partner.view.home.activity.header.hysj

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.hysj.MemberInfoResponse
import com.elrazo.partner.model.data.mine.OfficeInfoResponse

class HysjPresenter : BasePresenter<HysjContract.View>(),HysjContract.Presenter {

    /**
     * A data code of "0000" goes to the data callback and any other code to the error callback; a
     * null data field produces no callback.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        if (response is MemberInfoResponse) {
            response.data?.let {
                if (it.code == "0000") {
                    view?.onMemberInfo(it)
                } else {
                    view?.showError(it.msg)
                }
            }
        }else if (response is OfficeInfoResponse){
            response.data?.let {
                if (it.code == "0000") {
                    view?.onOfficeInfo(it)
                } else {
                    view?.onOfficeError(it.msg)
                }
            }
        }
    }

    override fun requestMemberInfo() {
        // Needs an attached view to sign the parameters; with view null the !! throws before any
        // request is made.
        request(repository.memberInfo(view?.addSignedParams(getParams())!!))
    }

    override fun requestOfficeInfo() {
        request(repository.officeInfo(view?.addSignedParams(getParams())!!))
    }

}
