/*
 * Validates the bank-card change form held by the View, turns it into signed request maps, hands
 * each map to the shared request machinery, and routes every typed reply back to a View callback.
 * Two fields carry state between calls. submitMode decides whether the SMS code is required, and
 * uploadImg decides whether card photos are required. submitBindCard and sendVerifyCode set these
 * fields before validating, so validation follows whichever action ran last. Image upload
 * compresses the picked file, Base64-encodes it and sends it with its file name.
 */
package com.elrazo.partner.view.mine.activity.bind.changeCard

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.base.VerifyCodeResponse
import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardDetailResponse
import com.elrazo.partner.model.data.mine.UpdateSprataAccountResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.utils.NewBitmapUtils
import com.elrazo.partner.utils.PhoneUtils
import com.elrazo.partner.utils.SPUtils

import java.io.File
import java.io.FileInputStream
import java.io.IOException

class ChangeCardPresenter : BasePresenter<ChangeCardContract.View>(),ChangeCardContract.Presenter {


    /**
     * Set by submitBindCard from its argument, and checkBankCardInfo then requires both card
     * photos only when it is true.
     */
    var uploadImg = false
    // "1": 提交绑卡时需校验短信验证码; "0": 发送验证码
    var submitMode = "0"

    /**
     * Returns true when the phone is unusable, after showing a toast, so callers stop on true. The
     * checks run in order: blank, length not 11, then PhoneUtils.isMobileNumber. For example, a
     * 10-digit number fails the length check and never reaches the format check. With no view
     * attached it returns false.
     */
    private fun checkPhone(): Boolean {
        view?.let {
            it.phone().let { phone ->
                if (phone.isNullOrBlank()) {
                    it.showToast("请输入银行预留手机号")
                    return true
                }
                if (it.phone().length != 11) {
                    it.showToast("请输入正确的银行预留手机号")
                    return true
                }
                if(!PhoneUtils.isMobileNumber(it.phone())){
                    it.showToast("手机号码格式错误")
                    return true
                }
            }
        }
        return false
    }

    /**
     * Follows the same true-means-stop rule as checkPhone and shows only the toast for the first
     * rule that fails. Card number, open address, bank and branch code are always required. The
     * SMS code is required only when submitMode is "1", and both photos only when uploadImg is
     * true.
     */
    private fun checkBankCardInfo(): Boolean {
        view?.let {
            it.cardNo().let { cardNo ->
                if (cardNo.isNullOrBlank()) {
                    it.showToast("请输入银行卡号")
                    return true
                }
            }

            it.openAddress().let { openBank ->
                if (openBank.isNullOrBlank()) {
                    it.showToast("请选择开户地")
                    return true
                }
            }

            it.openBranch().let { openBank ->
                if (openBank.isNullOrBlank()) {
                    it.showToast("请选择开户行")
                    return true
                }
            }

            it.subCode().let { subCode ->
                if (subCode.isNullOrBlank()) {
                    it.showToast("请选择开户支行")
                    return true
                }
            }

            if(submitMode == "1") {
                it.verifyCode().let { subCode ->
                    if (subCode.isNullOrBlank()) {
                        it.showToast("请填写短信验证码")
                        return true
                    }
                }
                // A non-blank code shorter than six characters, such as "12345", is still rejected
                // here.
                if (it.verifyCode().length < 6) {
                    it.showToast("请输入正确的短信验证码")
                    return true
                }
            }
            if(uploadImg) {
                it.frontImg().let { frontImg ->
                    if (frontImg.isNullOrBlank()) {
                        it.showToast("请上传银行卡正面照片")
                        return true
                    }
                }

                it.backImg().let { backImg ->
                    if (backImg.isNullOrBlank()) {
                        it.showToast("请上传银行卡反面照片")
                        return true
                    }
                }
            }


        }
        return false
    }

