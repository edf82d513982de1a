/*
 * Contract for the product and rate step of the merchant form. The presenter reads the user's
 * current selections through the view's getters. The view receives each of four lookups as a
 * success and error pair, then onSubmitSuccess or navigateNext once the checks pass.
 */
package com.elrazo.partner.view.report.activity.person.product

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.report.BrandChannelProductTypeResponse
import com.elrazo.partner.model.data.report.MerFeeCfgResponse
import com.elrazo.partner.model.data.report.PolicyCfgResponse
import com.elrazo.partner.model.data.report.SearchDicResponse

interface ProductContract {

    interface View : MvpView {

        /**
         * Each lookup has a success callback and a failure callback; the failure callback gets the
         * server message, which may be null.
         */
        fun showBrandChannelProducts(info: BrandChannelProductTypeResponse.BrandChannelProductInfo)
        fun showBrandChannelError(msg: String?)

        fun showMerFeeCfg(info: MerFeeCfgResponse.MerFeeCfgInfo)
        fun showMerFeeCfgError(msg: String?)

        fun showSearchDic(info: SearchDicResponse.SearchDicInfo)
        fun showSearchDicError(msg: String?)

        fun showPolicyCfg(info: PolicyCfgResponse.PolicyCfgInfo)
        fun showPolicyCfgError(msg: String?)

        /**
         * onSubmitSuccess follows checkAndSubmit and navigateNext follows next; the presenter
         * calls each only after its own checks succeed.
         */
        fun onSubmitSuccess()
        fun navigateNext()

        // 获取参数
        fun getTerminalType(): String?
        fun getProductSerialNo(): String?
        fun getProfitType(): String?
        fun getBrandCode(): String?
        fun getTsCreditCard(): String?  // TS认证信用卡
        fun getCardReservedPhone(): String? // 信用卡预留手机号
        fun getRateCode(): String?  // 费率编码

        fun getSettleType(): String?
        fun getTerminalRate(): String?
        fun getExtraInfo(): String?
        fun getType(): String?
    }

    interface Presenter : MvpPresenter<View> {
        fun loadBusType()
        fun loadSettleWay()
        fun loadRateConfig()
        fun next()
        fun queryProductTypes(mParamsProductType: String)
        fun checkAndSubmit()
    }
}
