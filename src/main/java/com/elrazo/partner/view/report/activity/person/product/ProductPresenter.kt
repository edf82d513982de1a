/*
 * Drives the product and rate step: it validates the user's selections, sends lookup requests
 * signed by the view, and routes each reply back to the matching view callback. No selection is
 * stored here; every check re-reads the values from the view's getters, so the view holds all the
 * form state. Lookups depend on earlier choices, so loadSettleWay, loadRateConfig and
 * queryProductTypes send nothing until the fields they need are filled. next and checkAndSubmit
 * run overlapping checks and end in navigateNext and onSubmitSuccess respectively.
 */
package com.elrazo.partner.view.report.activity.person.product

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.report.BrandChannelProductTypeResponse
import com.elrazo.partner.model.data.report.MerFeeCfgResponse
import com.elrazo.partner.model.data.report.PolicyCfgResponse
import com.elrazo.partner.model.data.report.SearchDicResponse
import com.elrazo.partner.utils.PhoneUtils

class ProductPresenter : BasePresenter<ProductContract.View>(), ProductContract.Presenter {

    /**
     * 校验表单 true 校验不通过
     */
    private fun validateForm(): Boolean {
        // Checks run in order and stop at the first failure: first the four base fields, then the
        // card fields for brand TS only, then the terminal rate. A missing view counts as valid.
        val view = getView() ?: return false
        when {
            view.getTerminalType().isNullOrBlank() -> {
                view.showToast("请选择终端类型")
                return true
            }
            view.getProductSerialNo().isNullOrBlank() -> {
                view.showToast("请输入商品序列号")
                return true
            }
            view.getProfitType().isNullOrBlank() -> {
                view.showToast("请选择分润类型")
                return true
            }
            view.getSettleType().isNullOrBlank() -> {
                view.showToast("请选择结算方式")
                return true
            }
        }
        // The TS branch re-reads the view on each call; with no view the brand comparison fails,
        // so these checks are skipped.
        if (this.getView()?.getBrandCode() == "TS") {
            when {
                this.getView()?.getTsCreditCard().isNullOrBlank() -> {
                    this.getView()?.showToast("请先输入TS认证信用卡！")
                    return true
                }
                this.getView()?.getCardReservedPhone().isNullOrBlank() -> {
                    this.getView()?.showToast("请输入信用卡预留手机号！")
                    return true
                }
                // After the blank check, the number must have exactly 11 characters before the
                // format check runs. For example, a 10-digit entry shows this toast and PhoneUtils
                // is never consulted.
                this.getView()?.getCardReservedPhone()?.length != 11 -> {
                    this.getView()?.showToast("请输入正确的信用卡预留手机号！")
                    return true
                }
                !PhoneUtils.isMobileNumber(this.getView()?.getCardReservedPhone()) -> {
                    this.getView()?.showToast("手机号码格式错误！")
                    return true
                }
            }
        }
        if (view.getTerminalRate().isNullOrBlank()) {
            view.showToast("请选择终端费率")
            return true
        }
        return false
    }

    /**
     * Each reply type is sent to its own pair of callbacks. A reply whose data is null produces no
     * callback at all, and reply types not listed here are ignored.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        if (response is BrandChannelProductTypeResponse) {//品牌类型
            val info = response.data
            info?.apply {
                // Only code 0000 counts as success; any other value goes to the error callback
                // along with the server message.
                if (code == "0000") {
                    getView()?.showBrandChannelProducts(info)
                } else {
                    getView()?.showBrandChannelError(info.msg)
                }
            }
        } else if (response is MerFeeCfgResponse) {
            val info = response.data
            info?.apply {
                if (code == "0000") {
                    getView()?.showMerFeeCfg(info)
                } else {
                    getView()?.showMerFeeCfgError(info.msg)
                }
            }
        } else if (response is SearchDicResponse) {
            val info = response.data
            info?.apply {
                if (code == "0000") {
                    getView()?.showSearchDic(info)
                } else {
                    getView()?.showSearchDicError(info.msg)
                }
            }
        } else if (response is PolicyCfgResponse) {
            val info = response.data
            info?.apply {
                if (code == "0000") {
                    getView()?.showPolicyCfg(info)
                } else {
                    getView()?.showPolicyCfgError(info.msg)
                }
            }
        }
    }

    /**
     * The serial number must be set first; otherwise the method shows a toast and sends no
     * request.
     */
    override fun queryProductTypes(mParamsProductType: String) {
        if (getView()?.getProductSerialNo().isNullOrBlank()) {
            getView()?.showToast("请先输入商品序列号！")
            return
        }
        val params = getParams()
        params["productType"] = mParamsProductType
        // The double-bang throws if the view is detached or the signed map is null, so this must
        // run while a view is attached.
        request(repository.brandChannelProductType(getView()?.addSignedParams(params)!!))
    }


