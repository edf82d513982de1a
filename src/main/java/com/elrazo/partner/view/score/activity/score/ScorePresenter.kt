/*
 * Fetches the score account and pages of score products, then routes each response to the view by
 * its type. currentPage is shared: loadScoreProducts sends it and handleResponse advances it after
 * each product page, so the next request asks for the following page.
 */
package com.elrazo.partner.view.score.activity.score

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.score.AvailableScoreProductResponse
import com.elrazo.partner.model.data.score.ScoreAccountResponse

class ScorePresenter : BasePresenter<ScoreContract.View>(), ScoreContract.Presenter {
    override fun onDataLoaded() {
        // view!! means calling this with no attached view throws.
        request(repository.scoreAccount(view?.addSignedParams(getParams())!!))
    }

    private var currentPage = 1
    private var pageSize = 10

    override fun loadScoreProducts(showLoading: Boolean) {
        // Any load state other than 3 restarts paging at page 1.
        if (view?.getLoadState() != 3) {
            currentPage = 1
        }
        val params = getParams()
        params["pageSize"] = pageSize.toString()
        params["pageIndex"] = currentPage.toString()
        request(repository.availableScoreProduct(view?.addSignedParams(params)!!), showLoading)
    }

    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is AvailableScoreProductResponse -> {
                val data = response.data
                if (data != null) {
                    if (data.code == "0000") {
                        val totalPage = response.data?.totalPage ?: 1
                        // Example: totalPage 3 and currentPage 1 shows the data with false and
                        // moves to page 2; at page 3 it passes true and stays. A missing totalPage
                        // counts as 1.
                        if (totalPage > currentPage) {
                            currentPage += 1
                            view?.showScoreProducts(data, false)
                        } else if (totalPage == currentPage) {
                            view?.showScoreProducts(data, true)
                        } else if (totalPage == 1) {
                            view?.showEmptyView()
                        } else {
                            view?.showEmptyView()
                        }
                    } else {
                        view?.showMessage(data.msg)
                    }
                }
            }
            is ScoreAccountResponse -> {
                val data = response.data
                if (data != null) {
                    // Null data is ignored; a code other than "0000" goes to showErrorMessage.
                    if (data.code == "0000") {
                        view?.showScoreAccount(data)
                    } else {
                        view?.showErrorMessage(data.msg)
                    }
                }
            }

        }
    }

}
