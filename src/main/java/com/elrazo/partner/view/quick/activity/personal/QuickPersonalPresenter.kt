/*
 * Validates the view's form, builds a signed parameter map, and sends either a bind-card
 * submission or a verify-and-submit request; it also uploads Base64 photos and looks up a bank by
 * card number. The private step field is shared state: both submission methods set it before
 * validating, and handleResponse reads it to pick the submit or verify callbacks. Responses are
 * dispatched by type, and a data code of "0000" selects the success callback.
 */
package com.elrazo.partner.view.quick.activity.personal

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.mine.SprataModifyOfficeBindCardResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.utils.NewBitmapUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * 快速开通的
 */
class QuickPersonalPresenter : BasePresenter<QuickPersonalContract.View>(), QuickPersonalContract.Presenter {

    /**
     * Decodes the file at path into a bitmap, re-encodes it as JPEG at quality 40, and returns the
     * bytes as a single-line Base64 string.
     */
    private fun encodeImageToBase64(path:String):String{

        //根据图片的filepath获取到一个bitmap对象
        val bitmap = BitmapFactory.decodeFile(path)
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos)
        val appicon = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP)

        return appicon
    }

    //0 代表提交，1代表验证
    private var step = "0"


    override fun submitCard() {
        //提交
        step = "0"
        // validateForm returns true when a check has failed and shown its toast, so the request is
        // skipped.
        if (validateForm()) return
        val params = getParams()
        //根据页面上的信息，拼装
        params["province"] =  view?.province
        params["city"] =  view?.city
        params["area"] =  view?.area //所在区（县）
        params["officeName"] = "" //商户简称
        params["officeAddr"] = "" //商户地址
        params["verifyCode"] =   view?.verifyCode
        params["realName"] =    view?.name
        params["certType"] = "1"
        // Both dates are sent without dashes and joined by one dash. For example, 2020-01-01 to
        // 2030-01-01 gives 20200101-20300101, and a 长期 end date gives 20200101-00000000.
        params["certDate"] =   getCertStartDateFormatted()+"-"+getCertEndDateFormatted()//身份证有效期（开始-结束）
        params["certStime"] =   getCertStartDateFormatted()
        params["certEtime"] =  getCertEndDateFormatted()
        params["certNo"] =    view?.certNo    //身份证号
        params["email"] = ""  //电子邮箱
        params["openProvince"] ="" //开户行省份名称
        params["openCity"] = "" //开户行城市名称
        params["bankCode"] =   view?.bankCode //开户行编码
        params["bankName"] =    view?.bankName //开户行名称
        params["subCode"] =    view?.subBankCode //开户支行编码
        params["subName"] =     view?.subName //开户支行名称
        params["accountNo"] =  view?.accountNo   //结算卡号
        params["reservedMobile"] =  view?.reservedMobile     //银行预留手机号
        params["certBack"] =  view?.certBackImage       //身份证人像面照片
        params["certFace"] =  view?.certFaceImage //身份证国徽面照片
        params["certBody"] =  view?.certBodyImage //手持身份证照片
        params["bankImg"] =  view?.bankImage        //结算卡照片
        request(repository.sprataModifyOfficeBindCard(view?.addSignedParams(params)!!))
    }

    private fun getCertEndDateFormatted(): String? {
        // The literal 长期 end date maps to eight zeros. Any other value just has its dashes
        // stripped, and null stays null.
        if (view?.certEndDate == "长期") return "00000000"
        return view?.certEndDate?.replace("-", "")
    }

    private fun getCertStartDateFormatted(): String? {
        return view?.certStartDate?.replace("-", "")
    }

    override fun verifyAndSubmit() {
        //验证
        step = "1"
        if (validateForm()) return
        // Builds the same fields as submitCard, then adds transId and phoneCode for the second
        // endpoint; phoneCode repeats the verifyCode value.
        val params = getParams()
        params["province"] =  view?.province
        params["city"] =  view?.city
        params["area"] =  view?.area //所在区（县）
        params["officeName"] = "" //商户简称
        params["officeAddr"] = "" //商户地址
        params["verifyCode"] =   view?.verifyCode
        params["realName"] =    view?.name
        params["certType"] = "1"
        params["certDate"] =   getCertStartDateFormatted()+"-"+getCertEndDateFormatted()//身份证有效期（开始-结束）
        params["certStime"] =   getCertStartDateFormatted()
        params["certEtime"] =  getCertEndDateFormatted()
        params["certNo"] =    view?.certNo    //身份证号
        params["email"] = ""  //电子邮箱
        params["openProvince"] ="" //开户行省份名称
        params["openCity"] = "" //开户行城市名称
        params["bankCode"] =   view?.bankCode //开户行编码
        params["bankName"] =    view?.bankName //开户行名称
        params["subCode"] =    view?.subBankCode //开户支行编码
        params["subName"] =     view?.subName //开户支行名称
        params["accountNo"] =  view?.accountNo   //结算卡号
        params["reservedMobile"] =  view?.reservedMobile     //银行预留手机号
        params["certBack"] =  view?.certBackImage       //身份证人像面照片
        params["certFace"] =  view?.certFaceImage //身份证国徽面照片
        params["certBody"] =  view?.certBodyImage //手持身份证照片
        params["bankImg"] =  view?.bankImage        //结算卡照片
        params["transId"] = view?.transId
        params["phoneCode"] =  view?.verifyCode

        request(repository.sprataModifyOfficeBindCard2(view?.addSignedParams(params)!!))
    }

    /**
     * 请求成功
     */
    override fun handleResponse(response: BaseResponse<*>) {
        // Each response type is matched in turn. A response with null data triggers no callback,
        // so the view gets neither success nor failure.
        if(response is SprataModifyOfficeBindCardResponse){
            val info = response.data
            if(info!=null){
                 if(step=="0"){
                     if(info.code=="0000"){view?.onSubmitSuccess(info)}else{view?.onSubmitFailure(info)}
                 }else{
                     if(info.code=="0000"){view?.onVerifySuccess(info)}else{view?.onVerifyFailure(info)}
                 }
            }
        }else if(response is UploadPicResponse){
            val info = response.data
            if(info!=null){
                if(info.code=="0000"){view?.onUploadSuccess(info)}else{view?.onUploadFailure(info)}
            }
        }else if(response is BankResponse){
            val info = response.data
            if(info!=null){
                if(info.code=="0000"){view?.onBankSuccess(info)}else{view?.onBankFailure(info)}
            }
        }
    }

    /**
     *  将一个文件转化为Base64字符串
     */
    fun readFileToBase64(path:File):String?{
        // Allocates a buffer of the stream's available() size, fills it with one read, and returns
        // it Base64-encoded without line breaks. Any exception is printed and null is returned;
        // the stream is closed in finally either way.
        var fs :FileInputStream? = null
        try {
            fs = FileInputStream(path)
            val fb = ByteArray(fs.available()) //创建文件长度的buffer
            fs.read(fb)
            return Base64.encodeToString(fb, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                fs?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return null
    }


    override fun uploadImage() {
        //上传图片
        if(view?.imagePath ==null || view?.imagePath!!.isEmpty()){view?.showToast("未获取到图片路径");return}
        val params = getParams()
        val path :String
        try {
            // The bytes sent come from the file returned by NewBitmapUtils.compressImage, but the
            // filename is cut from the original path after its last slash, so /sdcard/DCIM/a.jpg
            // gives a.jpg. With no slash, lastIndexOf returns -1 and the whole path is kept.
            path = NewBitmapUtils.compressImage(view?.imagePath!!)
            val photo = readFileToBase64(File(path))
            val filename = view?.imagePath!!.substring(view?.imagePath!!.lastIndexOf("/") + 1)
            //添加参数
            params["filaname"] = filename
            params["file"] = photo

            request(repository.uploadPic(view?.addSignedParams(params)!!))
         }catch (e:Exception){
            view?.showToast("图片处理异常,请重新拍照或者选取图片")
         }


    }

    override fun queryBank() {
        //根据结算卡号查询银行信息
        val params = getParams()
        params["bankCardNo"] =  view?.accountNo
        request(repository.bank(view?.addSignedParams(params)!!), false)
    }


    /**
     * Returns true at the first failing check, after showing its message. Returns false when every
     * check passes or when there is no view. Checks run in branch order, so the user sees only the
     * first problem.
     */
    private fun validateForm() :Boolean{
        if(view==null) return false
        when{
            view!!.name.isNullOrBlank() ->{
                view?.showToast("姓名不能为空")
                return true
            }
            view!!.certNo.isNullOrBlank() ->{
                view?.showToast("身份证号不能为空")
                return true
            }
            // Only the length is checked, so any value of 18 or more characters passes here.
            view!!.certNo!!.length <18 ->{  //简单的判断
                view?.showToast("请输入正确的身份证")
                return true
            }
            getCertStartDateFormatted().isNullOrBlank() ->{
                view?.showToast("身份证的起始日期不能为空")
                return true
            }
            view!!.certEndDate.isNullOrBlank() ->{
                view?.showToast("身份证的截至日期不能为空")
                return true
            }
            // Compares both dates as integers without dashes, so the end must be strictly later.
            // For example, start 2020-01-01 and end 2020-01-01 give 20200101 <= 20200101 and are
            // rejected. A 长期 end date skips this check.
            view!!.certEndDate !="长期"  && view!!.certEndDate!!.replace("-","").toInt() <= getCertStartDateFormatted()!!.toInt() ->{
                //截至日期不是长期的时候，需要判断
                view?.showToast("身份证截至日期不能早于起始日期")
                return true
            }
            view!!.accountNo.isNullOrBlank() ->{
                view?.showToast("结算卡不能为空")
                return true
            }

            view!!.location.isNullOrBlank()  ->{
                view?.showToast("请选择所在地")
                return true
            }
            view!!.bankName.isNullOrBlank() ->{
                view?.showToast("请选择开户行")
                return true
            }
            view!!.subBankCode.isNullOrBlank()->{
                view?.showToast("请选择开户支行")
                return true
            }
            // Shows no toast here, so isPhoneEmpty is expected to report its own message.
            isPhoneEmpty(view!!.reservedMobile)  ->{
                return true
            }
            view!!.certBackImage.isNullOrBlank() ->{
                view?.showToast("请上传身份证人像面")
                return true
            }
            view!!.certFaceImage.isNullOrBlank() ->{
                view?.showToast("请上传身份证国徽面")
                return true
            }
            view!!.certBodyImage.isNullOrBlank() ->{
                view?.showToast("请上传身份证手持照")
                return true
            }
            view!!.bankImage.isNullOrBlank() ->{
                view?.showToast("请上传结算卡照片")
                return true
            }
            // These last three checks apply only in verify-and-submit mode, which is why step is
            // set before validateForm runs. A transId must exist, and the code must have at least
            // six characters.
            step == "1" && view!!.transId.isNullOrBlank() ->{
                view?.showToast("请先去发送验证码")
                return true
            }
            step == "1" && view!!.verifyCode.isNullOrBlank() ->{
                view?.showToast("验证码不能为空")
                return true
            }
            step == "1" && view!!.verifyCode!!.length < 6 ->{
                view?.showToast("请输入正确位数的验证码")
                return true
            }

        }

       return false

    }


}
