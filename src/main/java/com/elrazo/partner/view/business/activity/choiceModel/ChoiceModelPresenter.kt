/*
 * Builds signed, paged product requests for a channel and turns each response into a view
 * callback. pageIndex is shared by both steps: loadProducts resets it to 1 unless the view reports
 * load-more mode, and handleResponse advances it only after a page that is not the last.
 */
package com.elrazo.partner.view.business.activity.choiceModel

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.business.BrandProductResponse

class ChoiceModelPresenter : BasePresenter<ChoiceModelContract.View>(), ChoiceModelContract.Presenter {

    private var pageIndex = 1

    private var pageSize = 10

    override fun loadProducts(showLoading: Boolean) {
        // only a load-more request keeps the current page
        if (view?.getRequestMode() != 3) {
            pageIndex = 1
        }
        val params = getParams()
        params.put("channelCode", view?.getChannelCode())
        params.put("pageIndex", pageIndex.toString())
        params.put("pageSize", pageSize.toString())

        // Requires an attached view, since the !! throws if view is null.
        request(repository.brandProduct(view?.addSignedParams(params)!!), showLoading)

    }


    /**
     * With totalPage 3, the first response moves pageIndex from 1 to 2 and reports more pages, and
     * the second moves it to 3. The third then matches and reports the last page without
     * advancing.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is BrandProductResponse -> {
                val data = response.data
                if (data != null) {
                    if (data.code == "0000") {
                        val totalPages = response.data?.totalPage ?: 1
                        when {
                            totalPages > pageIndex -> {
                                pageIndex++
                                view?.onProductsLoaded(data, false)
                            }
                            totalPages == pageIndex -> {
                                view?.onProductsLoaded(data, true)
                            }
                            totalPages == 1 -> {
                                view?.showEmptyState()
                            }
                            else -> {
                                view?.showEmptyState()
                            }

                        }


                    } else {
                        // Any other response code shows the response's message and leaves the list
                        // and pageIndex unchanged.
                        view?.showMessage(data.msg)
                    }
                }
            }


        }
    }

}
