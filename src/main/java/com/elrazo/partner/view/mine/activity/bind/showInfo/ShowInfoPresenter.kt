/*
 * Fetches the bound card details using only the base parameters, signed by the view. It passes the
 * payload to showInfo when its code is "0000" and to showError otherwise.
 */
package com.elrazo.partner.view.mine.activity.bind.showInfo

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardDetailResponse

class ShowInfoPresenter : BasePresenter<ShowInfoContract.View>(), ShowInfoContract.Presenter {

    override fun queryInfo() {
        request(repository.officeSprataBindCardDetail(getView()?.addSignedParams(getParams())!!))
    }

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is OfficeSprataBindCardDetailResponse) { // 获取数据的结果
            // Other response types and a null payload are ignored.
            response.data?.let {
                if (it.code == "0000") {
                    getView()?.showInfo(it)
                } else {
                    getView()?.showError(it)
                }
            }
        }
    }

}
