/*
 * Defines the contract for the detection home list screen. The presenter pages goods requests by
 * reading the view's page state, and pushes goods, an empty state or messages back.
 */
package com.elrazo.partner.view.detection.fragment.main

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.GoodsResponse

interface DetectionHomeContract {
    interface View : MvpView {
        fun showGoods(goodsInfo: GoodsResponse.GoodsInfo, isLastPage: Boolean)
        fun getPageState(): Int
        fun showEmpty()
        fun showMessage(msg: String?)
    }

    interface Presenter : MvpPresenter<View> {
        fun requestGoodsList(showLoading: Boolean)
    }

}
