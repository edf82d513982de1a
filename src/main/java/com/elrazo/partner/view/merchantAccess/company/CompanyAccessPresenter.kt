/*
 * Turns the onboarding screen's form into signed server requests and routes each typed reply back
 * to the matching view callback. Each request method reads its inputs from the view's properties,
 * puts them into a fresh map from getParams, has the view sign that map with addSignedParams, and
 * passes the repository call to request. Replies later arrive in handleResponse. Submission is
 * gated by validateInput, and image upload first compresses the picture and Base64-encodes it. No
 * fields are declared here, and the view is re-read through getView on every access.
 */
package com.elrazo.partner.view.merchantAccess.company

import android.util.Base64
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.home.MerchantStatusResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccessResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse
import com.elrazo.partner.utils.NewBitmapUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class CompanyAccessPresenter : BasePresenter<CompanyAccessContract.View>(), CompanyAccessContract.Presenter {

    /**
     * Dispatches on the concrete response class. A null data body shows nothing, a code of "0000"
     * goes to the success callback, and any other code goes to the error callback. Reply classes
     * not listed here are ignored.
     */
    override fun handleResponse(response: BaseResponse<*>) {

        if (response is CompanyAccessResponse) {//入驻
            response.data?.let {
                if (it.code == "0000") {
                    getView()?.showCompanyAccessInfo(it)
                } else {
                    getView()?.showCompanyAccessError(it.msg)
                }
            }
        } else if (response is UploadPicResponse) {
            response.data?.let {
                if (it.code == "0000") {
                    getView()?.showUploadPicSuccess(it)
                } else {
                    getView()?.showUploadPicError(it)
                }
            }
        } else if (response is MerchantStatusResponse) {
            response.data?.let {
                if (it.code == "0000") {
                    getView()?.showMerchantStatus(it)
                } else {
                    getView()?.showMerchantStatusError(it)
                }
            }
        } else if (response is CompanyAccountRealNameResponse) {
            response.data?.let {
                if (it.code == "0000") {
                    getView()?.showRealNameInfo(it)
                } else {
                    getView()?.showRealNameError(it.msg)
                }
            }
        } else if (response is AddOnlineOfficeBankcardResponse) {
            response.data?.let {
                if (it.code == "0000") {
                    getView()?.showBankcardInfo(it)
                } else {
                    getView()?.showBankcardError(it)
                }
            }
        }
    }


    /**
     * No request is made when validateInput reports a missing field, because that check has
     * already shown its toast.
     */
    override fun submitCompanyAccess() {
        if (validateInput()) {
            return
        }
        val params = getParams()
        params.put("certFace", getView()?.certFacePhoto)
        params.put("certBack", getView()?.certBackPhoto)
        params.put("certBody", getView()?.certBodyPhoto)
        params.put("bankImg", getView()?.bankImgPhoto)
        params.put("bankImgBack", getView()?.bankImgBackPhoto)
        params.put("busiLicPho", getView()?.busiLicPhoto)
        params.put("busiLicHoldPho", getView()?.busiLicHoldPhoto)
        params.put("busiDoorPho", getView()?.busiDoorPhoto)
        params.put("busiPlacePho", getView()?.busiPlacePhoto)
        params.put("busiCashierPho", getView()?.busiCashierPhoto)
        // merType here and certType below are fixed to "1" for every submission from this screen.
        params.put("merType", "1")
        params.put("custName", getView()?.custName)
        params.put("organizCode", getView()?.organizCode)
        params.put("busiStime", getView()?.busiStartTime)
        params.put("busiEtime", getView()?.busiEndTime)
        params.put("busiMccCode", getView()?.busiMccCode)
        params.put("province", getView()?.province)
        params.put("city", getView()?.city)
        params.put("area", getView()?.area)
        params.put("officeAddr", getView()?.detailAddress)
        params.put("certStime", getView()?.certStartTime)
        // When the legal-person certificate end date is the literal "长期", the fixed string
        // "00000000" is sent instead of a date. Any other value is passed through as it is.
        if (getView()?.certEndTime == "长期") {
            params.put("certEtime", "00000000")

        } else {
            params.put("certEtime", getView()?.certEndTime)
        }

        params.put("certType", "1")
        params.put("accountNo", getView()?.accountNo)
        params.put("channelCode", getView()?.channelCode)

        // The map goes to the view for signing only after every field has been put, and the !!
        // throws if no view is attached.
        request(repository.companyAccess(getView()?.addSignedParams(params)!!))
    }

    /**
     * 校验入驻信息是否填写完整
     */
    fun validateInput(): Boolean {
        // A return of true means stop. The first blank required field, checked in the order below,
        // shows its own toast and ends the check, so the user sees one message at a time. With no
        // view attached, the method returns false.
        if (getView() == null) {
            return false
        }
        // isNullOrBlank treats null, "" and whitespace-only text such as "  " alike as missing.
        if (getView()!!.accountNo.isNullOrBlank()) {
            getView()!!.showToast("未获取到结算卡号")
            return true
        }
        if (getView()!!.custName.isNullOrBlank()) {
            getView()!!.showToast("请输入商户名称")
            return true
        }
        if (getView()!!.organizCode.isNullOrBlank()) {
            getView()!!.showToast("请输入营业执照编号")
            return true
        }
        if (getView()!!.busiStartTime.isNullOrBlank()) {
            getView()!!.showToast("请选择营业执照有效期")
            return true
        }
        if (getView()!!.busiMccCode.isNullOrBlank()) {
            getView()!!.showToast("请选择营业范围")
            return true
        }
        if (getView()!!.province.isNullOrBlank()) {
            getView()!!.showToast("请选择地址")
            return true

        }
        if (getView()!!.detailAddress.isNullOrBlank()) {
            getView()!!.showToast("请填写详细地址")
            return true

        }
        if (getView()!!.certStartTime.isNullOrBlank()) {
            getView()!!.showToast("请选择法人证件起始日期")
            return true

        }
        if (getView()!!.certEndTime.isNullOrBlank()) {
            getView()!!.showToast("请选择法人证件截止日期")
            return true

        }
        if (getView()!!.certFacePhoto.isNullOrBlank()) {
            getView()!!.showToast("请上传身份证正面照")
            return true
        }
        if (getView()!!.certBackPhoto.isNullOrBlank()) {
            getView()!!.showToast("请上传身份证背面照")
            return true
        }
        if (getView()!!.certBodyPhoto.isNullOrBlank()) {
            getView()!!.showToast("请上传手持身份证照")
            return true
        }

        return false
    }

    /**
     * 获取文件的Base64
     */
    fun encodeFileToBase64(path: File): String? {
        // Any exception is printed and makes the method return null. The stream is closed in
        // finally whether or not reading succeeded.
        var inputFile: FileInputStream? = null
        var base64: String? = null
        try {
            inputFile = FileInputStream(path)

            val buffer = ByteArray(inputFile.available())//创建一个足够读出所有字节的空数组
            inputFile.read(buffer)//将inputFile中的字节全部读到buffer中

            // NO_WRAP keeps the encoded text on a single line, with no line breaks inserted.
            base64 = Base64.encodeToString(buffer, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                if (inputFile != null) {
                    inputFile.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return base64
    }

    /**
     * 图片上传
     */
    override fun uploadImage() {
        // When the view has no image path, only a toast is shown.
        val imagePath = getView()?.imagePath
        if (imagePath.isNullOrEmpty()) {
            getView()?.showToast("未获取到图片路径")
            return
        }


        val params = getParams()
        try {
            // The file at the path returned by compressImage is the one encoded, while the name
            // sent comes from the original path.
            val comFilrPath = NewBitmapUtils.compressImage(imagePath)
            // A null encoding is turned into an IOException so that it reaches the same catch as a
            // compression failure.
            val fileContent = encodeFileToBase64(File(comFilrPath)) ?: throw IOException()
            // For example, in "/sdcard/DCIM/a.jpg" the last "/" is at index 12, so the name starts
            // at 13 and is "a.jpg". A path with no "/" gives -1 + 1 = 0, and the whole path is
            // used.
            val lastIndexToImagePath = imagePath.lastIndexOf("/") + 1
            val fileName = imagePath.substring(lastIndexToImagePath)//图片的名字
            params.put("filaname", fileName)
            params.put("file", fileContent)
            params.put("imgName", getView()?.imgName)
            request(repository.uploadPic(getView()?.addSignedParams(params)!!))
        }catch (e:Exception){
            // Any failure above ends here with a toast, including a null encoding or a missing
            // view at the !!.
            getView()?.showToast("图片处理异常,请重新拍照或者选取图片")
        }

    }


    /**
     *入驻查询
     */
    override fun queryCompanyAccess() {
        val params = getParams()
        request(repository.companyAccountRealName(getView()?.addSignedParams(params)!!))

    }

    /**
     * 识别不同类型的图片
     */
    override fun recognizeOcr() {
        // Sends a fixed OCR channel together with the view's ocrType and status, through the
        // repository's addOnlineOfficeBankcard call.
        val params = getParams()
        params.put("ocrChannel", "baidu")
        params.put("ocrType", getView()?.ocrType)
        params.put("status", getView()?.status)
        request(repository.addOnlineOfficeBankcard(getView()?.addSignedParams(params)!!))
    }

    /**
     * 实名认证的结果查询
     */
    override fun queryCompanyAccountRealName() {
        // Sends only the base parameters from getParams, signed by the view. No form field is
        // read.
        val params = getParams()
        request(repository.companyAccountRealName(getView()?.addSignedParams(params)!!))
    }

}
