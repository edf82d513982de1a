/*
 * Checks the product business form and sends the matching lookups or the final submission for the
 * attached view. Each public method reads the inputs through the view's getters and stops at the
 * first bad field with a toast. When every check passes, it fills a map from getParams, has the
 * view sign it with addSignedParams, and hands the repository call to request. Responses that
 * reach handleResponse are routed by their runtime type to the matching show or show-error method
 * on the view. Several methods repeat their own copy of the field checks, so a rule change has to
 * be made in each copy.
 */
package com.elrazo.partner.view.report.activity.business.product

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.report.BrandChannelProductTypeResponse
import com.elrazo.partner.model.data.report.MerFeeCfgResponse
import com.elrazo.partner.model.data.report.PolicyCfgResponse
import com.elrazo.partner.model.data.report.SearchDicResponse
import com.elrazo.partner.utils.PhoneUtils

class ProductBusinessPresenter : BasePresenter<ProductBusinessContract.View>(), ProductBusinessContract.Presenter {

    /**
     * Handles four response types in the same way, and any other type falls through with no
     * effect. In each branch a null data payload shows nothing at all; the payload itself decides
     * between success and error.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is BrandChannelProductTypeResponse -> {
                response.let {
                    it.data?.let {
                        // Only the exact code "0000" counts as success; any other code, including
                        // null, sends the payload's msg to the error method.
                        if (it.code == "0000") {
                            view?.showBrandChannelProduct(it)
                        } else {
                            view?.showBrandChannelError(it.msg)
                        }
                    }
                }
            }

            is MerFeeCfgResponse -> {
                response.let {
                    it.data?.let {
                        if (it.code == "0000") {
                            view?.showMerFeeCfg(it)
                        } else {
                            view?.showMerFeeError(it.msg)
                        }
                    }
                }
            }

            is SearchDicResponse -> {
                response.let {
                    it.data?.let {
                        if (it.code == "0000") {
                            view?.showSearchDic(it)
                        } else {
                            view?.showSearchDicError(it.msg)
                        }
                    }
                }
            }

            is PolicyCfgResponse -> {
                response.let {
                    it.data?.let {
                        if (it.code == "0000") {
                            view?.showPolicyCfg(it)
                        } else {
                            view?.showPolicyError(it.msg)
                        }
                    }
                }
            }
        }

    }

    /**
     * Because validateInput returns true on failure, a rejected field ends the call here after its
     * toast, and only a fully valid form reaches onValidated.
     */
    override fun checkAndProceed() {
        if (validateInput()) return
        view?.onValidated()
    }

    /**
     * Returns true when a field is invalid, which is the reverse of what the name suggests, and it
     * toasts the first failing field in form order. If the view is null, it returns false, and the
     * caller's onValidated call then does nothing because it also goes through view?.
     */
    private fun validateInput(): Boolean {
        view?.let {
            if (it.getProductType().isNullOrBlank()) {
                view?.showToast("请选择终端类型！")
                return true
            }
            if (it.getProductSerialNo().isNullOrBlank()) {
                view?.showToast("请输入商品序列号！")
                return true
            }
            // The terminal phone is optional, so a blank value skips both checks. A non-blank
            // value must be exactly 11 characters and pass PhoneUtils.isMobileNumber. For example,
            // a 10-digit entry stops at the length check.
            if (it.getTerminalPhone()?.isNotBlank()!!) {
                if (it.getTerminalPhone()?.length != 11) {
                    view?.showToast("请输入正确的终端电话！")
                    return true
                }
                if (!PhoneUtils.isMobileNumber(view?.getTerminalPhone())) {
                    view?.showToast("手机号码格式错误")
                    return true
                }
            }
            if (it.getProfitType().isNullOrBlank()) {
                view?.showToast("请选择分润类型！")
                return true
            }
            if (it.getSettleWay().isNullOrBlank()) {
                view?.showToast("请选择结算方式!")
                return true
            }
            if (it.getDoubleFree().isNullOrBlank()) {
                view?.showToast("请选择是否双免！")
                return true
            }
            // The terminal fee rate is checked only here. submitProductInfo does not require it
            // before calling submitForm.
            if (it.getTerminalFeeRate().isNullOrBlank()) {
                it.showToast("请先选择终端费率!")
                return true
            }
            return false
        }
        return false
    }


