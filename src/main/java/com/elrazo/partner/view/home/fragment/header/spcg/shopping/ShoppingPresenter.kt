/*
 * Builds the signed list and cart-change requests for the shopping screen and routes their
 * responses back to the view. It keeps the page index between load-more requests. The index moves
 * forward only after a page arrives that is not the last one.
 */
package com.elrazo.partner.view.home.fragment.header.spcg.shopping

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.OperCartOrderResponse
import com.elrazo.partner.model.data.home.ShoppingResponse

class ShoppingPresenter : BasePresenter<ShoppingContract.View>() , ShoppingContract.Presenter {
    /**
     * Page number of the next list request. requestList resets it to 1 unless the view is in
     * load-more mode.
     */
    private var pageIndex = 1
    private var pageSize = 10


    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is ShoppingResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        val totalPage = response.data?.totalPage ?: 1
                        // With totalPage 3 and pageIndex 1, the index becomes 2 and more pages are
                        // offered. Equal values mark the last page. Any smaller totalPage, such as
                        // 0, shows the empty state.
                        if (totalPage > pageIndex) {
                            pageIndex ++
                            view?.showShoppingInfo(it,false)
                        } else if (totalPage == pageIndex){
                            view?.showShoppingInfo(it,true)
                        } else if (totalPage == 1){
                            view?.showEmpty()
                        } else{
                            view?.showEmpty()
                        }
                    } else {
                        // Any result code other than "0000" is shown to the user as a message.
                        view?.showMessage(it.msg)
                    }
                }
            }
            is OperCartOrderResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        view?.onCartOrderSuccess(it)
                    } else {
                        view?.showCartError(it.msg)
                    }
                }
            }

        }
    }

    override fun requestList(showLoading: Boolean) {
       if (view?.getPageState() != 3){
           pageIndex = 1
       }
        val params = getParams()
        params["pageSize"] = pageSize.toString()
        params["pageIndex"] = pageIndex.toString()
        request(repository.shopping(view?.addSignedParams(params)!!), showLoading)
    }

    override fun requestUpdateCart(operType: String, showLoading: Boolean) {
        val params = getParams()
        params["operType"] = operType
        // The item codes and the count come from the view's getters, so the fragment must set them
        // before it calls this method.
        params["cartOrderCode"] = view?.getCartOrderCode()
        params["productCode"] = view?.getProductCode()
        params["actualCnt"] = view?.getActualCnt()
        request(repository.operCartOrder(view?.addSignedParams(params)!!), showLoading)
    }
    }
