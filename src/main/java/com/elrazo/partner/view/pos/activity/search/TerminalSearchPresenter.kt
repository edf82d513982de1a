/*
 * Checks the typed terminal number, requests the matching product codes, and forwards a success to
 * showSearchResult or the message to showError.
 */
package com.elrazo.partner.view.pos.activity.search

import android.text.TextUtils
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.pos.QueryOfficeProductCodeListResponse

class TerminalSearchPresenter : BasePresenter<TerminalSearchContract.View>(), TerminalSearchContract.Presenter {
    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is QueryOfficeProductCodeListResponse -> {
                if (response.data == null)
                    return
                // "0000" is the success code; any other code shows the response's msg.
                if (response.data!!.code == "0000") {
                    view?.showSearchResult(response.data!!, false)
                } else {
                    view?.showError(response.data!!.msg)
                }
            }
        }
    }

    override fun searchTerminal(showLoading: Boolean) {
        val paramsMap = params
        // An empty input returns without a toast or a request.
        if (TextUtils.isEmpty(view?.getSearchCode())) return
        // Inputs of five characters or fewer are rejected with a toast: "12345" stops here, while
        // "123456" is sent as productCode.
        if (view?.getSearchCode()?.length!! <= 5)  {
            view?.showToast("请输入正确的终端编号")
            return
        }
        paramsMap["productCode"] = view?.getSearchCode()
        val observable = repository.queryOfficeProductCodeList(view?.addSignedParams(paramsMap)!!)
        request(observable, showLoading)
    }

}
