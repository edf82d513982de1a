/*
 * Loads goods ten at a time and turns each reply into a view call. loadGoods and handleResponse
 * share pageIndex. loadGoods restarts it at 1 unless the view is loading more, and handleResponse
 * advances it after each page that is not the last.
 */
package com.elrazo.partner.view.home.fragment.header.spcg.goods

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.GoodsResponse

class GoodsPresenter : BasePresenter<GoodsContract.View>() ,GoodsContract.Presenter{

    private var pageIndex = 1
    private var pageSize = 10
    override fun handleResponse(response: BaseResponse<*>) {

        when (response) {
            is GoodsResponse -> {

                val goodsInfo = response.data

                if (goodsInfo != null) {
                    // Any code other than the success code goes to showError with the reply's
                    // message.
                    if (goodsInfo.code == "0000") {
                        val totalPage = response.data?.totalPage ?: 1
                        // With totalPage 3, page 1 sets pageIndex to 2 with isEnd false, and page
                        // 2 sets it to 3 with isEnd false. Page 3 equals totalPage, so isEnd is
                        // true and pageIndex does not advance. A totalPage of 0 reaches the final
                        // branch and shows the empty state.
                        if (totalPage > pageIndex) {
                            pageIndex += 1
                            view?.showGoodsInfo(goodsInfo, false)
                        } else if (totalPage == pageIndex) {
                            view?.showGoodsInfo(goodsInfo, true)
                        } else if (totalPage == 1) {
                            view?.showEmpty()

                        } else {
                            view?.showEmpty()
                        }
                    } else {
                        view?.showError(goodsInfo.msg)
                    }
                }

            }
        }
    }

    override fun loadGoods(showLoading: Boolean) {
        if (view?.getLoadType() != 3) {
            pageIndex = 1
        }
        val params = getParams()
        params["pageIndex"] = pageIndex.toString()
        params["pageSize"] = pageSize.toString()
        request(
            repository.goods(view?.addSignedParams(
                params
            )!!),
            showLoading
        )
    }
}
