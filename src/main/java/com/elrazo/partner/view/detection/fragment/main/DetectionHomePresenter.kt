/*
 * Fetches goods pages for the detection home view and turns each response into a showGoods,
 * showEmpty or showMessage call. pageIndex holds the next page to request. requestGoodsList resets
 * it to 1 unless the view is in load-more state, and handleResponse advances it after each page
 * that is not the last.
 */
package com.elrazo.partner.view.detection.fragment.main

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.GoodsResponse

class DetectionHomePresenter : BasePresenter<DetectionHomeContract.View>(), DetectionHomeContract.Presenter {
    private var pageIndex: Int = 1
    private var pageSize: Int = 10

    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is GoodsResponse -> {
                // With null data nothing reaches the view; code and msg come from the data object,
                // not the outer response.
                response.data?.apply {
                    if (code == "0000") {
                        val totalPage = (response.data)?.totalPage ?: 1

                        when {
                            // With totalPage 3: page 1 arrives, 3 > 1, so pageIndex becomes 2 and
                            // more pages are allowed; page 2 moves it to 3; page 3 hits the equal
                            // case and is marked last.
                            totalPage > pageIndex -> {
                                pageIndex++
                                getView()?.showGoods(this, false)
                            }
                            totalPage == pageIndex -> getView()?.showGoods(this, true)
                            // Reached when totalPage is below pageIndex, for example 1 after
                            // earlier pages moved pageIndex to 2; this branch and else both show
                            // the empty view.
                            totalPage == 1 -> {
                                getView()?.showEmpty()
                            }
                            else -> getView()?.showEmpty()
                        }

                    } else {
                        getView()?.showMessage(msg)
                    }
                }

            }
        }
    }

    override fun requestGoodsList(showLoading: Boolean) {
        if (getView()?.getPageState() != 3) pageIndex = 1
        val params = params
        params["pageIndex"] = pageIndex.toString()
        params["pageSize"] = pageSize.toString()
        // The view's addSignedParams wraps the paging parameters before repository.goods is
        // called, and its result is force-unwrapped.
        request(repository.goods(getView()?.addSignedParams(params)!!), showLoading)
    }
}
