/*
 * Presenter for a bank card and identity verification screen. Each public request method builds
 * its parameters the same way: it starts from getParams, adds values from a form item, a caller's
 * map or the view, has the view sign them with addSignedParams, and passes the repository call to
 * request. Replies come back through handleResponse, which chooses a view callback by the concrete
 * response class and by whether the inner data code is "0000". Image upload runs in a fixed order:
 * compress the picture, Base64-encode the compressed file, then send it.
 */
package com.elrazo.partner.view.newUserVerify.userBankCard

import android.util.Base64
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.base.VerifyCodeResponse
import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.mine.RealNameAuthResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse
import com.elrazo.partner.model.data.verify.UpdateFaceAuthResponse
import com.elrazo.partner.model.data.verify.UpdateRealAuthResponse
import com.elrazo.partner.utils.NewBitmapUtils
import com.elrazo.partner.utils.SPUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

class UserBankCardPresenter : BasePresenter<UserBankCardContract.View>(), UserBankCardContract.Presenter {

    /**
     * Matches on the runtime class of the response, so a reply of any other class causes no view
     * call. The same is true when the matched response has null data. In every branch except the
     * VerifyCodeResponse one, "0000" selects one callback and any other code selects a second
     * callback.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        if (response is UploadPicResponse) {
            response.data?.let {
                if (it.code == "0000") {
                    view?.showUploadPicFirst(it)
                } else {
                    view?.showUploadPicSecond(it)
                }
            }
        } else if (response is AddOnlineOfficeBankcardResponse){
            response.data?.let {
                if (it.code == "0000") {
                    view?.showOnlineOfficeBankcard(it)
                } else {
                    view?.showOnlineOfficeBankcardResult(it)
                }
            }
        } else if (response is UpdateRealAuthResponse){
            response.data?.let {
                if (it.code == "0000") {
                    view?.showUpdateRealAuth(it)
                } else {
                    view?.showBankCardError(it.msg)
                }
            }
        }  else if (response is UpdateFaceAuthResponse){
            response.data?.let {
                if (it.code == "0000") {
                        view?.showUpdateFaceAuth(it)
                } else {
                    view?.showVerifyCodeError(it.msg)
                }
            }
        } else if (response is VerifyCodeResponse) {
            response.data?.let {
                if (it.code == "0000") {
                    view?.showVerifyCodeSent(it)
                } else {
                    view?.showVerifyCodeSent(it)
                }
            }
        } else if (response is RealNameAuthResponse) {
            response.data?.let {
                if (it.code == "0000") {
                    view?.showRealNameAuth(it)
                } else {
                    view?.showRealNameAuthStatus(it)
                }
            }
        } else if (response is BankResponse) {
            response.data?.let {
                if (it.code == "0000") {
                    view?.showBankCardInfoResult(it)
                } else {
                    view?.showBankCardInfo(it)
                }
            }
        }

    }

    /**
     * Sends the certificate validity dates, account number and the three certificate images plus
     * bankImg from the item to the realNameAuth repository call.
     */
    override fun submitCompanyAccount(companyAccountRealNameItem: CompanyAccountRealNameResponse.CompanyAccountRealNameItem) {
        var params: MutableMap<String, String?> = getParams()
        params?.put("certStime", companyAccountRealNameItem.certStime)
        params?.put("certEtime", companyAccountRealNameItem.certEtime)
        params?.put("accountNo", companyAccountRealNameItem.accountNo)
        params?.put("certFace",companyAccountRealNameItem.certFace)
        params?.put("certBack",companyAccountRealNameItem.certBack)
        params?.put("certBody",companyAccountRealNameItem.certBody)
        params?.put("bankImg",companyAccountRealNameItem.bankImg)
        // This key is filled from the view's getIdCardNo, not from the item.
        params?.put("bankImgBack",view?.getIdCardNo())
        params?.put("centerUid",companyAccountRealNameItem.centerUid)
        // The !! on the signed map means this line throws when no view is attached, before any
        // request is made.
        request(repository.realNameAuth(view?.addSignedParams(params)!!))

    }

    /**
     * Asks the verifyCode call to send a code to the given phone. sendType is fixed at "1", and
     * oemUid is the value stored under OEM_UID in SPUtils.
     */
    override fun sendVerifyCode(phone: String) {
        var params: MutableMap<String,String?> = getParams()
        params?.put("sendType", "1")
        params?.put("phone", phone)
        params?.put("oemUid", SPUtils.getString("OEM_UID"))
        request(repository.verifyCode(view?.addSignedParams(params)!!))
    }

    /**
     * Only the account number is sent, under the key bankCardNo. This is the only call that passes
     * false as the second argument to request; the others use its default.
     */
    override fun saveCompanyAccount(companyAccountRealNameItem: CompanyAccountRealNameResponse.CompanyAccountRealNameItem) {
        var params: MutableMap<String,String?> = getParams()
        params!!.put("bankCardNo",companyAccountRealNameItem.accountNo)
        request(repository.bank(view?.addSignedParams(params)!!), false)
    }

