/*
 * Builds paged merchant-list requests from the view's filters and sends each result back to the
 * view. pageIndex holds the next page to fetch. It resets to 1 unless the view reports load more,
 * and it advances only after a successful page that is not the last.
 */
package com.elrazo.partner.view.home.fragment.header.hbxq.activate

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.MerchantResponse

class ActivatePresenter : BasePresenter<ActivateContract.View>(), ActivateContract.Presenter {

    private var pageIndex = 1

    private var pageSize = 10

    override fun loadActivateList(showProgress: Boolean) {
        // 3: loading more keeps the current page index
        if (view?.getLoadState() != 3) pageIndex = 1
        // Filters from the view are added to the base params from getParams, and the view signs
        // them before the repository call.
        val map = getParams()
        map["officeCode"] = view?.getOfficeCode()
        map["merOpenStatus"] = view?.getMerOpenStatus()
        map["developType"] = view?.getDevelopType()
        map["pageIndex"] = pageIndex.toString()
        map["pageSize"] = pageSize.toString()
        request(repository.merchant(view?.addSignedParams(map)!!), showProgress)
    }

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is MerchantResponse) {
            if (response.data != null) {
                if (response.data?.code == "0000") {
                    val totalPage = response.data?.totalPage ?: 1
                    // Example: with totalPage 3 and pageIndex 1, the page is shown with more to
                    // come and pageIndex becomes 2; at pageIndex 3 it is shown as the end. A
                    // missing totalPage counts as 1.
                    when {
                        totalPage > pageIndex -> {
                            pageIndex++
                            view?.showMerchantInfo((response.data as MerchantResponse.MerchantInfo), false)
                        }
                        totalPage == pageIndex -> view?.showMerchantInfo((response.data as MerchantResponse.MerchantInfo), isEnd = true)
                        totalPage == 1 -> view?.showEmpty()
                        else -> view?.showEmpty()
                    }
                } else {
                    // Any code other than 0000 shows the response message as a toast.
                    view?.showToast(response.data?.msg)
                }
            }
        }
    }
}
