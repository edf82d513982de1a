/*
 * Drives the legal-person step of individual merchant onboarding. Each request method builds
 * signed parameters from the attached view and sends them through the shared repository. Every
 * reply comes back in handleResponse, which picks a view callback by response type and by whether
 * the inner code equals "0000". Each request method passes addSignedParams through a non-null
 * assertion, so it must run while a view is attached.
 */
package com.elrazo.partner.view.merchantAccess.companyUserInfo

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.home.MerchantStatusResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse
import com.elrazo.partner.view.merchantAccess.AccessParams

/**
 * 个体商户入网--法人信息
 */
class CompanyUserInfoPresenter : BasePresenter<CompanyUserInfoContract.View>(), CompanyUserInfoContract.Presenter {

    /**
     * A reply with null data produces no callback, and response types not listed here are ignored.
     * Only a real-name failure is reduced to its message; the other failures pass the whole info
     * object to the view.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is MerchantStatusResponse -> response.data?.let {
                if (it.code == "0000") getView()?.onMerchantStatusSuccess(it) else getView()?.onMerchantStatusFailed(it)
            }
            is CompanyAccountRealNameResponse -> response.data?.let {
                if (it.code == "0000") getView()?.onRealNameInfoLoaded(it) else getView()?.showMessage(it.msg)
            }
            is UploadPicResponse -> response.data?.let {
                if (it.code == "0000") getView()?.onUploadSuccess(it) else getView()?.onUploadFailed(it)
            }
            is AddOnlineOfficeBankcardResponse -> response.data?.let {
                if (it.code == "0000") getView()?.onBankcardSaveSuccess(it) else getView()?.onBankcardSaveFailed(it)
            }
        }
    }

    override fun queryMerchantStatus() {
        request(repository.merchantStatus(getView()?.addSignedParams(getParams())!!))
    }

    override fun queryRealNameInfo() {
        request(repository.companyAccountRealName(getView()?.addSignedParams(getParams())!!))
    }

    override fun saveOcrResult() {
        val params = getParams()
        // The OCR result is saved through the bank-card endpoint. The channel is a fixed value,
        // while the OCR type and status come from the view. Unlike the other calls here, this
        // request passes false as the second argument to request.
        params["ocrChannel"] = "baidu"
        params["ocrType"] = getView()?.getOcrSource()
        params["status"] = getView()?.getCardTypeValue()
        request(repository.addOnlineOfficeBankcard(getView()?.addSignedParams(params)!!), false)
    }

    override fun uploadPic() {
        val path = getView()?.getImagePath()
        // A null or empty path stops before any request, so the view gets a message instead of an
        // upload callback.
        if (path.isNullOrEmpty()) {
            getView()?.showMessage("未获取到图片路径")
            return
        }
        val params = getParams()
        // Any exception from putPicture or from building the request is caught. In that case no
        // request is sent and the user is asked to retake or reselect the photo.
        try {
            AccessParams.putPicture(params, path)
            params["imgName"] = getView()?.getPhotoKey()
            request(repository.uploadPic(getView()?.addSignedParams(params)!!))
        } catch (e: Exception) {
            getView()?.showMessage("图片处理异常,请重新拍照或者选取图片")
        }
    }
}
