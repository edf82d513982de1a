/*
 * Collects form values from the attached view, builds signed request parameters and passes
 * repository calls to request(). Responses come back through handleResponse. That method checks
 * the concrete response type and calls the matching success or error callback on the view. Image
 * upload first compresses the chosen picture and Base64-encodes it. The certificate and
 * micro-merchant submissions both turn the text "长期" for the end date into "00000000". Each
 * request method needs the view to be attached: with no view, getView()?.addSignedParams yields
 * null and the !! throws NullPointerException.
 */
package com.elrazo.partner.view.merchantAccess.smallUserInfo

import android.util.Base64

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.home.MerchantStatusResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.quick.OnlineTradeDetailResponse
import com.elrazo.partner.model.data.report.MicroMerchantsInfo
import com.elrazo.partner.model.data.report.PerMercIncomeResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse
import com.elrazo.partner.utils.NewBitmapUtils

import java.io.File
import java.io.FileInputStream
import java.io.IOException

class SmallUserInfoAccessPresenter : BasePresenter<SmallUserInfoAccessContract.View>(), SmallUserInfoAccessContract.Presenter {
    /**
     * Checks the response against each handled type in turn; a response of any other type is
     * ignored. When a response's data is null, no view callback runs, so the screen gets no
     * success or error signal.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        if (response is UploadPicResponse) {
            response?.let {
                val resp = it.data
                resp?.let {

                    // The same rule applies to every branch: only a code equal to "0000" counts as
                    // success. Any other code, including null, goes to the error callback.
                    if (it.code.equals("0000"))
                        getView()?.showUploadPicSuccess(it)
                    else
                        getView()?.showUploadPicError(it)
                }
            }
        } else if (response is PerMercIncomeResponse) {
            response?.let {
                val resp = it.data
                resp?.let {

                    if (it.code.equals("0000"))
                        getView()?.showPerMercIncome(it)
                    else
                        getView()?.showMessage(it.msg)
                }
            }
        } else if (response is MerchantStatusResponse) {
            response?.let {
                val resp = it.data
                resp?.let {

                    if (it.code.equals("0000"))
                        getView()?.showMerchantStatus(it)
                    else
                        getView()?.showMerchantStatusError(it)
                }
            }
        }else if (response is CompanyAccountRealNameResponse) {
            response?.let {
                val resp = it.data
                resp?.let {

                    if (it.code.equals("0000"))
                        getView()?.showCompanyAccountRealName(it)
                    else
                        getView()?.showRealNameError(it.msg)
                }
            }
        }else if (response is OnlineTradeDetailResponse) {
            response?.let {
                val resp = it.data
                resp?.let {

                    if (it.code.equals("0000"))
                        getView()?.showOnlineTradeDetail(it)
                    else
                        getView()?.showOnlineTradeDetailError(it)
                }
            }
        }else if (response is AddOnlineOfficeBankcardResponse) {
            response?.let {
                val resp = it.data
                resp?.let {
                    // recognizeOcr sends its request through repository.addOnlineOfficeBankcard,
                    // so this branch is also where its success or failure is shown.
                    if (it.code.equals("0000"))
                        getView()?.showBankcardInfo(it)
                    else
                        getView()?.showBankcardError(it)
                }
            }
        }
    }

    /**
     * 将文件内容编码为Base64字符串，失败时返回null
     */
    fun encodeFileToBase64(path: File):  String? {
        var imgFis:FileInputStream?=null;
        var encodedImage : String? = null;
        try {
            imgFis=FileInputStream(path);
            // The buffer is sized from available(), the bytes that can be read without blocking,
            // and then filled by a single read call.
            var imgBytes=ByteArray(imgFis.available());
            imgFis.read(imgBytes);
            // NO_WRAP keeps the Base64 output on one line, with no line breaks inserted.
            encodedImage = Base64.encodeToString(imgBytes, Base64.NO_WRAP);
        } catch (e:Exception) {
            e.printStackTrace();
        }finally {
            try {
                imgFis?.close();
            } catch (e1:IOException) {
                e1.printStackTrace();
            }
        }

        // The result stays null if opening, reading or encoding threw anything; uploadImage checks
        // for that null.
        return encodedImage;
    }

