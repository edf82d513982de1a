/*
 * Sends the product-detail and add-to-cart requests with signed parameters and routes each reply
 * back to the view by its response type. A reply whose data has the code "0000" counts as success.
 * Any other code passes its message to the matching failure callback.
 */
package com.elrazo.partner.view.home.activity.header.spxq

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.OperCartOrderResponse
import com.elrazo.partner.model.data.home.SpxqResponse

class SpxqPresenter : BasePresenter<SpxqContract.View>(),SpxqContract.Presenter{
    override fun handleResponse(response: BaseResponse<*>) {
        when(response){
            is SpxqResponse->{
                // A reply with null data triggers no view callback at all.
                response.data?.let {
                    if (it.code=="0000"){
                        getView()?.onDetailLoaded(it)
                    }else{
                        getView()?.onDetailFailed(it.msg)
                    }
                }
            }

            is OperCartOrderResponse->{
                response.data?.let {
                    if (it.code=="0000"){
                        getView()?.onAddCartSuccess(it)
                    }else{
                       getView()?.onAddCartFailed(it.msg)
                    }
                }
            }
        }
    }

    override fun addToCart(actualCnt: String) {
        val params=params
        // Request parameters are the operation type "0", the cart order code, the product code and
        // the chosen count. All of them are signed by the view before the request is sent.
        params["operType"]="0"
        params["cartOrderCode"]=getView()?.getCartOrderCode()
        params["productCode"]=getView()?.getProductCode()
        params["actualCnt"]=actualCnt
        request(getRepository().operCartOrder(getView()?.addSignedParams(params)!!))
    }

    override fun loadDetail() {
        val params=params
        // The detail request carries only the product code read in the activity's initState.
        params["productCode"]=getView()?.getProductCode()
        request(getRepository().spxq(getView()?.addSignedParams(params)!!))
    }
}
