/*
 * Declares the pairing between a presenter that issues four cash-account requests (bind card,
 * account info, phone update, withdrawal types) and a view that receives their outcomes. Every
 * view callback has an empty default body, so an implementing screen overrides only the results it
 * cares about.
 */
package com.elrazo.partner.view.mine.activity.cashAccount

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.OfficeAccountInfoResponse
import com.elrazo.partner.model.data.mine.OfficeDrawTypeListResponse
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardResponse
import com.elrazo.partner.model.data.mine.UpdateSprataPhoneResponse

interface CashAccountContract {
    interface Presenter : MvpPresenter<View> {
        /**
         * 绑定卡密
         */
        fun requestBindCard()

        /**
         * 获取绑定信息
         */
        fun requestAccountInfo()

        /**
         * 修改绑定手机号
         */
        fun requestUpdatePhone()

        /**
         * 获取提现类型
         */
        fun requestDrawType()
    }

    interface View : MvpView {
        fun showUpdatePhoneSuccess(info: UpdateSprataPhoneResponse.UpdateSprataPhoneInfo) {

        }

        fun showDrawTypeSuccess(info:OfficeDrawTypeListResponse.OfficeDrawTypeListInfo){

        }

        fun showDrawTypeError(msg:String?){

        }


        fun showAccountInfoSuccess(info: OfficeAccountInfoResponse.OfficeAccountInfo) {
        }

        fun showAccountInfoError(msg: String?) {
        }

        fun showBindCardSuccess(info: OfficeSprataBindCardResponse.OfficeSprataBindCardInfo) {

        }

        /**
         * The phone-update and bind-card failure callbacks receive the whole info object, while
         * the account-info and draw-type error callbacks receive only its msg text.
         */
        fun showUpdatePhoneFailure(info: UpdateSprataPhoneResponse.UpdateSprataPhoneInfo) {
        }

        fun showBindCardFailure(info: OfficeSprataBindCardResponse.OfficeSprataBindCardInfo) {

        }
    }
}
