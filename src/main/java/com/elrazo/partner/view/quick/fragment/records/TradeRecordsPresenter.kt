/*
 * Fetches trade records ten per page and chooses, from the server's totalPage, whether the view
 * gets a page, the last page or an empty state. pageIndex holds the next page to request:
 * loadTrades resets it to 1 except during load-more, and handleResponse advances it only while
 * more pages remain.
 */
package com.elrazo.partner.view.quick.fragment.records

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.quick.OnlineTradeListResponse

class TradeRecordsPresenter : BasePresenter<TradeRecordsContract.View>(), TradeRecordsContract.Presenter {

    private var pageIndex: Int = 1
    private var pageSize: Int = 10

    /**
     * Example with totalPage 3: the first load sends page 1, and 3 > 1 moves pageIndex to 2.
     * Load-more sends 2 and moves it to 3, then sends 3, where 3 == 3 marks the last page. A
     * totalPage of 0, or any value below pageIndex, shows the empty state; a missing one counts as
     * 1.
     */
    override fun handleResponse(baseResponse: BaseResponse<*>) {
        when(baseResponse){
            is OnlineTradeListResponse -> baseResponse.run {
                data?.let { tradeListInfo ->
                    if (tradeListInfo.code == "0000") {
                        val totalPage = data?.totalPage ?: 1
                        if (totalPage > pageIndex) {
                            pageIndex++
                            view?.showTradeList(tradeListInfo,false)
                        }else if (totalPage == pageIndex){
                            view?.showTradeList(tradeListInfo,true)
                        }else if (totalPage == 1){
                            view?.showEmpty()
                        }else{
                            view?.showEmpty()
                        }
                    } else {
                        view?.showTradeError(tradeListInfo)
                    }
                }
            }
        }
    }

    override fun loadTrades(isRefresh: Boolean) {
        // only load-more keeps the current page index
        if (view == null || view?.getLoadMode() != 3){
            pageIndex = 1
        }
        val maps = getParams()
        maps["pageIndex"] = pageIndex.toString()
        maps["pageSize"] = pageSize.toString()
        request(repository.onlineTradeList(view?.addSignedParams(maps)!!))
    }
}
