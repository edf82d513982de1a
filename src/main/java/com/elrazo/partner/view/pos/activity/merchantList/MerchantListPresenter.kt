/*
 * Builds a paged merchant query from the view's filters and turns the reply into view calls.
 * pageIndex is the only state shared between calls. loadMerchants resets it for any load except
 * load-more, and handleResponse advances it after a page that is not the last. The merchant status
 * parameter is always "2".
 */
package com.elrazo.partner.view.pos.activity.merchantList

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.MerchantResponse

class MerchantListPresenter : BasePresenter<MerchantListContract.View>(), MerchantListContract.Presenter {
    private var pageIndex = 1

    private var pageSize = 10
    override fun loadMerchants(needLoading: Boolean) {
        // Only load-more (state 3) keeps the advanced pageIndex. Every other load starts again at
        // page 1.
        if (view?.getPageState() != 3) {
            pageIndex = 1
        }
        val params = params
        params.put("developType", view?.getDevelopType())
        params.put("merOpenStatus", "2")
        params.put("pageIndex", pageIndex.toString())
        params.put("pageSize", pageSize.toString())
        params.put("merName", view?.getMerName())
        params.put("mobile", view?.getMobile())
        params.put("productSN", view?.getProductSn())
        params.put("developDateBeg", view?.getDevelopDateBeg())
        params.put("developDateEnd", view?.getDevelopDateEnd())
        request(repository.merchant(view?.addSignedParams(params)!!), needLoading)
    }

    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is MerchantResponse -> {
                val data = response.data
                if (data != null) {
                    if (data.code == "0000") {
                        // A missing totalPage counts as 1. With totalPage 3, the replies at
                        // pageIndex 1 and 2 are shown as not last and move pageIndex to 2 and 3.
                        // The reply at pageIndex 3 is shown as the last page. totalPage 0 at page
                        // 1 matches neither comparison and leads to showEmpty. A reply with null
                        // data leads to no view call.
                        val totalPage = data?.totalPage ?: 1
                        if (totalPage > pageIndex) {
                            pageIndex++
                            view?.showMerchants(data, false)
                        } else if (totalPage == pageIndex) {
                            view?.showMerchants(data, true)
                        } else if (1 == totalPage) {
                            view?.showEmpty()
                        } else {
                            view?.showEmpty()
                        }
                    } else {
                        view?.showError(data.msg)
                    }
                }
            }
        }
    }
}
