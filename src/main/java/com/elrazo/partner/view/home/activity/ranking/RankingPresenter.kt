/*
 * Requests the ranking for the view's activity code and routes the result back to the view.
 * Responses are split on the body's code field: "0000" goes to showRankingInfo, and anything else
 * goes to showRankingError.
 */
package com.elrazo.partner.view.home.activity.ranking

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.ranking.ActiveRankingResponse

class RankingPresenter : BasePresenter<RankingContract.View>(), RankingContract.Presenter {

    override fun loadRanking() {
        val params = this.params
        // The code may be null here. The params are then signed by the view, and if the view is
        // gone the call throws NullPointerException before any request is made.
        params["activeCode"] = view?.getActiveCode()
        val observable =
            this.repository.activeRanking(view?.addSignedParams(params)
                ?: throw NullPointerException())
        request(observable)
    }

    override fun handleResponse(response: BaseResponse<*>) {
        when(response){
            is ActiveRankingResponse -> {
                val body = response.data
                // A null body is ignored, and so is any response that is not an
                // ActiveRankingResponse, so the view is not told in either case.
                if (body != null) {
                    if (body.code == "0000") {
                        view?.showRankingInfo(body)
                    }else{
                        view?.showRankingError(body)
                    }
                }
            }

        }
    }
}
