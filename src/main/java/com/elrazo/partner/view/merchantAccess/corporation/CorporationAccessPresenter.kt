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
     * Routes each reply by its concrete type. A reply whose data is null triggers no view callback
     * at all; otherwise code "0000" goes to the success callback and any other code to the failure
     * one. Unlisted response types are ignored.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is UploadPicResponse -> {
                response.data?.apply {
                    if (this.code == "0000") {
                        view?.onUploadSuccess(this)
                    } else {
                        view?.onUploadFailed(this)
                    }
                }
            }
            is MerchantStatusResponse -> {
                response.data?.apply {
                    if (this.code == "0000") {
                        view?.onMerchantStatusSuccess(this)
                    } else {
                        view?.onMerchantStatusFailed(this)
                    }
                }
            }
            is CompanyAccountRealNameResponse -> {
                response.data?.apply {
                    if (this.code == "0000") {
                        view?.onRealNameSuccess(this)
                    } else {
                        view?.onRealNameFailed(this.msg)
                    }
                }
            }
            is CompanyAccessResponse -> {
                response.data?.apply {
                    if (this.code == "0000") {
                        view?.onCompanyAccessSuccess(this)
                    } else {
                        view?.onCompanyAccessFailed(this.msg)
                    }
                }
            }
            is AddOnlineOfficeBankcardResponse -> {
                response.data?.apply {
                    if (this.code == "0000") {
                        view?.onBankcardSuccess(this)
                    } else {
                        view?.onBankcardFailed(this)
                    }
                }
            }
            is BankResponse -> {
                response.data?.apply {
                    if (this.code == "0000") {
                        view?.onBankSuccess(this)
                    } else {
                        view?.onBankFailed(this)
                    }
                }
            }
        }
    }

    override fun submitCorporationAccess() {
        // A true result means a message was already shown for a missing field, so nothing is sent.
        if (checkRequiredFields()) return
        val params = getParams()
        params.put("merType", "2")
        params.put("certType", "1")
        params.put("custName", view?.getCustName())
        params.put("organizCode", view?.getOrganizCode())
        params.put("busiStime", view?.getBusiStime())
        params.put("busiEtime", view?.getBusiEtime())
        params.put("busiMccCode", view?.getBusiMccCode())
        params.put("province", view?.getProvince())
        params.put("city", view?.getCity())
        params.put("area", view?.getArea())
        params.put("officeAddr", view?.getOfficeAddr())
        params.put("realName", view?.getRealName())
        params.put("certNbr", view?.getCertNbr())
        params.put("certStime", view?.getCertStime())
        // "长期" (long-term) is sent as an all-zero end date
        if (view?.getCertEtime() == "长期") {
            params.put("certEtime", "00000000")
        } else {
            params.put("certEtime", view?.getCertEtime())
        }
        params.put("accountNo", view?.getAccountNo())
        params.put("accountName", view?.getAccountName())
        params.put("openProvince", view?.getOpenProvince())
        params.put("openCity", view?.getOpenCity())
        params.put("openCounty", view?.getOpenCounty())
        params.put("bankCode", view?.getBankCode())
        params.put("bankName", view?.getBankName())
        params.put("subCode", view?.getSubCode())
        params.put("subName", view?.getSubName())
        params.put("busiRegCapital", view?.getBusiRegCapital())
        params.put("certFace", view?.getCertFace())
        params.put("certBack", view?.getCertBack())
        params.put("certBody", view?.getCertBody())
        params.put("bankImg", view?.getBankImg())
        params.put("busiLicPho", view?.getBusiLicPho())
        params.put("busiLicHoldPho", view?.getBusiLicHoldPho())
        params.put("busiDoorPho", view?.getBusiDoorPho())
        params.put("busiPlacePho", view?.getBusiPlacePho())
        params.put("busiCashierPho", view?.getBusiCashierPho())
        params.put("channelCode", view?.getChannelCode())
        request(repository.companyAccess(view?.addSignedParams(params)!!))
    }

    /**
     * Returns true when a required value is missing, after showing a message for it, so callers
     * abort on true. Checks run in this order and stop at the first blank field, so the user sees
     * one message at a time. With no attached view it returns false. Fields not checked here are
     * sent as they are, possibly null.
     */
    fun checkRequiredFields(): Boolean {
        val v = view ?: return false
        when {
            v.getCertStime().isNullOrBlank() -> {
                v.showMessage("请选择法人证件起始日期")
                return true
            }
            v.getCertEtime().isNullOrBlank() -> {
                v.showMessage("请选择法人证件截止日期")
                return true
            }
            v.getCustName().isNullOrBlank() -> {
                v.showMessage("请输入商户名称")
                return true
            }
            v.getOrganizCode().isNullOrBlank() -> {
                v.showMessage("请输入营业执照编号")
                return true
            }
            v.getBusiEtime().isNullOrBlank() -> {
                v.showMessage("请选择营业执照有效期")
                return true
            }
            v.getBusiMccCode().isNullOrBlank() -> {
                v.showMessage("请选择营业范围")
                return true
            }
            v.getProvince().isNullOrBlank() -> {
                v.showMessage("请选择地址")
                return true
            }
            v.getOfficeAddr().isNullOrBlank() -> {
                v.showMessage("请填写详细地址")
                return true
            }
            v.getAccountNo().isNullOrBlank() -> {
                v.showMessage("未获取到结算卡号")
                return true
            }
            v.getCertFace().isNullOrBlank() -> {
                v.showMessage("请上传身份证正面照")
                return true
            }
            v.getCertBack().isNullOrBlank() -> {
                v.showMessage("请上传身份证背面照")
                return true
            }
            v.getCertBody().isNullOrBlank() -> {
                v.showMessage("请上传手持身份证照")
                return true
            }
        }
        return false
    }

    /**
     * Reads the whole file into one buffer sized by available() and encodes it with NO_WRAP, so
     * the Base64 text has no line breaks. Any exception while opening or reading yields null
     * rather than propagating, and the stream is closed in every case.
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
        val imagePath = view?.getImagePath()
        // Stops before any processing when the view gives no path, reporting it through showError.
        if (imagePath.isNullOrEmpty()) {
            view?.showError("未获取到图片路径")
            return
        }
        val params = getParams()
        try {
            // Reads the file at the path returned here, while the name sent to the server comes
            // from the original path.
            val bitmapPath = NewBitmapUtils.compressImage(imagePath)
            val file = File(bitmapPath)
            val fileByte = encodeFileToBase64(file)
            // Keeps the text after the last "/": "/sdcard/DCIM/a.jpg" gives "a.jpg". With no "/",
            // lastIndexOf returns -1 and the whole path is kept.
            val fileName = imagePath.substring(imagePath.lastIndexOf("/") + 1)
            params["filaname"] = fileName
            // Holds null when the file could not be read, since encodeFileToBase64 swallows its
            // own errors.
            params["file"] = fileByte
            params["imgName"] = view?.getImgName()
            request(repository.uploadPic(view?.addSignedParams(params)!!))
        } catch (e: Exception) {
            // Any exception from processing, encoding or building the request ends here, and only
            // this message is shown.
            view?.showMessage("图片处理异常,请重新拍照或者选取图片")
        }
    }

    override fun queryAccountInfo() {
        val params = getParams()
        request(repository.companyAccountRealName(view?.addSignedParams(params)!!))
    }

    override fun startBaiduOcr() {
        val params = getParams()
        params.put("ocrChannel", "baidu")
        params.put("ocrType", view?.getOcrType())
        params.put("status", view?.getOcrStatus())
        request(repository.addOnlineOfficeBankcard(view?.addSignedParams(params)!!))
    }

    override fun queryBankCard() {
        val params = getParams()
        // The settlement card number from the view is the one looked up.
        params.put("bankCardNo", view?.getAccountNo())
        request(repository.bank(view?.addSignedParams(params)!!), false)
    }

    override fun queryMerchantStatus() {
        val params = getParams()
        request(repository.merchantStatus(view?.addSignedParams(params)!!))
    }
}
