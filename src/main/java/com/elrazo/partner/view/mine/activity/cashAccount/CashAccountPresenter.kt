/*
 * Sends four signed cash-account requests through the repository and routes the typed responses
 * back to the view. Each request method signs the shared params through the attached view and
 * hands the repository call to request(). Responses that arrive in handleResponse are matched by
 * their class. The code field of the response data then picks the success or failure callback.
 */
package com.elrazo.partner.view.mine.activity.cashAccount

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.OfficeAccountInfoResponse
import com.elrazo.partner.model.data.mine.OfficeDrawTypeListResponse
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardResponse
import com.elrazo.partner.model.data.mine.UpdateSprataPhoneResponse

class CashAccountPresenter : BasePresenter<CashAccountContract.View>(), CashAccountContract.Presenter {

    /**
     * A response whose data is null produces no callback. A response of any other type matches no
     * branch and is ignored. Only code "0000" reaches a success callback, so code "1001" on an
     * OfficeSprataBindCardResponse calls showBindCardFailure with that data.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is OfficeAccountInfoResponse -> {//绑定信息列表
               response.data?.apply {
                   if (code == "0000") {
                       // Inside apply, this is the response data, so the label names the
                       // presenter's view and the data object is what gets passed on.
                       this@CashAccountPresenter.view?.showAccountInfoSuccess(this)
                   } else {
                       this@CashAccountPresenter.view?.showAccountInfoError(msg)
                   }
               }
            }
            is OfficeSprataBindCardResponse -> {//确认绑定提现卡信息
                response.data?.apply {
                    if (code == "0000") {
                       view?.showBindCardSuccess(this)
                    } else {
                        this@CashAccountPresenter.view?.showBindCardFailure(this)
                    }
                }
            }
            is UpdateSprataPhoneResponse -> {
                response.data?.apply {
                    if (code == "0000") {
                        view?.showUpdatePhoneSuccess(this)
                    } else {
                        this@CashAccountPresenter.view?.showUpdatePhoneFailure(this)
                    }
                }
            }

            is OfficeDrawTypeListResponse->{
                response.data?.apply {
                    if (code == "0000") {
                        view?.showDrawTypeSuccess(this)
                    } else {
                        this@CashAccountPresenter.view?.showDrawTypeError(msg)
                    }
                }
            }
        }

    }

    /**
     * 绑定提现信息
     */
    override fun requestBindCard() {
        // The !! throws a NullPointerException when no view is attached or addSignedParams returns
        // null. The same applies to all four request methods, so they must be called only while
        // the view is attached.
        request(repository.setOfficeBindCard(view?.addSignedParams(params)!!))
    }

    override fun requestAccountInfo() {
        request(repository.officeAccountInfo(view?.addSignedParams(params)!!))
    }

    override fun requestUpdatePhone() {
        request(repository.updateSprataPhone(view?.addSignedParams(params)!!))
    }

    override fun requestDrawType() {
        request(repository.officeDrawTypeList(view?.addSignedParams(params)!!))
    }


}
