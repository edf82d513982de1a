/*
 * Builds paged merchant trade requests and turns each reply into a view update. loadTrades
 * restarts at page 1 unless the view's pageState is 3. handleResponse advances pageIndex after
 * each page that is not the last, so the next load-more asks for the following page.
 */
package com.elrazo.partner.view.home.activity.header.shjy

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.MerchantTradeResponse

class ShjyPresenter : BasePresenter<ShjyContract.View>(), ShjyContract.Presenter {

    private var pageIndex: Int = 1
    private var pageSize: Int = 10

    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is MerchantTradeResponse -> {
                val data = response.data
                data?.let {
                    if (it.code == "0000") {
                        val totalPage = response.data?.totalPage ?: 1
                        // Example with totalPage 3: the replies for pages 1 and 2 raise pageIndex
                        // to 2 and then 3, with load-more kept on. The reply while pageIndex is 3
                        // is marked as the last page. A totalPage of 0 falls to the else branch
                        // and shows the empty view.
                        when {
                            //加载下一页
                            totalPage > pageIndex -> {
                                pageIndex += 1
                                view?.showTradeInfo(it, false)
                            }
                            //最后一页
                            totalPage == pageIndex -> view?.showTradeInfo(it, true)
                            //只有一页
                            totalPage == 1 -> view?.showEmpty()
                            else -> view?.showEmpty()
                        }
                    } else view?.showError(it.msg)
                }
            }
        }
    }

    override fun loadTrades(showLoading: Boolean) {
        // A null view also gives a value other than 3, so pageIndex resets.
        if (view?.pageState != 3) pageIndex = 1
        val params = params

        params.put("officeCode", view?.getOfficeCode2())
        params.put("developType", "1")
        params.put("pageIndex", pageIndex.toString())
        params.put("pageSize", pageSize.toString())

        request(repository.merchantTrade(view?.addSignedParams(params)!!), showLoading)
    }
}
