/*
 * Fetches paged product orders and turns each response into view calls. currentPage holds the next
 * page to request: loadOrders resets it to 1 unless the view reports load-more state 3, and a
 * successful response advances it while pages remain. Rows go to showOrderList with isLastPage
 * false while totalPage exceeds currentPage and true once the two are equal; any other total leads
 * to showEmpty.
 */
package com.elrazo.partner.view.detection.activity.order

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.business.ProductOrderListResponse
import com.elrazo.partner.model.data.home.OrderWaitResponse

class DetectionOrderPresenter : BasePresenter<DetectionOrderContract.View>(),
    DetectionOrderContract.Presenter {
    private var currentPage = 1
    private var pageSize = 10

    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is OrderWaitResponse -> {
                response.data?.let {
                    // This branch only advances currentPage or calls showEmpty; it sends no rows
                    // to the view.
                    if (it.code == "0000") {
                        val total = response.data?.totalPage ?: 1
                        when {
                            total > currentPage -> {
                                currentPage++
                            }
                            total == currentPage -> {
                            }
                            total == 1 -> getView()?.showEmpty()
                            else -> getView()?.showEmpty()
                        }
                    }
                }
            }
            is ProductOrderListResponse -> {
                response.data?.let {
                    when (it.code) {
                        "0000" -> {
                            // Example with totalPage 3: page 1 moves currentPage to 2 and sends
                            // false, page 2 moves it to 3 and sends false, and page 3 matches it
                            // and sends true. A totalPage of 0 on page 1 leads to showEmpty, and a
                            // missing totalPage counts as 1.
                            val total = response.data?.totalPage ?: 1
                            when {
                                total > currentPage -> {
                                    currentPage++
                                    getView()?.showOrderList(it, false)
                                }
                                total == currentPage -> {
                                    getView()?.showOrderList(it, true)
                                }
                                total == 1 -> getView()?.showEmpty()
                                else -> getView()?.showEmpty()
                            }
                        }
                        else -> {
                            // Any code other than "0000" shows only the message and leaves the
                            // rows and currentPage unchanged.
                            getView()?.showMessage(it.msg)
                        }
                    }
                }
            }
        }
    }

    override fun loadOrders(showLoading: Boolean) {
        // First load and refresh start over, while load-more continues from the page that the last
        // response advanced to.
        if (getView()?.getLoadState() != 3) {
            currentPage = 1
        }
        val params = params
        // payStatus is always sent as "1", and pageIndex is the 1-based currentPage.
        params.put("payStatus", "1")
        params.put("pageSize", pageSize.toString())
        params.put("pageIndex", currentPage.toString())
        // The view signs the parameters before the repository call, and showLoading is passed
        // through to the base request.
        request(
            getRepository().productOrderList(getView()?.addSignedParams(params)!!),
            showLoading
        )
    }
}
