/*
 * Builds signed requests for a menu's sub-menus and for its paged shop list, and turns the
 * responses into view calls. A single pageIndex tracks paging. loadShopPage resets it to 1 unless
 * the view is in load-more mode, and a successful response advances it while more pages remain.
 */
package com.elrazo.partner.view.home.fragment.footer

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.share.PageBusShopListResponse
import com.elrazo.partner.model.data.home.share.SonMenuListResponse

/**
 * 描述 　脚部item Presenter
 */
class FooterItemPresenter : BasePresenter<FooterItemContract.View>(), FooterItemContract.Presenter {

    /**
     * The next page to request. Both kinds of response advance it, but only loadShopPage sends it.
     */
    private var pageIndex: Int = 1
    private var pageSize: Int = 10
    /**
     * 处理网络请求响应
     */
    override fun handleResponse(response: BaseResponse<*>) {
        // Code 0000 means success. With totalPage 3, page 1 moves pageIndex to 2 and reports more
        // pages. Page 3 matches pageIndex 3 and reports the last page without advancing. A
        // totalPage below pageIndex, such as 0 on page 1, clears the list. A missing totalPage
        // counts as 1, and a null data does nothing.
        if (response is SonMenuListResponse) {
            val data = response.data
            if (data != null) {
                if (data.code == "0000") {
                    val totalPage = response?.data?.totalPage ?: 1
                    if (totalPage > pageIndex) {
                        pageIndex++
                        view?.showMenuList(data, false)
                    } else if (totalPage == pageIndex) {
                        view?.showMenuList(data, true)
                    } else if (totalPage == 1) {
                        view?.clearData()
                    } else {
                        view?.clearData()
                    }
                } else {
                    // Any other code shows data.msg and leaves the list and pageIndex unchanged.
                    view?.showMenuError(data.msg)
                }
            }
        } else if (response is PageBusShopListResponse) {
            val data = response.data
            if (data != null) {
                if (data.code == "0000") {
                    val totalPage = response?.data?.totalPage ?: 1
                    if (totalPage > pageIndex) {
                        pageIndex++
                        view?.showBusShopList(data, false)
                    } else if (totalPage == pageIndex) {
                        view?.showBusShopList(data, true)
                    } else if (totalPage == 1) {
                        view?.clearData()
                    } else {
                        view?.clearData()
                    }
                } else {
                    view?.showShopError(data.msg)
                }
            }
        }
    }

    override fun loadSubMenus(showLoading: Boolean) {
        val params = params
        params.run {
            // This request adds only parentUid, with no page fields.
            params["parentUid"] = view?.getParentUid()
        }
        // If the view is detached, view is null and the !! throws.
        val subscriber = repository.sonMenuList(params?.let { view?.addSignedParams(it) }!!)
        request(subscriber, showLoading)
    }

    override fun loadShopPage(showLoading: Boolean) {
        // keep the current page only when loading more
        if (view?.getLoadMode() != 3) {
            pageIndex = 1
        }
        val params = params
        params.run {
            params["parentUid"] = view?.getParentUid()
            params["pageIndex"] = pageIndex.toString()
            params["pageSize"] = pageSize.toString()
            params["isMainMenu"] = "1"
        }
        // The map goes to the view's addSignedParams only after all four fields are set.
        val subscriber = repository.pageBusShopList(params?.let { view?.addSignedParams(it) }!!)
        request(subscriber, showLoading)
    }

}
