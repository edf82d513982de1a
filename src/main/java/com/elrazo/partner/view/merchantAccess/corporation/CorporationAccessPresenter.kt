/*
 * Collects a corporate merchant's onboarding data from the view, checks it, signs it and sends it
 * through the repository, then routes each typed reply back to the view. Every outgoing call
 * follows the same path: start from getParams(), add fields read from the view, pass the map to
 * view.addSignedParams, and hand the resulting repository call to request(). Replies arrive in
 * handleResponse, which picks the view callback by the response's class and by whether its
 * payload's code equals "0000". Photos are compressed and Base64-encoded here before they are
 * uploaded.
 */
package com.elrazo.partner.view.merchantAccess.corporation

import android.util.Base64

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.home.MerchantStatusResponse
import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccessResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse
import com.elrazo.partner.utils.NewBitmapUtils

import java.io.File
import java.io.FileInputStream
import java.io.IOException

class CorporationAccessPresenter : BasePresenter<CorporationAccessContract.View>(), CorporationAccessContract.Presenter {

    /**
     * Only a reply whose data is non-null reaches the view; a null payload, or a response class
     * not listed below, is dropped without any callback.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is UploadPicResponse -> {
                response.data?.apply {
                    if (this.code == "0000") {
                        view?.onUploadPicResult(this)
                    } else {
                        view?.onUploadPicError(this)
                    }
                }
            }
            is MerchantStatusResponse -> {
                response.data?.apply {
                    if (this.code == "0000") {
                        view?.onMerchantStatusResult(this)
                    } else {
                        view?.showMerchantStatusMessage(this)
                    }
                }
            }
            is CompanyAccountRealNameResponse -> {
                response.data?.apply {
                    if (this.code == "0000") {
                        view?.fillCompanyAccount(this)
                    } else {
                        view?.showMessage(this.msg)
                    }
                }
            }
            is CompanyAccessResponse -> {
                response.data?.apply {
                    if (this.code == "0000") {
                        view?.onCompanyAccessSuccess(this)
                    } else {
                        view?.showMessage(this.msg)
                    }
                }
            }
            is AddOnlineOfficeBankcardResponse -> {
                response.data?.apply {
                    if (this.code == "0000") {
                        view?.onSaveOcrSuccess(this)
                    } else {
                        view?.onSaveOcrError(this)
                    }
                }
            }
            is BankResponse -> {
                response.data?.apply {
                    if (this.code == "0000") {
                        view?.onBankInfoSelected(this)
                    } else {
                        view?.onBankBranchResult(this)
                    }
                }
            }
        }
    }

    override fun submitCorporationAccess() {
        // checkRequiredFields returns true when a value is missing and has already shown its
        // prompt, so submission stops here without a request.
        if (checkRequiredFields()) return
        val params = getParams()
        // These two values are the same on every submission; the rest are read from the view at
        // call time, so a getter returning null puts a null value into the map.
        params.put("merType", "2")
        params.put("certType", "1")
        params.put("custName", view?.getCustName())
        params.put("organizCode", view?.getLicenceNum())
        params.put("busiStime", view?.getLicenceStartTime())
        params.put("busiEtime", view?.getLicenceEndTime())
        params.put("busiMccCode", view?.getIndustryCode())
        params.put("province", view?.getBusinessProvinceCode())
        params.put("city", view?.getBusinessCityCode())
        params.put("area", view?.getBusinessCountryCode())
        params.put("officeAddr", view?.getAddress())
        params.put("realName", view?.getLegalName())
        params.put("certNbr", view?.getIdentityNumber())
        params.put("certStime", view?.getLegalStartTime())
        // "长期" (long-term) is sent as an all-zero end date
        if (view?.getLegalEndTime() == "长期") {
            params.put("certEtime", "00000000")
        } else {
            params.put("certEtime", view?.getLegalEndTime())
        }
        params.put("accountNo", view?.getSettlCardNumber())
        params.put("accountName", view?.getAccountName())
        params.put("openProvince", view?.getLegalProvinceCode())
        params.put("openCity", view?.getLegalCityCode())
        params.put("openCounty", view?.getLegalCountryCode())
        params.put("bankCode", view?.getBankCode())
        params.put("bankName", view?.getBankName())
        params.put("subCode", view?.getSubBranchCode())
        params.put("subName", view?.getSubBranchName())
        params.put("busiRegCapital", view?.getRegisteredCapital())
        params.put("certFace", view?.getCertFaceUrl())
        params.put("certBack", view?.getCertBackUrl())
        params.put("certBody", view?.getCertBodyUrl())
        params.put("bankImg", view?.getBankImageUrl())
        params.put("busiLicPho", view?.getBusiLicensePhoto())
        params.put("busiLicHoldPho", view?.getBusiLicenseHoldPhoto())
        params.put("busiDoorPho", view?.getBusiDoorPhoto())
        params.put("busiPlacePho", view?.getBusiPlacePhoto())
        params.put("busiCashierPho", view?.getBusiCashierPhoto())
        params.put("channelCode", view?.getBusCode())
        // Signing happens only after every field is in the map; the !! makes a null view throw
        // here instead of sending.
        request(repository.companyAccess(view?.addSignedParams(params)!!))
    }

    /**
     * Returns true at the first missing value, after showing that field's prompt, so the user sees
     * one message at a time in the order of the checks below; with no view it returns false. Only
     * these twelve values are checked, and the others are sent as the view supplies them.
     */
    fun checkRequiredFields(): Boolean {
        val v = view ?: return false
        when {
            v.getLegalStartTime().isNullOrBlank() -> {
                v.showMessage("请选择法人证件起始日期")
                return true
            }
            v.getLegalEndTime().isNullOrBlank() -> {
                v.showMessage("请选择法人证件截止日期")
                return true
            }
            v.getCustName().isNullOrBlank() -> {
                v.showMessage("请输入商户名称")
                return true
            }
            v.getLicenceNum().isNullOrBlank() -> {
                v.showMessage("请输入营业执照编号")
                return true
            }
            v.getLicenceEndTime().isNullOrBlank() -> {
                v.showMessage("请选择营业执照有效期")
                return true
            }
            v.getIndustryCode().isNullOrBlank() -> {
                v.showMessage("请选择营业范围")
                return true
            }
            v.getBusinessProvinceCode().isNullOrBlank() -> {
                v.showMessage("请选择地址")
                return true
            }
            v.getAddress().isNullOrBlank() -> {
                v.showMessage("请填写详细地址")
                return true
            }
            v.getSettlCardNumber().isNullOrBlank() -> {
                v.showMessage("未获取到结算卡号")
                return true
            }
            v.getCertFaceUrl().isNullOrBlank() -> {
                v.showMessage("请上传身份证正面照")
                return true
            }
            v.getCertBackUrl().isNullOrBlank() -> {
                v.showMessage("请上传身份证背面照")
                return true
            }
            v.getCertBodyUrl().isNullOrBlank() -> {
                v.showMessage("请上传手持身份证照")
                return true
            }
        }
        return false
    }

