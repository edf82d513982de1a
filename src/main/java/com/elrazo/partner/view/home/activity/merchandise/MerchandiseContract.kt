/*
 * The view supplies the activity code for the request. It receives either the goods page through
 * showGoods or a message through showError.
 */
package com.elrazo.partner.view.home.activity.merchandise

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.ActiveShopListResponse

/**
 * 活动商品：按活动编码查询可购买的商品
 */
interface MerchandiseContract {
    interface View : MvpView {
        fun getActiveCode(): String?
        fun showGoods(info: ActiveShopListResponse.ActiveShopListInfo)
        fun showError(msg: String?)
    }

    interface Presenter : MvpPresenter<View> {
        fun loadGoods(showLoading: Boolean)
    }
}
