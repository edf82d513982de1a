/*
 * Gathers merchant and terminal input from the view, checks it, and sends signed requests to bind
 * a terminal, load product types, load profit-type fee settings and load dictionary values. Each
 * request method checks view fields in a fixed order and stops at the first blank or malformed
 * field, showing a message. It then puts fields into the inherited params map, passes the map
 * through view.addSignedParams and hands the repository call to request. handleResponse routes
 * each reply to a view callback, chosen by the reply's class and by whether its inner code equals
 * "0000". queryProductFee sends nothing and only moves the view on once its checks pass.
 */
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
        // The when stops at the first failing branch, so each call shows at most one message. With
        // no view attached, the result is false, meaning no input counts as missing.
        return view?.run {
            when {
                getMerchantType().isNullOrBlank() -> {
                    showMessage("请先选择商户类型！")
                    true
                }
                getProductType().isNullOrBlank() -> {
                    showMessage("请先选择终端类型！")
                    true
                }
                getTerminalNum().isNullOrBlank() -> {
                    showMessage("请先输入商品序列号！")
                    true
                }
                view?.getMerchantName().isNullOrBlank() -> {
                    view?.showMessage("请先输入商户名称!")
                    true
                }
                getMerchantNum().isNullOrBlank() -> {
                    showMessage("请先输入商户编号！")
                    true
                }
                getPhone().isNullOrBlank() -> {
                    showMessage("请输入商户手机号！")
                    true
                }
                // Length is checked before format, so a 10-digit entry such as 1380013800 gets the
                // length message and never reaches PhoneUtils.
                getPhone()?.length != 11 -> {
                    showMessage("请输入正确的商户手机号！")
                    true
                }
                // Only an 11-character value reaches this format check.
                PhoneUtils.isMobileNumber(getPhone()).not() -> {
                    showMessage("手机号码格式错误！")
                    true
                }
                getProfitType().isNullOrBlank() -> {
                    showMessage("请先选择分润类型！")
                    true
                }
                getSettlementMode().isNullOrBlank() -> {
                    showMessage("请先选择结算方式！")
                    true
                }
                getFeeRateCode().isNullOrBlank() -> {
                    showMessage("请先选择结算费率！")
                    true
                }
                getTerminalBindValue().isNullOrBlank() -> {
                    showMessage("请先选择是否已做终端绑定！")
                    true
                }
                else -> false
            }
        } ?: false
    }

    /**
     * Each reply is matched by its concrete class. A null data body, or a class not listed, is
     * dropped with no view call. On code "0000" the whole data object goes to the view; otherwise
     * only data.msg is shown, through a different view method for each reply type.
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
     * The profit type query sends the caller's mParamsProductType, but view.productType must still be
     * non-blank. Checks stop at the phone number, so profit and settlement fields are not needed
     * yet.
     */
    override fun queryProfitTypes(mParamsProductType: String) {
        // Repeats inline, in the same order, the first eight checks of validateBindingInputs,
        // returning after the first message.
        if (view?.getMerchantType().isNullOrBlank()) {
            view?.showMessage("请先选择商户类型！")
            return
        }
        if (view?.getProductType().isNullOrBlank()) {
            view?.showMessage("请先选择终端类型")
            return
        }
        if (view?.getTerminalNum().isNullOrBlank()) {
            view?.showMessage("请先输入商品序列号")
            return
        }
        if (view?.getMerchantName().isNullOrBlank()) {
            view?.showMessage("请先输入商户名称!")
            return
        }
        if (view?.getMerchantNum().isNullOrBlank()) {
            view?.showMessage("请先输入商户编号")
            return
        }
        if (view?.getPhone().isNullOrBlank()) {
            view?.showMessage("请先输入商户手机号")
            return
        }
        if (view?.getPhone()?.length != 11) {
            view?.showMessage("请输入正确的商户手机号")
            return
        }
        if (PhoneUtils.isMobileNumber(view?.getPhone()).not()) {
            view?.showMessage("手机号码格式错误")
            return
        }
        // The local name refers to the inherited params map; only productType is added here before
        // signing.
        val params = params
        params["productType"] = mParamsProductType
        // The !! turns a missing view or a null signed result into an exception, so request runs
        // only with a signed map.
        val paramsValue = view?.addSignedParams(params)!!
        request(repository.merFeeCfg(paramsValue))
    }

    /**
     * Loads product types with no input checks, so it can run before the form is filled in.
     * busType is always sent as "1".
     */
    override fun queryProductTypes() {
        val params = params
        params["busType"] = "1"
        val paramsValue = view?.addSignedParams(params)!!
        request(repository.brandChannelProductType(paramsValue))
    }

    override fun submitBinding() {
        // validateBindingInputs returns true when it has already shown a message, so true means
        // stop here.
        if (validateBindingInputs()) return

        // All ten fields checked by validateBindingInputs are sent, each under its own server key.
        // For example, getTerminalNum goes to termSerialNos and getFeeRateCode goes to rateCode.
        val params = params
        params["productType"] = view?.getProductType()
        params["termSerialNos"] = view?.getTerminalNum()
        params["mercNo"] = view?.getMerchantNum()
        params["mobile"] = view?.getPhone()
        params["profitType"] = view?.getProfitType()
        params["rateCode"] = view?.getFeeRateCode()
        params["settleType"] = view?.getSettlementMode()
        params["isBound"] = view?.getTerminalBindValue()
        params["merName"] = view?.getMerchantName()
        params["merType"] = view?.getMerchantType() // 商户类型
        // As in the other request methods, the signed map replaces the raw one as the argument to
        // the repository call.
        val paramsValue = view?.addSignedParams(params)!!
        request(repository.terminalBind(paramsValue))
    }

    /**
     * Needs every field up to and including profit type. The fee rate code is required only for
     * the Y_N_HK dictionary, so other dictionary types can be fetched before a rate is chosen.
     */
    override fun queryDictionary() {
        if (view?.getMerchantType().isNullOrBlank()) {
            view?.showMessage("请先选择商户类型！")
            return
        }
        if (view?.getProductType().isNullOrBlank()) {
            view?.showMessage("请先选择终端类型！")
            return
        }
        if (view?.getTerminalNum().isNullOrBlank()) {
            view?.showMessage("请先输入商品序列号！")
            return
        }
        if (view?.getMerchantName().isNullOrBlank()) {
            view?.showMessage("请先输入商户名称!")
            return
        }
        if (view?.getMerchantNum().isNullOrBlank()) {
            view?.showMessage("请先输入商户编号")
            return
        }
        if (view?.getPhone().isNullOrBlank()) {
            view?.showMessage("请先输入商户手机号")
            return
        }
        if (view?.getPhone()?.length != 11) {
            view?.showMessage("请输入正确的商户手机号")
            return
        }
        if (PhoneUtils.isMobileNumber(view?.getPhone()).not()) {
            view?.showMessage("手机号码格式错误")
            return
        }
        if (view?.getProfitType().isNullOrBlank()) {
            view?.showMessage("请先选择分润类型！")
            return
        }
        // Both conditions must hold. A blank fee rate with any other dictionary type passes on to
        // the request.
        if (view?.getDictType() == "Y_N_HK" && view?.getFeeRateCode().isNullOrBlank()) {
            view?.showMessage("请先选择结算费率！")
            return
        }
        val params = params
        // settle_way goes to a separate endpoint that takes product, profit type and rate instead
        // of a type key, so the settlement options follow from those earlier choices.
        if (view?.getDictType() == "settle_way") {
            params["productType"] = view?.getProductType()
            params["profitType"] = view?.getProfitType()
            // The rate sent here comes from getProfitRateCode, a different getter from the
            // getFeeRateCode checked above.
            params["rateCode"] = view?.getProfitRateCode()
            val paramsValue = view?.addSignedParams(params)!!
            request(repository.searchDic2(paramsValue))
        } else {
            // Every other dictionary type, for example Y_N_HK, is sent as type to searchDic.
            params["type"] = view?.getDictType()
            val paramsValue = view?.addSignedParams(params)!!
            request(repository.searchDic(paramsValue))
        }
    }
    /**
     * Checks the same fields as queryDictionary plus settlement mode, skips the fee-rate and bind
     * checks that submitBinding needs, and sends no request.
     */
    override fun queryProductFee() {
        if (view?.getMerchantType().isNullOrBlank()) {
            view?.showMessage("请先选择商户类型！")
            return
        }
        if (view?.getProductType().isNullOrBlank()) {
            view?.showMessage("请先选择终端类型！")
            return
        }
        if (view?.getTerminalNum().isNullOrBlank()) {
            view?.showMessage("请先输入商品序列号！")
            return
        }
        if (view?.getMerchantName().isNullOrBlank()) {
            view?.showMessage("请先输入商户名称!")
            return
        }
        if (view?.getMerchantNum().isNullOrBlank()) {
            view?.showMessage("请先输入商户编号！")
            return
        }
        if (view?.getPhone().isNullOrBlank()) {
            view?.showMessage("请输入商户手机号！")
            return
        }
        if (view?.getPhone()?.length != 11) {
            view?.showMessage("请输入正确的手机号！")
            return
        }
        if (PhoneUtils.isMobileNumber(view?.getPhone()).not()) {
            view?.showMessage("手机号码格式错误!")
            return
        }
        if (view?.getProfitType().isNullOrBlank()) {
            view?.showMessage("请先选择分润类型！")
            return
        }
        if (view?.getSettlementMode().isNullOrBlank()) {
            view?.showMessage("请先选择结算方式")
            return
        }
        // Reached only when all ten checks above pass.
        view?.navigateToNext()
    }
}
