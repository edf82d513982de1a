/*
 * Pairs an empty view with a presenter that exposes only loadData, for the product detail screen.
 */
package com.elrazo.partner.view.score.activity.detail

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface ProductsDetailContract {

    interface View : MvpView {

    }

    interface Presenter : MvpPresenter<View>{
        fun loadData()
    }
}
