/*
 * Defines both sides of the product business screen. The view exposes the form's current
 * selections and inputs as nullable strings, and it renders a result or an error message for each
 * kind of lookup. The presenter reads those inputs through the view's getters and reports every
 * outcome back through a paired show or show-error method, or through onValidated and submitForm.
 */
package com.elrazo.partner.view.report.activity.business.product

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.report.BrandChannelProductTypeResponse
import com.elrazo.partner.model.data.report.MerFeeCfgResponse
import com.elrazo.partner.model.data.report.PolicyCfgResponse
import com.elrazo.partner.model.data.report.SearchDicResponse

/**
 * Groups the presenter and view interfaces so the screen and its presenter share one pair of
 * types.
 */
interface ProductBusinessContract {

    /**
     * Every method returns Unit, so each outcome, including a rejected input, has to reach the
     * user through a call on the attached View.
     */
    interface Presenter : MvpPresenter<View> {
        //        按商品类型查询
        fun queryByProductType(mParamsProductType: String)

        //        按业务类型查询
        fun queryBusType()

        //        查询商户手续费配置信息
        fun queryMerFeeCfg()

        //        按类型查询配置信息
        fun queryTypeConfig()

        //        校验并提交商品信息
        fun submitProductInfo()

        //        校验通过后回调
        fun checkAndProceed()
    }

    /**
     * Getters may return null or blank text while the user has not yet chosen a value, and the
     * presenter treats both as missing for required fields.
     */
    interface View : MvpView {
        //        获取商品类型
        fun getProductType(): String?

        //        获取商品序列号
        fun getProductSerialNo(): String?

        //        获取终端电话
        fun getTerminalPhone(): String?

        //        获取分润类型
        fun getProfitType(): String?

        //        获取结算方式
        fun getSettleWay(): String?

        //        获取是否双免
        fun getDoubleFree(): String?

        //        获取查询类型
        fun getType(): String?

        //        获取费率编码
        fun getRateCode(): String?

        //        显示品牌、渠道、商品类型信息错误信息
        fun showBrandChannelError(msg: String?)

        //        显示品牌、渠道、商品类型信息
        fun showBrandChannelProduct(data: BrandChannelProductTypeResponse.BrandChannelProductInfo)

        //        显示手续费配置错误信息
        fun showMerFeeError(msg: String?)

        //        显示商户手续费配置信息
        fun showMerFeeCfg(data: MerFeeCfgResponse.MerFeeCfgInfo)

        //        显示字典查询错误信息
        fun showSearchDicError(msg: String?)

        //        显示字典查询信息
        fun showSearchDic(data: SearchDicResponse.SearchDicInfo)

        //        显示政策配置错误信息
        fun showPolicyError(msg: String?)

        //        显示政策配置信息
        fun showPolicyCfg(data: PolicyCfgResponse.PolicyCfgInfo)

        //        校验验证通过
        fun onValidated()

        //        获取终端费率
        fun getTerminalFeeRate(): String?

        fun getExtraInfo(): String?

        //        提交表单
        fun submitForm()
    }
}
