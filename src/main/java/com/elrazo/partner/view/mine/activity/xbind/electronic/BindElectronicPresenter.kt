/*
 * Gathers a card-binding form from the view, checks it, and sends it as signed parameter maps
 * through the repository's request calls. Replies come back in handleResponse, which picks a view
 * callback by response type and by whether the payload code is "0000". Two picture-upload paths
 * are included: one sends OCR options, and the other compresses a local image and sends it as
 * Base64. The mode field is shared between validateInput and handleResponse. loadBindCardDetail
 * and submitModifyBindCard set mode before validating, so it decides both the verification-code
 * check and how the later bind reply is routed; saveBindCard leaves mode as it was.
 */
package com.elrazo.partner.view.mine.activity.xbind.electronic

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.base.VerifyCodeResponse
import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardDetailResponse
import com.elrazo.partner.model.data.mine.SprataModifyOfficeBindCardResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.utils.NewBitmapUtils
import com.elrazo.partner.utils.PhoneUtils
import com.elrazo.partner.utils.RegexUtil
import com.elrazo.partner.utils.SPUtils

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class BindElectronicPresenter : BasePresenter<BindElectronicContract.View>(), BindElectronicContract.Presenter {

    /**
     * Holds "0" or "1". It is written only by loadBindCardDetail and submitModifyBindCard. When it
     * is "1", validateInput adds the verification-code checks, and handleResponse routes
     * SprataModifyOfficeBindCardResponse to a different pair of callbacks.
     */
    var mode = "0" // 0 -首次绑卡 1-修改绑卡

    /**
     * Runs the full validateInput check first, so the whole form must pass before these parameters
     * are built. The parameters are mobile from getAddress, type "3", and OEM_UID read from
     * SPUtils.
     */
    override fun sendCode() {
        //校验
        if (validateInput()) return
        val params = getParams()
        params["mobile"] = getView()?.getAddress()
        params["type"] = "3"
        params["oemUid"] = SPUtils.getString("OEM_UID")
    }

    override fun requestBankList() {
        // Needs an attached view. With none, the ?. call yields null and !! throws
        // NullPointerException; every request in this class is built the same way.
        request(getRepository().bank2(getView()?.addSignedParams(getParams())!!))
    }

    override fun checkBankCard() {
        val params = getParams()
        // Sends the same getMobile value that the bind submissions send as accountNo.
        params["bankCardNo"] = getView()?.getMobile()
        request(getRepository().bank(getView()?.addSignedParams(params)!!), false)
    }

    override fun uploadBackPic() {
        val params = getParams()
        params["ocrChannel"] = "baidu"
        params["ocrType"] = getView()?.getBankCode()
        params["status"] = getView()?.getBankBranch()

        request(getRepository().addOnlineOfficeBankcard4(getView()?.addSignedParams(params)!!))
    }

    override fun uploadFrontPic() {
        val mv = getView()
        val file = mv?.getExpiryDate()
        // A null or empty path shows a toast and returns before any compression or request.
        if (file == null || file.isEmpty()) {
            getView()?.showToast("未获取到图片路径")
            return
        }
        val params = getParams()
        try {
            // Only the compressed copy is encoded. A null result from encodeFileToBase64 is turned
            // into an IOException, so it ends in the same catch as any other failure.
            val compressFile = NewBitmapUtils.compressImage(file)
            val base64Data = encodeFileToBase64(File(compressFile)) ?: throw IOException()
            // The name is taken from the original path, not the compressed one: "/sdcard/a/b.jpg"
            // gives "b.jpg". With no "/", lastIndexOf returns -1, the start index becomes 0, and
            // the whole string is used.
            val lastIndex = file.lastIndexOf("/") + 1
            val fileName = file.substring(lastIndex)

            params["filaname"] = fileName
            params["file"] = base64Data
            request(getRepository().uploadPic(getView()?.addSignedParams(params)!!))
        } catch (ce: Exception) {
            getView()?.showToast("图片处理异常,请重新拍照或者选取图片")
        }
    }

    /**
     * Reads the file into a buffer sized by available() and encodes it with NO_WRAP, so the Base64
     * text has no line breaks. Any exception is printed and gives null. The stream is closed in
     * finally whether or not the read succeeded.
     */
    fun encodeFileToBase64(path: File): String? {
        var inputStream: FileInputStream? = null
        var base64File: String? = null
        try {
            inputStream = FileInputStream(path)
            val byteArray = ByteArray(inputStream.available())
            inputStream.read(byteArray)
            base64File = android.util.Base64.encodeToString(byteArray, android.util.Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e1: IOException) {
                e1.printStackTrace()
            }
        }
        return base64File
    }

    /**
     * Leaves mode unchanged, so the verification-code rule and the reply routing follow whichever
     * of loadBindCardDetail or submitModifyBindCard ran last (mode starts as "0").
     */
    override fun saveBindCard() {
        //校验
        if (validateInput()) return

        val params = getParams()
        params["province"] = getView()?.getIdCardType()
        params["city"] = getView()?.getCity()
        params["area"] = getView()?.getCityCode()
        // These keys are always sent as empty strings. certDate stays empty on this path, and no
        // image keys are added.
        params["officeName"] = ""
        params["officeAddr"] = getView()?.getCardHolder()
        params["verifyCode"] = getView()?.getDistrict()
        params["realName"] = getView()?.getName()
        params["certType"] = "1"
        params["certDate"] = ""
        params["certNo"] = getView()?.getCardPicUrl()
        params["email"] = ""
        params["openProvince"] = ""
        params["openCity"] = ""
        params["bankName"] = getView()?.getEmail()
        params["bankCode"] = getView()?.getCardType()
        params["subName"] = getView()?.getPostcode()
        params["subCode"] = getView()?.getAccountNo()
        params["accountNo"] = getView()?.getMobile()
        params["reservedMobile"] = getView()?.getAddress()

        request(getRepository().sprataModifyOfficeBindCard(getView()?.addSignedParams(params)!!))
    }

    override fun loadBindCardDetail() {
        mode = "0"
        //校验
        if (validateInput()) return

        // Sends the saveBindCard fields plus the certificate dates and five image keys, to
        // sprataModifyOfficeBindCard3.
        val params = getParams()
        params["province"] = getView()?.getIdCardType()
        params["city"] = getView()?.getCity()
        params["area"] = getView()?.getCityCode()
        params["officeName"] = ""
        params["officeAddr"] = getView()?.getCardHolder()
        params["verifyCode"] = getView()?.getDistrict()
        params["realName"] = getView()?.getName()
        params["certType"] = "1"
        // Start "2020-05-01" and end "2030-05-01" give certDate "20200501-20300501". An end of 长期
        // gives "20200501-00000000".
        params["certDate"] = "${getCertStartDate()}-${getCertEndDate()}"
        params["certStime"] = getCertStartDate()
        params["certEtime"] = getCertEndDate()
        params["certNo"] = getView()?.getCardPicUrl()
        params["email"] = ""
        params["openProvince"] = ""
        params["openCity"] = ""
        params["bankName"] = getView()?.getEmail()
        params["bankCode"] = getView()?.getCardType()
        params["subName"] = getView()?.getPostcode()
        params["subCode"] = getView()?.getAccountNo()
        params["accountNo"] = getView()?.getMobile()
        params["reservedMobile"] = getView()?.getAddress()
        // Each image key takes its value from the view getter written on its line, as it stands.
        params["certFace"] = getView()?.getReserveMobile()
        params["certBack"] = getView()?.getIssuingBank()
        params["certBody"] = getView()?.getIdCardNo()
        params["bankImg"] = getView()?.getCardExpire()
        params["bankImgBack"] = getView()?.getProvinceCode()

        request(getRepository().sprataModifyOfficeBindCard3(getView()?.addSignedParams(params)!!))
    }

    override fun submitModifyBindCard() {
        // mode is set before validation so that the six-character code check in validateInput
        // applies to this call.
        mode = "1"
        //校验
        if (validateInput()) return

        val params = getParams()
        params["province"] = getView()?.getIdCardType()
        params["city"] = getView()?.getCity()
        params["area"] = getView()?.getCityCode()
        params["officeName"] = ""
        params["officeAddr"] = getView()?.getCardHolder()
        params["verifyCode"] = getView()?.getDistrict()
        params["realName"] = getView()?.getName()
        params["certType"] = "1"
        params["certDate"] = "${getCertStartDate()}-${getCertEndDate()}"
        params["certStime"] = getCertStartDate()
        params["certEtime"] = getCertEndDate()
        params["certNo"] = getView()?.getCardPicUrl()
        params["email"] = ""
        params["openProvince"] = ""
        params["openCity"] = ""
        params["bankName"] = getView()?.getEmail()
        params["bankCode"] = getView()?.getCardType()
        params["subName"] = getView()?.getPostcode()
        params["subCode"] = getView()?.getAccountNo()
        params["accountNo"] = getView()?.getMobile()
        params["reservedMobile"] = getView()?.getAddress()
        params["certFace"] = getView()?.getReserveMobile()
        params["certBack"] = getView()?.getIssuingBank()
        params["certBody"] = getView()?.getIdCardNo()
        params["bankImg"] = getView()?.getCardExpire()
        params["bankImgBack"] = getView()?.getProvinceCode()
        // getDistrict is sent twice, as verifyCode and again as phoneCode. transId comes from
        // getAccountBank.
        params["transId"] = getView()?.getAccountBank()
        params["phoneCode"] = getView()?.getDistrict()

        request(getRepository().sprataModifyOfficeBindCard2(getView()?.addSignedParams(params)!!))
    }

    /**
     * 长期 maps to "00000000". Any other value has its hyphens removed: "2030-05-01" becomes
     * "20300501". With no view the result is null.
     */
    private fun getCertEndDate() = if (getView()?.getBankName() == "长期") "00000000" else getView()?.getBankName()?.replace("-", "")

    /**
     * Hyphens are removed from the start date: "2020-05-01" becomes "20200501".
     */
    private fun getCertStartDate() = getView()?.getBankCardNoHint()?.replace("-", "")

    /**
     * Returns true when the caller must stop, and false when the form passes or no view is
     * attached. Checks run in order, and only the first failure shows its toast.
     */
    private fun validateInput(): Boolean {
        val mv = getView() ?: return false
        if (mv.getName().isNullOrBlank()) {
            mv.showToast("姓名不能为空")
            return true
        }

        if (mv.getCardPicUrl().isNullOrBlank()) {
            mv.showToast("身份证号不能为空")
            return true
        }

        if (!RegexUtil.isIdCard(mv.getCardPicUrl())) {
            mv.showToast("请输入正确的身份证号")
            return true
        }

        if (mv.getBankCardNoHint().isNullOrBlank()) {
            mv.showToast("身份证的起始日期不能为空")
            return true
        }

        if (mv.getBankName().isNullOrBlank()) {
            mv.showToast("身份证的截至日期不能为空")
            return true
        }

        //长期——结束时间
        if (mv.getBankName() != "长期" && (mv.getBankName()?.replace("-", "")!!.toInt() <= mv.getBankCardNoHint()?.replace("-", "")!!.toInt())) {
            // Reached when the end date is not 长期 and, with hyphens removed and parsed as Int, is
            // not later than the start. For example, 20200501 against 20200501 is rejected, while
            // 20300501 against 20200501 passes. A value that still holds non-digits after removing
            // hyphens makes toInt throw NumberFormatException.
            mv.showToast("身份证截至日期不能早于起始日期")
            return true
        }

        if (mv.getMobile().isNullOrBlank()) {
            mv.showToast("结算卡不能为空")
            return true
        }

        if (mv.getRemark().isNullOrBlank()) {
            mv.showToast("请选择所在地")
            return true
        }

        if (mv.getSmsCode().isNullOrBlank()) {
            mv.showToast("请选择分行地址")
            return true
        }

        if (mv.getAccountNo().isNullOrBlank()) {
            mv.showToast("请选择开户支行")
            return true
        }

        // A true result from isPhoneEmpty ends validation here, and this method shows no toast of
        // its own in that case.
        if (isPhoneEmpty(mv.getAddress()))
            return true

        if (!PhoneUtils.isMobileNumber(mv.getAddress())) {
            mv.showToast("手机号码格式错误")
            return true
        }

        // Applies only when mode is "1". A blank code is rejected, and so is any code shorter than
        // six characters. Longer codes pass.
        if (mode == "1") {
            if (mv.getDistrict().isNullOrBlank()) {
                mv.showToast("验证码不能为空")
                return true
            }
            // The !! cannot fail here, because the isNullOrBlank check just above has already
            // returned for null.
            if (mv.getDistrict()!!.length < 6) {
                mv.showToast("请输入正确位数的验证码")
                return true
            }
        }

        return false
    }

    /**
     * Response types not listed in the when are ignored. A null data payload is also ignored, so
     * no callback runs.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        val mv = getView()

        when (response) {

            is UploadPicResponse -> {
                response.data?.let {
                    // Code "0000" calls the first callback, and any other code calls the second.
                    // The remaining branches follow the same two-way split.
                    if (it.code == "0000") mv?.showFrontPicUploaded(it)
                    else mv?.showBackPicUploaded(it)
                }
            }

            is BankResponse -> {
                response.data?.let {
                    if (it.code == "0000")
                        mv?.showBankList(it)
                    else
                        mv?.showBankSelected(it)
                }

            }

            is AddOnlineOfficeBankcardResponse -> {
                response.data?.let {
                    if (it.code == "0000")
                        mv?.showOnlineBankcardInfo(it)
                    else
                        mv?.showOnlineBankcardDetail(it)
                }
            }

            is OfficeSprataBindCardDetailResponse -> {
                response.data?.let {
                    if (it.code == "0000")
                        mv?.onOfficeBindCardDetailUpdated(it)
                    else
                        mv?.onOfficeBindCardDetailLoaded(it)
                }
            }

            is SprataModifyOfficeBindCardResponse -> {

                response.data?.let {
                    // The callback pair is chosen from mode as it is when the reply arrives, not
                    // from which method sent the request.
                    if (mode == "0") {
                        if (it.code == "0000") {
                            mv?.showModifyBindCardInfo(it)
                        } else {
                            mv?.showModifyBindCardFailure(it)
                        }
                    } else {
                        if (it.code == "0000") {
                            mv?.showModifyBindCardResult(it)
                        } else {
                            mv?.showModifyBindCardSuccess(it)
                        }
                    }
                }
            }

            is VerifyCodeResponse -> {
                response.data?.let {
                    if (it.code == "0000")
                        mv?.showVerifyCodeResult(it)
                    else
                        mv?.showVerifyCodeSent(it)
                }
            }
        }
    }

    private fun encodeBitmapToBase64(bitmapPath:String?): String {
        val bitmap: Bitmap = BitmapFactory.decodeFile(bitmapPath)
        val outputStream = ByteArrayOutputStream()
        val quality = 40 // (压缩率：0-100)
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        val byteArray = outputStream.toByteArray()
        return android.util.Base64.encodeToString(byteArray, android.util.Base64.NO_WRAP)
    }
}
