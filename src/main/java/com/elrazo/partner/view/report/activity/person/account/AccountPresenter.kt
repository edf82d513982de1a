/*
 * Presenter for the micro-merchant settlement step. uploadPic sends the local photo with its key
 * and channel code, and submitMerchantInfo sends the merchant fields plus three photo paths.
 * handleResponse routes each reply by response type to success or failure callbacks on the view.
 * isInputInvalid checks the fields in a fixed order and shows only the first problem it finds.
 */
package com.elrazo.partner.view.report.activity.person.account

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.report.MicroMerchantsInfo
import com.elrazo.partner.model.data.report.PerMercIncomeResponse
import com.elrazo.partner.utils.PhoneUtils
import com.elrazo.partner.view.merchantAccess.AccessParams

/**
 * 小微商户入网--结算信息
 */
class AccountPresenter : BasePresenter<AccountContract.View>(), AccountContract.Presenter {

    /**
     * Code "0000" means success. A reply with null data, or of any other response type, is
     * ignored.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is UploadPicResponse -> response.data?.let {
                if (it.code == "0000") getView()?.onUploadPicSuccess(it) else getView()?.onUploadPicFailure(it)
            }
            is PerMercIncomeResponse -> response.data?.let {
                if (it.code == "0000") getView()?.onMerchantInfoSaved(it) else getView()?.showMessage(it.msg)
            }
        }
    }

    /**
     * With no view it reports invalid. Checks run in order and the first failure wins: a filled
     * name with a blank card shows only "请输入结算卡号".
     */
    override fun isInputInvalid(): Boolean {
        val view = getView() ?: return true
        val message = when {
            view.getName().isNullOrBlank() -> "请输入结算人姓名"
            view.getCardNumber().isNullOrBlank() -> "请输入结算卡号"
            !PhoneUtils.isMobileNumber(view.getPhone()) -> "请输入正确的预留手机号"
            view.getAddress().isNullOrBlank() -> "请选择开户地区"
            view.getOpenBank().isNullOrBlank() -> "请选择开户银行"
            view.getPositivePhoto().isNullOrBlank() -> "请上传身份证正面照片"
            view.getNegativePhoto().isNullOrBlank() -> "请上传身份证反面照片"
            view.getHandHoldPhoto().isNullOrBlank() -> "请上传手持身份证照片"
            else -> return false
        }
        view.showMessage(message)
        return true
    }

    override fun uploadPic() {
        val path = getView()?.getPhotoPath()
        // A null or empty path shows a message and sends nothing.
        if (path.isNullOrEmpty()) {
            getView()?.showMessage("未获取到图片路径")
            return
        }
        val params = getParams()
        // An exception in putPicture or in signing, including the !! when the view is gone, ends
        // here with a retake message and no request.
        try {
            AccessParams.putPicture(params, path)
            params["imgName"] = getView()?.getPhotoKey()
            params["merChannelCode"] = getView()?.getMerChannelCode()
            request(repository.uploadPic(getView()?.addSignedParams(params)!!))
        } catch (e: Exception) {
            getView()?.showMessage("图片处理异常,请重新拍照或者选取图片")
        }
    }

    override fun submitMerchantInfo(merchantsInfo: MicroMerchantsInfo) {
        val params = getParams()
        // The photo and channel keys are put after putFields, so they overwrite any same-named
        // keys it added.
        AccessParams.putFields(params, merchantsInfo)
        params["cardPositivePhoto"] = getView()?.getPositivePhoto()
        params["cardNegativePhoto"] = getView()?.getNegativePhoto()
        params["cardHandHoldPhoto"] = getView()?.getHandHoldPhoto()
        params["merChannelCode"] = getView()?.getMerChannelCode()
        request(repository.perMercIncome(getView()?.addSignedParams(params)!!))
    }
}
