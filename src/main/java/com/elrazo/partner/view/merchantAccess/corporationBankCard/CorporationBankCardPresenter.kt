/*
 * Drives the corporate bank card screen. queryBankCard sends a signed card-number lookup.
 * uploadImage compresses the picture at the view's path, Base64-encodes it and sends it signed
 * with its file name and image name. Replies come back through handleResponse, which picks the
 * view callback by response type and by whether the reply code is "0000". View getters are read
 * each time a method runs and are never cached.
 */
package com.elrazo.partner.view.merchantAccess.corporationBankCard

import android.util.Base64
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.utils.NewBitmapUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class CorporationBankCardPresenter: BasePresenter<CorporationBankCardContract.View>(),
    CorporationBankCardContract.Presenter{

    /**
     * A reply with null data, or of any other response type, is dropped without telling the view.
     * A reply with data goes to the success callback only when its code equals "0000"; any other
     * code sends the same info to the error callback.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        if (response is UploadPicResponse){
            val info = response.data
            if (info != null){
                if (info.code == "0000"){
                    getView()?.showUploadSuccess(info)
                }else{
                    getView()?.showUploadFailure(info)
                }
            }
        }else if (response is BankResponse){
            val info = response.data
            if (info != null){
                if (info.code == "0000"){
                    getView()?.showBankInfo(info)
                }else{
                    getView()?.showBankError(info)
                }
            }
        }
    }

    /**
     * Returns the whole file as one unbroken Base64 string. If opening or reading throws, it
     * prints the exception and returns null. The stream is closed in finally either way.
     */
    fun encodeFileToBase64(path: File): String? {
        var imgStr: String? = null
        var fis: FileInputStream?=null
        try {
            fis = FileInputStream(path)
            val bytes = ByteArray(fis.available())
            fis.read(bytes)
            imgStr = Base64.encodeToString(bytes, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
        }finally {
            if (fis != null){
                try {
                    fis.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        return imgStr
    }
    override fun queryBankCard(cardNo: String) {
        val params = getParams()
        params.put("bankCardNo", cardNo)
        request(repository.bank(getView()?.addSignedParams(params)!!), false)
    }

    override fun uploadImage() {
        val imgPath = getView()?.getImagePath()
        if (imgPath.isNullOrEmpty()){
            getView()?.showToast("未获取到图片路径")
            return
        }
        val params = getParams()

        try {
            val imgCompress = NewBitmapUtils.compressImage(imgPath!!)
            // A null encoding is turned into an IOException so it lands in the same catch as a
            // failed compression, and the user sees the retry message.
            val imgBase64 = encodeFileToBase64(File(imgCompress)) ?: throw IOException()
            // The sent file name is cut from the original path, not the compressed one:
            // "/sdcard/a.jpg" gives "a.jpg". A path with no slash gives lastIndexOf -1, so
            // substring(0) keeps it whole.
            val fileName = imgPath.substring(imgPath.lastIndexOf("/")+1)
            params.put("filaname", fileName)
            params.put("file", imgBase64)
            params.put("imgName", getView()?.getImageName())
            request(repository.uploadPic(getView()?.addSignedParams(params)!!))
        }catch (e: Exception){
            getView()?.showErrorMessage("图片处理异常,请重新拍照或者选取图片")
        }
    }
}
