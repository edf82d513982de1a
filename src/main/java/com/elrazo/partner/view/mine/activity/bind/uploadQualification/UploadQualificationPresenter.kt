/*
 * Turns a chosen image into a compressed Base64 upload and submits a set of qualification fields,
 * then routes the server replies back to the view. uploadImage and submit read their inputs from
 * the view and put them into the map from getParams. They sign it with addSignedParams and pass
 * the repository call to request. handleResponse later receives the parsed reply and dispatches on
 * its type and code.
 */
package com.elrazo.partner.view.mine.activity.bind.uploadQualification

import android.util.Base64
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.quick.OnlineTradeDetailResponse
import com.elrazo.partner.utils.NewBitmapUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class UploadQualificationPresenter : BasePresenter<UploadQualificationContract.View>(), UploadQualificationContract.Presenter {

    /**
     * Only UploadPicResponse and OnlineTradeDetailResponse are handled; any other type, or a reply
     * whose data is null, is dropped without a callback. For either type, code "0000" goes to the
     * success callback and every other code, null included, goes to the failure one.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        when {
            response is UploadPicResponse -> {
                response.data?.run {
                    when (this.code) {
                        "0000" -> {
                            view?.onUploadSuccess(this)
                        }
                        else -> view?.onUploadFailure(this)
                    }
                }
            }
            response is OnlineTradeDetailResponse -> {
                response.data?.run {
                    when (this.code) {
                        "0000" -> {
                            view?.onTradeDetailSuccess(this)
                        }
                        else -> view?.onTradeDetailFailure(this)
                    }
                }
            }
        }
    }

    override fun uploadImage() {
        val imagePath = view?.getImagePath()
        // Stops before compression, so an empty path never reaches NewBitmapUtils.
        if (imagePath.isNullOrEmpty()) {
            view?.showErrorMessage("未获取到图片路径")
            return
        }
        val params = getParams()
        try {
            // The compressed copy is what gets encoded, while the file name below comes from the
            // original path.
            val bitmapPath = NewBitmapUtils.compressImage(imagePath)
            val compressFile = File(bitmapPath)
            val encodeImage = encodeFileToBase64(compressFile) ?: throw IOException()
            // For "/sdcard/a/b.jpg" this gives "b.jpg"; with no slash, lastIndexOf is -1 and the
            // whole path is kept.
            val startIndex = imagePath.lastIndexOf("/")
            val fileName = imagePath.substring(startIndex + 1)
            params["filaname"] = fileName
            params["file"] = encodeImage
            params["imgName"] = view?.getPhotoKey()
            request(
                    repository.uploadPic(view?.addSignedParams(params)!!)
            )
        } catch (e: Exception) {
            // Any failure in the try ends here as a toast and no request is sent, including a null
            // from encodeFileToBase64 turned into IOException or the !! on a null view.
            view?.showToast("图片处理异常,请重新拍照或者选取图片")
        }
    }

    /**
     * Reads the file into one buffer sized by available() and returns it as Base64 without line
     * breaks; any exception is printed and yields null, and the stream is closed in every case.
     */
    fun encodeFileToBase64(file: File): String? {
        var fileInputStream: FileInputStream? = null
        var result: String? = null
        try {
            fileInputStream = FileInputStream(file)
            val sizeLength = fileInputStream.available()
            val buffer = ByteArray(sizeLength)
            fileInputStream.read(buffer)
            result = Base64.encodeToString(buffer, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                fileInputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return result
    }

    override fun submit() {
        val params = getParams()

        // merType is always sent as "0"; the other values are passed as the view returns them,
        // null included.
        params["merType"] = "0"
        params["accountNo"] = view?.getAccountNo()
        params["certFace"] = view?.getCertFacePath()
        params["certBack"] = view?.getCertBackPath()
        params["certBody"] = view?.getCertBodyPath()
        params["bankImg"] = view?.getBankFrontPath()
        params["bankImgBack"] = view?.getBankBackPath()

        // This call is outside any try, so with view null the !! throws to the caller.
        request(repository.onlineTradeDetail2(view?.addSignedParams(params)!!))
    }

}
