/*
 * Validates and sends the merchant basic-business form, uploads one photo at a time, and looks up
 * a dictionary type, all through the bound View. submit runs validateInput, which reads the View
 * getters in a fixed order, toasts the first missing or malformed value and returns true to stop.
 * Only when every check passes is View.submit called. uploadImage compresses the image at the
 * View's path, Base64-encodes it, fills one signed parameter map and sends it through request.
 * queryType does the same with the type field. Replies arrive in handleResponse, which routes them
 * by response class and result code back to the View.
 */
package com.elrazo.partner.view.report.activity.business.basic

import android.util.Base64
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.report.SearchDicResponse
import com.elrazo.partner.utils.NewBitmapUtils
import com.elrazo.partner.utils.PhoneUtils
import com.elrazo.partner.utils.RegexUtil
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class BasiceBusinessPresenter : BasePresenter<BasiceBusinessContract.View>(),
    BasiceBusinessContract.Presenter {
    /**
     * For both response kinds, a null data payload is dropped silently and a code of "0000" counts
     * as success. Responses of any other class are ignored.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {

            is UploadPicResponse -> {
                response.data?.let { result ->
                    if (result.code == "0000")
                        view?.showUploadSuccess(result)//处理返回结果
                    else
                        view?.showUploadFailure(result)//处理返回结果
                }
            }

            is SearchDicResponse -> {
                // A failed lookup passes only the message text to the View, while the upload path
                // hands back the whole result.
                response.data?.let { result ->
                    if (result.code == "0000")
                        view?.showSearchResult(result)//处理返回结果
                    else
                        view?.showError(result.msg)//处理返回结果
                }
            }
        }
    }

    override fun submit() {
        // validateInput returns true when a check fails, so this early return stops submission
        // after its toast. With no View bound it returns false, and the call below then does
        // nothing.
        if (validateInput()) return
        view?.submit()
    }

    /**
     * 验证输入
     */
    private fun validateInput(): Boolean {
        // Branches are tried top to bottom, and the first failing one shows its toast and returns
        // true, so the user sees one message at a time in form order.
        return view?.let { view ->
            when {
                view.getName().isNullOrBlank() -> {
                    view.showToast("请输入商户名称")
                    true
                }
                view.getLicenseType().isNullOrBlank() -> {
                    view.showToast("请选择营业执照类型")
                    true
                }
                view.getLicenseNo().isNullOrBlank() -> {
                    view.showToast("请输入营业执照编号")
                    true
                }
                view.getLicenseStartDate().isNullOrBlank() -> {
                    view.showToast("请选择营业执照起始日期")
                    true
                }
                view.getLicenseEndDate().isNullOrBlank() -> {
                    view.showToast("请选择营业执照截至日期")
                    true
                }
                view.getBusinessScope().isNullOrBlank() -> {
                    view.showToast("请选择营业范围")
                    true
                }
                view.getBusinessAddress().isNullOrBlank() -> {
                    view.showToast("请选择营业地址")
                    true
                }
                view.getDetailAddress().isNullOrBlank() -> {
                    view.showToast("请输入详细地址")
                    true
                }
                (view.getTransType() == "7011") && view.getPreAuthType().isNullOrBlank() -> { //（仅7011、7512类型判断预授权交易方式）
                    view.showToast("请选择预授权交易方式")
                    true
                }
                (view.getTransType() == "7512") && view.getPreAuthType().isNullOrBlank() -> { //（仅7011、7512类型判断预授权交易方式）
                    view.showToast("请选择预授权交易方式")
                    true
                }
                view.getLegalName().isNullOrBlank() -> {
                    view.showToast("请输入法人姓名")
                    true
                }
                view.getLegalPhone().isNullOrBlank() -> {
                    view.showToast("请输入法人手机号")
                    true
                }
                (view.getLegalPhone()?.length != 11) -> {
                    view.showToast("请输入正确的法人手机号")
                    true
                }
                !PhoneUtils.isMobileNumber(view.getLegalPhone()) -> {
                    view.showToast("手机号码格式错误")
                    true
                }
                view.getLegalIdNo().isNullOrBlank() -> {
                    view.showToast("请输入法人证件编号")
                    true
                }
                // Runs only after the blank check, so an empty number gets the "enter" message
                // rather than the "correct" one.
                !RegexUtil.isIdCard(view.getLegalIdNo()) -> {
                    view.showToast("请输入正确的法人证件编号")
                    true
                }
                view.getLegalIdStartDate().isNullOrBlank() -> {
                    view.showToast("请选择法人证件起始日期")
                    true
                }
                view.getLegalIdEndDate().isNullOrBlank() -> {
                    view.showToast("请选择法人证件截至日期")
                    true
                }
                view.getContactName().isNullOrBlank() -> {
                    view.showToast("请输入联系人")
                    true
                }
                view.getContactPhone().isNullOrBlank() -> {
                    view.showToast("请输入联系电话")
                    true
                }
                (view.getContactPhone()?.length != 11) -> {
                    view.showToast("请输入正确的联系电话")
                    true
                }
                !PhoneUtils.isMobileNumber(view.getContactPhone()) -> {
                    view.showToast("手机号码格式错误")
                    true
                }

                // Photo checks come last, so every text field must pass before the user is told
                // about a missing upload.
                view.getIdFrontPhoto().isNullOrBlank() -> {
                    view.showToast("请先上传身份证正面照")
                    true
                }
                view.getIdBackPhoto().isNullOrBlank() -> {
                    view.showToast("请先上传身份证反面照")
                    true
                }
                view.getLicensePhoto().isNullOrBlank() -> {
                    view.showToast("请先上传营业执照")
                    true
                }
                view.getHandLicensePhoto().isNullOrBlank() -> {
                    view.showToast("请先上传手持营业执照")
                    true
                }
                view.getPlacePhoto().isNullOrBlank() -> {
                    view.showToast("请先上传营业场所照")
                    true
                }
                view.getDoorPhoto().isNullOrBlank() -> {
                    view.showToast("请先上传门头照")
                    true
                }
                view.getGroupPhoto().isNullOrBlank() -> {
                    view.showToast("请先上传业务员与店员、法人合照")
                    true
                }
                else -> {
                    // All checks passed, so submit may go on to View.submit.
                    false
                }
            }
        } ?: false
    }

    /**
     * Reads the file into a buffer sized by available() with a single read, and returns it as
     * Base64 without line breaks. Any exception is printed and yields null, which uploadImage
     * turns into its error toast.
     */
    fun encodeFileToBase64(path: File): String? {
        var base64encodeFile: String? = null
        var inputFile: FileInputStream? = null
        try {
            inputFile = FileInputStream(path)
            //创建一个字节数组，大小为文件大小
            val fileData = ByteArray(inputFile.available())
            //将文件读取到字节数组中
            inputFile.read(fileData)
            //使用base64中的编码方法
            base64encodeFile = Base64.encodeToString(fileData, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            //关闭输入流
            if (inputFile != null) {
                // The stream is closed in finally whether or not reading failed. A close error is
                // only printed and does not change the returned value.
                try {
                    inputFile.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return base64encodeFile
    }

    /**
     * 上传图片
     */
    override fun uploadImage() {
        // A missing or empty path stops here, before any compression or network work.
        val path = view?.getImagePath()
        if (path.isNullOrEmpty()) {
            view?.showToast("未获取到图片路径")
            return
        }
        //{"filaname":"ls.jpg","file":"","imgName":"0001","merChannelCode":"818319"}
        // getParams() gives a new map on each call, so one map is kept for the whole request.
        val params = params
        params.apply {
            try{
                // The compressed copy, at the path NewBitmapUtils returns, is what gets encoded,
                // not the original file.
                val compressImage :String= NewBitmapUtils.compressImage(path!!)
                // A null encoding is turned into an exception so it reaches the same catch and
                // toast as a compression failure.
                val encodeFileToBase64S = encodeFileToBase64(File(compressImage)) ?: throw IOException()
                // Keeps the text after the last "/", e.g. "/sdcard/DCIM/ls.jpg" gives "ls.jpg".
                // With no slash, lastIndexOf returns -1, the start index becomes 0, and the whole
                // path is kept.
                var name = path!!.substring(path!!.lastIndexOf("/") + 1)
                params["filaname"] = name// 图片名称
                params["file"] = encodeFileToBase64S// 图片Bae64编码字符串
                params["imgName"] = view?.getImgName()// 图片名称
                params["merChannelCode"] = view?.getMerChannelCode()// 报备编号
                // The View signs the filled map before sending, and the reply returns through
                // handleResponse as an UploadPicResponse. A null from addSignedParams throws at !!
                // and lands in the catch below.
                request(repository.uploadPic(view?.addSignedParams(params)!!))
            }catch (e:Exception){
                // Any exception from compressing, encoding, naming or building the request ends
                // here with one toast asking to retake or reselect the image.
                view?.showToast("图片处理异常,请重新拍照或者选取图片")
            }

        }
    }

    /**
     * 查询类型
     */
    override fun queryType() {
        // A merchant name must be present before a lookup, though the name itself is not put into
        // the request.
        val name=view?.getName()
        if(name.isNullOrBlank()){
            view?.showToast("请输入商户名称")
            return
        }
        // getParams() gives a new map on each call, so one map is kept for the whole request.
        val params = params
        params.apply {
            // Only the type goes into the map besides whatever the shared params and signing add.
            params["type"] = view?.getType()// 类型
            // The reply returns as a SearchDicResponse through handleResponse, which calls
            // showSearchResult or showError.
            request(repository.searchDic(view?.addSignedParams(params)!!))
        }
    }
}
