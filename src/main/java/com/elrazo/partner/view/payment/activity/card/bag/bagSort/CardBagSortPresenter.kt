/*
 * Sends the card query and the order save through the repository, each with signed parameters from
 * the view. It passes each response type back to the matching view callback.
 */
package com.elrazo.partner.view.payment.activity.card.bag.bagSort

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.payment.card.QueryOnlineOfficeBankcardResponse

class CardBagSortPresenter : BasePresenter<CardBagSortContract.View>(),CardBagSortContract.Presenter {

    /**
     * Code "0000" counts as success. Any other code shows its msg. A response whose data is null
     * is dropped without telling the view.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        when(response){
            is QueryOnlineOfficeBankcardResponse -> {
                if (response.data != null){
                    if (response.data!!.code == "0000"){
                        view?.showCardList(response.data!!)
                    }else{
                        view?.showError(response.data!!.msg)
                    }
                }
            }
            is AddOnlineOfficeBankcardResponse -> {
                if (response.data != null){
                    if (response.data!!.code == "0000"){
                        view?.showAddSuccess(response.data!!)
                    }else{
                        view?.showAddError(response.data!!.msg)
                    }
                }
            }
        }
    }

    override fun saveCardSort() {
        val params = getParams()
        // Reads the order string the activity built just before it called saveCardSort. If no view
        // is attached, the value is null.
        params["cardList"] = view?.getCardList()
        // The !! throws if the view is detached when this runs, before any request is made.
        request(repository.addOnlineOfficeBankcard2(view?.addSignedParams(params)!!))
    }

    override fun queryCardList() {
        val params = getParams()
        // The !! has the same effect here: the call throws without a view, so no query is sent.
        request(repository.queryOnlineOfficeBankcard(view?.addSignedParams(params)!!))
    }
}
