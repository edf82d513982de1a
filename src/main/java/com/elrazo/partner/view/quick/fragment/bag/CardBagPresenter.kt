/*
 * Sends the card-list and card-delete requests and routes each response to the matching view
 * callback. Both requests are handled under the same response type, and the response does not say
 * which request it answers. requestType therefore records the last request sent, with 0 for the
 * list and 1 for delete. A response counts as success only when its code is "0000".
 */
package com.elrazo.partner.view.quick.fragment.bag

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.quick.OnlinebindCardListResponse

class CardBagPresenter : BasePresenter<CardBagContract.View>(),CardBagContract.Presenter {
    /**
     * 0 means the last request was the list load and 1 means it was a delete; handleResponse reads
     * this value to choose the callback.
     */
    private var requestType = 0

    override fun onlinebindCardList() {
        requestType = 0
        request(getRepository()
                .onlinebindCardList(getView()?.addSignedParams(params)!!))

    }

    override fun delonlinebindCard(accountNo: String) {
        requestType = 1
        val params = this.params
        with(params){
            // The card's account number is added to the shared params before they are signed and
            // sent.
            put("accountNo", accountNo)
        }
        request(getRepository()
                .onlinebindCardList2(getView()?.addSignedParams(params)!!))
    }

    /**
     * Responses of other types, or with null data, are ignored and no view callback runs.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        when(response){
            is OnlinebindCardListResponse ->{
                val data = response.data
                if (data != null) {
                    if(data.code == "0000"){
                        if (requestType == 0){
                            getView()?.onlinebindCardListSuccess(data)
                        }else{
                            getView()?.delonlinebindCardSuccess(data)
                        }
                    }else{
                        if (requestType == 0){
                            getView()?.onlinebindCardListFail(data)
                        }else{
                            getView()?.delonlinebindCardFail(data)
                        }
                    }
                }
            }
        }
    }
}
