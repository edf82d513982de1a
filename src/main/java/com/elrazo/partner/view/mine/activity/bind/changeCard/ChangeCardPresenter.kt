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


    var uploadImg = false
    // "1": 提交绑卡时需校验短信验证码; "0": 发送验证码
    var submitMode = "0"

    /**
     * Returns true when the input is rejected, after a toast, so callers return early on true.
     * With no View attached it returns false.
     */
    private fun checkPhone(): Boolean {
        mView?.let {
            it.phone().let { phone ->
                if (phone.isNullOrBlank()) {
                    it.showToast("请输入银行预留手机号")
                    return true
                }
                // The length is checked before the format, so an 11-character input still has to
                // pass PhoneUtils.isMobileNumber.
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
     * Same convention as checkPhone. Checks run in form order, and only the first failing field
     * shows a toast.
     */
    private fun checkBankCardInfo(): Boolean {
        mView?.let {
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

            // The SMS code is required only when submitting. Codes shorter than 6 characters are
            // rejected, and longer ones pass.
            if(submitMode == "1") {
                it.verifyCode().let { subCode ->
                    if (subCode.isNullOrBlank()) {
                        it.showToast("请填写短信验证码")
                        return true
                    }
                }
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
     * Dispatches by response type. "0000" means success and any other code means failure. Null
     * data is dropped with no callback.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is VerifyCodeResponse -> response.data?.let {
                if (it.code == "0000") { mView?.onVerifyCodeSuccess(it) } else {
                    mView?.onVerifyCodeFailure(it)
                }
            }
            is OfficeSprataBindCardDetailResponse -> response.data?.let {
                if (it.code == "0000") { mView?.onOfficeBindCardDetailSuccess(it) } else {
                    mView?.onOfficeBindCardDetailFailure(it)
                }
            }
            is UploadPicResponse -> response.data?.let {
                if (it.code == "0000") { mView?.onUploadPicSuccess(it) } else {
                    mView?.onUploadPicFailure(it)
                }
            }
            is UpdateSprataAccountResponse -> response.data?.let {
                if (it.code == "0000") { mView?.onUpdateSprataAccountSuccess(it) } else {
                    mView?.onUpdateSprataAccountFailure(it)
                }
            }
            is AddOnlineOfficeBankcardResponse -> response.data?.let {
                if (it.code == "0000") { mView?.onAddOnlineBankcardSuccess(it) } else {
                    mView?.onAddOnlineBankcardFailure(it)
                }
            }
            is BankResponse -> response.data?.let {
                if (it.code == "0000") { mView?.onBankSuccess(it) } else {
                    mView?.onBankFailure(it)
                }
            }
        }
    }

    /**
     * 提交绑定银行卡
     */
    override fun submitBindCard(uploadImg:Boolean) {
        // Both flags must be set before checkBankCardInfo, because it reads them to decide whether
        // the code and photos are required.
        this.uploadImg = uploadImg
        submitMode = "1"
        if (checkBankCardInfo()) return
        val params = getParams()
        params["accountNo"] = mView?.cardNo()
        params["bankCode"] = mView?.bankCode()
        params["bankName"] = mView?.bankName()
        params["certNo"] = mView?.certNo()
        params["oemUid"] = SPUtils.getString("OEM_UID")
        params["openCity"] = mView?.openCity()
        params["openProvince"] = mView?.openProvince()
        params["area"] = mView?.area()
        params["realName"] = mView?.getName()
        params["reservedMobile"] = mView?.phone()
        params["subCode"] = mView?.subCode()
        params["subName"] = mView?.subName()
        params["verifyCode"] = mView?.verifyCode()
        params["bankImg"] = mView?.frontImg()
        params["bankImgBack"] = mView?.backImg()
        // Needs an attached View. A null mView makes the !! throw.
        add(mRepository.changeBindCard(mView?.wrapParams(params)!!))
    }

    /**
     * Returns null if opening or reading fails. NO_WRAP keeps the Base64 output on one line with
     * no line breaks.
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
        val path = mView?.imagePath()
        // A null or empty path shows an error and sends no request.
        if(path == null || path.isEmpty()) {
            mView?.showError("未获取到图片路径")
            return
        }
        val params = getParams()

        try {
            // The compressed copy is what gets encoded, but the file name comes from the original
            // path. For example, "/sdcard/a/b.jpg" gives lastIndexOf 9, then index 10, then
            // "b.jpg". A path without "/" gives index 0, so the whole string is used.
            val filePath = NewBitmapUtils.compressImage(path)
            val encodeFileToBase64 = encodeFileToBase64(File(filePath))
            val index = path.lastIndexOf("/") + 1
            val fileName = path.substring(index)
            params["filaname"] = fileName
            params["file"] = encodeFileToBase64
            params["imgName"] = mView?.imgName()
            add(mRepository.uploadImage(mView?.wrapParams(params)!!))
        }catch (e:Exception){
            mView?.showToast("图片处理异常,请重新拍照或者选取图片")
        }
    }

    override fun ocrRecognize() {
        val params = getParams()
        params["ocrChannel"] = "baidu"
        params["ocrType"] = mView?.ocrType()
        params["status"] = mView?.status()
        add(mRepository.ocrRecognize(mView?.wrapParams(params)!!))
    }

    override fun queryBankCard() {
        val params = getParams()
        params["bankCardNo"] = mView?.cardNo()
        add(mRepository.queryBankCard(mView?.wrapParams(params)!!),false)
    }

    override fun queryBankList() {
        add(mRepository.queryBankList(mView?.wrapParams(getParams())!!))
    }


    override fun sendVerifyCode() {
        submitMode = "0"
        if (checkPhone()) return
        val params = getParams()
        params["phone"] = mView?.phone()
        params["sendType"] = "2"
        add(mRepository.sendVerifyCode(mView?.wrapParams(params)!!))
    }
}
