/*
 * Handles photo uploads for the micro merchant bank-card step. uploadPhoto builds signed
 * parameters from the view's image path and photo key, and handleResponse routes the reply by
 * whether its code is "0000". Problems before sending are shown as toasts.
 */
package com.elrazo.partner.view.merchantAccess.smallBankCard

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.view.merchantAccess.AccessParams

/**
 * 小微商户----银行卡信息
 */
class SmallAccesssBankCardPresenter : BasePresenter<SmallAccesssBankCardContract.View>(), SmallAccesssBankCardContract.Presenter {

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is UploadPicResponse) {
            response.data?.let {
                if (it.code == "0000") getView()?.onUploadSuccess(it) else getView()?.onUploadFailure(it)
            }
        }
    }

    override fun uploadPhoto() {
        val path = getView()?.getImagePath()
        if (path.isNullOrEmpty()) {
            getView()?.showToast("未获取到图片路径")
            return
        }
        val params = getParams()
        // Any exception while adding the picture or building the request is caught, so nothing is
        // sent.
        try {
            AccessParams.putPicture(params, path)
            params["imgName"] = getView()?.getPhotoKey()
            request(repository.uploadPic(getView()?.addSignedParams(params)!!))
        } catch (e: Exception) {
            getView()?.showToast("图片处理异常,请重新拍照或者选取图片")
        }
    }
}
