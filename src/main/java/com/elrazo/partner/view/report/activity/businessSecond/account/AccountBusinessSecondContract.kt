/*
 * Defines the presenter/view contract for the account and settlement step of a merchant business
 * form. The presenter offers actions (image upload, dictionary lookup, submission, tag selection).
 * The view receives results through typed callbacks and supplies every form value through getters,
 * so a presenter pulls input from the view when an action runs instead of keeping its own copy.
 * The view also implements the TakePhoto result listener and InvokeListener, so the same screen
 * object receives photo capture results and permission invocation callbacks.
 */
package com.elrazo.partner.view.report.activity.businessSecond.account

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.report.BusMercIncomeResponse
import com.elrazo.partner.model.data.report.BusinessMerchantInfo
import com.elrazo.partner.model.data.report.SearchDicResponse
import com.elrazo.partner.model.data.report.UpdateBusMercIncomeResponse
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.permission.InvokeListener

interface AccountBusinessSecondContract {
    interface Presenter : MvpPresenter<View> {
        /**
         * 上传图片
         */
        fun uploadPic()

        fun queryDicType()

        /**
         * 提交
         */
        fun submit()

        /**
         * Unlike submit(), which has no parameters, this variant receives its payload directly
         * rather than through the view getters.
         */
        fun submitBusinessInfo(businessMerchantInfo: BusinessMerchantInfo)

        fun onTagSelected(tag: String)
    }

    /**
     * All getters return nullable Strings, including rates, fees and photo fields, so any
     * implementation that parses or checks them must handle null and blank values itself.
     */
    interface View : MvpView, TakePhoto.TakeResultListener, InvokeListener {
        fun onIncomeLoaded(info: BusMercIncomeResponse.BusMercIncomeInfo)
        fun onBankSelected(info: BankResponse.BankInfo)
        fun onBranchSelected(info: BankResponse.BankInfo)
        fun onSearchDicSuccess(info: SearchDicResponse.SearchDicInfo)
        fun onUploadPicSuccess(info: UploadPicResponse.UploadPicInfo)
        /**
         * Failure receives the same UploadPicInfo type as success, so the view gets the whole
         * response object rather than only a message string.
         */
        fun onUploadPicFailure(info: UploadPicResponse.UploadPicInfo)
        fun onSubmitSuccess(info: UpdateBusMercIncomeResponse.UpdateBusMercIncomeInfo)
        fun onValidated()
        fun showMessage(message: String?)
        fun showError(message: String?)
        fun showWarning(message: String?)
        //费率类型
        fun getCardType(): String?
        //提现费率
        fun getSettleRate(): String?
        //提现笔续费
        fun getSettleFee(): String?
        fun getAccountName(): String?
        fun getAccountNo(): String?
        fun getOpenBank(): String?
        fun getCity(): String?
        fun getBankCode(): String?
        fun getBankName(): String?
        fun getBranchCode(): String?
        fun getBranchName(): String?
        fun getEmail(): String?
        fun getType(): String?
        //结算方式
        fun getSettleType(): String?
        //结算周期
        fun getSettleType2(): String?
        fun getAccountHolder(): String?
        fun getMobile(): String?
        fun getIdNo(): String?
        //价格变更说明
        fun getAccountRemark(): String?
        //结算银行
        fun getSettleBankName(): String?
        fun getSettleAccountNo(): String?
        fun getSettleBranch(): String?
        fun getSettleMode(): String?
        fun getProvince(): String?
        fun getBankBranch(): String?
        fun getBankPhoto(): String?
        fun getBankAccountNo(): String?
        fun getMerChannelCode(): String?
        fun getMerChannelName(): String?
        fun getAccountImage(): String?
        fun getOpenPermitPhoto(): String?
        fun getBankCardPhoto(): String?
        fun getBankCity(): String?
        fun getImagePath(): String?
        fun getBankProvince(): String?
        fun getReservedPhone(): String?
    }
}
