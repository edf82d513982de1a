/*
 * Declares the contract between a presenter whose actions take no arguments and a view that
 * supplies form input through getters and receives results through callbacks. No presenter method
 * has parameters, so an implementation must pull every value it sends from the view and report
 * each outcome through one of the View methods. The View also extends TakePhoto.TakeResultListener
 * and InvokeListener, so any implementing screen must also handle that library's photo-result and
 * permission-invoke callbacks.
 */
package com.elrazo.partner.view.mine.activity.bind.yhc

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.base.VerifyCodeInfo
import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardDetailResponse
import com.elrazo.partner.model.data.mine.RealNameAuthResponse
import com.elrazo.partner.model.data.mine.SprataModifyOfficeBindCardResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.permission.InvokeListener

interface BindYhcContract {

    /**
     * Every action returns Unit, so results can reach the screen only through the View callbacks
     * below.
     */
    interface Presenter : MvpPresenter<View> {

        fun loadBankList()

        fun sendCode()

        fun loadRealNameAuth()

        fun submitRealNameAuth()

        fun queryBindCardDetail()

        fun modifyBindCard()

        fun checkCardInfo()

        fun bindCard()

        fun submitBindCard()

    }


    /**
     * Getters typed String? may return null and the presenter must allow for it; getters typed
     * String, such as getPhone, getSmsCode, getAccountNo and getEmail, must always return a value.
     */
    interface View : MvpView, TakePhoto.TakeResultListener, InvokeListener {

        fun getIdNumber(): String?

        fun getBankCardNo(): String?

        fun getPhone(): String

        fun getIdCardFront(): String?

        fun getBankImageBack(): String?

        fun onBankInfoLoaded(info: BankResponse.BankInfo)

        /**
         * Takes the same BankResponse.BankInfo type as onBankInfoLoaded, so one bank record can be
         * passed to either callback.
         */
        fun onBankInfoSelected(info: BankResponse.BankInfo)

        fun showMessage(msg: String)

        fun onRealNameAuthResult(info: RealNameAuthResponse.RealNameAuthInfo)

        fun onVerifyCodeResult(info: VerifyCodeInfo)

        fun getAccountHolder(): String?

        fun getSmsCode(): String

        /**
         * 身份证反面
         */
        fun getCertBack(): String?

        fun getCertFace(): String?

        fun showBindCardDetail(info: OfficeSprataBindCardDetailResponse.OfficeSprataBindCardDetailInfo)

        /**
         * 展示结算卡信息
         */
        fun showBindCardDetailInfo(info: OfficeSprataBindCardDetailResponse.OfficeSprataBindCardDetailInfo)

        fun getAccountNo(): String

        fun getPhoneNumber(): String?

        fun getBankAccountName(): String

        fun getName(): String

        fun getCardType(): String?

        fun getNickname(): String?

        fun getAddress(): String

        fun getAddressDetail(): String

        fun getProvince(): String?

        fun getCity(): String?

        fun getDistrict(): String?

        fun getBankImage(): String?

        fun getBankBranch(): String?

        fun getBranchName(): String?

        fun onVerifyCodeSent(info: VerifyCodeInfo)

        fun getBankAccount(): String

        fun getEmail(): String

        fun getTransId(): String?

        fun getCountryCode(): String?

        fun onModifyBindCardSubmitted(info: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo)

        /**
         * One of four callbacks, with onModifyBindCardSubmitted, onModifyBindCardError and
         * onModifyBindCardComplete, that all take the same SprataModifyOfficeBindCardInfo type.
         */
        fun onModifyBindCardSuccess(info: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo)

        fun onModifyBindCardError(info: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo)

        /**
         * 上传成功
         */
        fun onUploadPicSuccess(info: UploadPicResponse.UploadPicInfo)

        /**
         * 上传失败
         */
        fun onUploadPicFailed(info: UploadPicResponse.UploadPicInfo)

        fun onModifyBindCardComplete(info: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo)

    }
}
