/*
 * Drives the bind-card flow for the contract's view. Each action builds parameters with getParams,
 * signs them through the view and passes a repository call to request. Replies come back through
 * handleResponse, which picks a view callback by reply type, with code "0000" meaning success.
 * Photo upload compresses the chosen image, Base64-encodes it and sends it with its file name. The
 * bind-card submit stops until the view reports an ID photo value.
 */
package com.elrazo.partner.view.quick.activity.complemental

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardDetailResponse
import com.elrazo.partner.model.data.mine.SprataModifyOfficeBindCardResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.quick.OnlineTradeDetailResponse
import com.elrazo.partner.utils.NewBitmapUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class ComplementalPresenter : BasePresenter<ComplementalContract.View>(),
    ComplementalContract.Presenter {
    /**
     * Chooses the callback pair handleResponse uses for bind-card replies: "0" picks showBindCard,
     * any other value picks showModifyBindCard.
     */
    private var flowType: String = "0"

    private fun encodeBitmapToBase64(path: String): String {
        val photo = BitmapFactory.decodeFile(path)
        val baos = ByteArrayOutputStream()
        photo.compress(Bitmap.CompressFormat.JPEG, 40, baos)
        val base64Int = baos.toByteArray()
        return Base64.encodeToString(base64Int, Base64.NO_WRAP)
    }

    /**
     * Returning true means stop: it shows a toast when the view's cert body is null or blank. With
     * no view attached it returns false, and the caller goes on.
     */
    private fun checkHoldPhotoUploaded(): Boolean {
        val view = getView()
        if (view != null) {
            if (view.getCertBody().isNullOrBlank()) {
                view.showToast("请上传身份证手持照")
                return true
            }
        }
        return false
    }

    /**
     * A reply with null data, or of a type not listed here, produces no callback.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is SprataModifyOfficeBindCardResponse -> {
                response.data?.run {
                    if (flowType == "0") {
                        if (code == "0000") {
                            view?.showBindCardSuccess(this)
                        } else {
                            view?.showBindCardFailure(this)
                        }
                    } else {
                        if (code == "0000") {
                            view?.showModifyBindCardSuccess(this)
                        } else {
                            view?.showModifyBindCardFailure(this)
                        }
                    }
                }
            }
            is UploadPicResponse -> {
                response.data?.run {
                    if (code == "0000") {
                        view?.showUploadSuccess(this)
                    } else {
                        view?.showUploadFailure(this)
                    }
                }
            }
            is OfficeSprataBindCardDetailResponse -> {
                response.data?.run {
                    if (code == "0000") {
                        view?.showBindCardDetail(this)
                    } else {
                        view?.showBindCardDetailError(this)
                    }
                }
            }
            is OnlineTradeDetailResponse -> {
                response.data?.run {
                    if (code == "0000") {
                        view?.showTradeDetail(this)
                    } else {
                        view?.showTradeDetailError(this)
                    }
                }
            }
        }
    }

    /**
     * Returns early when checkHoldPhotoUploaded returns true. Identity and bank fields come from
     * info, and certBody and transId come from the view. The rest are empty strings or fixed
     * values such as certType "1".
     */
    override fun submitBindCard(info: OfficeSprataBindCardDetailResponse.OfficeSprataBindCardDetailInfo?) {
        if (checkHoldPhotoUploaded()) {
            return
        }
        val params = getParams()
        params.put("province", info?.openProvince)
        params.put("city", "")
        params.put("area", "")

        params.put("officeName", "")
        params.put("officeAddr", "")
        params.put("verifyCode", "")
        params.put("realName", info?.name)
        params.put("certType", "1")
        // Joins start and end with a dash, e.g. "20200101" and "20300101" give
        // "20200101-20300101".
        params.put("certDate", info?.certStime + "-" + info?.certEtime)
        params.put("certStime", info?.certStime)
        params.put("certEtime", info?.certEtime)
        params.put("certNo", info?.certNo)
        params.put("email", "")

        params.put("openProvince", "")
        params.put("openCity", "")
        params.put("bankCode", info?.bankCode)
        params.put("subCode", "")
        params.put("accountNo", info?.accountNo)
        params.put("reservedMobile", "")
        params.put("bankName", info?.openBankName)
        params.put("certBack", info?.certBack)
        params.put("certFace", info?.certFace)
        params.put("certBody", view?.getCertBody())
        params.put("bankImg", info?.bankImg)

        params.put("transId", view?.getTransId())
        params.put("phoneCode", "")
        // addSignedParams is forced non-null, so with no view attached this throws instead of sending.
        request(repository.sprataModifyOfficeBindCard3(view?.addSignedParams(params)!!))
    }

    override fun uploadPhoto() {
        val imagePath = view?.getImagePath()
        if (imagePath.isNullOrEmpty()) {
            view?.showToast("未获取到图片路径")
            return
        }

        val params = getParams()
        try {
            val compressImageFilePath = NewBitmapUtils.compressImage(imagePath)
            // A null result from encodeFileToBase64 becomes an exception, so it reaches the same
            // catch and toast as a compression failure.
            val photo = encodeFileToBase64(File(compressImageFilePath)) ?: throw IOException()
            // The name is the text after the last slash of the original path, not the compressed
            // one, e.g. "/sdcard/DCIM/a.jpg" gives "a.jpg". With no slash, lastIndexOf gives -1,
            // index becomes 0, and the whole path is used.
            val index = imagePath.lastIndexOf("/") + 1
            val name = imagePath.substring(index)
            params.put("filaname", name)
            params.put("file", photo)
            request(repository.uploadPic(view?.addSignedParams(params)!!))
        } catch (e: Exception) {
            view?.showToast("图片处理异常,请重新拍照或者选取图片")
        }
    }

    /**
     * Sends only the base signed parameters. The reply arrives as
     * OfficeSprataBindCardDetailResponse, whose info has the type submitBindCard takes.
     */
    override fun submitTradeInfo() {
        val params = getParams()
        request(repository.officeSprataBindCardDetail(view?.addSignedParams(params)!!))
    }

    /**
     * Reads a buffer sized by available() in one read and returns it Base64-encoded with no line
     * breaks. On any exception it prints the trace and returns null; the stream is closed whenever
     * it was opened.
     */
    fun encodeFileToBase64(path: File): String? {
        var base64: String? = null
        var inputFile: FileInputStream? = null
        try {
            inputFile = FileInputStream(path)
            val buffer = ByteArray(inputFile!!.available())
            inputFile.read(buffer)
            base64 = Base64.encodeToString(buffer, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                inputFile?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return base64
    }
}
