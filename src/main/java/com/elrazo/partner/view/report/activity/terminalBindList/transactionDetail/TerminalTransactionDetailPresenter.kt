/*
 * Fetches one page of terminal orders at a time and hands each page to the view. requestOrders
 * reads the dates, serial and load type from the view, keeps currentPage at 1 unless the view is
 * appending (type 3), and sends a signed request. handleResponse then advances currentPage while
 * more pages remain. The page counter is the only state carried between calls.
 */
package com.elrazo.partner.view.report.activity.terminalBindList.transactionDetail

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.report.GZJHZMerchantOrderResponse

class TerminalTransactionDetailPresenter : BasePresenter<TerminalTransactionDetailContract.View>(),TerminalTransactionDetailContract.Presenter {

    private var currentPage = 1

    private var pageSize = 10

    override fun requestOrders(isShowLoading: Boolean) {
        // An append sends the currentPage value that the previous response already advanced.
        if (view?.getLoadType() != 3) {
            currentPage = 1
        }

        val params = params

        params["page"] = currentPage.toString()
        params["size"] = pageSize.toString()
        params["beginDate"] = view?.getStartTime()
        params["endDate"] = view?.getEndTime()
        params["posSn"] = view?.getPosSn()

        request(repository.gZJHZMerchantOrder(view?.addSignedParams(params)!!))
    }

    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is GZJHZMerchantOrderResponse -> {
                response.data?.let {
                    // Any code other than "0000" only shows the server message and leaves the list
                    // unchanged.
                    if (it.code.equals("0000")) {
                        val orderInfo: GZJHZMerchantOrderResponse.GZJHZMerchantOrderInfo? = response.data
                        val totalPage: Int =  if (orderInfo != null) orderInfo.totalPage else 1
                        // Example: with totalPage 3, page 1 advances currentPage to 2 and keeps
                        // paging open; once currentPage equals 3 the view is told it has the last
                        // page; a totalPage below currentPage, such as 0, shows the empty state.
                        when {
                            totalPage > currentPage -> {
                                currentPage += 1
                                view?.showOrders(it, false)
                            }
                            totalPage == currentPage -> view?.showOrders(it, true)
                            totalPage == 1 -> view?.showEmpty()
                            else -> view?.showEmpty()
                        }

                    } else {
                        view?.showMessage(it.msg)
                    }
                }

            }

        }
    }

}
