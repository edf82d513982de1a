/*
 * Drives the verification screen. Each action starts a fresh parameter map from getParams, fills
 * it from the attached view or a MicroMerchantsInfo, has the view sign it, and passes the
 * repository call to request. Responses come back through handleResponse, which picks a branch by
 * response type and then by whether the payload code is "0000", and calls the matching view
 * callback. Images are compressed and Base64-encoded before upload. Every action needs an attached
 * view, because the signed map is force-unwrapped.
 */
package com.elrazo.partner.view.newUserVerify.userverify

import android.util.Base64
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.home.MerchantStatusResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.quick.OnlineTradeDetailResponse
import com.elrazo.partner.model.data.report.MicroMerchantsInfo
import com.elrazo.partner.model.data.report.PerMercIncomeResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse
import com.elrazo.partner.utils.NewBitmapUtils
import com.elrazo.partner.utils.SPUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class UserVerifyPresenter : BasePresenter<UserVerifyContract.View>(), UserVerifyContract.Presenter {

    /**
     * Only the six response types listed here are handled. Any other type, or a response whose
     * data is null, produces no view call. "0000" is the only code treated as success; every other
     * code takes the failure branch.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            //上传图片
            is UploadPicResponse -> {
                response.data?.let { info ->
                    when (info.code) {
                        "0000" -> {
                            view?.onUploadPicSuccess(info)
                        }
                        else -> {
                            view?.onUploadPicFail(info)
                        }
                    }
                }
            }
            is PerMercIncomeResponse -> {
                response.data?.let { info ->
                    when (info.code) {
                        "0000" -> {
                            view?.onPerMercIncomeSuccess(info)
                        }
                        else -> {
                            // Unlike the other branches, a failed income submission has no failure
                            // callback. Only its message is shown as a toast, and that message may
                            // be null.
                            view?.showToast5(info.msg)
                        }
                    }
                }
            }
            is MerchantStatusResponse -> {
                response.data?.let { info ->
                    when (info.code) {
                        "0000" -> {
                            view?.onMerchantStatusSuccess(info)
                        }
                        else -> {
                            view?.onMerchantStatusFail(info)
                        }
                    }
                }
            }
            //验证对公银行账户
            is CompanyAccountRealNameResponse -> {
                response.data?.let { info ->
                    when (info.code) {
                        "0000" -> {
                            view?.onCompanyAccountRealName(info)
                        }
                        else -> {
                            view?.showCompanyAccountError(info.msg)

                        }
                    }
                }
            }
            is OnlineTradeDetailResponse -> {
                response.data?.let { info ->
                    when (info.code) {
                        "0000" -> {
                            view?.onOnlineTradeDetailSuccess(info)
                        }
                        else -> {
                            view?.onOnlineTradeDetailFail(info)
                        }
                    }
                }
            }
            is AddOnlineOfficeBankcardResponse -> {
                response.data?.let { info ->
                    when (info.code) {
                        "0000" -> {
                            view?.onBankcardQuerySuccess(info)
                        }
                        else -> {
                            view?.onBankcardQueryFail(info)
                        }
                    }
                }
            }
        }
    }

    // 将File转为base64编码
    fun encodeFileToBase64(path: File): String? {
        // Returns null if opening or reading the file fails, because base64 stays unset and the
        // exception is only printed. Callers must check for null.
        var base64: String? = null
        var inputFile: FileInputStream? = null
        try {
            inputFile = FileInputStream(path)
            val buffer = ByteArray(inputFile.available())
            inputFile.read(buffer)
            // NO_WRAP keeps the output on a single line with no line breaks, so it can be sent as
            // one parameter value.
            base64 = android.util.Base64.encodeToString(buffer, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The stream is closed whether or not reading succeeded. inputFile is still null if
            // the stream never opened, so the safe call skips the close.
            try {
                inputFile?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return base64
    }

    //提交认证信息
    override fun submitCertification() {
        val params = getParams()
        // merType is fixed to "0" for this submission. Every image field is sent exactly as the
        // view returns it, including null.
        params["merType"] = "0"
        params["accountNo"] = view?.getAccountNo()
        params["certFace"] = view?.getCertFace()
        params["certBack"] = view?.getCertBack()
        params["certBody"] = view?.getCertBody()
        params["bankImg"] = view?.getBankImg()
        params["bankImgBack"] = view?.getBankImgBack()
        params["certStime"] = view?.getCertStartTime()
        // A certificate end time given as "长期" is sent as a fixed end-date literal instead of that
        // text. Any other value, including null, passes through unchanged.
        if (view?.getCertEndTime() == "长期") {
            params["certEtime"] = "2099-12-31"
        } else {
            params["certEtime"] = view?.getCertEndTime()
        }
        // Requires an attached view. If view is null, the !! throws before any request is made.
        request(repository.companyAccountRealName2(view?.addSignedParams(params)!!))
    }

    override fun uploadPic() {
        val imagePath = view?.getImagePath()
        // A null or empty path stops here with a toast, before any compression or network work.
        if (imagePath.isNullOrEmpty()) {
            view?.showToast("未获取到图片路径")
            return
        }
        val params = getParams()
        try {
            val imageCompression = NewBitmapUtils.compressImage(imagePath)
            // The compressed copy is what gets encoded and sent. A null encoding result is turned
            // into an IOException, so the catch below shows the retake-photo error.
            val path = encodeFileToBase64(File(imageCompression)) ?: throw IOException()
            // The file name is taken from the original path after its last slash. For
            // "/sdcard/a/b.jpg" the last slash is at index 9, and 9 + 1 = 10 gives "b.jpg". A path
            // with no slash gives -1 + 1 = 0, so the whole path is used.
            val lastIndexOf = imagePath.lastIndexOf("/") + 1
            val substring = imagePath.substring(lastIndexOf)
            params["filaname"] = substring
            params["file"] = path
            params["imgName"] = view?.getImgName()
            request(repository.uploadPic(view?.addSignedParams(params)!!))
        } catch (e: Exception) {
            // Any exception raised in the block, whether from compression, encoding or building
            // the request, ends in this one error message.
            view?.showErrorMessage("图片处理异常,请重新拍照或者选取图片")
        }
    }

    override fun queryMerchantInfo() {
        // Sends only the base parameters from getParams, signed; no view values are read.
        val params = getParams()
        request(repository.merchantStatus(view?.addSignedParams(params)!!))
    }

    override fun recognizeOcr() {
        val params = getParams()
        // The OCR channel is fixed to baidu. The OCR type and status come from the view, and the
        // map goes to the addOnlineOfficeBankcard endpoint.
        params["ocrChannel"] = "baidu"
        params["ocrType"] = view?.getOcrType()
        params["status"] = view?.getStatus()
        request(repository.addOnlineOfficeBankcard(view?.addSignedParams(params)!!))
    }

    override fun queryOnlineTradeDetail() {
        val params = getParams()
        request(repository.onlineTradeDetail(view?.addSignedParams(params)!!))
    }

    override fun verifyRealName() {
        val params = getParams()
        params["certNbr"] = view?.getCertNbr()
        // The mobile number comes from stored user info rather than from the view. If no user info
        // is stored, mobile is sent as null.
        val idCard = SPUtils.getUserInfo()
        params["mobile"] = idCard?.mobile
        params["name"] = view?.getName3()
        request(repository.companyAccountRealName(view?.addSignedParams(params)!!))
    }

    override fun submitMicroMerchant(microMerchantsInfo: MicroMerchantsInfo) {
        // Copies each field of microMerchantsInfo into the map. The certificate start and end
        // times are the exception: they come from the view, with the same long-term rule as
        // submitCertification.
        val params = getParams()
        params["areaCode"] = microMerchantsInfo.areaCode
        params["bizScope"] = microMerchantsInfo.bizScope
        params["cityCode"] = microMerchantsInfo.cityCode
        params["customMccType"] = microMerchantsInfo.customMccType
        params["mercName"] = microMerchantsInfo.mercName
        params["bankCardProvCode"] = microMerchantsInfo.bankCardProvCode
        params["bankCardCityCode"] = microMerchantsInfo.bankCardCityCode
        params["idCardNum"] = microMerchantsInfo.idCardNum
        params["legalcardValidityPeroidBegin"] = microMerchantsInfo.legalcardValidityPeroidBegin
        params["settleWay"] = microMerchantsInfo.settleWay
        params["rateCode"] = microMerchantsInfo.rateCode
        params["terminalNo"] = microMerchantsInfo.terminalNo
        params["mccType"] = microMerchantsInfo.mccType
        params["addrDetail"] = microMerchantsInfo.addrDetail
        params["bankName"] = microMerchantsInfo.bankName
        params["saleId"] = microMerchantsInfo.saleId
        params["isOpenD1"] = microMerchantsInfo.isOpenD1
        params["products"] = microMerchantsInfo.products
        params["cardNegativePhoto"] = microMerchantsInfo.cardNegativePhoto
        params["verifyDebitPhoneYL"] = microMerchantsInfo.verifyDebitPhoneYL
        params["phone"] = microMerchantsInfo.phone
        params["cardPositivePhoto"] = microMerchantsInfo.cardPositivePhoto
        params["accNum"] = microMerchantsInfo.accNum
        params["verifyDebitCardNum"] = microMerchantsInfo.verifyDebitCardNum
        params["mcc"] = microMerchantsInfo.mcc
        params["certStime"] = view?.getCertStartTime()
        if (view?.getCertEndTime() == "长期") {
            params["certEtime"] = "2099-12-31"
        } else {
            params["certEtime"] = view?.getCertEndTime()
        }
        params["provCode"] = microMerchantsInfo.provCode
        params["bankcardID"] = microMerchantsInfo.bankcardID
        params["phoneShow"] = microMerchantsInfo.phoneShow
        params["cardHandHoldPhoto"] = microMerchantsInfo.cardHandHoldPhoto
        params["bankcardValidityPeroid"] = microMerchantsInfo.bankcardValidityPeroid
        params["legalcardValidityPeroid"] =
                microMerchantsInfo.legalcardValidityPeroid
        params["bankCode"] = microMerchantsInfo.bankCode
        params["bankNameBranch"] = microMerchantsInfo.bankNameBranch
        params["bankCodeBranch"] = microMerchantsInfo.bankCodeBranch
        params["settleName"] = microMerchantsInfo.settleName
        params["profitType"] = microMerchantsInfo.profitType
        // These three lines overwrite the photo values set earlier from microMerchantsInfo, so the
        // view's certificate images are what is sent.
        params["cardPositivePhoto"] = view?.getCertFace()
        params["cardNegativePhoto"] = view?.getCertBack()
        params["cardHandHoldPhoto"] = view?.getCertBody()
        params["policyFlag"] = microMerchantsInfo.policyFlag
        params["depositFlag"] = microMerchantsInfo.depositFlag
        // Like the other actions, this needs an attached view to sign the map, or the !! throws.
        request(repository.perMercIncome(view?.addSignedParams(params)!!))
    }
}