    override fun loadBusType() {
        val params = getParams()
        // The fee config lookup has no prerequisites and sends busType 0.
        params["busType"] = "0"
        request(repository.merFeeCfg(getView()?.addSignedParams(params)!!))
    }

    override fun loadSettleWay() {
        if (getView()?.getTerminalType().isNullOrBlank()) {
            getView()?.showToast("请选择终端类型")
            return
        }
        if (getView()?.getProfitType().isNullOrBlank()) {
            getView()?.showToast("请选择分润类型")
            return
        }
        if (getView()?.getSettleType().isNullOrBlank()) {
            getView()?.showToast("请选择结算方式")
            return
        }
        // The policy request carries only the base parameters; the three selections checked above
        // gate the request but are not sent with it.
        request(repository.policyCfg(getView()?.addSignedParams(getParams())!!))

    }

    override fun loadRateConfig() {
        if (getView()?.getTerminalType().isNullOrBlank()) {
            getView()?.showToast("请先选择终端类型！")
            return
        }
        if (getView()?.getProductSerialNo().isNullOrBlank()) {
            getView()?.showToast("请先输入商品序列号！")
            return
        }
        if (getView()?.getProfitType().isNullOrBlank()) {
            getView()?.showToast("请先选择分润类型！")
            return
        }
        val params = getParams()
        // The type value picks the endpoint: settle_way sends the terminal type, profit type and
        // rate code to searchDic2, and any other value is sent as type to searchDic.
        if (getView()?.getType() == "settle_way") {
            params["productType"] = getView()?.getTerminalType()
            params["profitType"] = getView()?.getProfitType()
            params["rateCode"] = getView()?.getRateCode()
            request(repository.searchDic2(getView()?.addSignedParams(params)!!))
        } else {
            params["type"] = getView()?.getType()
            request(repository.searchDic(getView()?.addSignedParams(params)!!))
        }

    }

    override fun next() {
        if (validateForm()) return
        getView()?.navigateNext()
    }

    /**
     * Runs the same field checks as validateForm except the terminal rate, then reports success to
     * the view without making any request.
     */
    override fun checkAndSubmit() {
        if (getView()?.getTerminalType().isNullOrBlank()) {
            getView()?.showToast("请先选择终端类型！")
            return
        }
        if (getView()?.getProductSerialNo().isNullOrBlank()) {
            getView()?.showToast("请先输入商品序列号！")
            return
        }
        if (getView()?.getProfitType().isNullOrBlank()) {
            getView()?.showToast("请先选择分润类型！")
            return
        }
        if (getView()?.getSettleType().isNullOrBlank()) {
            getView()?.showToast("请先选择结算方式")
            return
        }
        if (getView()?.getBrandCode() == "TS") {
            when {
                getView()?.getTsCreditCard().isNullOrBlank() -> {
                    getView()?.showToast("请先输入TS认证信用卡！")
                    return
                }
                getView()?.getCardReservedPhone().isNullOrBlank() -> {
                    getView()?.showToast("请输入信用卡预留手机号！")
                    return
                }
                getView()?.getCardReservedPhone()?.length != 11 -> {
                    getView()?.showToast("请输入正确的信用卡预留手机号！")
                    return
                }
                !PhoneUtils.isMobileNumber(getView()?.getCardReservedPhone()) -> {
                    getView()?.showToast("手机号码格式错误！")
                    return
                }
            }
        }
        getView()?.onSubmitSuccess()
    }
}
