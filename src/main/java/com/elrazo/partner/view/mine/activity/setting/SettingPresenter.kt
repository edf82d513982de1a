/*
 * Sends the settings requests with signed parameters and routes each reply back to the view by its
 * response type. Replies whose data payload is null are ignored.
 */
package com.elrazo.partner.view.mine.activity.setting

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.common.VersionResponse
import com.elrazo.partner.model.data.home.home.HomePayPasswdQuery

class SettingPresenter : BasePresenter<SettingContract.View>(), SettingContract.Presenter {

    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is VersionResponse -> response.data?.apply {
                // Code "0000" counts as success; any other code passes msg to the view, which
                // shows it as an error toast.
                if (response.code == "0000") {
                    view?.showVersionInfo(this)
                } else {
                    view?.showError(msg)
                }
            }
            is HomePayPasswdQuery -> response.data?.apply {
                // Unlike the version branch, a failed pay-password query is only logged and never
                // shown.
                if (code == "0000") {
                    // 用户是否设置交易密码
                    view?.onPayPasswdStatus(this)
                } else {
                    view?.logMessage(msg)
                }
            }
        }
    }

    /**
     * 查询版本
     */
    override fun version() {
        // The !! needs an attached view; with none, addSignedParams is skipped and a
        // NullPointerException is thrown.
        request(repository.version(view?.addSignedParams(getParams())!!))
    }

    /**
     * 查询用户是否设置了交易密码
     */
    override fun queryPayPasswdStatus() {
        request(repository.homePayPasswdQuery(view?.addSignedParams(getParams())!!), false)
    }

    override fun queryAccountInfo() {
        var params = getParams()
        // The mobile and officeCode fields are both sent empty.
        params.put("mobile", "")
        params.put("officeCode", "")
        request(repository.officeInfo(view?.addSignedParams(params)!!))
    }

}
