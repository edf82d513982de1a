/*
 * Loads the terminal list page by page and unbinds terminals, and passes each reply to the view.
 * loadTerminals sends pageIndex and resets it to 1 unless the view is in load-more state 3.
 * handleResponse moves pageIndex forward only while more pages remain, so the next load-more asks
 * for the next page.
 */
package com.elrazo.partner.view.report.activity.terminalBindList

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.business.StockDetailResponse
import com.elrazo.partner.model.data.report.TerminalBindResponse

/**
 * 我的终端
 */
class MyTerminalListPresenter : BasePresenter<MyTerminalListContract.View>(), MyTerminalListContract.Presenter {

    /**
     * This is the page to request next; only handleResponse moves it forward, and loadTerminals
     * resets it.
     */
    private var pageIndex = 1
    private var pageSize = 10

    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is TerminalBindResponse -> {
                (response.data)?.let {
                    if (it.code == "0000") {
                        view?.onUnbindSuccess(it)
                    } else {
                        view?.showErrorMsg(it?.msg)
                    }
                }
            }
            is StockDetailResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        // A null totalPage counts as 1. With totalPage 3 and pageIndex 1, the
                        // index becomes 2 and the page is not the last. When the two are equal,
                        // the page is the last. A totalPage below pageIndex, such as 0, leads to
                        // showEmpty.
                        when {
                            ((response.data as StockDetailResponse.StockDetailInfo)?.totalPage ?: 1) > pageIndex -> {
                                pageIndex++
                                view?.showStockDetail(it, false)
                            }
                            ((response.data as StockDetailResponse.StockDetailInfo)?.totalPage ?: 1) == pageIndex -> {
                                view?.showStockDetail(it, true)
                            }
                            ((response.data as StockDetailResponse.StockDetailInfo)?.totalPage ?: 1) == 1 -> {
                                view?.showEmpty()
                            }
                            else -> {
                                view?.showEmpty()
                            }
                        }
                    } else {
                        view?.showBindError(it.msg)
                    }
                }
            }
        }
    }

    override fun unbindTerminal(sn: String?) {
        val params = getParams()
        params.put("sn", sn)
        // The unbind request is sent with showProgress set to false.
        request(repository.terminalBind2(view!!.addSignedParams(params)), false)
    }

    override fun loadTerminals(showProgress: Boolean) {
        // A null view also resets to page one.
        if (view == null || view?.getLoadState() != 3) {
            pageIndex = 1
        }
        val params = getParams()
        params.put("merOpenStatus", "2")
        params.put("pageSize", pageSize.toString())
        params.put("pageIndex", pageIndex.toString())
        request(repository.stockDetail(view!!.addSignedParams(params)), showProgress)
    }
}
