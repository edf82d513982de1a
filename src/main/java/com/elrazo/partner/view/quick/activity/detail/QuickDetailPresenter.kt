/*
 * Requests a trade detail by id and sends the reply to the attached view.
 */
package com.elrazo.partner.view.quick.activity.detail

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.quick.OnlineTradeDetailResponse

class QuickDetailPresenter : BasePresenter<QuickDetailContract.View>(),QuickDetailContract.Presenter {


    override fun loadDetail(id : Int) {
        val param = params
        param["id"] = id.toString()
        // Signing goes through the view, so this must run while a view is attached, or the
        // non-null assertion throws.
        request(repository.onlineTradeDetail(view?.addSignedParams(param)!!))
    }

    /**
     * Only OnlineTradeDetailResponse is handled and a null data field is ignored; code "0000"
     * shows the detail, and every other code shows its message as an error.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        when(response){
            is OnlineTradeDetailResponse -> response.data?.let {
                when(it.code){
                    "0000" -> view?.showDetail(it)
                    else -> view?.showError(it)
                }
            }
        }
    }
}
