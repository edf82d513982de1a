/*
 * Defines the MVP contract for a corporate-account merchant application form. The Presenter loads
 * business data by tag and dictionary data, saves a BusinessMerchantInfo and submits the
 * application. The View supplies each form field through a getter that returns a nullable String.
 * It receives results through show callbacks for uploaded pictures, search results, bank and
 * sub-bank info, and income info. The View also extends the TakePhoto listener interfaces, so one
 * screen handles both form input and photo capture.
 */
package com.elrazo.partner.view.report.activity.business.account

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.report.BusMercIncomeResponse
import com.elrazo.partner.model.data.report.BusinessMerchantInfo
import com.elrazo.partner.model.data.report.SearchDicResponse
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.permission.InvokeListener

/**
 * 描述：对公账户
 */
interface AccountBusinessContract {


    /**
     * The presenter is typed with this contract's View through MvpPresenter, so it works against
     * the interface rather than a concrete screen.
     */
    interface Presenter : MvpPresenter<View> {
        fun loadBusinessData(tag: String)
        //提交申请
        fun submitApply()
        /**
         * submitApply takes no arguments, so whatever it submits comes from the presenter's own
         * state or from the View's getters.
         */
        fun loadDictionaries()
        /**
         * Unlike submitApply, saving receives a ready-built BusinessMerchantInfo from the caller.
         */
        fun saveMerchantInfo(businessMerchantInfo: BusinessMerchantInfo)
    }

    /**
     * Each field getter returns String?, so callers must handle null for any field. Implementers
     * must also handle TakePhoto results and permission invocation.
     */
    interface View : MvpView, TakePhoto.TakeResultListener, InvokeListener {

        // 商户基本信息
        /** 商户名称 */
        fun getStoreName(): String?

        fun getPhone(): String?

        fun getEmail(): String?

        /** 门店地址 */
        fun getAddress(): String?

        /** 经营地址 */
        fun getStoreAddress(): String?

        // 商户信息

        /** 商户类型 */
        fun getMerchantType(): String?

        /** 营业执照号 */
        fun getBusinessLicense(): String?

        /** 结算人身份证号 */
        fun getIdCardNo(): String?

        /** 法人名称 */
        fun getLegalPerson(): String?

        /** 所属行业Code */
        fun getIndustry(): String?

        /** 注册号 */
        fun getRegisterNo(): String?

        /** 公司名称 */
        fun getCompanyName(): String?

        /** 经营范围 */
        fun getBusinessScope(): String?

        // 对公结算信息

        /** 结算类型 */
        fun getSettlementType(): String?
        //图像展示
        fun showFrontPic(info: UploadPicResponse.UploadPicInfo)

        /** 户主姓名 */
        fun getAccountHolder(): String?

        /** 银行卡号 */
        fun getAccountNo(): String?

        fun showBackPic(info: UploadPicResponse.UploadPicInfo)

        /** 账户类型 */
        fun getAccountType(): String?

        /** 开户银行 */
        fun getBankName(): String?

        /** 账号 */
        fun getBankCardNo(): String?

        fun showSearchResult(info: SearchDicResponse.SearchDicInfo)

        /** 银行行号 */
        fun getBankCode(): String?
        fun showBankInfo(info: BankResponse.BankInfo)


        /** 省 */
        fun getProvince(): String?

        /** 市 */
        fun getCity(): String?

        /** 区 */
        fun getDistrict(): String?

        /** 支行 */
        fun getSubBranch(): String?
        fun showSubBankInfo(info: BankResponse.BankInfo)

        fun getContactPhone(): String?

        /** 结算人姓名 */
        fun getSettleName(): String?

        fun getMerchantNo(): String?

        fun getRemark(): String?

        fun getContactName(): String?

        fun getContactEmail(): String?

        /** 业务员 */
        fun getSalesman():String?

        /** 邀请人 */
        fun getInviteBy():String?

        //获取业务Id
        fun getBusinessId():String?
        fun showIncomeInfo(info: BusMercIncomeResponse.BusMercIncomeInfo)
        /**
         * Both message callbacks accept a null message, so implementations need a null path.
         */
        fun showMessage(msg: String?)

        fun showWarning(msg: String?)

        /** 非法人结算：账户姓名 */
        fun getBankBranch(): String?

        /** 非法人结算：账户证件编号 */
        fun getSettleAccount(): String?

        /** 非法人结算：开户行 */
        fun getBankAccountNo(): String?
    }


}