    /**
     * Checks only the type, serial number and phone, then requests merFeeCfg with productType set
     * from the argument and not from the view's getter.
     */
    override fun queryByProductType(mParamsProductType: String) {
        view?.let {
            if (it.getProductType().isNullOrBlank()) {
                view?.showToast("请先选择终端类型")
                return
            }
            if (it.getProductSerialNo().isNullOrBlank()) {
                view?.showToast("请先输入商品序列号")
                return
            }
            if (it.getTerminalPhone()?.isNotBlank()!!) {
                if (it.getTerminalPhone()?.length != 11) {
                    view?.showToast("请输入正确的终端电话")
                    return
                }
                if (!PhoneUtils.isMobileNumber(view?.getTerminalPhone())) {
                    view?.showToast("手机号码格式错误")
                    return
                }

            }
        } ?: return
        val params = this.getParams()
        params["productType"] = mParamsProductType
        request(repository.merFeeCfg(view?.addSignedParams(params)!!))
    }

    /**
     * Needs no input from the form, and it always sends busType "1".
     */
    override fun queryBusType() {
        val params = this.getParams()
        params["busType"] = "1"
        request(repository.brandChannelProductType(view?.addSignedParams(params)!!))
    }

    /**
     * Requires the type, profit type, settle way and double-free choice, but it sends the
     * policyCfg request with only the base parameters, adding none of the values it has just
     * checked.
     */
    override fun queryMerFeeCfg() {
        view?.let {
            if (it.getProductType().isNullOrBlank()) {
                view?.showToast("请选择终端类型")
                return
            }
            if (it.getProfitType().isNullOrBlank()) {
                view?.showToast("请选择分润类型")
                return
            }
            if (it.getSettleWay().isNullOrBlank()) {
                view?.showToast("请选择结算方式")
                return
            }
            if (it.getDoubleFree().isNullOrBlank()) {
                view?.showToast("请选择是否双免！")
                return
            }
        } ?: return
        request(repository.policyCfg(view?.addSignedParams(this.getParams())!!))
    }

    /**
     * If no view is attached, nothing is checked or sent.
     */
    override fun queryTypeConfig() {
        view?.let {
            if (it.getProductType().isNullOrBlank()) {
                view?.showToast("请先选择终端类型！")
                return
            }
            if (it.getProductSerialNo().isNullOrBlank()) {
                view?.showToast("请先输入商品序列号！")
                return
            }
            if (it.getTerminalPhone()?.isNotBlank()!!) {
                if (it.getTerminalPhone()?.length != 11) {
                    view?.showToast("请输入正确的终端电话！")
                    return
                }
                if (!PhoneUtils.isMobileNumber(view?.getTerminalPhone())) {
                    view?.showToast("手机号码格式错误！")
                    return
                }
            }
            if (it.getProfitType().isNullOrBlank()) {
                view?.showToast("请先选择分润类型！")
                return
            }
            // Settle way is required only when the lookup type is "Y_N_HK"; for any other type it
            // may still be blank here.
            if (view?.getType() == "Y_N_HK") {
                if (it.getSettleWay().isNullOrBlank()) {
                    view?.showToast("请先选择结算方式！")
                    return
                }
            }
            val params = this.getParams()
            // 结算方式查询需带上商品类型、分润类型和费率编码
            if (view?.getType() == "settle_way") {
                params["productType"] = view?.getProductType()
                params["profitType"] = view?.getProfitType()
                params["rateCode"] = view?.getRateCode()
                request(repository.searchDic2(view?.addSignedParams(params)!!))
            } else {
                // For any other lookup, the view's type string is sent as the "type" dictionary
                // key.
                params["type"] = view?.getType()
                request(repository.searchDic(view?.addSignedParams(params)!!))
            }
        }
    }


    /**
     * Runs the same checks as validateInput except the terminal fee rate. It hands off to the
     * view's submitForm rather than sending a request itself, and it does nothing if no view is
     * attached.
     */
    override fun submitProductInfo() {
        view?.let {
            if (it.getProductType().isNullOrBlank()) {
                view?.showToast("请先选择终端类型！")
                return
            }
            if (it.getProductSerialNo().isNullOrBlank()) {
                view?.showToast("请先输入商品序列号！")
                return
            }
            if (it.getTerminalPhone()?.isNotBlank()!!) {
                if (it.getTerminalPhone()?.length != 11) {
                    view?.showToast("请输入正确的终端电话！")
                    return
                }
                if (!PhoneUtils.isMobileNumber(view?.getTerminalPhone())) {
                    view?.showToast("手机号码格式错误!")
                    return
                }
            }
            if (it.getProfitType().isNullOrBlank()) {
                view?.showToast("请先选择分润类型！")
                return
            }
            if (it.getSettleWay().isNullOrBlank()) {
                view?.showToast("请先选择结算方式")
                return
            }
            if (it.getDoubleFree().isNullOrBlank()) {
                view?.showToast("请先选择是否双免！")
                return
            }
            view?.submitForm()
        }
    }
}
