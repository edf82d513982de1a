/*
 * Defines the MVP contract between the card-change screen and its presenter. The presenter pulls
 * form values through the View getters and reports server results through the View callbacks,
 * while the screen triggers the presenter's three actions.
 */
package com.elrazo.partner.view.mine.activity.bind.modify

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.base.VerifyCodeInfo
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardDetailResponse
import com.elrazo.partner.model.data.mine.UpdateSprataAccountResponse

interface ModifyCardContract {

    /**
     * Bank and branch getters are nullable, and the other getters return non-null strings.
     */
    interface View : MvpView {
        fun getProvinceCode(): String
        fun getCityCode(): String
        fun getCountryCode(): String
        fun getBankCode(): String?
        fun getSubBranchCode(): String?
        fun getSubBranchName(): String?
        fun getBankName(): String?
        fun getAreaText(): String
        fun getBankNameText(): String
        fun getPhone(): String
        fun getName(): String
        fun getCertNumber(): String
        fun getVerifyCode(): String
        fun getCardType(): String
        fun getAccountNo(): String
        fun onVerifyCodeSent(info: VerifyCodeInfo)
        fun onBindCardFinished(info: OfficeSprataBindCardDetailResponse.OfficeSprataBindCardDetailInfo)
        fun onBindCardDetailLoaded(info: OfficeSprataBindCardDetailResponse.OfficeSprataBindCardDetailInfo)
        fun onUpdateAccountMessage(info: UpdateSprataAccountResponse.UpdateSprataAccountInfo)
        fun onUpdateAccountSuccess(info: UpdateSprataAccountResponse.UpdateSprataAccountInfo)
        fun onVerifyCodeCountdownStart(info: VerifyCodeInfo)
    }

    /**
     * loadBindCardDetail answers through onBindCardDetailLoaded, requestVerifyCode through
     * onVerifyCodeSent or onVerifyCodeCountdownStart, and submitBindCard through the update or
     * finish callbacks.
     */
    interface Presenter : MvpPresenter<View> {
        fun requestVerifyCode()
        fun submitBindCard()
        fun loadBindCardDetail()
    }
}
