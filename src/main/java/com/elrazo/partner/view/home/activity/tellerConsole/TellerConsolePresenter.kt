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
     * Set to "1" by queryOrderList and otherwise changed only through setQueryMode. handleResponse
     * uses it to send a PayTypeResponse to the list view or the detail view.
     */
    private var queryMode = "0"
    /**
     * Nothing here changes the paging, so every paged request asks for page 1 with 10 rows.
     */
    private var pageIndex: Int = 1
    private var pageSize: Int = 10
    override fun queryOrderList() {
        queryMode = "1"
        val params = getParams()
        params["orderCode"] = mvpView?.getOrderCode()
        params["pageSize"] = pageSize.toString()
        params["pageIndex"] = pageIndex.toString()
        // The !! on buildParams means a detached view (null mvpView) throws here instead of
        // silently skipping the request.
        request(api.queryOrder(mvpView?.buildParams(params)!!))
    }

    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is PayTypeResponse -> {
                // A response with null data shows nothing, neither success nor error. "0000" is
                // the only success code.
                response.data?.run {
                    if (code == "0000") {
                        if (queryMode == "1") {
                            mvpView?.showPayTypeList(this)
                        }else{
                            mvpView?.showPayTypeDetail(this)
                        }
                    } else {
                        mvpView?.showPayTypeError(msg)
                    }
                }
            }
            is QueryPayOrderResponse -> {
                response.data?.run {
                    // Both the call code and payResult must be "0000". Otherwise msg is shown as a
                    // query error.
                    if (code == "0000" && payResult == "0000") {
                        mvpView?.showPayResult(this)
                    } else {
                        mvpView?.showQueryOrderError(msg)
                    }
                }
            }
            is MemOrderPayResponse->{
                response.data?.run {
                    if(code == "0000"){
                        mvpView?.showMemOrderResult(this)
                    }else{
                        mvpView?.showMemOrderError(msg)
                    }
                }
            }
            is AliPayResponse->{
                response.data?.run {
                    if(code == "0000"){
                        mvpView?.showAliPayResult(this)
                    }else{
                      mvpView?.showAliPayError(msg)
                    }
                }
            }
            is OemBankResponse -> {
                response.data?.run {
                    if (code == "0000") {
                        mvpView?.showOemBank(this)
                    } else {
                        mvpView?.showOemBankError(msg)
                    }
                }
            }
            is UploadPicResponse -> {
                response.data?.run {
                    if (code == "0000") {
                        mvpView?.showUploadSuccess(this)
                    } else {
                        // On upload failure the whole info object goes to the view, not just msg.
                        mvpView?.showUploadError(this)
                    }
                }
            }
        }
    }

    override fun loadHistory() {
        val params = getParams()
        params["pageSize"] = pageSize.toString()
        params["pageIndex"] = pageIndex.toString()
        request(api.queryHistory(mvpView?.buildParams(params)!!))
    }

    fun getQueryMode(): String {
        return queryMode
    }

    override fun submitByPayType(mbrCode: String?) {
        // An unlisted pay type does nothing. "1" and "5" only submit when the view's allow flag is
        // true.
        when (mvpView?.getPayType()) {
            "1" -> if(mvpView?.getCardPayAllowed()!!){
                val params = getParams()
                params["orderCode"] = mvpView?.getOrderCode()
                params["payType"] = mvpView?.getPayType()
                params["mbrCode"] = mbrCode
                // The card path sends fixed paging (page 1, size 10). The transfer path sends
                // none.
                params["pageSize"] = "10"
                params["pageIndex"] = "1"
                request(api.submitMemPay(mvpView?.buildParams(params)!!))
            }
            "2" -> {
                mvpView?.onPayType2Selected()
            }
            "5" -> if(mvpView?.getTransferAllowed()!!){
                val params = getParams()
                params["orderCode"] = mvpView?.getOrderCode()
                params["payType"] = mvpView?.getPayType()
                params["mbrCode"] = mbrCode
                request(api.submitMemPay(mvpView?.buildParams(params)!!))
            }
        }
    }

    fun encodeFileToBase64(path: File): String? {
        var inputFile: FileInputStream? = null
        var base64 :String?= null
        try {
            inputFile = FileInputStream(path)
            // The buffer is sized from available() and filled by one read. Any exception is
            // printed and null is returned.
            val buffer = ByteArray(inputFile.available())
            inputFile.read(buffer)
            // NO_WRAP keeps the Base64 text on one line with no line breaks.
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

    override fun uploadPayImage() {
        val imagePath = mvpView?.getImagePath()
        // A null or empty path stops here, before compression is attempted.
        if (imagePath == null || imagePath.isEmpty()) {
            mvpView?.showMessage("未获取到图片路径")
            return
        }
        val params = getParams()
        try{
            val compressImage = NewBitmapUtils.compressImage(imagePath)
            val file =File(compressImage)
            val encodeFile = encodeFileToBase64(file)
            // The name comes from the original path, not the compressed file. For example,
            // "/sdcard/a.jpg" gives "a.jpg". A path with no "/" gives the whole string, since -1 +
            // 1 = 0.
            val filename = imagePath.substring(imagePath.lastIndexOf("/")+1)

            params["filaname"] = filename
            params["file"] = encodeFile

            request(api.uploadPic(mvpView?.buildParams(params)!!))
        }catch (e:Exception){
            mvpView?.showToast("图片处理异常,请重新拍照或者选取图片")
        }

    }

    override fun loadOrderList(b: Boolean) {
        val params = getParams()
        params.put("orderCode", mvpView?.getOrderCode())
        params.put("orderType", mvpView?.getOrderType())
        params["pageSize"] = "10"
        params["pageIndex"] = "1"
        request(api.getOrderList(mvpView?.buildParams(params)!!), b)
    }

    override fun loadPageList() {
        val params = getParams()
        params["pageSize"] = pageSize.toString()
        params["pageIndex"] = pageIndex.toString()
        request(api.getPageList(mvpView?.buildParams(params)!!))
    }

    /**
     * Returns true when submission must stop. Fields are checked in order (name, account number,
     * open bank, branch, image URL), and a toast is shown for the first missing one only. If the
     * view is null it returns false.
     */
    private fun validateAccountInfo(): Boolean {
        mvpView?.run {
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

    override fun submitPay() {
        when (mvpView?.getPayType()) {
            "1" -> if(mvpView?.getCardPayAllowed()!!){
                val params = getParams()
                params["orderCode"] = mvpView?.getOrderCode()
                params["payType"] = mvpView?.getPayType()
                request(api.submitPay(mvpView?.buildParams(params)!!))
            }
            "2" -> {
                mvpView?.onPayType2Confirmed()
            }
            "4" -> {
                // Bank-transfer type "4" is not gated by an allow flag. It needs all account
                // fields and the uploaded voucher URL.
                if (validateAccountInfo()) {
                    return
                }
                val params = getParams()
                params["orderCode"] = mvpView?.getOrderCode()
                params["payType"] = mvpView?.getPayType()
                params["accountName"] = mvpView?.getAccountName()
                params["accountNo"] = mvpView?.getAccountNo()
                params["bankName"] = mvpView?.getBankName()
                params["openBank"] = mvpView?.getOpenBankName()
                params["payImgUrl"] = mvpView?.getPayImageUrl()
                request(api.submitPay(mvpView?.buildParams(params)!!))
            }
            "5" -> if(mvpView?.getTransferAllowed()!!){
                val params = getParams()
                params["orderCode"] = mvpView?.getOrderCode()
                params["payType"] = mvpView?.getPayType()
                request(api.submitPay(mvpView?.buildParams(params)!!))
            }
        }
    }

}
