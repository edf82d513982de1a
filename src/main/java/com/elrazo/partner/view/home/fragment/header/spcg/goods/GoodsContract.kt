/*
 * Contract between the goods list screen and its presenter: the presenter loads pages, and the
 * view supplies its load type and renders the results.
 */
package com.elrazo.partner.view.home.fragment.header.spcg.goods

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.GoodsResponse

interface GoodsContract{
    interface Presenter : MvpPresenter<View> {
        fun loadGoods(showLoading: Boolean)
    }

    interface View: MvpView {

        fun getLoadType(): Int
        fun showEmpty()

        fun showError(msg: String?)

        fun showGoodsInfo(info: GoodsResponse.GoodsInfo, isEnd: Boolean)
    }
}
