/*
 * Builds and sends the signed requests behind the corporate merchant registration form.
 * submitBusinessInfo gathers ID data from the passed item and every other field from the view into
 * one parameter map. uploadImage compresses, Base64-encodes and sends a single picture, and
 * recognizeOcr sends the OCR choice. Each map starts from getParams() and goes through the view's
 * addSignedParams just before sending. All replies return through handleResponse, which routes
 * them by response type and code.
 */
package com.elrazo.partner.view.merchantAccess.corporationBusinessInfo

import android.util.Base64
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.quick.OnlineTradeDetailResponse
import com.elrazo.partner.model.data.user.CorporationAccessUserInfo
import com.elrazo.partner.utils.NewBitmapUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class CorporationBusinessInfoPresenter: BasePresenter<CorporationBusinessInfoContract.View>(),
    CorporationBusinessInfoContract.Presenter{

    /**
     * Three reply types are recognised, and each is ignored when its data is null. Otherwise it
     * goes to the success callback if code is "0000", and to the failure callback for any other
     * code, e.g. "0001".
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
        }else if (response is OnlineTradeDetailResponse){
            val info = response.data
            if (info != null){
                if (info.code == "0000"){
                    getView()?.showTradeDetail(info)
                }else{
                    getView()?.showTradeDetailFailure(info)
                }
            }
        }else if (response is AddOnlineOfficeBankcardResponse){
            val info = response.data
            if (info != null){
                if (info.code == "0000"){
                    getView()?.showBankcardInfo(info)
                }else{
                    getView()?.showBankcardError(info)
                }
            }
        }
    }
    /**
     * Reads the file into one Base64 string with no line breaks. Any exception is printed and
     * swallowed, so a null return means the read failed and uploadImage sends nothing. The stream
     * is closed on every path.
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

    /**
     * Each value is read from the view at the moment this runs, so edits made after the call are
     * not sent. A null item leaves only the item-sourced entries null.
     */
    override fun submitBusinessInfo(info: CorporationAccessUserInfo.CorporationAccessUserInfoItem?) {

        val params = getParams()
        // This is a fixed literal, as is certType below; neither is taken from the view or the
        // item.
        params.put("merType", "2")
        params.put("accountNo", getView()?.getAccountNo())
        params.put("realName", getView()?.getRealName())
        params.put("certNo", getView()?.getCertNo())
        // The ID card photos, bank image and ID start date come only from the item, never from the
        // view.
        params.put("certFace", info?.certFace)
        params.put("certBack", info?.certBack)
        params.put("certBody", info?.certBody)
        params.put("bankImg", info?.bankImg)
        params.put("certStime", info?.certStime)
        // 长期有效的证件以 00000000 提交
        if (info?.certEtime == "长期"){
            params.put("certEtime", "00000000")
        }else{
            // Any other value, including null, is passed through unchanged; only the exact string
            // "长期" is replaced.
            params.put("certEtime", info?.certEtime)
        }
        // 商户基本信息
        params.put("custName", getView()?.getCustName())
        params.put("busiMccCode", getView()?.getBusiMccCode())


        params.put("province", getView()?.getProvince())
        params.put("city", getView()?.getCity())
        params.put("area", getView()?.getArea())
        params.put("officeAddr", getView()?.getOfficeAddr())
        params.put("busiPlacePho", getView()?.getBusiPlacePho())
        params.put("busiDoorPho", getView()?.getBusiDoorPho())

        params.put("busiCashierPho", getView()?.getBusiCashierPho())
        params.put("busiLicPho", getView()?.getBusiLicPho())
        params.put("busiLicHoldPho", getView()?.getBusiLicHoldPho())
        params.put("organizCode", getView()?.getOrganizCode())


        params.put("busiStime", getView()?.getBusiStime())
        params.put("busiEtime", getView()?.getBusiEtime())

        params.put("certType", "1")
        params.put("accountName", getView()?.getAccountName())
        params.put("openProvince", getView()?.getOpenProvince())
        params.put("openCity", getView()?.getOpenCity())
        params.put("openCounty", getView()?.getOpenCounty())
        params.put("bankCode", getView()?.getBankCode())
        params.put("bankName", getView()?.getBankName())
        params.put("subCode", getView()?.getSubCode())
        params.put("subName", getView()?.getSubName())
        params.put("busiRegCapital", getView()?.getBusiRegCapital())
        params.put("channelCode", getView()?.getChannelCode())

        request(repository.onlineTradeDetail2(getView()?.addSignedParams(params)!!))
    }


    /**
     * Shows a toast and sends nothing when the view has no image path; both null and "" count as
     * missing.
     */
    override fun uploadImage() {
        val imgPath = getView()?.getImagePath()
        if (imgPath.isNullOrEmpty()){
            getView()?.showToast("未获取到图片路径")
            return
        }
        val params = getParams()

        try {
            val imgCompress = NewBitmapUtils.compressImage(imgPath!!)
            // Encodes the compressed file, not the original. A null result becomes an IOException,
            // so the catch shows the same retry message as a failed compression.
            val imgBase64 = encodeFileToBase64(File(imgCompress)) ?: throw IOException()
            // The file name is taken from the original path after its last slash:
            // "/storage/img/x.jpg" gives "x.jpg". With no slash, lastIndexOf returns -1 and the
            // whole path is kept.
            val fileName = imgPath.substring(imgPath.lastIndexOf("/")+1)
            params.put("filaname", fileName)
            params.put("file", imgBase64)
            params.put("imgName", getView()?.getImageName())
            // Any exception up to and including this request call is caught below, so a failure
            // here also shows the image-processing message.
            request(repository.uploadPic(getView()?.addSignedParams(params)!!))
        }catch (e: Exception){
            getView()?.showErrorMessage("图片处理异常,请重新拍照或者选取图片")
        }
    }
    /**
     * Sends a fixed ocrChannel value "baidu" together with the view's OCR type and status through
     * repository.addOnlineOfficeBankcard. Nothing is validated here, so null view values are put
     * into the map as null.
     */
    override fun recognizeOcr() {
        val params = getParams()
        params.put("ocrChannel", "baidu")
        params.put("ocrType", getView()?.getOcrType())
        params.put("status", getView()?.getStatus())
        request(repository.addOnlineOfficeBankcard(getView()?.addSignedParams(params)!!))
    }
}
