/*
 * Requests the sub-branches for the view's bank and city codes and routes the reply to
 * showSubBanks or showError. Filtering makes no request and is passed straight back to the view.
 */
package com.elrazo.partner.view.report.activity.bank.branch

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.report.QueryBankSubResponse

class ReportBankBranchPresenter : BasePresenter<ReportBankBranchContract.View>(), ReportBankBranchContract.Presenter {

    override fun loadSubBanks() {
        // The bank and city codes are added to the base presenter's params, which the view signs
        // before the query is sent.
        val params = this.params
        params.put("bankCode", view?.getBankCode())
        params.put("cityCode", view?.getCityCode())
        request(repository.queryBankSub(view?.addSignedParams(params)!!))
    }

    override fun handleResponse(response: BaseResponse<*>) {
        if(response is QueryBankSubResponse){
            // A reply with null data is dropped, so neither view callback runs.
            response.data?.let {
                // Only the code "0000" leads to showSubBanks; any other code passes the reply's
                // msg to showError.
                if(it.code == "0000"){
                    view?.showSubBanks(it)
                }else{
                    view?.showError(it.msg)
                }
            }
        }
    }

    override fun filterSubBanks() {
        view?.filterSubBanks()
    }

}