    /**
     * Dispatches on the concrete response type, so a reply whose data is null, or whose type is
     * not listed, reaches no callback. A data code of "0000" selects the success callback, and any
     * other code selects the failure one.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is VerifyCodeResponse -> response.data?.let {
                if (it.code == "0000") { view?.onVerifyCodeSuccess(it) } else {
                    view?.onVerifyCodeFailure(it)
                }
            }
            is OfficeSprataBindCardDetailResponse -> response.data?.let {
                if (it.code == "0000") { view?.onOfficeBindCardDetailSuccess(it) } else {
                    view?.onOfficeBindCardDetailFailure(it)
                }
            }
            is UploadPicResponse -> response.data?.let {
                if (it.code == "0000") { view?.onUploadPicSuccess(it) } else {
                    view?.onUploadPicFailure(it)
                }
            }
            is UpdateSprataAccountResponse -> response.data?.let {
                if (it.code == "0000") { view?.onUpdateSprataAccountSuccess(it) } else {
                    view?.onUpdateSprataAccountFailure(it)
                }
            }
            is AddOnlineOfficeBankcardResponse -> response.data?.let {
                if (it.code == "0000") { view?.onAddOnlineBankcardSuccess(it) } else {
                    view?.onAddOnlineBankcardFailure(it)
                }
            }
            is BankResponse -> response.data?.let {
                if (it.code == "0000") { view?.onBankSuccess(it) } else {
                    view?.onBankFailure(it)
                }
            }
        }
    }

    /**
     * 提交绑定银行卡
     */
    override fun submitBindCard(uploadImg:Boolean) {
        // Stored before validation so that checkBankCardInfo applies this call's photo
        // requirement.
        this.uploadImg = uploadImg
        // Forces the SMS code check, and sendVerifyCode sets this back to "0".
        submitMode = "1"
        if (checkBankCardInfo()) return
        // Fields are copied exactly as the View returns them, so nullable getters such as area()
        // or subName() can put null values into the map.
        val params = getParams()
        params["accountNo"] = view?.cardNo()
        params["bankCode"] = view?.bankCode()
        params["bankName"] = view?.bankName()
        params["certNo"] = view?.certNo()
        // This is the only value not read from the View; it comes from shared preferences under
        // OEM_UID.
        params["oemUid"] = SPUtils.getString("OEM_UID")
        params["openCity"] = view?.openCity()
        params["openProvince"] = view?.openProvince()
        params["area"] = view?.area()
        params["realName"] = view?.getName()
        params["reservedMobile"] = view?.phone()
        params["subCode"] = view?.subCode()
        params["subName"] = view?.subName()
        params["verifyCode"] = view?.verifyCode()
        params["bankImg"] = view?.frontImg()
        params["bankImgBack"] = view?.backImg()
        // Needs an attached View. A null view makes the !! throw.
        request(repository.updateSprataAccount(view?.addSignedParams(params)!!))
    }

    /**
     * Reads the whole file into one buffer sized by available() and returns it as Base64 without
     * line breaks. Any exception during open or read is printed and yields null, and the stream is
     * closed in finally whether or not reading succeeded.
     */
    fun encodeFileToBase64(path: File): String? {
        var fis: FileInputStream? = null
        var encoded: String? = null
        try {
            fis = FileInputStream(path)
            val bytes = ByteArray(fis.available())
            fis.read(bytes)
            encoded = android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (fis != null) {
                try {
                    fis.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return encoded
    }

    /**
     * 文件上传
     */
    override fun uploadImage(){
        val path = view?.imagePath()
        // A null or empty path stops here with an error message, before any compression or request
        // happens.
        if(path == null || path.isEmpty()) {
            view?.showErrorMessage("未获取到图片路径")
            return
        }
        val params = getParams()

        try {
            val filePath = NewBitmapUtils.compressImage(path)
            // A null encoding is turned into an IOException so that it lands in the same catch as
            // compression failures and shows the retake toast.
            val encodeFileToBase64 = encodeFileToBase64(File(filePath)) ?: throw IOException()
            // The name comes from the original path, not the compressed file. For example,
            // "photos/a.jpg" gives index 7 and the name "a.jpg", while a path with no "/" gives
            // index 0 and keeps the whole string.
            val index = path.lastIndexOf("/") + 1
            val fileName = path.substring(index)
            params["filaname"] = fileName
            params["file"] = encodeFileToBase64
            params["imgName"] = view?.imgName()
            // Because this call sits inside the try, a missing view that makes the !! throw is
            // also caught and reported with the same toast.
            request(repository.uploadPic(view?.addSignedParams(params)!!))
        }catch (e:Exception){
            view?.showToast("图片处理异常,请重新拍照或者选取图片")
        }
    }

    override fun ocrRecognize() {
        val params = getParams()
        // The channel is fixed, and only ocrType and status vary, both read from the View.
        params["ocrChannel"] = "baidu"
        params["ocrType"] = view?.ocrType()
        params["status"] = view?.status()
        request(repository.addOnlineOfficeBankcard4(view?.addSignedParams(params)!!))
    }

    override fun queryBankCard() {
        val params = getParams()
        params["bankCardNo"] = view?.cardNo()
        // Looks the bank up by the card number currently in the View, and passes false as the
        // second argument to request.
        request(repository.bank(view?.addSignedParams(params)!!),false)
    }

    override fun queryBankList() {
        request(repository.bank2(view?.addSignedParams(getParams())!!))
    }


    override fun sendVerifyCode() {
        // Marks send-code mode. Only checkPhone runs here, so the card fields are not validated
        // before the code is sent.
        submitMode = "0"
        if (checkPhone()) return
        val params = getParams()
        params["phone"] = view?.phone()
        params["sendType"] = "2"
        request(repository.verifyCode(view?.addSignedParams(params)!!))
    }
}
