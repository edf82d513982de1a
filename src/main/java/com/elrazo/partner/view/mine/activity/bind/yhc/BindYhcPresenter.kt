/*
 * Collects a bank-card binding and real-name form from the view, checks it, and sends it through
 * the repository as a signed parameter map. Replies come back through handleResponse, which routes
 * each response type to a success callback when its code is "0000" and to a second callback
 * otherwise. Each submitting entry point first sets bindMode, except bindCard, and then calls
 * validateBindForm. That method shows the first failed check's message and returns true, and the
 * caller then returns before any request is built. The submit requests share one field layout read
 * from view getters, with ID-card dates normalized by getCertStartDate and getCertEndDate.
 * submitRealNameAuth uploads a compressed photo as Base64 text.
 */
package com.elrazo.partner.view.mine.activity.bind.yhc

import android.graphics.BitmapFactory
import android.util.Base64
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.base.VerifyCodeResponse
import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardDetailResponse
import com.elrazo.partner.model.data.mine.RealNameAuthResponse
import com.elrazo.partner.model.data.mine.SprataModifyOfficeBindCardResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.utils.NewBitmapUtils
import com.elrazo.partner.utils.PhoneUtils
import com.elrazo.partner.utils.RegexUtil
import com.elrazo.partner.utils.SPUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * Acts as the presenter half of BindYhcContract, and every view access goes through getView(), so
 * each call is a no-op or null when no view is attached.
 */
class BindYhcPresenter : BasePresenter<BindYhcContract.View>(), BindYhcContract.Presenter {

    /**
     * Set by each entry point before validation. validateBindForm reads it to decide whether code
     * and photo checks run, and handleResponse reads it when a SprataModifyOfficeBindCardResponse
     * arrives, so the value at arrival picks the callbacks. bindCard leaves it unchanged and
     * validates under the last mode set.
     */
    var bindMode: String = "0"