    /**
     * 证件信息上传
     */
    override fun submitCertInfo() {
        // Builds the certificate check from the view's account number, photo fields and validity
        // dates, then sends it through companyAccountRealName2. The result is handled in the
        // CompanyAccountRealNameResponse branch.
        val params = getParams().apply {
            put("merType","0")
            put("accountNo", getView()?.getAccountNo())
            put("certFace", getView()?.getCertFace())
            put("certBack", getView()?.getCertBack())
            put("certBody", getView()?.getCertBody())
            put("bankImg", getView()?.getBankImg())
            put("bankImgBack", getView()?.getBankImgBack())
            put("certStime", getView()?.getCertStartTime())
            // 长期有效的证件以00000000作为截止日期
            getView()?.getCertEndTime().let {
                // The equals here is a call on a String that may be null, so a null end date
                // compares as false. The else branch then calls the getter again and puts its
                // value, which may also be null.
                if (it.equals("长期")) {
                    put("certEtime", "00000000")
                } else
                    put("certEtime", getView()?.getCertEndTime())
            }
        }
        // addSignedParams runs after all keys are in place, so every parameter put above is
        // included in what it signs.
        request(repository.companyAccountRealName2(getView()?.addSignedParams(params)!!))
    }

    /**
     * 上传图片
     */
    override fun uploadImage() {
        val pathStr = getView()?.getImagePath()
        // An empty path stops the upload with a toast before any file work, so no request is sent.
        if (pathStr.isNullOrEmpty()) {
            getView()?.showToast("未获取到图片路径")
            return
        }
        val params = getParams()
        try {
            // The compressed copy is what gets encoded, but the file name sent to the server comes
            // from the original path.
            val path = NewBitmapUtils.compressImage(pathStr!!)
            // A null result from the encoder becomes an IOException. That sends this case to the
            // same catch block as a compression failure, so the user sees a single error message.
            val imgbase64 = encodeFileToBase64(File(path)) ?: throw IOException()
            // For example, "/a/b/c.jpg" gives index 5 and filename "c.jpg". A path with no slash
            // gives index 0, so the whole string is used.
            var index = pathStr!!.lastIndexOf("/") + 1;
            var filename = pathStr!!.substring(index);

            params.apply {
                put("filaname", filename)
                put("file", imgbase64)
                put("imgName", getView()?.getImgName())
            }
            request(repository.uploadPic(getView()?.addSignedParams(params)!!))
        } catch (e: Exception) {
            getView()?.showErrorMessage("图片处理异常,请重新拍照或者选取图片")
        }
    }


    /**
     * 商户进件状态
     */
    override fun queryMerchantStatus() {
        // Sends only the base parameters from getParams; nothing is read from the view.
        val params = getParams()
        request(repository.merchantStatus(getView()?.addSignedParams(params)!!))
    }

    /**
     * 身份证正反面识别
     */
    override fun recognizeOcr() {
        // The OCR side and status come from the view at call time. getOcrType and getStatus must
        // be set before this is called.
        val params = getParams().apply {
            put("ocrChannel","baidu")
            put("ocrType",getView()?.getOcrType())
            put("status",getView()?.getStatus())
        }
        request(repository.addOnlineOfficeBankcard(getView()?.addSignedParams(params)!!))
    }

    /**
     * Like queryMerchantStatus, this sends only the signed base parameters.
     */
    override fun queryTradeDetail() {
        val params = getParams()
        request(repository.onlineTradeDetail(getView()?.addSignedParams(params)!!))
    }


