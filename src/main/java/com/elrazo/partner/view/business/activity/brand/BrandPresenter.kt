/*
 * Requests the stock list one page at a time and passes each reply to BrandContract.View.
 * pageIndex holds the next page to ask for. requestStockList resets it to 1 unless the view is in
 * load-more mode 3, and handleResponse advances it after each page that is not the last.
 */
package com.elrazo.partner.view.business.activity.brand

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.business.StockInfoResponse

class BrandPresenter : BasePresenter<BrandContract.View>(), BrandContract.Presenter {

    private var pageIndex = 1
    private var pageSize = 10
    override fun handleResponse(response: BaseResponse<*>) {
        when(response){
            is StockInfoResponse -> {
                response.data?.let {info ->
                    if (info.code == "0000"){
                        // A missing totalPage counts as one page. Example: with totalPage 3, page
                        // 1 moves pageIndex to 2 and is reported as not last, and page 2 moves it
                        // to 3. Page 3 then equals totalPage, so it is reported as last and
                        // pageIndex stays at 3.
                        val totalPage = response.data?.totalPage?:1
                        if (totalPage > pageIndex){
                            pageIndex++
                            getView()?.showStockInfo(info,false)
                        }else if (totalPage == pageIndex){
                            getView()?.showStockInfo(info,true)
                        }else if (totalPage == 1){
                            getView()?.showEmpty()
                        }else{//totalPage < pageIndex
                            getView()?.showEmpty()
                        }
                    }else{
                        // Any code other than 0000 only shows the server message, and pageIndex
                        // and the list stay unchanged.
                        getView()?.showToast2(info.msg)
                    }
                }
            }
        }
    }

    override fun requestStockList(showLoading: Boolean) {
        val view = getView()
        // A missing view also resets the request to page 1.
        if (view == null || view.getRequestMode() != 3){
            pageIndex = 1
        }
        val map= getParams().apply {
            put("pageSize", pageSize.toString())
            put("pageIndex", pageIndex.toString())
        }
        // The !! makes this throw if the view is gone before the parameters are signed.
        request(getRepository().stockInfo(getView()?.addSignedParams(map)!!), showLoading)
    }


}
