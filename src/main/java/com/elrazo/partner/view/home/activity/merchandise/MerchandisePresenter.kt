/*
 * Requests the activity's goods as a signed activeShopList call, always page 1. On code "0000" the
 * reply goes to showGoods; otherwise msg goes to showError. A null data body is ignored.
 */
package com.elrazo.partner.view.home.activity.merchandise

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.ActiveShopListResponse

class MerchandisePresenter : BasePresenter<MerchandiseContract.View>(), MerchandiseContract.Presenter {

    override fun loadGoods(showLoading: Boolean) {
        val params = getParams()
        params["activeCode"] = getView()?.getActiveCode()
        // One page of up to 50 goods; an activity carries only a few.
        params["pageIndex"] = "1"
        params["pageSize"] = "50"
        // showLoading is false for pull to refresh, which has its own indicator.
        request(getRepository().activeShopList(getView()?.addSignedParams(params)!!), showLoading)
    }

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is ActiveShopListResponse) {
            response.data?.let {
                if (it.code == "0000") getView()?.showGoods(it) else getView()?.showError(it.msg)
            }
        }
    }
}
