/*
 * Handles micro merchant onboarding: it validates the form held by the view, uploads single photos
 * and submits the merchant record. Submit and update both go through one private builder. That
 * builder copies the record's fields, overlays three photo values read from the view, and sends
 * the result to the income endpoint. Replies come back in handleResponse, split by type and by
 * whether the code is "0000".
 */
package com.elrazo.partner.view.merchantAccess.small

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.report.MicroMerchantsInfo
import com.elrazo.partner.model.data.report.PerMercIncomeResponse
import com.elrazo.partner.utils.PhoneUtils
import com.elrazo.partner.view.merchantAccess.AccessParams

/**
 * 商户准入-小微商户
 */
class SmallAccessPresenter : BasePresenter<SmallAccessContract.View>(), SmallAccessContract.Presenter {

    /**
     * An upload failure passes the whole info object, while a submission failure passes only its
     * message. A reply with null data produces no callback.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is UploadPicResponse -> response.data?.let {
                if (it.code == "0000") getView()?.showUploadSuccess(it) else getView()?.showUploadFailure(it)
            }
            is PerMercIncomeResponse -> response.data?.let {
                if (it.code == "0000") getView()?.showIncomeInfo(it) else getView()?.showMessage(it.msg)
            }
        }
    }

    /**
     * 校验结算信息与证件照片，有缺失时提示并返回 true
     */
    fun isInputInvalid(): Boolean {
        // With no view attached the form counts as invalid, so a caller never proceeds without a
        // screen to report to.
        val view = getView() ?: return true
        // The checks run top to bottom and stop at the first hit, so each call shows at most one
        // message. When every check passes, the function returns false and shows nothing.
        val message = when {
            view.getName().isNullOrBlank() -> "请输入结算人姓名"
            view.getCity().isNullOrBlank() -> "请输入身份证号"
            view.getContactPhone().isNullOrBlank() -> "请输入结算卡号"
            !PhoneUtils.isMobileNumber(view.getBankAccount()) -> "请输入正确的预留手机号"
            view.getEmail().isNullOrBlank() -> "请选择开户银行"
            view.getAddress().isNullOrBlank() -> "请选择开户支行"
            view.getProvince().isNullOrBlank() -> "请上传身份证正面照片"
            view.getCardNegativePhoto().isNullOrBlank() -> "请上传身份证反面照片"
            view.getCardNo().isNullOrBlank() -> "请上传手持身份证照片"
            view.getOcrType().isNullOrBlank() -> "请上传银行卡正面照片"
            view.getDistrict().isNullOrBlank() -> "请上传银行卡反面照片"
            else -> return false
        }
        view.showMessage(message)
        return true
    }

    override fun uploadPic() {
        val path = getView()?.getImagePath()
        // A null or empty path stops here with a message, so no upload request or upload callback
        // follows.
        if (path.isNullOrEmpty()) {
            getView()?.showMessage("未获取到图片路径")
            return
        }
        val params = getParams()
        // Any exception from putPicture or from building the request is caught, so nothing is sent
        // and the user is asked to pick the photo again.
        try {
            AccessParams.putPicture(params, path)
            params["imgName"] = getView()?.getImgName()
            request(repository.uploadPic(getView()?.addSignedParams(params)!!))
        } catch (e: Exception) {
            getView()?.showMessage("图片处理异常,请重新拍照或者选取图片")
        }
    }

    /**
     * Submit and update send the same parameters to the same endpoint; nothing in this presenter
     * tells the two apart.
     */
    override fun submitMicroMerchant(microMerchantsInfo: MicroMerchantsInfo) {
        sendMicroMerchant(microMerchantsInfo)
    }

    override fun updateMicroMerchant(microMerchantsInfo: MicroMerchantsInfo) {
        sendMicroMerchant(microMerchantsInfo)
    }

    /**
     * 小微进件：资料的各字段原名提交，证件照片取本页上传的结果
     */
    private fun sendMicroMerchant(microMerchantsInfo: MicroMerchantsInfo) {
        val params = getParams()
        // putFields runs first, so any same-named keys it wrote are overwritten by the three photo
        // values set below.
        AccessParams.putFields(params, microMerchantsInfo)
        params["cardPositivePhoto"] = getView()?.getProvince()
        params["cardNegativePhoto"] = getView()?.getCardNegativePhoto()
        params["cardHandHoldPhoto"] = getView()?.getCardNo()
        request(repository.perMercIncome(getView()?.addSignedParams(params)!!))
    }
}
