/*
 * Fetches five kinds of account, order and authentication data for the mine3 screen and routes
 * each result back to the view. Every load method starts from getParams(), hands the map to the
 * view's addSignedParams, and passes the resulting repository call to request together with a
 * loading flag. handleResponse then picks a branch by the response's runtime type and splits on
 * the info code.
 */
package com.elrazo.partner.view.mine.fragment.mine3

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.common.BusOrderMenuListResponse
import com.elrazo.partner.model.data.mine.AccountIsHaveResponse
import com.elrazo.partner.model.data.mine.OfficeAccountResponse
import com.elrazo.partner.model.data.user.UserResponse
import com.elrazo.partner.model.data.verify.CheckNeedUpdateRealAuthStatResponse

class Mine3Presenter : BasePresenter<Mine3Contract.View>(), Mine3Contract.Presenter {
    /**
     * 按响应类型分发结果，code 为 "0000" 表示成功
     */
    override fun handleResponse(response: BaseResponse<*>) {
        // A response whose data is null, or whose type matches none of the five branches, reaches
        // no view callback.
        when {
            response is OfficeAccountResponse -> {
                val info = response.data
                if (info != null) {
                    // Any code other than "0000", including a null code, goes to the error
                    // callback.
                    if (info.code == "0000") {
                        // view is null once the view detaches, and the safe call then drops the
                        // result.
                        view?.showOfficeAccount(info)
                    } else
                        view?.showOfficeAccountError(info)
                }
            }
            response is BusOrderMenuListResponse -> {
                val info = response.data
                if (info != null)
                    if (info.code == "0000") {
                        view?.showBusOrderMenu(info)
                    } else
                        view?.showBusOrderMenuError(info.msg)
            }
            response is AccountIsHaveResponse -> {
                val info = response.data
                if (info != null)
                    if (info.code == "0000") {
                        view?.showAccountIsHave(info)
                    } else
                        view?.showAccountIsHaveError(info.msg)
            }
            response is UserResponse -> {
                val info = response.data
                if (info != null)
                    if (info.code == "0000") {
                        view?.showUserInfo(info)
                    } else
                        view?.showUserInfoError(info.msg)
            }
            response is CheckNeedUpdateRealAuthStatResponse -> {
                val info = response.data
                if (info != null)
                    if (info.code == "0000") {
                        view?.showCheckNeedUpdateRealAuthStat(info)
                    } else
                        view?.showCheckNeedUpdateRealAuthStatError(info.msg)
            }
        }
    }

    override fun loadAccountIsHave(showLoading: Boolean) {
        val params = getParams()
        // The !! throws a NullPointerException when the view is detached or addSignedParams
        // returns null, so every load call here needs an attached view; showLoading is forwarded
        // unchanged to request.
        request(repository.accountIsHave(view?.addSignedParams(params)!!), showLoading)
    }

    override fun loadBusOrderMenu() {
        val params = getParams()
        // catAgtType is the only extra parameter any load method adds, and it is set before
        // signing, so it is part of the signed map.
        params["catAgtType"] = "4"
        request(repository.busOrderMenuList(view?.addSignedParams(params)!!), false)
    }

    override fun loadOfficeAccount() {
        val params = getParams()
        // Like loadBusOrderMenu and loadUserInfo, this passes false as the loading flag, so the
        // caller cannot ask for a loading indicator.
        request(repository.officeAccount(view?.addSignedParams(params)!!), false)
    }


    override fun loadCheckNeedUpdateRealAuthStat(showLoading: Boolean) {
        val params = getParams()
        request(repository.checkNeedUpdateRealAuthStat(view?.addSignedParams(params)!!), showLoading)
    }

    override fun loadUserInfo() {
        val params = getParams()
        request(repository.user2(view?.addSignedParams(params)!!), false)
    }

}
