/*
 * Builds parameter maps for the sub-menu list and the paged shop list, sends them with the view's
 * signing, and routes each response by its type back to the view. pageIndex is the single paging
 * counter. loadPage resets it to 1 unless the view reports load type 3, and handleResponse
 * advances it only when the reply reports more pages than the current index, so the next load-more
 * requests the following page.
 */
package com.elrazo.partner.view.home.fragment.business

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.share.PageBusShopListResponse
import com.elrazo.partner.model.data.home.share.SonMenuListResponse

class BusinessItemPresenter: BasePresenter<BusinessItemContract.View>(),BusinessItemContract.Presenter {

    /**
     * The next page to request; it starts at 1.
     */
    private var pageIndex = 1

    /**
     * Every shop-list request asks for 12 rows per page.
     */
    private var pageSize = 12

    /**
     * A response whose data is null is dropped without a view call. For a code other than "0000",
     * the message goes to showError for menus and to showErrorMessage for shops.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is SonMenuListResponse -> {
                val data = response.data
                if (data != null) {
                    if (data.code == "0000") {

                        val totalPage = if (null == response.data) 1 else response.data?.totalPage!!
                        // Trace with totalPage 3: pageIndex 1 becomes 2 and the view is told more
                        // pages follow; once pageIndex equals 3, hasReachMax is true. A totalPage
                        // below pageIndex, such as 0, leads to showEmpty.
                        when {
                            totalPage > pageIndex -> {
                                pageIndex++
                                getView()?.showSonMenus(data, false)
                            }
                            totalPage == pageIndex -> {
                                getView()?.showSonMenus(data, true)
                            }
                            totalPage == 1 -> {
                                getView()?.showEmpty()
                            }
                            else -> getView()?.showEmpty()
                        }
                    } else {
                        getView()?.showError(data.msg)
                    }
                }
            }
            is PageBusShopListResponse -> {
                val data = response.data
                if (data != null) {
                    if (data.code == "0000") {

                        val totalPage = if (null == response.data) 1 else response.data?.totalPage!!
                        // This uses the same page comparison as the sub-menu branch; pageIndex is
                        // incremented before the view renders the page.
                        when {
                            totalPage > pageIndex -> {
                                pageIndex++
                                getView()?.showBusShops(data, false)
                            }
                            totalPage == pageIndex -> {
                                getView()?.showBusShops(data, true)
                            }
                            totalPage == 1 -> {
                                getView()?.showEmpty()
                            }
                            else -> getView()?.showEmpty()
                        }
                    } else {
                        getView()?.showErrorMessage(data.msg)
                    }
                }
            }
        }
    }

    /**
     * Only parentUid is sent, yet the reply goes through the same page comparison, so it can
     * advance the counter that loadPage uses.
     */
    override fun loadMenuList(showProgress: Boolean) {
        val map = getParams()

        map["parentUid"] = getView()?.getParentUid()
        // The !! throws when no view is attached or when addSignedParams returns null.
        request(getRepository().sonMenuList(getView()?.addSignedParams(map)!!), showProgress)
    }

    override fun loadPage(showProgress: Boolean) {
        // only a load-more keeps the current page index
        if(getView()?.getLoadType() != 3){
            pageIndex = 1
        }
        val map = getParams()

        map["parentUid"] = getView()?.getParentUid()
        map["pageIndex"] = pageIndex.toString()
        map["pageSize"] = pageSize.toString()
        // pageIndex is sent as the current value, and handleResponse moves it forward only after a
        // successful reply.
        request(getRepository().pageBusShopList(getView()?.addSignedParams(map)!!), showProgress)
    }
}
