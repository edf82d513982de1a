/*
 * Sends the list request with only the signed base params and no paging. On code "0000" it passes
 * the data to showUseInfo, otherwise it calls showError with msg. A response of another type or
 * with null data is ignored.
 */
package com.elrazo.partner.view.score.fragment.use

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.score.ScoActiveOemInfoListResponse

class UsePresenter :BasePresenter<UseContract.View>(),UseContract.Presenter {
    override fun handleResponse(response: BaseResponse<*>) {
        (response as? ScoActiveOemInfoListResponse)?.run {
            data?.run {
                if(code == "0000"){
                    getView()?.showUseInfo(this)
                }else {
                    getView()?.showError(msg)
                }
            }
        }
    }

    override fun loadData() {
        val params = getParams()
        request(getRepository().scoActiveOemInfoList(getView()?.addSignedParams(params)!!))
    }
}
