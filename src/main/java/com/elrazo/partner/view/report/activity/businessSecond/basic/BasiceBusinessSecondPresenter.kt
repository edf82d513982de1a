/*
 * Drives the basic merchant information step by checking the form field by field, fetching
 * existing merchant data by code, compressing and uploading photos as Base64, and querying
 * dictionary entries by type. Each action reads its input from the view getters at call time,
 * fills the base presenter's params map, signs it through the view and passes the repository call
 * to request. handleResponse routes each result by its type to a view callback, with code "0000"
 * taking the success branch.
 */
package com.elrazo.partner.view.report.activity.businessSecond.basic

import android.util.Base64
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.report.MerInFoToAppResponse
import com.elrazo.partner.model.data.report.SearchDicResponse
import com.elrazo.partner.utils.NewBitmapUtils
import com.elrazo.partner.utils.PhoneUtils
import com.elrazo.partner.utils.RegexUtil
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class BasiceBusinessSecondPresenter : BasePresenter<BasiceBusinessSecondContract.View>(), BasiceBusinessSecondContract.Presenter {

    /**
     * validateForm returns true when a check fails, so this early return means "invalid". If the
     * view is null, no check runs, false comes back, and getView()?. turns onValidated into a
     * no-op.
     */
    override fun onNext() {
        if (validateForm()) return
        getView()?.onValidated()
    }

    /**
     * 表单校验
     */
    private fun validateForm(): Boolean {
        val view: BasiceBusinessSecondContract.View? = getView()
        if (view != null) {
            // Each check returns at the first failure, so one attempt shows one toast: for
            // example, a blank name and a blank license type show only the name prompt.
            if (view.getName().isNullOrBlank()) {
                view.showToast("请输入商户名称")
                return true
            }
            if (view.getBusinessLicenseType().isNullOrBlank()) {
                view.showToast("请选择营业执照类型")
                return true
            }
            if (view.getBusinessLicenseNo().isNullOrBlank()) {
                view.showToast("请输入营业执照编号")
                return true
            }
            if (view.getLicenseStartDate().isNullOrBlank()) {
                view.showToast("请选择营业执照起始日期")
                return true
            }
            if (view.getLicenseEndDate().isNullOrBlank()) {
                view.showToast("请选择营业执照截至日期")
                return true
            }
            if (view.getBusinessScope().isNullOrBlank()) {
                view.showToast("请选择营业范围")
                return true
            }
            if (view.getBusinessAddress().isNullOrBlank()) {
                view.showToast("请选择营业地址")
                return true
            }
            if (view.getDetailAddress().isNullOrBlank()) {
                view.showToast("请输入详细地址")
                return true
            }
            // The pre-authorization trade type is required only when getTradeType() is exactly
            // "7011" or "7512". Any other value, null included, skips this check.
            if (view.getTradeType() == "7011" || view.getTradeType() == "7512") {
                if (view.getPreAuthTradeType().isNullOrBlank()) {
                    view.showToast("请选择预授权交易方式")
                    return true
                }
            }
            if (view.getLegalPersonName().isNullOrBlank()) {
                view.showToast("请输入法人姓名")
                return true
            }
            if (view.getLegalPersonPhone().isNullOrBlank()) {
                view.showToast("请输入法人手机号")
                return true
            }
            // Length is tested before PhoneUtils, so a 10-digit entry fails here with the length
            // message and never reaches the format check. The contact phone below goes through the
            // same three stages.
            if (view.getLegalPersonPhone()?.length != 11) {
                view.showToast("请输入正确的法人手机号")
                return true
            }
            if (!PhoneUtils.isMobileNumber(view.getLegalPersonPhone())) {
                view.showToast("手机号码格式错误")
                return true
            }

            if (view.getLegalPersonIdNo().isNullOrBlank()) {
                view.showToast("请输入法人证件编号")
                return true
            }
            if (!RegexUtil.isIdCard(view.getLegalPersonIdNo())) {
                view.showToast("请输入正确的法人证件编号")
                return true
            }
            if (view.getLegalIdStartDate().isNullOrBlank()) {
                view.showToast("请选择法人证件起始日期")
                return true
            }
            if (view.getLegalIdEndDate().isNullOrBlank()) {
                view.showToast("请选择法人证件截至日期")
                return true
            }
            if (view.getContactName().isNullOrBlank()) {
                view.showToast("请输入联系人")
                return true
            }
            if (view.getContactPhone().isNullOrBlank()) {
                view.showToast("请输入联系电话")
                return true
            }
            if (view.getContactPhone()?.length != 11) {
                view.showToast("请输入正确的联系电话")
                return true
            }
            if (!PhoneUtils.isMobileNumber(view.getContactPhone())) {
                view.showToast("手机号码格式错误")
                return true
            }
            if (view.getIdFrontPhoto().isNullOrBlank()) {
                view.showToast("请先上传身份证正面照")
                return true
            }
            if (view.getIdBackPhoto().isNullOrBlank()) {
                view.showToast("请先上传身份证反面照")
                return true
            }
            if (view.getLicensePhoto().isNullOrBlank()) {
                view.showToast("请先上传营业执照")
                return true
            }
            if (view.getHandheldLicensePhoto().isNullOrBlank()) {
                view.showToast("请先上传手持营业执照")
                return true
            }
            if (view.getBusinessPlacePhoto().isNullOrBlank()) {
                view.showToast("请先上传营业场所照")
                return true
            }
            if (view.getStorefrontPhoto().isNullOrBlank()) {
                view.showToast("请先上传门头照")
                return true
            }
            if (view.getGroupPhoto().isNullOrBlank()) {
                view.showToast("请先上传业务员与店员、法人合照")
                return true
            }

        }
        return false
    }

    /**
     * 商户信息
     */
    override fun requestMerInfo(merCode: String?, merCodeHK: String?) {
        // Both codes are written into the map as given, then the map is signed by the view before
        // merInFoToApp is requested.
        val params = params
        params["merCode"] = merCode
        params["merCodeHK"] = merCodeHK
        // The signed params are asserted non-null with !!, so calling this with no attached view
        // throws a NullPointerException instead of skipping.
        request(repository.merInFoToApp(getView()?.addSignedParams(params)!!))
    }

    /**
     * There is one branch per response type, matching the three requests this presenter sends.
     * Other types are ignored, and a null data field produces no callback at all.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is MerInFoToAppResponse -> {
                val infoObj = response.data
                if (infoObj != null) {
                    if (infoObj.code == "0000") {
                        getView()?.showMerInfo(infoObj.busMerIncomeRequest)
                    } else {
                        getView()?.showMerInfoError(infoObj.msg)
                    }
                }
            }
            is UploadPicResponse -> {
                val infoObj = response.data
                if (infoObj != null) {
                    if (infoObj.code == "0000") {
                        getView()?.onUploadPicSuccess(infoObj)
                    } else {
                        // Failure passes the whole info object, unlike the dictionary branch
                        // below, which forwards only msg.
                        getView()?.onUploadPicFailure(infoObj)
                    }
                }
            }
            is SearchDicResponse -> {
                val infoObj = response.data
                if (infoObj != null) {
                    if (infoObj.code == "0000") {
                        getView()?.onSearchDicSuccess(infoObj)
                    } else {
                        getView()?.showMessage(infoObj.msg)
                    }
                }
            }
        }
    }


    //图片转化base64
    fun encodeImageToBase64(path: File): String? {
        // Reads the file into one byte array sized by available() and encodes it with NO_WRAP, so
        // the Base64 text is a single line. Any exception yields null, which uploadPic turns into
        // its error toast.
        var result: String?
        var stream: FileInputStream? = null
        try {
            stream = FileInputStream(path)
            val bos = ByteArray(stream.available())
            stream.read(bos)
            result = Base64.encodeToString(bos, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            try {
                if (null != stream) stream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return result
    }


    /**
     * 上传图片
     */
    override fun uploadPic() {
        // The image path is read from the view at call time. A null or empty path stops here with
        // an error message and sends no request.
        val path = getView()?.getImagePath()
        if (path.isNullOrEmpty()) {
            getView()?.showErrorMessage("未获取到图片路径")
            return
        }
        val params = params
        try {
            // The path returned by NewBitmapUtils.compressImage, not the original path, is
            // encoded. A null result is turned into an IOException so it lands in the same catch
            // as compression failures.
            val savePath = NewBitmapUtils.compressImage(path)
            val base64Code = encodeImageToBase64(File(savePath)) ?: throw IOException()
            // The name is taken after the last slash of the original path: "/a/b/c.jpg" gives 4 +
            // 1 = 5, so the name is "c.jpg". A path with no slash gives 0 and keeps the whole
            // path.
            val lastIndex = path.lastIndexOf("/") + 1
            val fileName: String
            fileName = path.substring(lastIndex)
            params["filaname"] = fileName
            params["file"] = base64Code
            params["imgName"] = getView()?.getImageName()
            params["merChannelCode"] = getView()?.getMerChannelCode()
            request(repository.uploadPic(getView()?.addSignedParams(params)!!))
        } catch (e: Exception) {
            // Any exception in the block, including one from request, ends in this toast rather
            // than propagating.
            getView()?.showToast("图片处理异常,请重新拍照或者选取图片")
        }
    }


    /**
     * 按类型查询字典
     */
    override fun queryDicType() {
        // Lookup is refused while the merchant name is blank, using the same prompt as
        // validateForm. With no view, getName() reads as null, so this returns before the !!
        // below.
        if (getView()?.getName().isNullOrBlank()) {
            getView()?.showToast("请输入商户名称")
            return
        }
        val params = params
        params["type"] = getView()?.getType()
        request(repository.searchDic(getView()?.addSignedParams(params)!!))
    }
}
