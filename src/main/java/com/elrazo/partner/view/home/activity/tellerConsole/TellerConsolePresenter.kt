/*
 * Builds parameter maps from the view's current values, signs them through the view and sends them
 * with request. Results come back in handleResponse, which picks a view callback by the type of
 * the response. The queryMode field is shared state: queryOrderList sets it to "1" so that a later
 * PayTypeResponse is shown as a list, and any other value shows it as a detail. The two submit
 * methods branch on the view's pay type. submitByPayType sends a member order payment, while
 * submitPay sends a payment request, and pay type "4" adds bank account fields to it.
 */
package com.elrazo.partner.view.home.activity.tellerConsole

import android.util.Base64
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.OemBankResponse
import com.elrazo.partner.model.data.home.hysj.MemOrderPayResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.order.AliPayResponse
import com.elrazo.partner.model.data.order.PayTypeResponse
import com.elrazo.partner.model.data.order.QueryPayOrderResponse
import com.elrazo.partner.utils.NewBitmapUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class TellerConsolePresenter : BasePresenter<TellerConsoleContract.View>(), TellerConsoleContract.Presenter {

    /**
     * Starts at "0" and changes only through queryOrderList or setQueryMode. Once it is "1", it
     * stays "1" for every later PayTypeResponse.
     */
    private var queryMode = "0"
    /**
     * Nothing in this class changes pageIndex or pageSize, so each paged request asks for page 1
     * with 10 rows.
     */
    private var pageIndex: Int = 1
    private var pageSize: Int = 10
    override fun queryOrderList() {
        queryMode = "1"
        val params = getParams()
        params["orderCode"] = view?.getOrderCode()
        params["pageSize"] = pageSize.toString()
        params["pageIndex"] = pageIndex.toString()
        // The !! on addSignedParams means a detached view (null view) throws here instead of
        // silently skipping the request.
        request(repository.payType(view?.addSignedParams(params)!!))
    }

    /**
     * In every branch a null data payload is silently ignored. Success always means code "0000".
     */
    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is PayTypeResponse -> {
                response.data?.run {
                    if (code == "0000") {
                        if (queryMode == "1") {
                            view?.showPayTypeList(this)
                        }else{
                            view?.showPayTypeDetail(this)
                        }
                    } else {
                        view?.showPayTypeError(msg)
                    }
                }
            }
            is QueryPayOrderResponse -> {
                response.data?.run {
                    // Both fields must be "0000". For example, code "0000" with any other
                    // payResult goes to showQueryOrderError.
                    if (code == "0000" && payResult == "0000") {
                        view?.showPayResult(this)
                    } else {
                        view?.showQueryOrderError(msg)
                    }
                }
            }
            is MemOrderPayResponse->{
                response.data?.run {
                    if(code == "0000"){
                        view?.showMemOrderResult(this)
                    }else{
                        view?.showMemOrderError(msg)
                    }
                }
            }
            is AliPayResponse->{
                response.data?.run {
                    if(code == "0000"){
                        view?.showAliPayResult(this)
                    }else{
                      view?.showAliPayError(msg)
                    }
                }
            }
            is OemBankResponse -> {
                response.data?.run {
                    if (code == "0000") {
                        view?.showOemBank(this)
                    } else {
                        view?.showOemBankError(msg)
                    }
                }
            }
            is UploadPicResponse -> {
                response.data?.run {
                    if (code == "0000") {
                        view?.showUploadSuccess(this)
                    } else {
                        view?.showUploadError(this)
                    }
                }
            }
        }
    }

    override fun loadHistory() {
        val params = getParams()
        params["pageSize"] = pageSize.toString()
        params["pageIndex"] = pageIndex.toString()
        request(repository.payType2(view?.addSignedParams(params)!!))
    }

    fun getQueryMode(): String {
        return queryMode
    }

    override fun submitByPayType(mbrCode: String?) {
        // A null view or any pay type other than "1", "2" or "5" falls through and does nothing.
        when (view?.getPayType()) {
            "1" -> if(view?.getCardPayAllowed()!!){
                val params = getParams()
                params["orderCode"] = view?.getOrderCode()
                params["payType"] = view?.getPayType()
                params["mbrCode"] = mbrCode
                // Only the type "1" branch adds fixed paging; the type "5" request leaves it out.
                params["pageSize"] = "10"
                params["pageIndex"] = "1"
                request(repository.memOrderPay(view?.addSignedParams(params)!!))
            }
            "2" -> {
                view?.onPayType2Selected()
            }
            "5" -> if(view?.getTransferAllowed()!!){
                val params = getParams()
                params["orderCode"] = view?.getOrderCode()
                params["payType"] = view?.getPayType()
                params["mbrCode"] = mbrCode
                request(repository.memOrderPay(view?.addSignedParams(params)!!))
            }
        }
    }

    /**
     * Reads a buffer sized by available() with a single read call, then encodes it with NO_WRAP,
     * which produces one line with no line breaks. Any exception is printed and the method returns
     * null. The stream is closed in every case.
     */
    fun encodeFileToBase64(path: File): String? {
        var inputFile: FileInputStream? = null
        var base64 :String?= null
        try {
            inputFile = FileInputStream(path)
            val buffer = ByteArray(inputFile.available())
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

    fun setQueryMode(value: String) {
        this.queryMode = value
    }

    /**
     * A null or empty path only shows a toast and returns before any parameters are built.
     */
    override fun uploadPayImage() {
        val imagePath = view?.getImagePath()
        if (imagePath == null || imagePath.isEmpty()) {
            view?.showToast("未获取到图片路径")
            return
        }
        val params = getParams()
        try{
            // The compressed copy is the file that gets encoded and uploaded, but the filename
            // comes from the original path. For example, "/sdcard/a/b.jpg" gives "b.jpg".
            val compressImage = NewBitmapUtils.compressImage(imagePath)
            val file =File(compressImage)
            // A null encoding is turned into an exception so that it reaches the same catch block
            // and toast as a compression failure.
            val encodeFile = encodeFileToBase64(file) ?: throw IOException()
            val filename = imagePath.substring(imagePath.lastIndexOf("/")+1)

            params["filaname"] = filename
            params["file"] = encodeFile

            request(repository.uploadPic(view?.addSignedParams(params)!!))
        }catch (e:Exception){
            view?.showToast("图片处理异常,请重新拍照或者选取图片")
        }

    }

    /**
     * The showLoading flag is forwarded to request. The page is fixed at 1 with 10 rows.
     */
    override fun loadOrderList(showLoading: Boolean) {
        val params = getParams()
        params.put("orderCode", view?.getOrderCode())
        params.put("orderType", view?.getOrderType())
        params["pageSize"] = "10"
        params["pageIndex"] = "1"
        request(repository.queryPayOrder(view?.addSignedParams(params)!!), showLoading)
    }

    override fun loadPageList() {
        val params = getParams()
        params["pageSize"] = pageSize.toString()
        params["pageIndex"] = pageIndex.toString()
        request(repository.oemBank(view?.addSignedParams(params)!!))
    }

    /**
     * Returns true when something is missing, so true means the submit must stop. The checks run
     * in order and stop at the first blank field, which means only one toast is shown. A null view
     * skips all of them and returns false.
     */
    private fun validateAccountInfo(): Boolean {
        view?.run {
            if (getAccountName().isNullOrBlank()) {
                showToast("未找到对应的账户名称")
                return true
            }

            if (getAccountNo().isNullOrBlank()) {
                showToast("未找到对应的银行账户")
                return true
            }
            if (getOpenBankName().isNullOrBlank()) {
                showToast("未找到对应的开户行名称")
                return true
            }

            if (getBankName().isNullOrBlank()) {
                showToast("未找到对应的支行名称")
                return true
            }

            if (getPayImageUrl().isNullOrBlank()) {
                showToast("请上传打款凭证截图")
                return true
            }
        }
        return false
    }

    /**
     * Pay types "1", "4" and "5" all go to repository.aliPay with different parameters. Type "4"
     * is the only one that needs no allowed flag, but it must pass validateAccountInfo first.
     */
    override fun submitPay() {
        when (view?.getPayType()) {
            "1" -> if(view?.getCardPayAllowed()!!){
                val params = getParams()
                params["orderCode"] = view?.getOrderCode()
                params["payType"] = view?.getPayType()
                request(repository.aliPay(view?.addSignedParams(params)!!))
            }
            "2" -> {
                view?.onPayType2Confirmed()
            }
            "4" -> {
                // An early return here leaves no request sent, and the toast from the validation
                // is the only feedback.
                if (validateAccountInfo()) {
                    return
                }
                val params = getParams()
                params["orderCode"] = view?.getOrderCode()
                params["payType"] = view?.getPayType()
                params["accountName"] = view?.getAccountName()
                params["accountNo"] = view?.getAccountNo()
                params["bankName"] = view?.getBankName()
                params["openBank"] = view?.getOpenBankName()
                // The image URL is the one set after a successful uploadPayImage, which
                // validateAccountInfo requires to be non-blank.
                params["payImgUrl"] = view?.getPayImageUrl()
                request(repository.aliPay(view?.addSignedParams(params)!!))
            }
            "5" -> if(view?.getTransferAllowed()!!){
                val params = getParams()
                params["orderCode"] = view?.getOrderCode()
                params["payType"] = view?.getPayType()
                request(repository.aliPay(view?.addSignedParams(params)!!))
            }
        }
    }

}
