/*
 * Fetches the first-level industry categories and hands the reply back to the view.
 */
package com.elrazo.partner.view.report.activity.industry

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.report.MerCustomTypeResponse

/**
 * 获取一级行业类型
 *
 */
class IndustryPresenter : BasePresenter<IndustryContract.View>(), IndustryContract.Presenter {

    override fun loadData() {
        val params = getParams()
        // Only the base parameters are sent, and the view signs them; the reply arrives in
        // handleResponse.
        request(repository.merCustomType(view?.addSignedParams(params)!!))
    }

    /**
     * 网络访问回调
     * @param response 返回对象实体
     */
    override fun handleResponse(response: BaseResponse<*>) {
        if (response is MerCustomTypeResponse) {
            response.data?.apply {
                // Only code "0000" shows the data, and any other code passes msg to showError. A
                // null data body shows nothing.
                if (code == "0000") {
                    view?.showCustomTypes(this)
                } else {
                    view?.showError(msg)
                }
            }
        }
    }
}
