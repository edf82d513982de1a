/*
 * Carries out the card-binding contract: it builds request parameter maps from the View's getters,
 * checks form input before some submits, and sends each signed map through the repository. Replies
 * come back to handleResponse, which picks a View callback from the reply type and its code.
 * Bind-card replies from the three submit paths share one response type, so the submit methods set
 * mode and isRebind first, and handleResponse reads that state to route the reply. Images are
 * compressed and Base64-encoded before upload.
 */
package com.elrazo.partner.view.mine.activity.xbind.modify

import android.util.Base64

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.base.VerifyCodeResponse
import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardDetailResponse
import com.elrazo.partner.model.data.mine.SprataModifyOfficeBindCardResponse
import com.elrazo.partner.model.data.mine.UpdateSprataAccountResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.utils.NewBitmapUtils
import com.elrazo.partner.utils.PhoneUtils

import java.io.File
import java.io.FileInputStream
import java.io.IOException

class XModifyCardPresenter: BasePresenter<XModifyCardContract.View>(),XModifyCardContract.Presenter {

    /**
     * Set by submitOfficeBindCard and cleared by submitModifyCard. It chooses the rebind callbacks when mode is not "2".
     */
    private var isRebind: Boolean = false
    /**
     * Set to "1" by submitOfficeBindCard, "2" by submitAccountUpdate and "0" by submitModifyCard.
     * Only "2" is tested in routing, so "1" falls through to the isRebind check. For example,
     * submitOfficeBindCard(false) routes its reply to onModifySuccess or onModifyFailure.
     */
    var mode: String = "0"

    /**
     * A reply with null data returns with no callback. Reply types not listed in the when branches
     * are ignored.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        when(response){
            is SprataModifyOfficeBindCardResponse -> {
                val data = response.data
                data ?: return
                if (data?.code == "0000") {
                    // Routing depends on state left by the last submit call: mode "2" wins, then
                    // isRebind, else modify. submitModifyCard clears isRebind, so mode "0" routes
                    // to the modify callbacks.
                    if (mode == "2"){
                        getView()?.onBindSuccess(data)
                    }else if (isRebind){
                        getView()?.onRebindSuccess(data)
                    }else{
                        getView()?.onModifySuccess(data)
                    }
                } else {
                    if (mode == "2"){
                        getView()?.onBindFailure(data)
                    }else if (isRebind){
                        getView()?.onRebindFailure(data)
                    }else{
                        getView()?.onModifyFailure(data)
                    }
                }
            }
            is VerifyCodeResponse -> {
                val data = response.data
                data ?: return
                if (data?.code == "0000") {
                    getView()?.onVerifyCodeSuccess(data)
                } else {
                    getView()?.onVerifyCodeFailure(data)
                }
            }

            is UploadPicResponse -> {
                val data = response.data
                data ?: return
                if (data?.code == "0000") {
                    getView()?.onUploadSuccess(data)
                } else {
                    getView()?.onUploadFailure(data)
                }
            }

            is UpdateSprataAccountResponse -> {
                val data = response.data
                data ?: return
                if (data?.code == "0000") {
                    getView()?.onAccountUpdateSuccess(data)
                } else {
                    getView()?.onAccountUpdateFailure(data)
                }
            }

            is AddOnlineOfficeBankcardResponse -> {
                val data = response.data
                data ?: return
                if (data?.code == "0000") {
                    getView()?.onQuerySuccess(data)
                } else {
                    getView()?.onQueryFailure(data)
                }
            }
            is BankResponse ->{
                val data = response.data
                data ?: return
                if (data?.code == "0000") {
                    getView()?.onBankSuccess(data)
                } else {
                    getView()?.onBankFailure(data)
                }
            }
            is OfficeSprataBindCardDetailResponse -> {
                val data = response.data
                data ?: return
                if (data?.code == "0000") {
                    getView()?.onDetailSuccess(data)
                } else {
                    getView()?.onDetailFailure(data)
                }
            }
        }
    }

    /**
     * Returns true when submitting must stop, after a toast for the first failed check. The order
     * is: account, location, branch address, sub-branch code, and then the SMS checks. With no
     * view attached it returns false.
     */
    private fun validateBankInfo(): Boolean {

        getView()?.let {
            if (it.getAccountNo().isBlank()){
                it.showToast("结算卡不能为空")
                return true
            }
            if (it.getLocation().isBlank()){
                it.showToast("请选择所在地")
                return true
            }
            if (it.getBranchAddress().isBlank()){
                it.showToast("请选择分行地址")
                return true
            }
            if (it.getSubCode().isNullOrBlank()){
                it.showToast("请选择开户支行")
                return true
            }

            // isPhoneEmpty returning true stops the submit here without a toast from this method.
            if (getView()?.isSmsRequired() == true){
                if (isPhoneEmpty(it.getReservedMobile())) {
                    return true
                }
                if (PhoneUtils.isMobileNumber(it.getReservedMobile()).not()) {
                    it.showToast("手机号码格式错误")
                    return true
                }
                if (it.getVerifyCode().isBlank()){
                    it.showToast("验证码不能为空")
                    return true
                }
                if (it.getVerifyCode().length < 6){
                    it.showToast("请输入正确的验证码")
                    return true
                }
            }
        }

        return false
    }

