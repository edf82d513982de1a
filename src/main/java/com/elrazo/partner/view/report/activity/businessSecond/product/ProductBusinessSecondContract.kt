/*
 * Defines the MVP contract for a product business form. The presenter reads the form's values
 * through the view's getters, checks them, and sends queries; each result or error goes back to
 * the view through a matching show method. Every getter returns a nullable String, and the
 * presenter treats null and blank as the same "not chosen" state. Validation and confirmation only
 * report success to the view through onValidated or onConfirmed.
 */
package com.elrazo.partner.view.report.activity.businessSecond.product

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.report.BrandChannelProductTypeResponse
import com.elrazo.partner.model.data.report.MerFeeCfgResponse
import com.elrazo.partner.model.data.report.PolicyCfgResponse
import com.elrazo.partner.model.data.report.SearchDicResponse

interface ProductBusinessSecondContract {
    /**
     * queryByProductType takes the product type as an argument instead of reading it from the
     * view, and the request that query sends depends on the view's getBusinessType value.
     */
    interface  Presenter: MvpPresenter<ProductBusinessSecondContract.View>{
         //重置
        fun onReset()
        //校验输入
        fun validate()
        //根据型号查询
        fun queryByProductType(mParamsProductType: String)
        //按业务类型查询
        fun queryBusType()
        //查询政策配置
        fun queryPolicyCfg()
        //按调用接口标记查询
        fun query()
        //确认提交
        fun confirm()


    }
    /**
     * Each show method is paired with an error method whose message may be null, so an
     * implementation must cope with a null msg.
     */
    interface  View:MvpView{
        //回到初始状态
          fun  resetView()
        //校验成功
        fun onValidated()
        //显示政策费率的信息
        fun showPolicyCfg(info: PolicyCfgResponse.PolicyCfgInfo)
        //显示错误
        fun showPolicyError(msg: String?)
        //显示商品的信息
        fun showBrandChannelProduct(info: BrandChannelProductTypeResponse.BrandChannelProductInfo)
        //显示商品错误的错误
        fun showBrandChannelError(msg: String?)
        //显示商品费率的信息
        fun showMerFeeCfg(info: MerFeeCfgResponse.MerFeeCfgInfo)
        //显示商品费率的错误
        fun showMerFeeError(msg: String?)
        //显示查询字典的信息
        fun showSearchDic(info: SearchDicResponse.SearchDicInfo)
        //显示查询字典的错误
        fun showSearchDicError(msg: String?)
        //获取分润类型
        fun getProfitType():String?
        //获取终端电话
        fun getTerminalPhone():String?
        //获取商品序列号
        fun getProductSerialNo():String?
        //获取终端类型
        fun getTerminalType():String?
        //获取结算方式
        fun getSettlementMode():String?
        //获取是否双免
        fun getDoubleFreeFlag():String?
        //获取调用接口标记
        fun getBusinessType():String?
        //获取额外字段1
        fun getExtraOne():String?
        //获取额外字段2
        fun getExtraTwo():String?
        //获取 费率Code
        fun getRateCode():String?
        //确认发起请求
        fun onConfirmed()
    }

}