    /**
     * Checks the fields in a fixed order: account number, bank code, opening city, branch code.
     * The first one that is null or empty gets a toast, and the method returns before any
     * parameter is added or request sent.
     */
    override fun confirmCompanyAccount(companyAccountRealNameItem: CompanyAccountRealNameResponse.CompanyAccountRealNameItem) {
        var params: MutableMap<String,String?> = getParams()

        if (companyAccountRealNameItem.accountNo.isNullOrEmpty()) {
            view?.showToast("请输入银行卡号")
            return
        } else if(companyAccountRealNameItem.bankCode.isNullOrEmpty()) {
            view?.showToast("请选择开户行")
            return
        } else if(companyAccountRealNameItem.openCity.isNullOrEmpty()) {
            view?.showToast("请先选择开户地址")
            return
        } else if(companyAccountRealNameItem.subCode.isNullOrEmpty()) {
            view?.showToast("请选择开户支行")
            return
        }

        // Item fields are put into the map as they are, nulls included. officeName, certDate and
        // email are always sent as empty strings and certType as "1". bankImgBack again comes from
        // the view's getIdCardNo.
        params?.put("province", companyAccountRealNameItem.province)
        params?.put("city", companyAccountRealNameItem.city)
        params?.put("area", companyAccountRealNameItem.area)
        params?.put("officeName", "")
        params?.put("officeAddr",companyAccountRealNameItem.officeAddr)
        params?.put("verifyCode",companyAccountRealNameItem.verifyCode)
        params?.put("realName",companyAccountRealNameItem.realName)
        params?.put("certType", "1")
        params?.put("certDate", "")
        params?.put("certStime",companyAccountRealNameItem.certStime)
        params?.put("certEtime",companyAccountRealNameItem.certEtime)
        params?.put("certNo",companyAccountRealNameItem.certNo)
        params?.put("email", "")
        params?.put("openProvince", companyAccountRealNameItem.openProvince)
        params?.put("openCity", companyAccountRealNameItem.openCity)
        params?.put("openCounty", companyAccountRealNameItem.openCounty)
        params?.put("bankName",companyAccountRealNameItem.bankName)
        params?.put("bankCode",companyAccountRealNameItem.bankCode)
        params?.put("subName",companyAccountRealNameItem.subName)
        params?.put("subCode",companyAccountRealNameItem.subCode)
        params?.put("accountNo",companyAccountRealNameItem.accountNo)
        params?.put("reservedMobile",companyAccountRealNameItem.reservedMobile)
        params?.put("certFace",companyAccountRealNameItem.certFace)
        params?.put("certBack",companyAccountRealNameItem.certBack)
        params?.put("certBody",companyAccountRealNameItem.certBody)
        params?.put("bankImg",companyAccountRealNameItem.bankImg)
        params?.put("bankImgBack",view?.getIdCardNo())
        request(repository.updateRealAuth(view?.addSignedParams(params)!!))
    }

    /**
     * Reads the file into one array sized by available() and returns it encoded with
     * Base64.NO_WRAP, so the string has no line breaks. Any exception is printed and leaves the
     * result null, which loadBankList turns into its error toast. The stream is closed in finally
     * whether or not reading succeeded.
     */
    fun encodeFileToBase64(path: File): String? {
        var inputStream: InputStream? = null//读取文件内容的输入流
        var data: ByteArray?//用来保存二进制数据
        var base64: String? = null//最终的结果
        try {
            inputStream = FileInputStream(path)
            data = ByteArray(inputStream!!.available())
            inputStream!!.read(data)
            base64 = Base64.encodeToString(data, Base64.NO_WRAP)//二进制转base64字符串
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return base64
    }

    /**
     * Treats the value from the view's getBankCardNo as an image file path. A null or empty path
     * shows an error message. Otherwise the method uploads the image through uploadPic, and the
     * reply reaches handleResponse as an UploadPicResponse branch.
     */
    override fun loadBankList() {
        var filePath = view?.getBankCardNo()
        if (filePath == null || filePath.isEmpty()) {
            view?.showErrorMessage("未获取到图片路径")
        } else {

            var params: MutableMap<String,String?> = getParams()

            try {
                // The path that compressImage returns is the one encoded, so the upload carries
                // the compressed image while the file name sent is cut from the original path.
                val cardPath = NewBitmapUtils.compressImage(filePath)
                // A read failure inside encodeFileToBase64 returns null, which is thrown here so the
                // catch below shows the error and no request is sent.
                var strBase64 = encodeFileToBase64(File(cardPath)) ?: throw IOException()
                // Keeps the text after the last slash; "/storage/a.jpg" gives index 8 + 1 = 9, so
                // "a.jpg". A path without a slash gives -1 + 1 = 0, the whole path.
                var secStr = filePath.lastIndexOf("/") + 1
                var fileName = filePath.substring(secStr)
                // The image file name goes under the key filaname as spelled here, and imgName
                // takes the view's getPhone value.
                params?.put("filaname", fileName)
                params?.put("file", strBase64)
                params?.put("imgName",view?.getPhone())
                request(repository.uploadPic(view?.addSignedParams(params)!!))
            } catch (ex: Exception) {
                view?.showToast("图片处理异常,请重新拍照或者选取图片")
            }
        }
    }

    /**
     * putAll copies the caller's map over the base parameters, so a key present in both takes the
     * caller's value. The merged map is then sent to updateFaceAuth.
     */
    override fun updateFaceAuth(map: HashMap<String, String>) {
        val params: MutableMap<String, String?> = getParams()
        params.putAll(map)
        request(repository.updateFaceAuth(view?.addSignedParams(params)!!))
    }

    /**
     * Merges the caller's map the same way, with caller keys overriding the base parameters, and
     * sends it to addOnlineOfficeBankcard. The reply is handled by the
     * AddOnlineOfficeBankcardResponse branch.
     */
    override fun submitBankCard(hashMap: HashMap<String, String>) {
        var params: MutableMap<String,String?> = getParams()
        params!!.putAll(hashMap)
        request(repository.addOnlineOfficeBankcard(view?.addSignedParams(params)!!))
    }
}
