/*
 * Declares the product-detail screen's view callbacks and presenter requests. The view supplies
 * the product and cart order codes and receives detail and add-to-cart results as success or
 * failure calls.
 */
package com.elrazo.partner.view.home.activity.header.spxq

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.OperCartOrderResponse
import com.elrazo.partner.model.data.home.SpxqResponse

interface SpxqContract{
    interface View :MvpView{
        //Goods_PRODUCT_CODE
        fun getProductCode():String?
        fun getCartOrderCode():String?
        fun onDetailLoaded(info: SpxqResponse.SpxqInfo)
        fun onDetailFailed(msg: String?)

        fun onAddCartSuccess(info:OperCartOrderResponse.OperCartOrderInfo)
        fun onAddCartFailed(msg:String?)
    }
    interface Presenter :MvpPresenter<View>{
        fun loadDetail()
        fun addToCart(actualCnt:String)
    }
}
