/*
 * Pages through the shops under the view's parent menu and routes each result to the view.
 * pageIndex is the page to request next. requestShopList resets it to 1 unless the view is in
 * load-more mode 3, and handleResponse advances it while more pages remain.
 */
package com.elrazo.partner.view.home.fragment.footer.home2

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.share.PageBusShopListResponse

class Home2FooterPresenter: BasePresenter<Home2FooterContract.View>(), Home2FooterContract.Presenter  {
    /**
     * 页码
     */
    private var pageIndex = 1
    /**
     * 页长
     */
    private var pageSize = 10


    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is PageBusShopListResponse -> {
                val data = response.data
                if (data != null) {
                    if (data.code == "0000") {
                        // A null totalPage counts as one page. With totalPage 3, page 1 moves
                        // pageIndex to 2 and page 2 moves it to 3, both shown as not last; page 3
                        // then matches and is shown as last.
                        val totalPage = response.data?.totalPage ?: 1
                        when {
                            totalPage > pageIndex -> {
                                pageIndex++
                                view?.showShopList(data, false)
                            }
                            totalPage == pageIndex -> {
                                view?.showShopList(data, true)
                            }
                            // Reached only when totalPage is below pageIndex, e.g. totalPage 1
                            // with pageIndex 2, and like the else branch it shows the empty state.
                            totalPage == 1 -> {
                                view?.showEmpty()
                            }
                            else -> {
                                view?.showEmpty()
                            }
                        }
                    } else {
                        // Any code other than "0000" shows the server message, and a response with
                        // null data never reaches the view.
                        view?.showError(data.msg)
                    }
                }
            }
        }
    }




    /**
     * 请求下级菜单列表
     */
    override fun requestShopList(isRefresh: Boolean) {
        when{
            view?.getLoadMode()==3 ->{}
            else -> pageIndex = 1
        }


        val params = getParams()
        params["parentUid"] = view?.getParentUid()
        params["pageIndex"] = pageIndex.toString()
        params["pageSize"] = pageSize.toString()
        params["isMainMenu"] = "1"





        request(
            repository.pageBusShopList(view?.addSignedParams(params)!!), isRefresh
        )
    }

}
