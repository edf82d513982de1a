/*
 * Builds and sends the three requests of the business-info step: the final onboarding submission,
 * a picture upload and an OCR result save. The submission starts from the draft saved in earlier
 * steps, copied field by field, then sets this page's values. Page values therefore win on any
 * shared key. Every reply is split on code "0000" into the view's success or failure callback.
 */
package com.elrazo.partner.view.merchantAccess.companyBusinessInfo

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.quick.OnlineTradeDetailResponse
import com.elrazo.partner.model.data.user.CompanyAccessUserInfo
import com.elrazo.partner.view.merchantAccess.AccessParams

/**
 * 个体商户入网--经营信息
 */
class CompanyBusinessInfoPresenter : BasePresenter<CompanyBusinessInfoContract.View>(), CompanyBusinessInfoContract.Presenter {

    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is OnlineTradeDetailResponse -> response.data?.let {
                if (it.code == "0000") getView()?.onTradeSucceeded(it) else getView()?.onTradeFailed(it)
            }
            is UploadPicResponse -> response.data?.let {
                if (it.code == "0000") getView()?.onPicUploaded(it) else getView()?.onPicUploadFailed(it)
            }
            is AddOnlineOfficeBankcardResponse -> response.data?.let {
                if (it.code == "0000") getView()?.onSaveOcrSucceeded(it) else getView()?.onSaveOcrFailed(it)
            }
        }
    }

    override fun submitCompanyInfo(userInfoItem: CompanyAccessUserInfo.CompanyAccessUserInfoItem?) {
        val params = getParams()
        // 前两步保存的草稿（证件有效期、证件与银行卡照片等）按原字段名提交，本页内容随后写入
        userInfoItem?.let { AccessParams.putFields(params, it) }
        // A null draft adds nothing, so only this page's values and merType are sent.
        params["merType"] = "1"
        params["accountNo"] = getView()?.getAccountNo()
        params["realName"] = getView()?.getRealName()
        // certEtime, set next, comes from the draft rather than the view. Any value other than 长期,
        // null included, is sent unchanged.
        params["certNo"] = getView()?.getCertNo()
        // 长期有效的证件以 00000000 提交
        params["certEtime"] = if (userInfoItem?.certEtime == "长期") "00000000" else userInfoItem?.certEtime
        params["custName"] = getView()?.getMerchantName()
        params["organizCode"] = getView()?.getLicenceNum()
        params["busiStime"] = getView()?.getLicenceStartTime()
        params["busiEtime"] = getView()?.getLicenceEndTime()
        params["busiMccCode"] = getView()?.getIndustryCode()
        params["province"] = getView()?.getProvinceCode()
        params["city"] = getView()?.getCityCode()
        params["area"] = getView()?.getAreaCode()
        params["officeAddr"] = getView()?.getDetailAddress()
        params["busiLicPho"] = getView()?.getLicencePic()
        params["busiLicHoldPho"] = getView()?.getHandLicencePic()
        params["busiPlacePho"] = getView()?.getPlacePic()
        params["busiDoorPho"] = getView()?.getDoorPic()
        params["busiCashierPho"] = getView()?.getCashierPic()
        params["channelCode"] = getView()?.getBusCode()
        request(repository.onlineTradeDetail2(getView()?.addSignedParams(params)!!))
    }

    override fun uploadPic() {
        val path = getView()?.getPicPath()
        // A blank path only shows a toast, and no request is made.
        if (path.isNullOrEmpty()) {
            getView()?.showToast("未获取到图片路径")
            return
        }
        val params = getParams()
        try {
            // Compression, reading and the request share one try block, so an exception in any of
            // them ends in the retake toast.
            AccessParams.putPicture(params, path)
            params["imgName"] = getView()?.getPicKey()
            request(repository.uploadPic(getView()?.addSignedParams(params)!!))
        } catch (e: Exception) {
            getView()?.showToast("图片处理异常,请重新拍照或者选取图片")
        }
    }

    override fun saveOcrResult() {
        val params = getParams()
        // The OCR channel is fixed, while type and status come from the view. The save runs
        // without a loading dialog.
        params["ocrChannel"] = "baidu"
        params["ocrType"] = getView()?.getOcrMode()
        params["status"] = getView()?.getOcrStatus()
        request(repository.addOnlineOfficeBankcard(getView()?.addSignedParams(params)!!), false)
    }
}
