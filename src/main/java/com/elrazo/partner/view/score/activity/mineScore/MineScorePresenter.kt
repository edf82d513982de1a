/*
 * Loads a member's score account and a paged list of score details, sending each result to the
 * view. Paging state lives in pageIndex: each detail request carries the current page, and
 * handleResponse advances it only when the server reports more pages. A new load restarts from
 * page 1 unless the view's load type is 3, and resetPaging forces page 1.
 */
package com.elrazo.partner.view.score.activity.mineScore

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.score.ScoreAccountDetailResponse
import com.elrazo.partner.model.data.score.ScoreAccountResponse

class MineScorePresenter : BasePresenter<MineScoreContract.View>(), MineScoreContract.Presenter {
    /**
     * One-based page to request next; each detail response with more pages still to come
     * increments it.
     */
    private var pageIndex = 1
    private var pageSize = 10


    /**
     * Only code "0000" counts as success; otherwise the message goes to showMessage for details or
     * showError for the account.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        if (response is ScoreAccountDetailResponse) {
            response.data?.let {
                if (it.code == "0000") {
                    val totalPage = response.data?.totalPage ?: 1
                    // With totalPage 3 and pageIndex 1, pageIndex becomes 2 and false is passed;
                    // at pageIndex 3 true is passed; if pageIndex exceeds totalPage the view shows
                    // empty.
                    if (totalPage > pageIndex) {
                        pageIndex++
                        view?.showScoreDetail(it, false)
                    } else if (totalPage == pageIndex) {
                        view?.showScoreDetail(it, true)
                    } else if (totalPage == 1) {
                        view?.showEmpty()
                    } else {
                        view?.showEmpty()
                    }
                } else {
                    view?.showMessage(it.msg)
                }
            }
        } else if (response is ScoreAccountResponse) {
            response.data?.let {
                if (it.code == "0000") {
                    view?.showScore(it)
                } else {
                    view?.showError(it.msg)
                }
            }
        }
    }


    override fun loadScoreDetail(showLoading: Boolean) {
        // Any load type other than 3 starts over at page 1; type 3 keeps the index that the last
        // response advanced.
        if (view?.getLoadType() != 3) {

            pageIndex = 1
        }

        val params = getParams()
                .apply {
                    this["direction"] = view?.getCurrentScoreType()
                    this["pageSize"] = pageSize.toString()
                    this["pageIndex"] = pageIndex.toString()
                }
        // addSignedParams must return non-null, or the !! throws before any request.
        request(repository
                .scoreAccountDetail(view?.addSignedParams(params)!!), showLoading)
    }

    override fun setLoading(showLoading: Boolean) {


        val params = getParams()
        request(repository
                .scoreAccount(view?.addSignedParams(params)!!), showLoading)
    }

    override fun resetPaging(){
        pageIndex = 1
    }

}
