/*
 * Declares the contract between the mine3 screen and Mine3Presenter: each of the five presenter
 * load calls is answered by one success callback carrying the response's info object or by one
 * error callback.
 */
package com.elrazo.partner.view.mine.fragment.mine3

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.common.BusOrderMenuListResponse
import com.elrazo.partner.model.data.mine.AccountIsHaveResponse
import com.elrazo.partner.model.data.mine.OfficeAccountResponse
import com.elrazo.partner.model.data.user.UserResponse
import com.elrazo.partner.model.data.verify.CheckNeedUpdateRealAuthStatResponse

interface Mine3Contract {
    interface View : MvpView {
        fun showUserInfo(info: UserResponse.UserInfo)
        fun showUserInfoError(msg: String?)
        fun showOfficeAccount(accountInfo: OfficeAccountResponse.OfficeAccountInfo)
        /**
         * Unlike the other error callbacks, this one receives the whole info object rather than
         * only its message, so the view can read any of its fields.
         */
        fun showOfficeAccountError(info: OfficeAccountResponse.OfficeAccountInfo)
        fun showBusOrderMenu(info: BusOrderMenuListResponse.PageBusOrderListInfo)
        fun showBusOrderMenuError(msg: String?)
        fun showAccountIsHave(info: AccountIsHaveResponse.AccountIsHaveInfo)
        fun showAccountIsHaveError(msg: String?)
        fun showCheckNeedUpdateRealAuthStat(info: CheckNeedUpdateRealAuthStatResponse.CheckNeedUpdateRealAuthStatInfo)
        fun showCheckNeedUpdateRealAuthStatError(msg: String?)
    }

    interface Presenter : MvpPresenter<Mine3Contract.View> {
        fun loadOfficeAccount()
        fun loadBusOrderMenu()
        /**
         * This load and loadCheckNeedUpdateRealAuthStat let the caller choose the loading flag;
         * Mine3Presenter passes false for the other three.
         */
        fun loadAccountIsHave(showLoading: Boolean)
        fun loadCheckNeedUpdateRealAuthStat(showLoading: Boolean)
        fun loadUserInfo()
    }
}
