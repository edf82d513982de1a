/*
 * Drives the cashier-desk screen. Each request-sending action reads the current input from the
 * attached view, fills a map from getParams, signs it through the view and hands the repository
 * call to request. Replies return through handleResponse, which dispatches on the response type.
 * When the reply's data is present, it calls the view's success callback if the code is "0000" and
 * the matching error callback otherwise. The mode field is shared state: loadPayTypeList and
 * loadOemBankList set it, and it is read when a pay-type reply arrives. Pay-type codes "1", "2",
 * "4" and "5" choose the branch in both submit paths.
 */
package com.elrazo.partner.view.score.activity.cashier

import android.util.Base64
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.OemBankResponse
import com.elrazo.partner.model.data.home.hysj.MemOrderPayResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.order.AliPayResponse
import com.elrazo.partner.model.data.order.PayTypeResponse
import com.elrazo.partner.model.data.order.QueryPayOrderResponse
import com.elrazo.partner.model.data.score.ScorePayCashierDeskResponse
import com.elrazo.partner.utils.NewBitmapUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class CashierDeskPresenter : BasePresenter<CashierDeskContract.View>(), CashierDeskContract.Presenter {

    /**
     * pageSize and pageIndex are never reassigned in this class, so every request that sends them
     * asks for page 1 of size 10.
     */
    private var pageSize: Int = 10

    private var pageIndex = 1

    /**
     * 0: 默认 1:支付方式列表
     */
    var mode = "0"

    override fun loadMemOrderPayInfo() {
        // Sends only the paging values to repository.oemBank; no order code is added.
        var params = getParams()
        params.put("pageSize", pageSize.toString())
        params.put("pageIndex", pageIndex.toString())

        // addSignedParams is reached through view?. and then !!, so calling a loader after the view
        // detaches throws instead of doing nothing.
        request(repository.oemBank(view?.addSignedParams(params)!!))
    }

    /**
     * Uses the literal paging values "10" and "1" rather than the fields, and adds the order code
     * and order type.
     */
    override fun loadScorePayOrders(isFirstLoading: Boolean) {
        var params = getParams()
        params.put("orderCode", view?.getOrderCode())
        params.put("orderType", view?.getOrderType())
        params.put("pageSize", "10")
        params.put("pageIndex", "1")

        request(repository.queryPayOrder(view?.addSignedParams(params)!!),
                isFirstLoading)
    }

    /**
     * A reply whose data is null is dropped, and a type not listed here matches no branch, so the
     * view hears nothing in either case.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is OemBankResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        view?.showOemBankInfo(it)
                    } else {
                        view?.showOemBankError(it.msg)
                    }
                }
            }

            is PayTypeResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        // Example: after loadPayTypeList has set mode to "1", a successful reply
                        // fills the selection list; with the initial "0" it goes to
                        // showPayTypeInfo.
                        if (mode == "1") {
                            view?.showPayTypeList(it)
                        } else {
                            view?.showPayTypeInfo(it)
                        }
                    } else {
                        view?.showPayTypeError(it.msg)
                    }
                }
            }
            is MemOrderPayResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        view?.showMemOrderPaySuccess(it)
                    } else {
                        view?.showMemOrderError(it.msg)
                    }
                }
            }
            is UploadPicResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        view?.onUploadPicSuccess(it)
                    } else {
                        view?.onUploadPicFailure(it)
                    }
                }
            }
            is QueryPayOrderResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        // This is a two-level check. Code "0000" only means the query itself
                        // worked, and the payment counts as done only if payResult is also "0000".
                        // For example, code "0000" with payResult "0001" calls showQueryPayError
                        // with it.msg.
                        if (it.payResult == "0000") {
                            view?.showQueryPaySuccess(it)
                        } else {
                            view?.showQueryPayError(it.msg)
                        }
                    } else {
                        view?.showQueryPayError(it.msg)
                    }
                }
            }
            is AliPayResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        view?.showAliPayInfo(it)
                    } else {
                        view?.showAliPayError(it.msg)
                    }
                }
            }
            is ScorePayCashierDeskResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        view?.showScorePaySuccess(it)
                    } else {
                        view?.showScorePayError(it.msg)
                    }
                }
            }
        }
    }

    /**
     * 获取支付方式列表
     */
    override fun loadPayTypeList() {
        // Mode is set before the request is sent, so the reply is routed to showPayTypeList.
        mode = "1"
        val params = getParams()
        params.put("orderCode", view?.getOrderCode())
        params.put("pageSize", pageSize.toString())
        params.put("pageIndex", pageIndex.toString())

        request(repository.payType(view?.addSignedParams(params)!!))
    }

    /**
     * 获取对公账户列表
     */
    override fun loadOemBankList() {
        // This call goes to repository.scorePayCashierDesk; setting mode here only affects how a
        // later PayTypeResponse is shown.
        mode = "1"
        val params = getParams()
        params.put("orderCode", view?.getOrderCode())
        params.put("pageSize", pageSize.toString())
        params.put("pageIndex", pageIndex.toString())

        request(repository.scorePayCashierDesk(view?.addSignedParams(params)!!))
    }

    /**
     * 根据支付方式提交积分支付
     */
    override fun checkPayTypeAndSubmit(mbrCode: String?) {
        // Types "1" and "5" send memOrderPay after the view's permission check, and "2" only shows
        // a hint. Any other value, including null from a detached view, does nothing.
        when (view?.getPayType()) {
            "1" -> {
                //支付宝
                if (view?.isAliPayAllowed()!!) {
                    val params = getParams()
                    params.put("orderCode", view?.getOrderCode())
                    params.put("payType", view?.getPayType())
                    params.put("mbrCode", mbrCode)
                    params.put("pageSize", "10")
                    params.put("pageIndex", "1")
                    // The Alipay branch adds the paging values "10" and "1", which the type "5"
                    // branch leaves out; both branches call memOrderPay.
                    request(repository.memOrderPay(view?.addSignedParams(params)!!))
                }
            }
            "5" -> {
                //积分支付
                if (view?.isScorePayAllowed()!!) {
                    val params = getParams()
                    params.put("orderCode", view?.getOrderCode())
                    params.put("payType", view?.getPayType())
                    params.put("mbrCode", mbrCode)
                    request(repository.memOrderPay(view?.addSignedParams(params)!!))
                }
            }
            "2" -> {
                view?.showSelectedPayHint()
            }
        }
    }

    /**
     * 上传打款凭证图片
     */
    override fun uploadPayImage() {
        // The path is read once; a null or empty path shows a toast and sends nothing.
        val imagePath = view?.getImagePath()
        if (imagePath.isNullOrEmpty()) {
            view?.showToast("未获取到图片路径")
        } else {
            val uploadCredentialsParams = this.getParams()
            try {
                //压缩图片并且转换为Base64位字符串
                var filePath = NewBitmapUtils.compressImage(imagePath)
                // encodeFileToBase64 reports read errors by returning null, which is thrown here so
                // that such a failure reaches the catch below.
                var photBase64 = encodeFileToBase64(File(filePath)) ?: throw IOException()
                // The name comes from the original path, not the compressed file, and is the text
                // after its last slash. For example, /sdcard/DCIM/a.jpg gives a.jpg. A path with
                // no slash keeps the whole string, because lastIndexOf returns -1 and adding 1
                // gives 0.
                var fileName = imagePath
                        .substring(imagePath.lastIndexOf("/") + 1)
                // The key is spelled filaname and is sent exactly as written, next to the Base64
                // content under file.
                uploadCredentialsParams.put("filaname", fileName)
                uploadCredentialsParams.put("file", photBase64)
                request(repository.uploadPic(view?.addSignedParams(uploadCredentialsParams)!!))
            } catch (e: Exception) {
                // Any exception from compression, encoding or building the request, including the
                // !! on a detached view, ends here with one generic message.
                view?.showErrorMessage("图片处理异常,请重新拍照或者选取图片")
            }
        }
    }

    /**
     * 查询支付订单结果
     */
    override fun loadQueryPayOrder() {
        // Makes the same queryPayOrder call as loadScorePayOrders, but without orderType, with the
        // paging fields, and with no loading flag.
        val params = getParams()
        params.put("orderCode", view?.getOrderCode())
        params.put("pageSize", pageSize.toString())
        params.put("pageIndex", pageIndex.toString())

        request(repository.queryPayOrder(view?.addSignedParams(params)!!))
    }

    /**
     * 根据支付方式提交支付，对公转账先校验打款信息
     */
    override fun submitByPayType() {
        // Every sending branch here calls repository.aliPay. Types "1" and "5" differ only in
        // which permission check they pass. Type "4" adds the transfer details, and "2" shows a
        // confirmation instead of sending.
        when (view?.getPayType()) {
            "1" -> {
                //支付宝
                if (view?.isAliPayAllowed()!!) {
                    val params = getParams()
                    params.put("orderCode", view?.getOrderCode())
                    params.put("payType", view?.getPayType())
                    request(repository.aliPay(view?.addSignedParams(params)!!))
                }
            }
            "5" -> {
                //积分支付
                if (view?.isScorePayAllowed()!!) {
                    val params = getParams()
                    params.put("orderCode", view?.getOrderCode())
                    params.put("payType", view?.getPayType())
                    request(repository.aliPay(view?.addSignedParams(params)!!))
                }
            }
            "4" -> {
                //对公转账
                if (validatePayInputs()) {
                    // validatePayInputs returns true when a field is missing, after it has already
                    // shown the message, so true means stop.
                    return
                }
                // Each transfer field below has just been checked as non-blank; payImgUrl carries
                // the transfer screenshot reference the view reports.
                val params = getParams()
                params.put("orderCode", view?.getOrderCode())
                params.put("payType", view?.getPayType())
                params.put("accountName", view?.getAccountName())
                params.put("accountNo", view?.getAccountNo())
                params.put("bankName", view?.getBankName())
                params.put("openBank", view?.getOpenBankName())
                params.put("payImgUrl", view?.getPayImgUrl())
                request(repository.aliPay(view?.addSignedParams(params)!!))
            }
            "2" -> {
                view?.showPayConfirm()
            }
        }
    }

    /**
     * 打款前字段校验
     */
    private fun validatePayInputs(): Boolean {
        // With no view attached this reports no problem, so the caller goes on to build the
        // request.
        val v = view ?: return false
        // Checks run in a fixed order and stop at the first blank field, so only one message
        // shows. For example, with both the account number and the screenshot missing, only the
        // account-number message appears.
        val account = v.getAccountName()
        if (account.isNullOrBlank()) {
            v.showErrorMessage("未找到对应的账户名称")
            return true
        }
        if (v.getAccountNo().isNullOrBlank()) {
            v.showErrorMessage("未找到对应的银行账户")
            return true
        }
        if (v.getOpenBankName().isNullOrBlank()) {
            v.showErrorMessage("未找到对应的开户行名称")
            return true
        }
        if (v.getBankName().isNullOrBlank()) {
            v.showErrorMessage("未找到对应的支行名称")
            return true
        }
        if (v.getPayImgUrl().isNullOrBlank()) {
            v.showErrorMessage("请上传打款凭证截图")
            return true
        }
        return false
    }

    //base64编码
    fun encodeFileToBase64(path: File): String? {
        // pic stays null unless encoding completes, so any failure returns null after only
        // printing the stack trace.
        var pic: String? = null
        var fis: FileInputStream? = null
        try {
            fis = FileInputStream(path)
            // The buffer is sized from available() and filled by a single read call. NO_WRAP keeps
            // the Base64 text on one line without line breaks.
            val baos = ByteArray(fis.available())
            fis.read(baos)
            pic = Base64.encodeToString(baos, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The stream is closed in finally, so it is released whether encoding worked or not; a
            // failing close is only printed and leaves the result unchanged.
            try {
                fis?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return pic
    }

    /**
     * Sends only orderCode and payType to repository.aliPay, with no permission check and no field
     * validation, whatever the pay type.
     */
    override fun submitPayOrder() {
        val params = getParams()
        params.put("orderCode", view?.getOrderCode())
        params.put("payType", view?.getPayType())
        request(repository.aliPay(view?.addSignedParams(params)!!))
    }
}