    /**
     * Each branch does nothing when response.data is null. A response of a type not listed here is
     * ignored, because the when statement has no else branch.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is RealNameAuthResponse -> {
                response.data?.let { info ->
                    if (info.code == "0000") {
                        getView()?.onRealNameAuthResult(info)
                    } else {
                        getView()?.showMessage(info.msg)
                    }
                }
            }

            is VerifyCodeResponse -> {
                response.data?.let { info ->
                    if (info.code == "0000") {
                        getView()?.onVerifyCodeResult(info)
                    } else {
                        getView()?.onVerifyCodeSent(info)
                    }
                }
            }

            is UploadPicResponse -> {
                response.data?.let { info ->
                    if (info.code == "0000") {
                        getView()?.onUploadPicSuccess(info)
                    } else {
                        getView()?.onUploadPicFailed(info)
                    }
                }
            }

            is SprataModifyOfficeBindCardResponse -> {
                response.data?.let { info ->
                    if (bindMode == "0") {
                        if (info.code == "0000") {
                            getView()?.onModifyBindCardSuccess(info)
                        } else {
                            getView()?.onModifyBindCardComplete(info)
                        }
                    } else {
                        if (info.code == "0000") {
                            getView()?.onModifyBindCardSubmitted(info)
                        } else {
                            getView()?.onModifyBindCardError(info)
                        }
                    }
                }
            }

            is OfficeSprataBindCardDetailResponse -> {
                response.data?.let { info ->
                    if (info.code == "0000") {
                        getView()?.showBindCardDetailInfo(info)
                    } else {
                        getView()?.showBindCardDetail(info)
                    }
                }
            }

            is BankResponse -> {
                response.data?.let { info ->
                    if (info.code == "0000") {
                        getView()?.onBankInfoSelected(info)
                    } else {
                        getView()?.onBankInfoLoaded(info)
                    }
                }
            }
        }
    }

    // 提交绑卡信息（bindMode 为 0，不校验验证码与证件照片）
    override fun loadBankList() {
        // Mode "0" makes validateBindForm skip the verification-code and five-photo checks.
        bindMode = "0"
        // A true result means a check failed and its message is already shown, so nothing is sent.
        if (validateBindForm()) return

        // Needs an attached view, because the !! throws a NullPointerException when getView() or
        // addSignedParams yields null.
        request(getRepository().sprataModifyOfficeBindCard(getView()?.addSignedParams(
            getParams().apply {
                put("province", getView()?.getProvince())
                put("city", getView()?.getCity())
                put("area", getView()?.getCountryCode())
                put("officeName", "")
                put("officeAddr", "")

                // verifyCode takes getAddressDetail, the same getter that validateBindForm checks
                // as the six-character code in mode "1".
                put("verifyCode", getView()?.getAddressDetail())
                put("realName", getView()?.getName())
                put("certType", "1")
                // Example: a start of "2020-01-01" and an end of "2040-01-01" give
                // "20200101-20400101", and an end of "长期" gives "20200101-00000000".
                put("certDate", getCertStartDate() + "-" + getCertEndDate())
                put("certStime", getCertStartDate())
                put("certEtime", getCertEndDate())
                // certNo comes from getAddress, the value validateBindForm checks with
                // RegexUtil.isIdCard.
                put("certNo", getView()?.getAddress())
                put("email", "")
                put("openProvince", "")
                put("openCity", "")

                put("bankName", getView()?.getBankAccount())
                put("bankCode", getView()?.getBranchName())
                put("subName", getView()?.getNickname())
                put("subCode", getView()?.getBankCardNo())
                put("accountNo", getView()?.getAccountNo())
                put("reservedMobile", getView()?.getPhone())

                // These five image fields are checked only in mode "1", so here they may be blank.
                put("certFace", getView()?.getIdCardFront())
                put("certBack", getView()?.getBankImageBack())
                put("certBody", getView()?.getIdNumber())
                put("bankImg", getView()?.getPhoneNumber())
                put("bankImgBack", getView()?.getCardType())
            }
        )!!))
    }

    // 提交完整绑卡信息（含验证码与证件照片）
    override fun submitBindCard() {
        // Mode "1" adds the code and photo checks, and it also selects the Submitted/Error
        // callbacks for the SprataModifyOfficeBindCardResponse that follows.
        bindMode = "1"
        if (validateBindForm()) return

        // Sends the same fields as loadBankList plus transId and phoneCode, but to
        // sprataModifyOfficeBindCard2.
        request(getRepository().sprataModifyOfficeBindCard2(getView()?.addSignedParams(
            getParams().apply {
                put("province", getView()?.getProvince())
                put("city", getView()?.getCity())
                put("area", getView()?.getCountryCode())
                put("officeName", "")
                put("officeAddr", "")

                put("verifyCode", getView()?.getAddressDetail())
                put("realName", getView()?.getName())
                put("certType", "1")
                put("certDate", getCertStartDate() + "-" + getCertEndDate())
                put("certStime", getCertStartDate())
                put("certEtime", getCertEndDate())
                put("certNo", getView()?.getAddress())
                put("email", "")
                put("openProvince", "")
                put("openCity", "")

                put("bankName", getView()?.getBankAccount())
                put("bankCode", getView()?.getBranchName())
                put("subName", getView()?.getNickname())
                put("subCode", getView()?.getBankCardNo())
                put("accountNo", getView()?.getAccountNo())
                put("reservedMobile", getView()?.getPhone())

                put("certFace", getView()?.getIdCardFront())
                put("certBack", getView()?.getBankImageBack())
                put("certBody", getView()?.getIdNumber())
                put("bankImg", getView()?.getPhoneNumber())
                put("bankImgBack", getView()?.getCardType())

                put("transId", getView()?.getTransId())
                // phoneCode repeats the getAddressDetail value already sent as verifyCode.
                put("phoneCode", getView()?.getAddressDetail())
            }
            )!!))
    }

    // 这个是上传图片时触发
    override fun submitRealNameAuth() {
        val imagePath = getView()?.getCertFace()
        // Stops before any compression or request when there is no path, showing a toast instead.
        if (imagePath.isNullOrEmpty()) {
            getView()?.showToast("未获取到图片路径")
            return
        }

        try {
            // The compressed copy is uploaded, not the original. readFileAsBase64 returns null on
            // a read error, which is thrown here so that the catch below shows the error.
            val byteArray = readFileAsBase64(File(NewBitmapUtils.compressImage(imagePath))) ?: throw IOException()
            // Drops everything up to and including the last "/". An absolute path
            // "/storage/a/b.jpg" gives "b.jpg", and a path with no "/" is kept whole.
            val fileName = imagePath.substring(imagePath.lastIndexOf("/") + 1)

            request(getRepository().uploadPic(getView()?.addSignedParams(
                getParams().apply {
                    put("filaname", fileName)
                    // The file field holds Base64 text without line breaks, not raw bytes.
                    put("file", byteArray)
                }
            )!!))

        } catch (e: Exception) {
            // One generic message covers every exception thrown in the try block, from
            // compression, from reading, and from building the request, including the !! above.
            getView()?.showMessage("图片处理异常,请重新拍照或者选取图片")
        }
    }

    // 查询账户信息
    override fun queryBindCardDetail() {
        // The lookup is keyed only by the account number and runs without validateBindForm. Its
        // BankResponse goes to onBankInfoSelected on "0000" and to onBankInfoLoaded otherwise.
        request(getRepository().bank(getView()?.addSignedParams(
            getParams().apply {
                put("bankCardNo", (getView()?.getAccountNo()))
            }
        )!!), false)
    }

    override fun modifyBindCard() {
        // Sends only the base signed parameters, and the reply arrives as an
        // OfficeSprataBindCardDetailResponse.
        request(getRepository().officeSprataBindCardDetail(getView()?.addSignedParams(
            getParams()
        )!!))
    }

    // 提交实名绑卡信息（含验证码与证件照片）
    override fun loadRealNameAuth() {
        // Runs the full mode "1" validation. Setting the mode here also changes how any later
        // SprataModifyOfficeBindCardResponse is routed.
        bindMode = "1"
        if (validateBindForm()) return

        request(getRepository().realNameAuth(getView()?.addSignedParams(
            getParams().apply {
                put("province", getView()?.getProvince())
                put("city", getView()?.getCity())
                put("area", getView()?.getCountryCode())
                put("officeName", "")
                put("officeAddr", "")

                put("verifyCode", getView()?.getAddressDetail())
                put("realName", getView()?.getName())
                put("certType", "1")
                put("certDate", getCertStartDate() + "-" + getCertEndDate())
                put("certStime", getCertStartDate())
                put("certEtime", getCertEndDate())
                put("certNo", getView()?.getAddress())
                put("email", "")
                put("openProvince", "")
                put("openCity", "")

                put("bankName", getView()?.getBankAccount())
                put("bankCode", getView()?.getBranchName())
                put("subName", getView()?.getNickname())
                put("subCode", getView()?.getBankCardNo())
                put("accountNo", getView()?.getAccountNo())
                put("reservedMobile", getView()?.getPhone())

                put("certFace", getView()?.getIdCardFront())
                put("certBack", getView()?.getBankImageBack())
                put("certBody", getView()?.getIdNumber())
                put("bankImg", getView()?.getPhoneNumber())
                put("bankImgBack", getView()?.getCardType())

                put("transId", getView()?.getTransId())
                put("phoneCode", getView()?.getAddressDetail())
            }
        )!!))
    }

    // 发送验证码
    override fun checkCardInfo() {
        // The whole form, except the code and photos, must pass before a code is requested.
        bindMode = "0"
        if (validateBindForm()) return

        // Uses the keys phone and sendType "1", while sendCode uses mobile, type "3" and oemUid.
        // Both replies reach the VerifyCodeResponse branch.
        request(getRepository().verifyCode(getView()?.addSignedParams(
            getParams().apply {
                put("phone", (getView()?.getPhone()))
                put("sendType", "1")
            }
        )!!))
    }

    override fun sendCode() {
        bindMode = "0"
        if (validateBindForm()) return

        request(getRepository().verifyCode(getView()?.addSignedParams(
            getParams().apply {
                put("mobile", (getView()?.getPhone()))
                put("type", "3")
                // Read from SPUtils each time a code is sent.
                put("oemUid", SPUtils.getString("OEM_UID"))
            }
        )!!))
    }

    private fun compressImageToBase64(imageUri: String): String {
        // The path must decode to an image, because a null from decodeFile cannot be held in the
        // non-null Bitmap variable.
        val bitmap: android.graphics.Bitmap = BitmapFactory.decodeFile(imageUri)
        val baos = ByteArrayOutputStream()
        val quality = 40 // 压缩质量，0~100，数值越大质量越高
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, quality, baos) // 压缩到流中

        // Returns the JPEG bytes at quality 40 as single-line Base64.
        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP)
    }

    override fun bindCard() {
        // Validates under whatever bindMode an earlier entry point left, starting from "0" on a
        // new presenter.
        if (validateBindForm()) return

        // Goes to sprataModifyOfficeBindCard3 without the image fields, transId or phoneCode.
        request(getRepository().sprataModifyOfficeBindCard3(getView()?.addSignedParams(
            getParams().apply {
                put("province", getView()?.getProvince())
                put("city", getView()?.getCity())
                put("area", getView()?.getCountryCode())
                put("officeName", "")
                put("officeAddr", "")

                put("verifyCode", getView()?.getAddressDetail())
                put("realName", getView()?.getName())
                put("certType", "1")
                // certDate is sent empty and certStime and certEtime are omitted, even though
                // validation still requires both dates.
                put("certDate", "")
                put("certNo", getView()?.getAddress())
                put("email", "")
                put("openProvince", "")
                put("openCity", "")

                put("bankName", getView()?.getBankAccount())
                put("bankCode", getView()?.getBranchName())
                put("subName", getView()?.getNickname())
                put("subCode", getView()?.getBankCardNo())
                put("accountNo", getView()?.getAccountNo())
                put("reservedMobile", getView()?.getPhone())
            }
        )!!))
    }

    private fun getCertStartDate(): String? {
        // Strips dashes, so "2020-01-01" becomes "20200101", and returns null when there is no
        // view or no date.
        return getView()?.getBankImage()?.replace("-", "")
    }

    private fun getCertEndDate(): String? {
        // Maps the long-term marker "长期" to "00000000" and strips the dashes from any other end
        // date.
        return when (getView()?.getAccountHolder()) {
            "长期" -> "00000000"
            else -> getView()?.getAccountHolder()?.replace("-", "")
        }
    }

    // 根据实名认证状态提示
    private fun handleRealNameStatus(info: RealNameAuthResponse.RealNameAuthInfo) {
        // Status values "1" to "3" show fixed texts, and "4" shows info.msg or an empty string.
        // Any other status shows nothing.
        when (info.status) {
            "1" -> getView()?.showMessage("账号已被停用")
            "2" -> getView()?.showMessage("账号已被注销")
            "3" -> getView()?.showMessage("账号未认证")
            "4" -> getView()?.showMessage(info.msg ?: "")
        }
    }

    /**
     * 读文件转base64
     *
     * @param path 要读取的文件
     */
    fun readFileAsBase64(path: File): String? {
        var fis: FileInputStream? = null
        var base64: String? = null
        try {
            // Reads the whole file in one pass, using available() as the buffer size.
            fis = FileInputStream(path)
            // 一次性读取到内存中，文件小的，可以这样写。
            val buffer = ByteArray(fis.available())
            fis.read(buffer)
            // NO_WRAP keeps the result on one line with no trailing newline.
            base64 = Base64.encodeToString(buffer, Base64.NO_WRAP)
        } catch (t: Exception) {
            // Any failure leaves base64 null, which submitRealNameAuth turns into an IOException.
            t.printStackTrace()
        } finally {
            try {
                // The stream is closed on both success and failure. A close error is only printed
                // and leaves the returned value unchanged.
                fis?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return base64
    }

    /**
     * 校验绑卡表单输入，返回 true 表示校验失败
     */
    private fun validateBindForm(): Boolean {
        // With no view attached it reports no failure, so callers go on to build the request.
        val view = getView() ?: return false

        // Checks run in a fixed order and stop at the first failure, so only one message is shown
        // per call.
        if (view.getName().isNullOrBlank()) {
            view.showMessage("姓名不能为空")
            return true
        }

        if (view.getAddress().isNullOrBlank()) {
            view.showMessage("身份证号不能为空")
            return true
        }

        if (!RegexUtil.isIdCard(view.getAddress())) {
            view.showMessage("请输入正确的身份证号")
            return true
        }

        if (view.getBankImage().isNullOrBlank()) {
            view.showMessage("身份证的起始日期不能为空")
            return true
        }

        if (view.getAccountHolder().isNullOrBlank()) {
            view.showMessage("身份证的截至日期不能为空")
            return true
        }

        // The long-term end date "长期" skips the date comparison.
        if (view.getAccountHolder() != "长期") {
            // Elvis binds tighter than <=, so this compares (end ?: 0) <= (start ?: 0). Example:
            // end 20400101 and start 20200101 pass, while equal dates fail. Both dates must hold
            // only digits and dashes, otherwise toInt throws NumberFormatException.
            if (view.getAccountHolder()?.replace("-", "")?.toInt() ?: 0 <= view.getBankImage()?.replace("-", "")?.toInt() ?: 0) {
                view.showMessage("身份证截至日期不能早于起始日期")
                return true
            }
        }

        if (view.getAccountNo().isNullOrBlank()) {
            view.showMessage("结算卡不能为空")
            return true
        }

        // getBankAccountName, getBankBranch and getBankCardNo must each be non-blank, and each has
        // its own prompt.
        if (view.getBankAccountName().isNullOrBlank()) {
            view.showMessage("请选择所在地")
            return true
        }

        if (view.getBankBranch().isNullOrBlank()) {
            view.showMessage("请选择开户行")
            return true
        }

        if (view.getBankCardNo().isNullOrBlank()) {
            view.showMessage("请选择开户支行")
            return true
        }

        // A true result from isPhoneEmpty ends validation as a failure without a message from this
        // method.
        if (isPhoneEmpty(view.getPhone())) return true

        if (!PhoneUtils.isMobileNumber(view.getPhone())) {
            view.showMessage("手机号码格式错误")
            return true
        }

        // Only mode "1" requires the code and photos, and loadBankList, checkCardInfo and sendCode
        // skip this block.
        if (bindMode == "1") {    // 只有提交时才需要校验这部分，
            if (view.getAddressDetail().isNullOrBlank()) {
                view.showMessage("验证码不能为空")
                return true
            }

            // Any code of six or more characters passes, for example "1234567".
            if (view.getAddressDetail()!!.length < 6) {
                view.showMessage("请输入正确位数的验证码")
                return true
            }

            // These five getters feed certFace, certBack, certBody, bankImg and bankImgBack in the
            // requests, in that order.
            if (view.getIdCardFront().isNullOrBlank()) {
                view.showMessage("请上传身份证正面照")
                return true
            }

            if (view.getBankImageBack().isNullOrBlank()) {
                view.showMessage("请上传身份证背面照")
                return true
            }

            if (view.getIdNumber().isNullOrBlank()) {
                view.showMessage("请上传手持身份证照")
                return true
            }

            if (view.getPhoneNumber().isNullOrBlank()) {
                view.showMessage("请上传银行卡正面照")
                return true
            }

            if (view.getCardType().isNullOrBlank()) {
                view.showMessage("请上传银行卡背面照")
                return true
            }
        }

        // Reaching here means every check for the current mode passed, so the caller sends its
        // request.
        return false
    }
}
