/*
 * Requests the child-menu list for the parent uid that the view supplies, and routes the reply
 * back to that view. loadSonMenu builds the params and has the view sign them before the base
 * request sends them. The result comes back through handleResponse, and only a SonMenuListResponse
 * with non-null data reaches the view.
 */
package com.elrazo.partner.view.pos.activity.special.more

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.share.SonMenuListResponse

class PosSpecialAreaMoreMenuPresenter: BasePresenter<PosSpecialAreaMoreMenuContract.View>(), PosSpecialAreaMoreMenuContract.Presenter{
    override fun handleResponse(response: BaseResponse<*>) {
        if (response is SonMenuListResponse) {
            response.data?.apply {
                // Code "0000" passes the data object itself to showSonMenu. Any other code shows
                // msg through showSonMenuError.
                if (code == "0000") {
                    this.totalPage?.apply {
                    }
                    view?.showSonMenu(this, true)
                } else {
                    view?.showSonMenuError(msg)
                }
            }
        }
    }

    override fun loadSonMenu(loadMore: Boolean) {
        val params = getParams()
        params["parentUid"] = view?.getParentUid()
        request(repository.sonMenuList(view?.addSignedParams(params)!!), loadMore)
    }
}
