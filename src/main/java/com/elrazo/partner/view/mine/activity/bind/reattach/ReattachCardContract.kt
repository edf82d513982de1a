/*
 * Declares the contract between the card-replacement screen and its presenter. The view supplies
 * form values and receives bank-lookup, verify-code and bind results. The presenter exposes three
 * user actions: looking up the bank, sending the code, and submitting.
 */
package com.elrazo.partner.view.mine.activity.bind.reattach

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.base.VerifyCodeInfo
import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.mine.RealNameAuthResponse

interface ReattachCardContract {
    interface View: MvpView{
        fun getProvince(): String
        fun getCity(): String
        fun getArea(): String
        fun getAccountNo(): String
        fun getPhone(): String
        fun getCode():String
        fun getOfficeAddr():String
        fun getBankCode():String?
        fun getBankName():String?
        fun getSubCode():String?
        fun getSubName():String?
        fun clearBankName(info: BankResponse.BankInfo)
        /**
         * Called with a looked-up bank; the view may ignore the result, for example when it did
         * not request a lookup.
         */
        fun onBankLookup(info: BankResponse.BankInfo)
        fun onVerifyCodeSuccess(info: VerifyCodeInfo)
        fun showVerifyCodeFailure(info:VerifyCodeInfo)
        fun showRealNameResult(info: RealNameAuthResponse.RealNameAuthInfo)
        fun showDialog(msg: String)
    }

    interface Presenter: MvpPresenter<View>{
        /**
         * Uses the card number the view returns from getAccountNo; its answer arrives through
         * onBankLookup or clearBankName.
         */
        fun lookupBank() // 卡bin查询
        fun sendCode() // 发送验证码
        /**
         * Its outcome reaches the view through showRealNameResult or showDialog.
         */
        fun submitBind() // 提交
    }
}