    /**
     * Same true-means-stop convention as validateBankInfo, but it checks only the reserved mobile
     * number. It is used only on the rebind path.
     */
    private fun validatePhone(): Boolean {
        getView()?.let {
            if (isPhoneEmpty(getView()?.getReservedMobile())) {
                return true
            }
            if (PhoneUtils.isMobileNumber(getView()?.getReservedMobile()).not()) {
                it.showToast("手机号码格式错误")
                return true
            }

        }

        return false
    }



    /**
     * 办公账户开户绑卡
     */
    override fun submitOfficeBindCard(rebind: Boolean) {
        // State is set before validation, so a submit stopped by validatePhone still changes how
        // the next bind-card reply is routed.
        mode = "1"
        isRebind = rebind
        if (rebind){
            if (validatePhone()) return
        }

        // This path skips validateBankInfo. Only a rebind checks its phone number.
        val params = getParams()
        params["province"] = getView()?.getProvince()
        params["city"] = getView()?.getCity()
        params["area"] = getView()?.getArea()
        params["officeName"] = ""
        params["officeAddr"] = getView()?.getOfficeAddr()
        params["verifyCode"] = getView()?.getVerifyCode()
        params["realName"] = getView()?.getName()
        // certType is always sent as "1", whatever getCertType returns. openProvince and openCity
        // reuse the province and city values.
        params["certType"] = "1"
        params["openProvince"] = getView()?.getProvince()
        params["openCity"] = getView()?.getCity()
        params["bankCode"] = getView()?.getBankCode()
        params["bankName"] = getView()?.getBankName()
        params["subCode"] = getView()?.getSubCode()
        params["subName"] = getView()?.getSubName()
        params["accountNo"] = getView()?.getAccountNo()
        // The reserved mobile number is sent only on rebind, matching the only case in which it is
        // validated.
        if (rebind) params["reservedMobile"] = getView()?.getReservedMobile()
        params["bankImg"] = getView()?.getBankImg()
        params["bankImgBack"] = getView()?.getBankImgBack()
        // This must run while a view is attached, because the !! on addSignedParams throws when
        // getView() is null.
        request(getRepository().sprataModifyOfficeBindCard3(getView()?.addSignedParams(params)!!))
    }

