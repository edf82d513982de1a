/*
 * Defines the MVP contract between the terminal-binding screen and its presenter. The View
 * supplies every form value through getters and receives loaded option lists, messages and the
 * bind result. The Presenter exposes the lookups and the submit that the view's clicks start.
 */
package com.elrazo.partner.view.report.activity.terminalBind

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.report.BrandChannelProductTypeResponse
import com.elrazo.partner.model.data.report.MerFeeCfgResponse
import com.elrazo.partner.model.data.report.SearchDicResponse
import com.elrazo.partner.model.data.report.TerminalBindResponse

interface TerminalBindingContract {

    interface View : MvpView {
        fun getChannelCode(): String?// 通道编号
        fun getMerchantType(): String?
        fun getProductType(): String?// 终端类型
        fun getProfitType(): String?// 分润类型
        fun getProfitRateCode(): String?// 分润编码
        fun getDictType(): String?// 字典类型
        fun getSettlementMode(): String?// 结算方式
        fun getTerminalNum(): String?// 终端号
        fun getMerchantNum(): String?// 商户号
        fun getPhone(): String?// 手机号
        fun getTerminalBindValue(): String?// 终端绑定值
        fun getFeeRateCode(): String?// 费率编码
        fun getMerchantName(): String?//商户名称
        fun showTip(msg: String?)
        /**
         * The activity shows showTip, showMessage, showAlert and showNotice all as toasts.
         */
        fun showMessage(msg: String?)
        fun showAlert(msg: String?)
        fun showNotice(msg: String?)// 展示通知
        /**
         * The activity's implementation checks its stored codes before opening the next screen.
         */
        fun navigateToNext()// 跳转下一步

        fun onProductTypesLoaded(info: BrandChannelProductTypeResponse.BrandChannelProductInfo)// 加载完成数据
        fun showProfitTypes(info: MerFeeCfgResponse.MerFeeCfgInfo)// 展示分润类型选择页面
        fun onDictLoaded(info: SearchDicResponse.SearchDicInfo)// 加载完成数据
        fun onBindSuccess(info: TerminalBindResponse.TerminalBindInfo)// 提交绑定成功
    }

    interface Presenter : MvpPresenter<View> {
        /**
         * Started by the confirm button.
         */
        fun submitBinding()
        fun queryProductTypes()
        fun queryProductFee()
        fun queryDictionary()
        /**
         * Takes the product type code as an argument, because the activity's getProductType
         * returns the label text instead.
         */
        fun queryProfitTypes(mParamsProductType: String)
    }
}
