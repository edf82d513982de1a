/*
 * Drives the terminal bind: submitBind checks the serial, adds it to the request params and sends
 * the bind call, and handleResponse turns a TerminalBindResponse into a success or an error
 * message on the view.
 */
package com.elrazo.partner.view.report.activity.terminalBindList.bindTerminal

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.report.TerminalBindResponse

class TerminalBindPresenter : BasePresenter<TerminalBindContract.View>(), TerminalBindContract.Presenter {

    /**
     * Returns true and shows a toast when the serial is null, empty or whitespace only, such as "
     * "; returns false when no view is attached.
     */
    private fun isSnEmpty(): Boolean {
        getView()?.run {
            if (this.getTerminalSn().isNullOrBlank()) {
                getView()?.showToast("请先输入终端SN号！")
                return true
            }
            return false
        }
        return false
    }

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is TerminalBindResponse) {
            // A null data field, or a response of another type, produces no view call; the info
            // label lets the inner run pass the data object rather than the view.
            response.data?.run info@{
                // "0000" marks a successful bind
                if (this.code == "0000") {
                    getView()?.run {
                        onBindSuccess(this@info)
                    }
                } else {
                    getView()?.run {
                        showErrorMessage(this@info.msg)
                    }
                }
            }
        }
    }

    override fun submitBind() {
        if (isSnEmpty()) return

        val params = getParams()
        // The serial is put into params before the map is passed to addSignedParams, so that call
        // receives it.
        params["sn"] = getView()?.getTerminalSn()

        request(repository.terminalBind3(getView()?.addSignedParams(params)!!))
    }
}
