/*
 * Presenter for the second submission's settlement step. It builds signed requests for photo
 * upload, dictionary search, bank lookup and the update submission. handleResponse dispatches each
 * reply by its response type to the matching view callback. In every case, code "0000" takes the
 * success branch and a null data field is ignored. submit checks the form in a fixed order and
 * either shows the first failing message or calls onValidated, which leads to submitBusinessInfo.
 */
package com.elrazo.partner.view.report.activity.businessSecond.account

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.report.BusMercIncomeResponse
import com.elrazo.partner.model.data.report.BusinessMerchantInfo
import com.elrazo.partner.model.data.report.SearchDicResponse
import com.elrazo.partner.model.data.report.UpdateBusMercIncomeResponse
import com.elrazo.partner.utils.PhoneUtils
import com.elrazo.partner.utils.RegexUtil
import com.elrazo.partner.view.merchantAccess.AccessParams

/**
 * 企业商户二次进件--结算信息
 */
class AccountBusinessSecondPresenter : BasePresenter<AccountBusinessSecondContract.View>(), AccountBusinessSecondContract.Presenter {

    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is UploadPicResponse -> response.data?.let {
                if (it.code == "0000") getView()?.onUploadPicSuccess(it) else getView()?.onUploadPicFailure(it)
            }
            is SearchDicResponse -> response.data?.let {
                if (it.code == "0000") getView()?.onSearchDicSuccess(it) else getView()?.showMessage(it.msg)
            }
            // 按账号查询开户行：查到时回填开户行，查不到时由页面清空重选
            is BankResponse -> response.data?.let {
                if (it.code == "0000") getView()?.onBankSelected(it) else getView()?.onBranchSelected(it)
            }
            is BusMercIncomeResponse -> response.data?.let {
                if (it.code == "0000") getView()?.onIncomeLoaded(it) else getView()?.showError(it.msg)
            }
            is UpdateBusMercIncomeResponse -> response.data?.let {
                if (it.code == "0000") getView()?.onSubmitSuccess(it) else getView()?.showError(it.msg)
            }
        }
    }

    override fun uploadPic() {
        val path = getView()?.getImagePath()
        // A null or empty path stops here, before any request is built.
        if (path.isNullOrEmpty()) {
            getView()?.showWarning("未获取到图片路径")
            return
        }
        val params = getParams()
        // Any exception while adding the picture or building the request becomes a prompt to
        // retake or reselect.
        try {
            AccessParams.putPicture(params, path)
            // The merchant channel code is sent along with the picture.
            params["merChannelCode"] = getView()?.getMerChannelCode()
            request(repository.uploadPic(getView()?.addSignedParams(params)!!))
        } catch (e: Exception) {
            getView()?.showWarning("图片处理异常,请重新拍照或者选取图片")
        }
    }

    override fun queryDicType() {
        val params = getParams()
        params["type"] = getView()?.getType()
        request(repository.searchDic(getView()?.addSignedParams(params)!!))
    }

    /**
     * 按结算账号查询开户行：1 对公账户，其他为对私结算卡
     */
    override fun onTagSelected(tag: String) {
        val params = getParams()
        // Tag 1 uses getSettleAccountNo and other tags use getBankAccountNo; in the
        // second-submission activity both return the same account text.
        params["bankCardNo"] = if (tag == "1") getView()?.getSettleAccountNo() else getView()?.getBankAccountNo()
        request(repository.bank(getView()?.addSignedParams(params)!!), false)
    }

    override fun submit() {
        val view = getView() ?: return
        val isPublic = view.getAccountHolder() == "对公"
        // Checks run top to bottom and only the first failing message is shown. For example, a
        // private account with no legal-settle label stops at 请先选择法人结算类型 before the name is
        // checked.
        val message = when {
            view.getAccountHolder().isNullOrBlank() -> "请选择账户类型"
            !isPublic && view.getSettleType().isNullOrBlank() -> "请先选择法人结算类型"
            view.getAccountName().isNullOrBlank() -> "请输入账户名称"
            view.getAccountNo().isNullOrBlank() -> "请输入结算账号"
            view.getProvince().isNullOrBlank() -> "请选择开户地区"
            view.getOpenBank().isNullOrBlank() -> "请选择开户行"
            // The ID number and mobile checks apply only to private accounts.
            !isPublic && !RegexUtil.isIdCard(view.getIdNo()) -> "请输入正确的证件编号"
            !isPublic && !PhoneUtils.isMobileNumber(view.getMobile()) -> "请输入正确的预留手机号"
            view.getBankCardPhoto().isNullOrBlank() -> "请上传银行卡正面照"
            isPublic && view.getOpenPermitPhoto().isNullOrBlank() -> "请上传开户许可证照"
            // Requires the authorization photo when the label is anything but 是; after the earlier
            // check, that means 否.
            !isPublic && view.getSettleType() != "是" && view.getAccountImage().isNullOrBlank() -> "请上传非法人授权书"
            else -> {
                // The return skips the warning below.
                view.onValidated()
                return
            }
        }
        view.showWarning(message)
    }

    override fun submitBusinessInfo(businessMerchantInfo: BusinessMerchantInfo) {
        val params = getParams()
        // AccessParams.putFields copies the merchant info fields into the request parameters.
        AccessParams.putFields(params, businessMerchantInfo)
        request(repository.updateBusMercIncome(getView()?.addSignedParams(params)!!))
    }
}
