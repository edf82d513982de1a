package com.elrazo.partner.view.report.activity.terminalBind

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.report.BrandChannelProductTypeResponse
import com.elrazo.partner.model.data.report.MerFeeCfgResponse
import com.elrazo.partner.model.data.report.SearchDicResponse
import com.elrazo.partner.model.data.report.TerminalBindResponse
import com.elrazo.partner.utils.PhoneUtils

class TerminalBindingPresenter : BasePresenter<TerminalBindingContract.View>(), TerminalBindingContract.Presenter {

    /**
     * Returns true after showing a message when a required input is missing or invalid.
     */
    private fun validateBindingInputs(): Boolean {
        // The checks run in form order and only the first failing one shows its message. The
        // result is true when input is invalid, and false when every check passes or no view is
        // attached.
        return view?.run {
            when {
                merchantType.isNullOrBlank() -> {
                    showMessage("请先选择商户类型！")
                    true
                }
                productType.isNullOrBlank() -> {
                    showMessage("请先选择终端类型！")
                    true
                }
                terminalNum.isNullOrBlank() -> {
                    showMessage("请先输入商品序列号！")
                    true
                }
                view?.merchantName.isNullOrBlank() -> {
                    view?.showMessage("请先输入商户名称!")
                    true
                }
                merchantNum.isNullOrBlank() -> {
                    showMessage("请先输入商户编号！")
                    true
                }
                phone.isNullOrBlank() -> {
                    showMessage("请输入商户手机号！")
                    true
                }
                // After the blank check, phone is non-null here. The length gate comes before
                // PhoneUtils, so 11 characters is required before format validation.
                phone?.length != 11 -> {
                    showMessage("请输入正确的商户手机号！")
                    true
                }
                PhoneUtils.isMobileNumber(phone).not() -> {
                    showMessage("手机号码格式错误！")
                    true
                }
                profitType.isNullOrBlank() -> {
                    showMessage("请先选择分润类型！")
                    true
                }
                settlementMode.isNullOrBlank() -> {
                    showMessage("请先选择结算方式！")
                    true
                }
                feeRateCode.isNullOrBlank() -> {
                    showMessage("请先选择结算费率！")
                    true
                }
                terminalBindValue.isNullOrBlank() -> {
                    showMessage("请先选择是否已做终端绑定！")
                    true
                }
                else -> false
            }
        } ?: false
    }

    /**
     * "0000" is the success code for every response type. Responses with null data are dropped
     * without any message, and each type reports failure through its own view method.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is TerminalBindResponse -> response.data?.let { data ->
                if (data.code == "0000") {
                    view?.onBindSuccess(data)
                } else {
                    view?.showTip(data.msg)
                }
            }
            is BrandChannelProductTypeResponse -> response.data?.let { data ->
                if (data.code == "0000") {
                    view?.onProductTypesLoaded(data)
                } else {
                    view?.showNotice(data.msg)
                }
            }
            is MerFeeCfgResponse -> response.data?.let { data ->
                if (data.code == "0000") {
                    view?.showProfitTypes(data)
                } else {
                    view?.showAlert(data.msg)
                }
            }
            is SearchDicResponse -> response.data?.let { data ->
                if (data.code == "0000") {
                    view?.onDictLoaded(data)
                } else {
                    view?.showToast(data.msg)
                }
            }
        }
    }
    /**
     * The fee query sends the caller's mParamsProductType, but view.productType must still be
     * non-blank. Checks stop at the phone number, so profit and settlement fields are not needed
     * yet.
     */
    override fun queryProductFee(mParamsProductType: String) {
        if (view?.merchantType.isNullOrBlank()) {
            view?.showMessage("请先选择商户类型！")
            return
        }
        if (view?.productType.isNullOrBlank()) {
            view?.showMessage("请先选择终端类型")
            return
        }
        if (view?.terminalNum.isNullOrBlank()) {
            view?.showMessage("请先输入商品序列号")
            return
        }
        if (view?.merchantName.isNullOrBlank()) {
            view?.showMessage("请先输入商户名称!")
            return
        }
        if (view?.merchantNum.isNullOrBlank()) {
            view?.showMessage("请先输入商户编号")
            return
        }
        if (view?.phone.isNullOrBlank()) {
            view?.showMessage("请先输入商户手机号")
            return
        }
        if (view?.phone?.length != 11) {
            view?.showMessage("请输入正确的商户手机号")
            return
        }
        if (PhoneUtils.isMobileNumber(view?.phone).not()) {
            view?.showMessage("手机号码格式错误")
            return
        }
        // Parameters must go through signParams before the request is built.
        val params = params
        params["productType"] = mParamsProductType
        val paramsValue = view?.addSignedParams(params)!!
        request(repository.brandChannelProductType(paramsValue))
    }

