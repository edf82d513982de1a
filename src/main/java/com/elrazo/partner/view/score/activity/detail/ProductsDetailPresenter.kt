/*
 * loadData has an empty body, so no data is fetched through this presenter.
 */
package com.elrazo.partner.view.score.activity.detail

import com.elrazo.partner.base.BasePresenter

class ProductsDetailPresenter :BasePresenter<ProductsDetailContract.View>(),ProductsDetailContract.Presenter {

    override fun loadData() {
    }
}
