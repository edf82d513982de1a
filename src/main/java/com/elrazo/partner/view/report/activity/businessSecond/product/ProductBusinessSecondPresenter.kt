/*
 * Drives the product business form. Each action reads the fields from the view in a fixed order
 * and stops at the first missing or bad one, showing a toast. Otherwise it builds a signed request
 * from getParams and passes it to request. Replies arrive later in handleResponse, which sends
 * each one to the view's show or error method for its type. validate and confirm send nothing.
 * They run the longest checks and then tell the view through onValidated or onConfirmed.
 */
package com.elrazo.partner.view.report.activity.businessSecond.product

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.report.BrandChannelProductTypeResponse
import com.elrazo.partner.model.data.report.MerFeeCfgResponse
import com.elrazo.partner.model.data.report.PolicyCfgResponse
import com.elrazo.partner.model.data.report.SearchDicResponse
import com.elrazo.partner.utils.PhoneUtils

class ProductBusinessSecondPresenter: BasePresenter<ProductBusinessSecondContract.View>(),ProductBusinessSecondContract.Presenter {

    /**
     * The response's class picks the pair of view methods. When data is null, no view method is
     * called. Only code "0000" counts as success; any other code passes msg, which may be null, to
     * the error method. For example, a MerFeeCfgResponse with code "9999" calls showMerFeeError.
     */
    override fun handleResponse(response: BaseResponse<*>) {
       if(response is BrandChannelProductTypeResponse){
           val info=response.data;
           if(info!=null){
               if(info.code=="0000"){
                   getView()?.showBrandChannelProduct(info)
               }else
               {
                   getView()?.showBrandChannelError(info.msg)
               }
           }
       }else if(response is MerFeeCfgResponse){
           val info=response.data;
           if(info!=null){
               if(info.code=="0000"){
                   getView()?.showMerFeeCfg(info)
               }else
               {
                   getView()?.showMerFeeError(info.msg)
               }
           }
       }else if(response is SearchDicResponse){
           val info=response.data;
           if(info!=null){
               if(info.code=="0000"){
                   getView()?.showSearchDic(info)
               }else
               {
                   getView()?.showSearchDicError(info.msg)
               }
           }
       } else   if(response is PolicyCfgResponse){
            val info=response.data;
            if(info!=null){
                if(info.code=="0000"){
                  getView()?.showPolicyCfg(info)
                }else
                {
                  getView()?.showPolicyError(info.msg)
                }
            }
        }
    }

    /**
     * The presenter keeps no form state of its own, so resetting is left entirely to the view.
     */
    override fun onReset() {
        getView()?.resetView();
    }

    override fun validate() {
        // validateInputs returns true when a check fails, after it has shown a toast. So this
        // early return happens on failure, and onValidated runs only when every check passes.
        if(validateInputs()){
            return;
        }
        getView()?.onValidated()
    }

    override fun queryByProductType(mParamsProductType: String) {
        if(getView()?.getTerminalType().isNullOrBlank()){
            getView()?.showToast("请先选择终端类型")
            return;
        }else if(getView()?.getProductSerialNo().isNullOrBlank()){
            getView()?.showToast("请先输入商品序列号")
            return;
        }else if(getView()?.getTerminalPhone()?.isNotBlank() == true
            &&getView()?.getTerminalPhone()?.length!=11){
            getView()?.showToast("请输入正确的终端电话！")
            return;
        }else if(getView()?.getTerminalPhone()?.isNotBlank() == true&&PhoneUtils.isMobileNumber(getView()?.getTerminalPhone())==false){
            getView()?.showToast("手机号码格式错误")
            return;
        }
        val params= getParams();
        // The product type sent is the argument, not getTerminalType, even though a terminal type
        // must already be chosen.
        params.put("productType","$mParamsProductType")
        request(repository.merFeeCfg(getView()?.addSignedParams(params)!!))
    }

    override fun queryBusType() {
        val params= getParams();
        // No fields are checked here. The request is the base params plus a fixed busType of "1".
        params.put("busType","1")
        request(repository.brandChannelProductType(getView()?.addSignedParams(params)!!))
    }

    override fun queryPolicyCfg() {
        // Four selections must be present, checked in this order, yet none of them is added to the
        // request. Only the signed base params from getParams are sent.
        if(getView()?.getTerminalType().isNullOrBlank()){
            getView()?.showToast("请选择终端类型")
            return;
        }
        else if(getView()?.getProfitType().isNullOrBlank()){
            getView()?.showToast("请选择分润类型")
            return;
        }
        else if(getView()?.getSettlementMode().isNullOrBlank()){
            getView()?.showToast("请选择结算方式")
            return;
        }
        else if(getView()?.getDoubleFreeFlag().isNullOrBlank()){
            getView()?.showToast("请选择是否双免！")
            return;
        }
        request(repository.policyCfg(getView()?.addSignedParams(getParams())!!))
    }

