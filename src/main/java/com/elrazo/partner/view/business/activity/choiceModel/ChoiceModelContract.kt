/*
 * Defines the calls between the product list screen and its presenter. The presenter loads pages
 * with loadProducts and reads the channel code and request mode from the view, and the view
 * receives pages, empty states or messages.
 */
package com.elrazo.partner.view.business.activity.choiceModel

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.business.BrandProductResponse

interface ChoiceModelContract {

    interface View : MvpView {
        fun getChannelCode(): String?
        fun onProductsLoaded(info: BrandProductResponse.BrandProductInfo, isLastPage: Boolean)
        fun showEmptyState()


        fun showMessage(msg: String?)

        /**
         * 判断请求类型
         * */
        fun  getRequestMode(): Int
    }

    interface Presenter : MvpPresenter<View> {

        /**
         * 获取机型列表
         */
        fun loadProducts(showLoading: Boolean)
    }
}
