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

    private fun encodeImageToBase64(path:String):String{

        //根据图片的filepath获取到一个bitmap对象
        val bitmap = BitmapFactory.decodeFile(path)
        val baos = ByteArrayOutputStream()
        // JPEG at quality 40 keeps the payload small. NO_WRAP keeps line breaks out of the Base64
        // text.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos)
        val appicon = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP)

        return appicon
    }

    //0 代表提交，1代表验证
    private var step = "0"


    override fun submitCard() {
        //提交
        step = "0"
        if (validateForm()) return
        val params = getParams()
        //根据页面上的信息，拼装
        params["province"] =  mView?.province
        params["city"] =  mView?.city
        params["area"] =  mView?.area //所在区（县）
        params["officeName"] = "" //商户简称
        params["officeAddr"] = "" //商户地址
        params["verifyCode"] =   mView?.verifyCode
        params["realName"] =    mView?.name
        params["certType"] = "1"
        // Joins start and end dates with "-", e.g. "20150301-20350301", or "20150301-00000000" for
        // a long-term card.
        params["certDate"] =   getCertStartDateFormatted()+"-"+getCertEndDateFormatted()//身份证有效期（开始-结束）
        params["certStime"] =   getCertStartDateFormatted()
        params["certEtime"] =  getCertEndDateFormatted()
        params["certNo"] =    mView?.certNo    //身份证号
        params["email"] = ""  //电子邮箱
        params["openProvince"] ="" //开户行省份名称
        params["openCity"] = "" //开户行城市名称
        params["bankCode"] =   mView?.bankCode //开户行编码
        params["bankName"] =    mView?.bankName //开户行名称
        params["subCode"] =    mView?.subBankCode //开户支行编码
        params["subName"] =     mView?.subName //开户支行名称
        params["accountNo"] =  mView?.accountNo   //结算卡号
        params["reservedMobile"] =  mView?.reservedMobile     //银行预留手机号
        params["certBack"] =  mView?.certBackImage       //身份证人像面照片
        params["certFace"] =  mView?.certFaceImage //身份证国徽面照片
        params["certBody"] =  mView?.certBodyImage //手持身份证照片
        params["bankImg"] =  mView?.bankImage        //结算卡照片
        addDisposable(apiServer.submitQuickPersonal(mView?.wrapParams(params)!!))
    }

    private fun getCertEndDateFormatted(): String? {
        if (mView?.certEndDate == "长期") return "00000000"
        return mView?.certEndDate?.replace("-", "")
    }

    private fun getCertStartDateFormatted(): String? {
        return mView?.certStartDate?.replace("-", "")
    }

    override fun verifyAndSubmit() {
        //验证
        step = "1"
        if (validateForm()) return
        val params = getParams()
        params["province"] =  mView?.province
        params["city"] =  mView?.city
        params["area"] =  mView?.area //所在区（县）
        params["officeName"] = "" //商户简称
        params["officeAddr"] = "" //商户地址
        params["verifyCode"] =   mView?.verifyCode
        params["realName"] =    mView?.name
        params["certType"] = "1"
        params["certDate"] =   getCertStartDateFormatted()+"-"+getCertEndDateFormatted()//身份证有效期（开始-结束）
        params["certStime"] =   getCertStartDateFormatted()
        params["certEtime"] =  getCertEndDateFormatted()
        params["certNo"] =    mView?.certNo    //身份证号
        params["email"] = ""  //电子邮箱
        params["openProvince"] ="" //开户行省份名称
        params["openCity"] = "" //开户行城市名称
        params["bankCode"] =   mView?.bankCode //开户行编码
        params["bankName"] =    mView?.bankName //开户行名称
        params["subCode"] =    mView?.subBankCode //开户支行编码
        params["subName"] =     mView?.subName //开户支行名称
        params["accountNo"] =  mView?.accountNo   //结算卡号
        params["reservedMobile"] =  mView?.reservedMobile     //银行预留手机号
        params["certBack"] =  mView?.certBackImage       //身份证人像面照片
        params["certFace"] =  mView?.certFaceImage //身份证国徽面照片
        params["certBody"] =  mView?.certBodyImage //手持身份证照片
        params["bankImg"] =  mView?.bankImage        //结算卡照片
        // Verify sends the same parameters as submit, plus transId and the code again as
        // phoneCode.
        params["transId"] = mView?.transId
        params["phoneCode"] =  mView?.verifyCode

        addDisposable(apiServer.verifyQuickPersonal(mView?.wrapParams(params)!!))
    }

    /**
     * 请求成功
     */
    override fun onSuccess(response: BaseResponse<*>) {
        // Responses with null data are dropped without calling any View callback.
        if(response is SprataModifyOfficeBindCardResponse){
            val info = response.data
            if(info!=null){
                 // Submit and verify return the same response type, so `step` is the only way to
                 // tell which screen callback should get it.
                 if(step=="0"){
                     if(info.code=="0000"){mView?.onSubmitSuccess(info)}else{mView?.onSubmitFailure(info)}
                 }else{
                     if(info.code=="0000"){mView?.onVerifySuccess(info)}else{mView?.onVerifyFailure(info)}
                 }
            }
        }else if(response is UploadPicResponse){
            val info = response.data
            if(info!=null){
                if(info.code=="0000"){mView?.onUploadSuccess(info)}else{mView?.onUploadFailure(info)}
            }
        }else if(response is BankResponse){
            val info = response.data
            if(info!=null){
                if(info.code=="0000"){mView?.onBankSuccess(info)}else{mView?.onBankFailure(info)}
            }
        }
    }

    /**
     *  将一个文件转化为Base64字符串
     */
    fun readFileToBase64(path:File):String?{
        var fs :FileInputStream? = null
        try {
            fs = FileInputStream(path)
            // Sizes the buffer from available() and reads once, so only the bytes returned by that
            // one read are encoded.
            val fb = ByteArray(fs.available()) //创建文件长度的buffer
            fs.read(fb)
            val str = Base64.encodeToString(fb, Base64.NO_WRAP)
            return str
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
        if(mView?.imagePath ==null || mView?.imagePath!!.isEmpty()){mView?.showMessage("未获取到图片路径");return}
        val params = getParams()
        val path :String
        try {
            // The compressed file is what gets encoded and sent. The filename still comes from the
            // original path, taken after the last "/".
            path = NewBitmapUtils.compressImage(mView?.imagePath!!)
            // Null if reading fails, and that null is still put into "file".
            val photo = readFileToBase64(File(path))
            val filename = mView?.imagePath!!.substring(mView?.imagePath!!.lastIndexOf("/") + 1)
            //添加参数
            params["filaname"] = filename
            params["file"] = photo

            addDisposable(apiServer.uploadPic(mView?.wrapParams(params)!!))
         }catch (e:Exception){
            mView?.showToast("图片处理异常,请重新拍照或者选取图片")
         }


    }

    override fun queryBank() {
        //根据结算卡号查询银行信息
        val params = getParams()
        params["bankCardNo"] =  mView?.accountNo
        addDisposable(apiServer.queryBankInfo(mView?.wrapParams(params)!!), false)
    }


    /**
     * Returns true when a field is invalid, after showing a toast, so callers return early. Checks
     * run in order and stop at the first failure.
     */
    private fun validateForm() :Boolean{
        if(mView==null) return false
        when{
            mView!!.name.isNullOrBlank() ->{
                mView?.showToast("姓名不能为空")
                return true
            }
            mView!!.certNo.isNullOrBlank() ->{
                mView?.showToast("身份证号不能为空")
                return true
            }
            // Only a minimum length of 18 is checked. The content and checksum are not.
            mView!!.certNo!!.length <18 ->{  //简单的判断
                mView?.showToast("请输入正确的身份证")
                return true
            }
            getCertStartDateFormatted().isNullOrBlank() ->{
                mView?.showToast("身份证的起始日期不能为空")
                return true
            }
            mView!!.certEndDate.isNullOrBlank() ->{
                mView?.showToast("身份证的截至日期不能为空")
                return true
            }
            // Skipped for "长期". Otherwise both dates lose their dashes and are compared as
            // integers, e.g. 2015-03-01 → 20150301 and 2035-03-01 → 20350301. The end date must be
            // strictly later, so equal dates fail.
            mView!!.certEndDate !="长期"  && mView!!.certEndDate!!.replace("-","").toInt() <= getCertStartDateFormatted()!!.toInt() ->{
                //截至日期不是长期的时候，需要判断
                mView?.showToast("身份证截至日期不能早于起始日期")
                return true
            }
            mView!!.accountNo.isNullOrBlank() ->{
                mView?.showToast("结算卡不能为空")
                return true
            }

            mView!!.location.isNullOrBlank()  ->{
                mView?.showToast("请选择所在地")
                return true
            }
            mView!!.bankName.isNullOrBlank() ->{
                mView?.showToast("请选择开户行")
                return true
            }
            mView!!.subBankCode.isNullOrBlank()->{
                mView?.showToast("请选择开户支行")
                return true
            }
            // Shows no toast here, so isMobileInvalid is expected to report its own message.
            isMobileInvalid(mView!!.reservedMobile)  ->{
                return true
            }
            mView!!.certBackImage.isNullOrBlank() ->{
                mView?.showToast("请上传身份证人像面")
                return true
            }
            mView!!.certFaceImage.isNullOrBlank() ->{
                mView?.showToast("请上传身份证国徽面")
                return true
            }
            mView!!.certBodyImage.isNullOrBlank() ->{
                mView?.showToast("请上传身份证手持照")
                return true
            }
            mView!!.bankImage.isNullOrBlank() ->{
                mView?.showToast("请上传结算卡照片")
                return true
            }
            step == "1" && mView!!.transId.isNullOrBlank() ->{
                mView?.showToast("请先去发送验证码")
                return true
            }
            step == "1" && mView!!.verifyCode.isNullOrBlank() ->{
                mView?.showToast("验证码不能为空")
                return true
            }
            step == "1" && mView!!.verifyCode!!.length < 6 ->{
                mView?.showToast("请输入正确位数的验证码")
                return true
            }

        }

       return false

    }


}
