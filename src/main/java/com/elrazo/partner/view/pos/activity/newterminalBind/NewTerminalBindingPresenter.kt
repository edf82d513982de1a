/*
 * Checks the three codes from the view, sends them as a signed terminal swap request, and turns
 * the MerTerminalSwapResponse into a success or failure callback.
 */
package com.elrazo.partner.view.pos.activity.newterminalBind

import android.text.TextUtils

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.pos.MerTerminalSwapResponse

class NewTerminalBindingPresenter : BasePresenter<NewTerminalBindingContract.View>(), NewTerminalBindingContract.Presenter {

    /**
     * Only a MerTerminalSwapResponse with non-null data is handled; code "0000" counts as success,
     * and any other code sends msg to onSwapFailure.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        if (response is MerTerminalSwapResponse) {
            response.data?.let {
                if (it.code == "0000") {
                    view?.onSwapSuccess(it, false)
                } else {
                    view?.onSwapFailure(it.msg)
                }
            }
        }
    }

    override fun submit(prompt: Boolean) {
        val params = getParams()

        // Checks run merchant, then new terminal, then old terminal, and the first empty one shows
        // its toast and returns before any request. With no view, TextUtils.isEmpty(null) is true,
        // so submit returns at once.
        if (TextUtils.isEmpty(view?.getMerCode())) {
            view?.showToast("无商户编号")
            return
        }

        if (TextUtils.isEmpty(view?.getNewTerminalCode())) {
            view?.showToast("请输入新的终端编号")
            return
        }

        if (TextUtils.isEmpty(view?.getTerminalCode())) {
            view?.showToast("无终端编号")
            return
        }

        params["merCode"] = view?.getMerCode()
        params["newTerminalNum"] = view?.getNewTerminalCode()
        params["termSerialNo"] = view?.getTerminalCode()

        // All three fields are put into params before addSignedParams is called, so it receives
        // the complete map. prompt is handed on to request unchanged.
        repository.merTerminalSwap(view?.addSignedParams(params)!!).apply { request(this, prompt) }
    }
}