    /**
     * The checks run in the same order as confirm, up to profit type. The rate code is never
     * checked, so a null value can reach the settle_way request.
     */
    override fun query() {
        if(getView()?.getTerminalType().isNullOrBlank()){
            getView()?.showToast("请先选择终端类型！")
            return;
        }else if(getView()?.getProductSerialNo().isNullOrBlank()){
            getView()?.showToast("请先输入商品序列号！")
            return;
        }else if(getView()?.getTerminalPhone()?.isNotBlank() == true
                &&getView()?.getTerminalPhone()?.length!=11){
            getView()?.showToast("请输入正确的终端电话！")
            return;
        }else if(getView()?.getTerminalPhone()?.isNotBlank() == true
                &&PhoneUtils.isMobileNumber(getView()?.getTerminalPhone())==false){
            getView()?.showToast("手机号码格式错误")
            return;
        }else if(getView()?.getProfitType().isNullOrBlank()) {
            getView()?.showToast("请先选择分润类型！")
            return;
        }
        // Settlement mode is required only when the business type equals "Y_N_HK". For every other
        // type it may be blank.
        if (getView()?.getBusinessType() == "Y_N_HK"){
        if(getView()?.getSettlementMode().isNullOrBlank()) {
            getView()?.showToast("请先选择结算方式！")
            return;
        }
        }
        val params= getParams();

        // For "settle_way", the terminal type goes out as productType, together with profitType
        // and rateCode, to searchDic2. Any other business type, null included, is sent as the type
        // field to searchDic.
        if (getView()?.getBusinessType() == "settle_way"){
            params.put("productType",getView()?.getTerminalType());
            params.put("profitType",getView()?.getProfitType());
            params.put("rateCode",getView()?.getRateCode());
            request(repository.searchDic2(getView()?.addSignedParams(params)!!))
        }else{
            params.put("type",getView()?.getBusinessType());
            request(repository.searchDic(getView()?.addSignedParams(params)!!))
        }

    }

    /**
     * On success this only calls onConfirmed and sends no request itself. The checks follow
     * validateInputs' order up to the double-free flag.
     */
    override fun confirm() {
        if(getView()?.getTerminalType().isNullOrBlank()){
            getView()?.showToast("请先选择终端类型！")
            return;
        }else if(getView()?.getProductSerialNo().isNullOrBlank()){
            getView()?.showToast("请先输入商品序列号！")
            return;
        }else if(getView()?.getTerminalPhone()?.isNotBlank() == true
                &&getView()?.getTerminalPhone()?.length!=11){
            getView()?.showToast("请输入正确的终端电话！")
            return;
        }else if(getView()?.getTerminalPhone()?.isNotBlank() == true
                &&PhoneUtils.isMobileNumber(getView()?.getTerminalPhone())==false){
            getView()?.showToast("手机号码格式错误")
            return;
        }else if(getView()?.getProfitType().isNullOrBlank()) {
            getView()?.showToast("请先选择分润类型！")
            return;
        }else if(getView()?.getSettlementMode().isNullOrBlank()) {
            getView()?.showToast("请先选择结算方式")
            return;
        }else if(getView()?.getDoubleFreeFlag().isNullOrBlank()){
            getView()?.showToast("请先选择是否双免！")
            return;
        }
        getView()?.onConfirmed()
    }



    /**
     * 输入验证
     */
    private fun validateInputs()=when{
        // The first branch that matches wins. True means a check failed and its toast was shown;
        // false means every check passed. A null view returns false, so validate goes on to
        // onValidated, which then reaches no view. Example: a blank serial number shows its toast
        // and returns true before the phone is read.
        getView()==null->false
        getView()?.getTerminalType().isNullOrBlank()->{
            getView()?.showToast("请选择终端类型！")
            true;
        }
        getView()?.getProductSerialNo().isNullOrBlank()->{
            getView()?.showToast("请输入商品序列号！")
            true;
        }
        // As in the query methods, the phone is checked only when non-blank. Its length must be
        // exactly 11, and only then is PhoneUtils asked about the format.
        getView()?.getTerminalPhone()?.isNotBlank() == true
                &&getView()?.getTerminalPhone()?.length!=11->{
            getView()?.showToast("请输入正确的终端电话！")
            true;
        }
        getView()?.getTerminalPhone()?.isNotBlank() == true
                &&PhoneUtils.isMobileNumber(getView()?.getTerminalPhone())==false->{
            getView()?.showToast("手机号码格式错误")
            true;
        }
        getView()?.getProfitType().isNullOrBlank()->{
            getView()?.showToast("请选择分润类型！")
            true;
        }
        getView()?.getSettlementMode().isNullOrBlank()->{
            getView()?.showToast("请选择结算方式!")
            true;
        }
        getView()?.getDoubleFreeFlag().isNullOrBlank()->{
            getView()?.showToast("请选择是否双免！")
            true;
        }
        getView()?.getProfitType().isNullOrBlank()->{
            getView()?.showToast("请先选择终端费率!")
            true;
        }
        else -> false;
    }
}
