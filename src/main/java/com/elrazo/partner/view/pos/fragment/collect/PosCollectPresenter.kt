/*
 * Validates the view's inputs, sends the mobile POS pay request and routes the reply back to the
 * view by its result code. submitPay must pass validation before the request is sent, and
 * handleResponse reacts once it returns.
 */
package com.elrazo.partner.view.pos.fragment.collect

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.pos.MobilePosPayResponse

class PosCollectPresenter : BasePresenter<PosCollectContract.View>(), PosCollectContract.Presenter {

    /**
     * Returns true when a field is missing, after toasting the reason, so the caller aborts. The
     * checks run in the order amount, serial, coordinates and stop at the first failure.
     */
    private fun validateInput():Boolean{
        val view = view?:return false
        if (view.getAmount().isNullOrBlank()) {
            view.showToast("请输入交易金额！")
            return true
        }
        if (view.getDeviceSn().isNullOrBlank()) {
            view.showToast("设备序列号不能为空!")
            return true
        }
        if (view.getLongitude().isNullOrBlank() || view.getLatitude().isNullOrBlank()) {
            view.showToast("经纬度获取失败,请稍后尝试！")
            return true
        }
        return false
    }
    override fun handleResponse(response: BaseResponse<*>) {
        if (response is MobilePosPayResponse){
            response.data?.let {
                when (it.code) {
                    "0000" -> view?.startPay(it)
                    "0018" -> {
                        view?.showVerifyRequired(it)
                    }
                    else -> {
                        view?.showMessage(it.msg)
                    }

                }
            }
        }
    }

    override fun submitPay() {
        if (validateInput()) return
        val params = getParams()
        params["tranAmount"] = view?.getAmount()
        params["deviceSN"] = view?.getDeviceSn()
        // Sends the location as plus-longitude slash minus-latitude; for example 116.4 and 39.9
        // become "+116.4/-39.9".
        params["deviceLocation"] = "+${view?.getLongitude()}/-${view?.getLatitude()}"
        request(repository.mobilePosPay(view?.addSignedParams(params)!!))
    }


}
