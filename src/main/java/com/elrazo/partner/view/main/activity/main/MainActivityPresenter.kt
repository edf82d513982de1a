/*
 * Sends the app update check and routes the answer back to the view. requestUpdateCheck adds
 * device type plus the view's version and device strings to the base parameters, signs them
 * through the view and passes the call to request; the reply later arrives in handleResponse.
 */
package com.elrazo.partner.view.main.activity.main

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.updateApp.UpdateAppResponse

class MainActivityPresenter : BasePresenter<MainActivityContract.View>(), MainActivityContract.Presenter {
    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is UpdateAppResponse -> response.data?.apply {
                if (code == "0000") {
                    getView()?.onUpdateSucceeded(this)
                } else {
                    getView()?.onUpdateFailed(msg)
                }
            }

        }
    }

    override fun requestUpdateCheck() {
        val params: MutableMap<String, String?> = getParams()
        params["devType"] = "0"//终端类型 0-android
        params["appCurrVer"] = getView()?.getAppVersion()//当前app版本
        params["buildNbr"] = getView()?.getBuildNumber()//构建号
        params["devModel"] = getView()?.getDeviceModel()//设备型号
        params["devName"] = getView()?.getDeviceName()//设备名称
        params["systemVer"] = getView()?.getSystemVersion()//系统版本
        request(getRepository().update(getView()?.addSignedParams(params)!!))
    }
}
