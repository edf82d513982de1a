/*
 * Requests the detail for the view's active code as page 1 of size 10. request() sends the call
 * and delivers the reply to handleResponse, which passes the data to the view when its code is
 * "0000" and its message otherwise.
 */
package com.elrazo.partner.view.home.activity.header.hdgz.dbhd

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.hdcx.ActiveDetailResponse

class DbhdPresenter : BasePresenter<DbhdContract.View>(), DbhdContract.Presenter {

    private var pageIndex = 1
    private var pageSize = 10

    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is ActiveDetailResponse -> {
                response?.data?.run {
                    if (code == "0000") {
                        view?.showActiveDetail(this)
                    } else view?.showError(msg)
                }
            }
        }
    }

    override fun loadData(showLoading: Boolean) {
        val params = getParams()
        params["activeCode"] = view?.getActiveCode()
        params["pageIndex"] = pageIndex.toString()
        params["pageSize"] = pageSize.toString()

        // The signed parameters are forced non-null, so this throws when no view is attached.
        val call = repository.activeDetail(view?.addSignedParams(params)!!)
        request(call, showLoading)
    }

}