    /**
     * Reads the file into one buffer sized by available() and returns it as a single Base64 string
     * without line breaks (NO_WRAP). Any failure while opening or reading is printed and yields
     * null. The stream is closed in finally whether or not reading succeeded.
     */
    fun encodeFileToBase64(path: File): String? {
        var input: FileInputStream? = null
        var file: String? = null
        try {
            input = FileInputStream(path)
            val buffer = ByteArray(input.available())
            input.read(buffer)
            file = Base64.encodeToString(buffer, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                input?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return file
    }

    override fun uploadImage() {
        val imagePath = view?.getPhotoPath()
        if (imagePath.isNullOrEmpty()) {
            view?.showMessage("未获取到图片路径")
            return
        }
        val params = getParams()
        try {
            // The compressed copy is what gets encoded and sent, while the file name below still
            // comes from the original path.
            val bitmapPath = NewBitmapUtils.compressImage(imagePath)
            val file = File(bitmapPath)
            val fileByte = encodeFileToBase64(file) ?: throw IOException("cannot read $bitmapPath")
            // The name is the text after the last slash: "/sdcard/DCIM/a.jpg" gives "a.jpg". With
            // no slash, lastIndexOf returns -1, so the start index is 0 and the whole path is
            // kept.
            val fileName = imagePath.substring(imagePath.lastIndexOf("/") + 1)
            params["filaname"] = fileName
            // Never null here: a file that could not be read ends in the catch below instead.
            params["file"] = fileByte
            params["imgName"] = view?.getOcrPhotoKey()
            request(repository.uploadPic(view?.addSignedParams(params)!!))
        } catch (e: Exception) {
            view?.showMessage("图片处理异常,请重新拍照或者选取图片")
        }
    }

    /**
     * Sends only the base and signed params; a "0000" reply fills the company account fields
     * through fillCompanyAccount, and any other code shows its msg.
     */
    override fun queryAccountInfo() {
        val params = getParams()
        request(repository.companyAccountRealName(view?.addSignedParams(params)!!))
    }

    /**
     * Sends the OCR type and result flag from the view with ocrChannel fixed to "baidu"; the reply
     * comes back as AddOnlineOfficeBankcardResponse and goes to onSaveOcrSuccess or
     * onSaveOcrError.
     */
    override fun startBaiduOcr() {
        val params = getParams()
        params.put("ocrChannel", "baidu")
        params.put("ocrType", view?.getOcrType())
        params.put("status", view?.getOcrResultFlag())
        request(repository.addOnlineOfficeBankcard(view?.addSignedParams(params)!!))
    }

    /**
     * Looks up the bank for the current settlement card number, and it is the only request here
     * that passes false as request's second argument. The reply is handled under BankResponse in
     * handleResponse.
     */
    override fun queryBankCard() {
        val params = getParams()
        params.put("bankCardNo", view?.getSettlCardNumber())
        request(repository.bank(view?.addSignedParams(params)!!), false)
    }

    /**
     * The reply is a MerchantStatusResponse: code "0000" goes to onMerchantStatusResult, and any
     * other code goes to showMerchantStatusMessage.
     */
    override fun queryMerchantStatus() {
        val params = getParams()
        request(repository.merchantStatus(view?.addSignedParams(params)!!))
    }
}
