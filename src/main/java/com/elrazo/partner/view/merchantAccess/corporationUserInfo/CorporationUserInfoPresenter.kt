/*
 * Runs the corporate real-name screen. Each public action collects parameters from getParams and
 * the View, signs them with addSignedParams and passes a repository call to request. Replies enter
 * handleResponse, which picks a branch by response type. Each branch calls the View's success or
 * failure callback depending on the reply code. uploadPic needs the View to hold an image path
 * first; it compresses the image, Base64-encodes it and sends it with its file name.
 */
package com.elrazo.partner.view.merchantAccess.corporationUserInfo

import android.util.Base64
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.home.MerchantStatusResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse
import com.elrazo.partner.utils.NewBitmapUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * 商户准入-对公商户（企业账户实名认证）
 */
class CorporationUserInfoPresenter : BasePresenter<CorporationUserInfoContract.View>(), CorporationUserInfoContract.Presenter {


    /**
     * Matches on the concrete response type. A reply whose data is null is dropped without any
     * View call, and only the code "0000" counts as success.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is UploadPicResponse -> {//上传图片
                val responseInfo = response.data
                if (responseInfo != null) {
                    if (responseInfo.code == "0000") {
                        view?.showUploadSuccess(responseInfo)
                    } else {
                        view?.showUploadFailure(responseInfo)
                    }
                }
            }

            is MerchantStatusResponse -> {//商户状态
                val responseInfo = response.data
                if (responseInfo != null) {
                    if (responseInfo.code == "0000") {
                        view?.showMerchantStatus(responseInfo)
                    } else {
                        view?.showMerchantStatusFailure(responseInfo)
                    }
                }
            }

            is CompanyAccountRealNameResponse -> {//企业账户实名认证
                val responseInfo = response.data
                if (responseInfo != null) {
                    if (responseInfo.code == "0000") {
                        view?.showCompanyAccountInfo(responseInfo)
                    } else {
                        // Unlike the other branches, a failed real-name check has no failure
                        // callback of its own; only its msg text is shown.
                        view?.showMessage(responseInfo.msg)
                    }
                }
            }

            //查询对公企业绑定的银行卡
            is AddOnlineOfficeBankcardResponse -> {
                val responseInfo = response.data
                if (responseInfo != null) {
                    if (responseInfo.code == "0000") {
                        view?.showBankcardInfo(responseInfo)
                    } else {
                        view?.showBankcardFailure(responseInfo)
                    }
                }
            }

        }

    }

    /**
     * 将图片转换成Base64编码的字符串
     */
    fun encodeFileToBase64(path: File): String? {
        var inputFile: FileInputStream? = null
        var base64Str: String? = null
        try {
            inputFile = FileInputStream(path)
            // The buffer is sized from available(), which for a local file is normally its
            // remaining byte count. It is then filled by a single read call.
            val buffer = ByteArray(inputFile.available())
            inputFile.read(buffer)
            // NO_WRAP yields one unbroken line, so the string can go straight into a request
            // parameter.
            base64Str = Base64.encodeToString(buffer, Base64.NO_WRAP)
        } catch (e: Exception) {
            // Any failure leaves base64Str null, and uploadPic turns that null into an
            // IOException.
            e.printStackTrace()
        } finally {
            try {
                inputFile?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return base64Str
    }


    override fun uploadPic() {
        var picPath = view?.getImagePath()
        // A null or empty path ends the upload with a toast before any parameters are built.
        if (picPath.isNullOrEmpty()) {
            view?.showToast("未获取到图片路径")
            return
        }
        val params: HashMap<String, String?> = this.getParams()

        try {
            // The compressed copy is what gets encoded, while picName below still comes from the
            // original path.
            val compressPath = NewBitmapUtils.compressImage(picPath!!)
            // Throwing here sends a failed encoding to the catch below, which asks the user to
            // retake or reselect the picture.
            val picStr = this.encodeFileToBase64(File(compressPath)) ?: throw IOException()
            // Keeps everything after the last "/", so "/storage/a/b.jpg" becomes
            // "b.jpg".
            val picName = picPath.substring(picPath.lastIndexOf("/") + 1)
            // The key is sent exactly as spelled, so renaming it changes the request.
            params["filaname"] = picName
            params["file"] = picStr
            params["imgName"] = view?.getImgName()
            // The !! sits inside the try, so a missing View ends in the catch instead of escaping
            // the method.
            val jsonParams = view?.addSignedParams(params)!!
            request(repository.uploadPic(jsonParams))
        } catch (e: Exception) {
            view?.showMessage("图片处理异常,请重新拍照或者选取图片")
        }

    }

    //对公用户信息提交
    override fun submitUserInfo() {
        // Only the base parameters from getParams are sent; form getters such as getCompanyName
        // are not read here.
        val params: HashMap<String, String?> = this.getParams()
        val jsonParams = view?.addSignedParams(params)!!
        request(repository.companyAccountRealName(jsonParams))
    }

    override fun checkUserInfo() {
        // The reply arrives as a MerchantStatusResponse and reaches showMerchantStatus or
        // showMerchantStatusFailure.
        val params: HashMap<String, String?> = this.getParams()
        val jsonParams = view?.addSignedParams(params)!!
        request(repository.merchantStatus(jsonParams))
    }


    //OCR识别
    override fun recognizeIdCard() {
        val params: HashMap<String, String?> = this.getParams()
        // The OCR channel is fixed to "baidu", while ocrType and status come from the View and may
        // be null.
        params["ocrChannel"] = "baidu"
        params["ocrType"] = view?.getOcrType()
        params["status"] = view?.getStatus()
        val jsonParams = view?.addSignedParams(params)!!
        // Because this goes through addOnlineOfficeBankcard, the reply is handled by the
        // AddOnlineOfficeBankcardResponse branch and reaches showBankcardInfo or
        // showBankcardFailure.
        request(repository.addOnlineOfficeBankcard(jsonParams))
    }

}