    /**
     * busType is fixed at "1", and no form field needs to be filled in first.
     */
    override fun queryProfitTypes() {
        val params = params
        params["busType"] = "1"
        val paramsValue = view?.addSignedParams(params)!!
        request(repository.merFeeCfg(paramsValue))
    }

    /**
     * Nothing is sent unless every field in validateBindingInputs passes.
     */
    override fun submitBinding() {
        if (validateBindingInputs()) return

        // These keys are the server-side names for the view fields, for example terminalNum is
        // sent as termSerialNos and merchantNum as mercNo.
        val params = params
        params["productType"] = view?.productType
        params["termSerialNos"] = view?.terminalNum
        params["mercNo"] = view?.merchantNum
        params["mobile"] = view?.phone
        params["profitType"] = view?.profitType
        params["rateCode"] = view?.feeRateCode
        params["settleType"] = view?.settlementMode
        params["isBound"] = view?.terminalBindValue
        params["merName"] = view?.merchantName
        params["merType"] = view?.merchantType // 商户类型
        val paramsValue = view?.addSignedParams(params)!!
        request(repository.terminalBind(paramsValue))
    }

    /**
     * This uses the same check order as validateBindingInputs up to profit type, so the form is
     * filled in sequence before each dictionary is opened.
     */
    override fun queryDictionary() {
        if (view?.merchantType.isNullOrBlank()) {
            view?.showMessage("请先选择商户类型！")
            return
        }
        if (view?.productType.isNullOrBlank()) {
            view?.showMessage("请先选择终端类型！")
            return
        }
        if (view?.terminalNum.isNullOrBlank()) {
            view?.showMessage("请先输入商品序列号！")
            return
        }
        if (view?.merchantName.isNullOrBlank()) {
            view?.showMessage("请先输入商户名称!")
            return
        }
        if (view?.merchantNum.isNullOrBlank()) {
            view?.showMessage("请先输入商户编号")
            return
        }
        if (view?.phone.isNullOrBlank()) {
            view?.showMessage("请先输入商户手机号")
            return
        }
        if (view?.phone?.length != 11) {
            view?.showMessage("请输入正确的商户手机号")
            return
        }
        if (PhoneUtils.isMobileNumber(view?.phone).not()) {
            view?.showMessage("手机号码格式错误")
            return
        }
        if (view?.profitType.isNullOrBlank()) {
            view?.showMessage("请先选择分润类型！")
            return
        }
        // Settlement rate is required only when dictType is "Y_N_HK"; every other dictionary type
        // skips this check.
        if (view?.dictType == "Y_N_HK" && view?.feeRateCode.isNullOrBlank()) {
            view?.showMessage("请先选择结算费率！")
            return
        }
        val params = params
        // "settle_way" goes to a separate settlement-way query keyed by product, profit type and
        // profitRateCode (not feeRateCode); every other dictType is looked up generically by its
        // type.
        if (view?.dictType == "settle_way") {
            params["productType"] = view?.productType
            params["profitType"] = view?.profitType
            params["rateCode"] = view?.profitRateCode
            val paramsValue = view?.addSignedParams(params)!!
            request(repository.searchDic2(paramsValue))
        } else {
            params["type"] = view?.dictType
            val paramsValue = view?.addSignedParams(params)!!
            request(repository.searchDic(paramsValue))
        }
    }
    /**
     * This sends no request. Once the fields through settlement mode are valid, it only moves the
     * view to the next step, and fee rate and terminal-bind state are not checked.
     */
    override fun queryProductTypes() {
        if (view?.merchantType.isNullOrBlank()) {
            view?.showMessage("请先选择商户类型！")
            return
        }
        if (view?.productType.isNullOrBlank()) {
            view?.showMessage("请先选择终端类型！")
            return
        }
        if (view?.terminalNum.isNullOrBlank()) {
            view?.showMessage("请先输入商品序列号！")
            return
        }
        if (view?.merchantName.isNullOrBlank()) {
            view?.showMessage("请先输入商户名称!")
            return
        }
        if (view?.merchantNum.isNullOrBlank()) {
            view?.showMessage("请先输入商户编号！")
            return
        }
        if (view?.phone.isNullOrBlank()) {
            view?.showMessage("请输入商户手机号！")
            return
        }
        if (view?.phone?.length != 11) {
            view?.showMessage("请输入正确的手机号！")
            return
        }
        if (PhoneUtils.isMobileNumber(view?.phone).not()) {
            view?.showMessage("手机号码格式错误!")
            return
        }
        if (view?.profitType.isNullOrBlank()) {
            view?.showMessage("请先选择分润类型！")
            return
        }
        if (view?.settlementMode.isNullOrBlank()) {
            view?.showMessage("请先选择结算方式")
            return
        }
        view?.navigateToNext()
    }
}