    /**
     * Reads the whole file into a buffer sized by available(). It encodes the bytes with NO_WRAP,
     * which gives one line with no newline breaks. Any exception is printed and gives null, and
     * the stream is closed in finally either way.
     */
    fun encodeFileToBase64(path: File): String? {
        var inputStream: FileInputStream? = null
        var encodedfile: String? = null
        try {

            inputStream = FileInputStream(path)
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            encodedfile = Base64.encodeToString(buffer, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
        }finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
               e.printStackTrace()
            }

        }
        return encodedfile
    }

    /**
     * The original path gives the file name, while the compressed copy gives the bytes.
     */
    override fun uploadPic() {
        val path = getView()?.getImagePath()
        if (path.isNullOrEmpty()) {
            getView()?.showToast("未获取到图片路径")
            return
        }

        val params = getParams()
        try {
            val imagePath = NewBitmapUtils.compressImage(path)
            // A null encoding is turned into an IOException, so it ends in the same toast as a
            // failed compression.
            val base64Pic = encodeFileToBase64(File(imagePath)) ?: throw IOException()
            // For "/sdcard/a.jpg", the index is 7, which gives "a.jpg". A path with no "/" gives
            // -1, which keeps the whole path.
            val indexAt = path.lastIndexOf("/")
            val picName = path.substring(indexAt + 1)
            params["filaname"] = picName
            params["file"] = base64Pic
            request(getRepository().uploadPic(getView()?.addSignedParams(params)!!))
        }catch (e: Exception){
            getView()?.showToast("图片处理异常,请重新拍照或者选取图片")
        }


    }

    /**
     * Sends the OCR type and status from the view with the channel fixed to "baidu". It does no
     * validation.
     */
    override fun ocrBankCard() {
        val params = getParams()
        params["ocrChannel"] = "baidu"
        params["ocrType"] = getView()?.getOcrType()
        params["status"] = getView()?.getStatus()
        request(getRepository().addOnlineOfficeBankcard4(getView()?.addSignedParams(params)!!))
    }


    /**
     * 查询银行卡信息
     */
    override fun queryBankCard() {
        val params = getParams()
        params["bankCardNo"] = getView()?.getAccountNo()
        // Unlike the other requests, this one passes false as the second argument to request.
        request(getRepository().bank(getView()?.addSignedParams(params)!!), false)
    }

    /**
     * 查询办公账户开户信息
     */
    override fun queryCardDetail() {
        val params = getParams()
        request(getRepository().officeSprataBindCardDetail(getView()?.addSignedParams(params)!!))
    }

    /**
     * 修改任命账户
     */
    override fun submitAccountUpdate() {
        // Only mode changes here, so isRebind keeps its last value. Mode "2" sends any bind-card
        // reply to the bind callbacks.
        mode = "2"
        val params = getParams()
        params["accountNo"] = getView()?.getAccountNo()
        request(getRepository().updateSprataAccount2(getView()?.addSignedParams(params)!!))
    }

    /**
     * 修改结算账户(非任命账户)
     */
    override fun submitModifyCard() {
        // Clearing isRebind means a later bind-card reply reaches the modify callbacks, unless
        // mode changes first.
        mode = "0"
        isRebind = false
        // Routing state is already reset when validation stops the call.
        if (validateBankInfo()) return
        val params = getParams()
        params["province"] = getView()?.getProvince()
        params["city"] = getView()?.getCity()
        params["area"] = getView()?.getArea()
        params["officeName"] = ""
        params["officeAddr"] = getView()?.getOfficeAddr()
        params["verifyCode"] = getView()?.getVerifyCode()
        params["realName"] = getView()?.getName()
        params["certType"] = "1"
        params["openProvince"] = getView()?.getProvince()
        params["openCity"] = getView()?.getCity()
        params["bankCode"] = getView()?.getBankCode()
        params["bankName"] = getView()?.getBankName()
        params["subCode"] = getView()?.getSubCode()
        params["subName"] = getView()?.getSubName()
        params["accountNo"] = getView()?.getAccountNo()
        // Unlike submitOfficeBindCard, this always sends the reserved mobile number and adds
        // transId.
        params["reservedMobile"] = getView()?.getReservedMobile()
        params["transId"] = getView()?.getTransId()
        // The same verification code is sent under both verifyCode and phoneCode.
        params["phoneCode"] = getView()?.getVerifyCode()
        request(getRepository().sprataModifyOfficeBindCard2(getView()?.addSignedParams(params)!!))
    }
}