    /**
     * 各信息提交小微进件
     */
    override fun submitMicroMerchant(microMerchantsInfo: MicroMerchantsInfo) {
        // Combines the fields of microMerchantsInfo with certificate dates and photos read from
        // the view. The result is sent through perMercIncome, and handleResponse passes the reply
        // to showPerMercIncome or to showMessage.
        val params = getParams().apply {
            put("areaCode", microMerchantsInfo.areaCode)
            put("bizScope", microMerchantsInfo.bizScope)
            put("cityCode", microMerchantsInfo.cityCode)
            put("customMccType", microMerchantsInfo.customMccType)
            put("mercName", microMerchantsInfo.mercName)
            put("bankCardProvCode", microMerchantsInfo.bankCardProvCode)
            put("bankCardCityCode", microMerchantsInfo.bankCardCityCode)
            put("idCardNum", microMerchantsInfo.idCardNum)
            put("legalcardValidityPeroidBegin", microMerchantsInfo.legalcardValidityPeroidBegin)
            put("settleWay", microMerchantsInfo.settleWay)
            put("rateCode", microMerchantsInfo.rateCode)
            put("terminalNo", microMerchantsInfo.terminalNo)
            put("mccType", microMerchantsInfo.mccType)
            put("addrDetail", microMerchantsInfo.addrDetail)
            put("bankName", microMerchantsInfo.bankName)
            put("saleId", microMerchantsInfo.saleId)
            put("isOpenD1", microMerchantsInfo.isOpenD1)
            put("products", microMerchantsInfo.products)
            put("cardNegativePhoto", microMerchantsInfo.cardNegativePhoto)
            put("verifyDebitPhoneYL", microMerchantsInfo.verifyDebitPhoneYL)
            put("phone", microMerchantsInfo.phone)
            put("cardPositivePhoto", microMerchantsInfo.cardPositivePhoto)
            put("accNum", microMerchantsInfo.accNum)
            put("verifyDebitCardNum", microMerchantsInfo.verifyDebitCardNum)
            put("mcc", microMerchantsInfo.mcc)
             // The certificate dates come from the view's getters, not from microMerchantsInfo.
             put("certStime", getView()?.getCertStartTime())
            // 长期有效的证件以00000000作为截止日期
            getView()?.getCertEndTime().let {
                if (it.equals("长期")) {
                    put("certEtime", "00000000")
                } else
                    put("certEtime", getView()?.getCertEndTime())
            }
            put("provCode",microMerchantsInfo.provCode)
            put("bankcardID",microMerchantsInfo.bankcardID)
            put("phoneShow",microMerchantsInfo.phoneShow)
            put("cardHandHoldPhoto",microMerchantsInfo.cardHandHoldPhoto)
            put("bankcardValidityPeroid",microMerchantsInfo.bankcardValidityPeroid)
            put("legalcardValidityPeroid",microMerchantsInfo.legalcardValidityPeroid)
            put("bankCode",microMerchantsInfo.bankCode)
            put("bankNameBranch",microMerchantsInfo.bankNameBranch)
            put("bankCodeBranch",microMerchantsInfo.bankCodeBranch)
            put("settleName",microMerchantsInfo.settleName)
            put("profitType",microMerchantsInfo.profitType)
            // cardPositivePhoto, cardNegativePhoto and cardHandHoldPhoto were put earlier from
            // microMerchantsInfo. They are put again here from the view's certFace, certBack and
            // certBody getters.
            put("cardPositivePhoto", getView()?.getCertFace())
            put("cardNegativePhoto", getView()?.getCertBack())
            put("cardHandHoldPhoto",getView()?.getCertBody())
            put("policyFlag",microMerchantsInfo.policyFlag)
            put("depositFlag",microMerchantsInfo.depositFlag)
        }
        // Signing happens after every put, so the second values of the photo keys are the ones in
        // the signed parameters.
        request(repository.perMercIncome(getView()?.addSignedParams(params)!!))
    }


}
