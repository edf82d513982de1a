/*
 * Uploads one bank-card photo for the company onboarding page and reports the reply to the view.
 * The view supplies the path and photo type. A blank path, or any exception while preparing or
 * sending, shows a toast instead.
 */
package com.elrazo.partner.view.merchantAccess.companyBankCard

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.view.merchantAccess.AccessParams

/**
 * 企业商户入驻银行卡影像页
 */
class CompanyBankCardPresenter : BasePresenter<CompanyBankCardContract.View>(), CompanyBankCardContract.Presenter {

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is UploadPicResponse) {
            response.data?.let {
                // Any code other than "0000" goes to onUploadPicFail with the same info object.
                if (it.code == "0000") getView()?.onUploadPicSuccess(it) else getView()?.onUploadPicFail(it)
            }
        }
    }

    override fun uploadPhoto() {
        val path = getView()?.getPhotoPath()
        if (path.isNullOrEmpty()) {
            getView()?.showToast("未获取到图片路径")
            return
        }
        val params = getParams()
        try {
            AccessParams.putPicture(params, path)
            params["imgName"] = getView()?.getPhotoType()
            request(repository.uploadPic(getView()?.addSignedParams(params)!!))
        } catch (e: Exception) {
            getView()?.showToast("图片处理异常,请重新拍照或者选取图片")
        }
    }
}
