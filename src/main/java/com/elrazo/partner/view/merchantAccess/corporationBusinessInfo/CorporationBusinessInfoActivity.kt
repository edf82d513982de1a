/*
 * Collects a corporate merchant's business details during onboarding and hands them to
 * CorporationBusinessInfoPresenter through the View getters. The values come from prefilled
 * real-name data, a locally saved draft, photo uploads and business-licence OCR. On start,
 * initViews loads the draft stored under "ChangeCorporationInfo" and the REAL_NAME_INFO extra, and
 * fillViews shows each value, letting a non-empty draft value win over the real-name one. A photo
 * click records pendingPhotoType and photoKey, then goes through ChoiceDialog and TakePhoto to
 * takeSuccess and the presenter upload, and showUploadSuccess stores the returned server path and
 * saves the draft again. Licence scanning needs the OCR token fetched in initState, then a camera
 * result under request code 103, then recognizeLicence, which fills the form and reports
 * ocrStatus; submitting reloads the draft, runs checkRequiredFields and calls submitBusinessInfo.
 */
package com.elrazo.partner.view.merchantAccess.corporationBusinessInfo

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.TextView

import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.baidu.ocr.sdk.model.OcrRequestParams
import com.baidu.ocr.sdk.model.OcrResponseResult
import com.baidu.ocr.sdk.model.ResponseResult
import com.baidu.ocr.ui.camera.CameraActivity
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.dialog.ChoiceDialog
import com.elrazo.partner.model.data.common.EnterpriseCode
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.quick.OnlineTradeDetailResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse
import com.elrazo.partner.model.data.user.CorporationAccessUserInfo
import com.elrazo.partner.model.event.AddrAreaEvent
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.CashAccountEvent
import com.elrazo.partner.model.event.IndustryEvent
import com.elrazo.partner.utils.AppManager
import com.elrazo.partner.utils.FastJsonUtils
import com.elrazo.partner.utils.FileUtil
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.utils.KeyBoardUtils
import com.elrazo.partner.utils.LogUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.OtherUtils
import com.elrazo.partner.utils.PickerTimeUtils
import com.elrazo.partner.utils.PreferenceUtil
import com.elrazo.partner.view.merchantAccess.MerchantAccessActivity
import com.elrazo.partner.view.merchantAccess.corporationBankCard.CorporationBankCardActivity
import com.elrazo.partner.view.merchantAccess.corporationUserInfo.CorporationUserInfoActivity
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

import java.io.File

import kotlinx.android.synthetic.main.activity_company_business_info.*

import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TContextWrap
import org.devio.takephoto.model.TResult
import org.devio.takephoto.permission.PermissionManager
import org.devio.takephoto.permission.TakePhotoInvocationHandler

/**
 * Acts as the presenter's view, exposing every form value through getters that read either view
 * text or the fields below, and is passed as the listener to ChoiceDialog so onChangePhone and
 * onChangeCard land here.
 */
class CorporationBusinessInfoActivity : BackBaseActivity<CorporationBusinessInfoContract.View, CorporationBusinessInfoPresenter>(), CorporationBusinessInfoContract.View, ChoiceDialog.ChooseItemListener {

    /**
     * Draft loaded from preferences in initViews and rebuilt by saveLocalInfo; it is null when
     * nothing was stored, and fillViews then keeps the realNameInfo values.
     */
    var corporationInfo: CorporationAccessUserInfo.CorporationAccessUserInfoItem? = null
    /**
     * Prefilled data from the REAL_NAME_INFO extra; it is the fallback for every field the draft
     * leaves null or empty.
     */
    var realNameInfo: CompanyAccountRealNameResponse.CompanyAccountRealNameItem? = null

    /**
     * Created for each recognition in recognizeLicence and dismissed by both OCR callbacks once
     * they check that it is showing.
     */
    private var progressDialog: ProgressDialog? = null

    private var cashComeSource: String? = null             //商户入网开通来源

    /**
     * Set by each upload click before ChoiceDialog opens; showUploadSuccess matches it against the
     * same five labels to pick the path field and image view, so the strings in both places must
     * stay equal.
     */
    private var pendingPhotoType: String? = null            //照片类型
    /**
     * Created lazily by getTakePhoto; stays null until the first photo action or a non-OCR
     * activity result.
     */
    private var takePhoto: TakePhoto? = null
    /**
     * Local path of the last capture or pick, set in takeSuccess and read both by getImagePath and
     * by showUploadSuccess to show the local preview.
     */
    private var imagePath: String? = null                   //拍照返回的地址
    /**
     * Held while TakePhoto waits for a runtime permission, so onRequestPermissionsResult can
     * resume the pending call.
     */
    private var pendingInvokeParam: InvokeParam? = null

    /**
     * These codes, not the address text, are what getProvince, getCity and getArea return; they
     * change only in fillViews and on an address event, so address text filled by OCR leaves them
     * as they were.
     */
    private var provinceCode: String? = ""                 //省代码
    private var cityCode: String? = ""                     //城市代码
    private var areaCode: String? = ""                     //县/区代码
    private var customCode: String? = ""                   //自定义的小类代码
    private var busiMccCode: String? = ""                  //行业大小类代码
    private var mccType: String? = ""                      //行业类型
    /**
     * Name sent with the photo through getImageName; set together with pendingPhotoType on each
     * upload click.
     */
    private var photoKey = ""                              //图片名称
    private var isPos: Boolean = false                      //是否是POS渠道
    private var isCollect: Boolean = false

    /**
     * The five photo paths hold server paths: fillViews copies stored paths in, and
     * showUploadSuccess replaces one with the filePath the upload returned; checkRequiredFields
     * treats "" as not uploaded.
     */
    private var doorPhotoPath: String? = ""                 //门头照片
    private var placePhotoPath: String? = ""                //营业场所照片
    private var cashierPhotoPath: String? = ""              //收银台照片
    private var licencePhotoPath: String? = ""              //营业执照照片
    private var handLicencePhotoPath: String? = ""          //手持营业执照照片

    /**
     * Stays "" until the licence scan button is tapped, which sets it to "2"; getOcrType returns
     * it.
     */
    private var licenceOcrType: String = ""                 //营业执照类型

    /**
     * Starts at "2" before any recognition; recognizeLicence sets "0" after a non-null result and
     * "1" after a null result or an error, each time before presenter.recognizeOcr runs.
     */
    private var ocrStatus: String = "2"                     //识别状态
    /**
     * Becomes true only in the success callback of initOcr and is never reset here;
     * checkOcrAvailable and recognizeLicence both refuse to scan while it is false.
     */
    private var isTokenReady: Boolean = false               //token是否成功获取

    /**
     * Separates the camera scan result from TakePhoto's results in onActivityResult.
     */
    private val ocrRequestCode: Int = 103                 //扫描的requestCode值

    /**
     * Channel code taken from the BUS_CODE extra and returned by getChannelCode.
     */
    private var busCode: String? = ""


    /**
     * 校验必填项
     */
    private fun checkRequiredFields(): Boolean {
        // Returns true when a field is missing, so callers stop on true. Checks run in form order
        // and only the first missing field gets a toast: with a name present but an empty licence
        // number, only the licence-number message shows, even if every photo is missing too.
        if (getCustName().isNullOrBlank()) {
            showToast("请上填写商户名称")
            return true
        }

        if (getOrganizCode().isNullOrBlank()) {
            showToast("请填写营业执照编号")
            return true
        }

        if (getBusiStime().isNullOrBlank()) {
            showToast("请选择营业执照起始日期")
            return true
        }

        if (getBusiEtime().isNullOrBlank()) {
            showToast("请选择营业执照截止日期")
            return true
        }

        // Reads busiMccCode, which only the industry event, fillViews or the draft sets, so scope
        // text typed or filled by OCR does not pass this check on its own.
        if (getBusiMccCode().isNullOrBlank()) {
            showToast("请选择营业范围")
            return true
        }

        // Checks provinceCode rather than the address text, so the address must come from the area
        // picker or from saved codes.
        if (getProvince().isNullOrBlank()) {
            showToast("请选择营业地址")
            return true
        }

        if (getOfficeAddr().isNullOrBlank()) {
            showToast("请填写详细地址")
            return true
        }

        if (getBusiLicPho().isNullOrBlank()) {
            showToast("请上传营业执照照片")
            return true
        }

        if (getBusiLicHoldPho().isNullOrBlank()) {
            showToast("请上传手持营业执照照片")
            return true
        }

        if (getBusiPlacePho().isNullOrBlank()) {
            showToast("请上传营业场所照片")
            return true
        }

        if (getBusiDoorPho().isNullOrBlank()) {
            showToast("请上传门头照照片")
            return true
        }

        if (getBusiCashierPho().isNullOrBlank()) {
            showToast("请上传收银台照片")
            return true
        }

        return false
    }

    /**
     * 检查百度OCR是否可用
     */
    private fun checkOcrAvailable(): Boolean {
        // Shows the manual-entry toast itself when false, so callers only need to return on false.
        if (!isTokenReady) {
            LogUtils.log("baidu_ocr:", "token还未成功获取")
            showToast("文字识别开启失败，请手动输入！")
        }
        return isTokenReady
    }

    /**
     * 启动OCR扫描
     */
    private fun startCameraActivity() {
        // The camera is told to write to FileUtil.getSaveFile, and onActivityResult calls the same
        // method to find the image, so both calls must keep pointing at one file; onActivityResult
        // only proceeds when the result carries contentType "general".
        val intent = Intent(this@CorporationBusinessInfoActivity, CameraActivity::class.java)
        val file = FileUtil.getSaveFile(application)
        intent.putExtra("outputFilePath", file.absolutePath)
        intent.putExtra("contentType", "general")
        startActivityForResult(intent, ocrRequestCode)
    }

    /**
     * 创建临时文件
     */
    private fun createTempImageUri(): Uri {
        // The file name comes from the current time in milliseconds under a temp folder on
        // external storage, so each capture gets a new file; the parent folder is created on first
        // use.
        val newFile = File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg")
        if (!newFile.parentFile.exists()) {
            newFile.parentFile.mkdirs()
        }
        // Returns a file-scheme Uri, which onChangePhone hands to TakePhoto as the capture target.
        return Uri.fromFile(newFile)
    }

    /**
     * 以AK/SK方式初始化OCR
     */
    private fun initOcr() {
        // Fetches the token asynchronously with keys from OtherUtils; until onResult runs,
        // isTokenReady stays false and scanning is refused.
        OCR.getInstance(this).initAccessTokenWithAkSk(object : OnResultListener<AccessToken> {
            override fun onResult(result: AccessToken) {
                // 调用成功，返回AccessToken对象
                LogUtils.log("token", "获取成功")
                isTokenReady = true
            }

            // On failure the flag stays false, so every later scan attempt shows the manual-entry
            // toast.
            override fun onError(error: OCRError) {
                // 调用失败
                error.printStackTrace()
            }
        }, applicationContext, OtherUtils.getOcrApiKey(), OtherUtils.getOcrSecretKey())
    }

    /**
     * 识别营业执照
     */
    private fun recognizeLicence(filePath: String) {
        // Returns silently without a token and also does nothing when the file is missing, so
        // neither case shows a dialog or updates ocrStatus.
        if (!isTokenReady) return
        if (File(filePath).exists()) {
            // 初始化并显示 ProgressDialog，在 OCR 识别期间显示
            if (!isFinishing) {
                progressDialog = ProgressDialog(this)
                progressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                progressDialog?.setCanceledOnTouchOutside(false)
                progressDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                progressDialog?.setMessage("正在识别")
                progressDialog?.show()
            }
            val param = OcrRequestParams()
            param.imageFile = File(filePath)
            // The request carries the image file plus detect_direction set to true.
            param.putParam("detect_direction", true)
            // 调用营业执照识别服务
            OCR.getInstance(this@CorporationBusinessInfoActivity).recognizeBusinessLicense(param, object : OnResultListener<OcrResponseResult> {
                // The result may be null. The dialog is dismissed first; a non-null result fills
                // the form and then reports status "0", while null shows a retry toast and reports
                // "1".
                override fun onResult(result: OcrResponseResult?) {
                    LogUtils.log("result: ", result.toString())
                    if (progressDialog != null) {
                        if (progressDialog!!.isShowing) {
                            progressDialog!!.dismiss()
                        }
                    }

                    if (null != result) {
                        fillFromOcrResult(result)
                        ocrStatus = "0"
                        presenter?.recognizeOcr()
                    } else {
                        showToast("识别失败，请重新尝试")
                        ocrStatus = "1"
                        presenter?.recognizeOcr()
                    }
                }

                // Errors also report status "1" to the presenter before the user sees a toast.
                override fun onError(error: OCRError) {
                    if (progressDialog != null) {
                        if (progressDialog!!.isShowing) {
                            progressDialog!!.dismiss()
                        }
                    }
                    ocrStatus = "1"
                    presenter?.recognizeOcr()
                    LogUtils.log("onError: ", error.errorCode.toString())
                    LogUtils.log("onError: ", error.message.toString())
                    // Codes 429 and 510 get the message about the recognition-count limit that
                    // asks for manual entry; every other code gets the retry message.
                    if (error.errorCode == 429 || error.errorCode == 510) {
                        showToast("识别次数限制，请手动录入")
                    } else {
                        showToast("识别失败，请重新尝试")
                    }
                }
            })
        }
    }

    /**
     * 保存已填写信息到本地
     */
    private fun saveLocalInfo() {
        // Starts the identity and bank-photo fields from realNameInfo, and each draft value
        // replaces one only when the draft value is neither null nor empty; a draft certFace of ""
        // keeps realNameInfo.certFace.
        var mCertStime: String? = realNameInfo?.certStime                    //持卡人身份证有效起始日期
        var mCertEtime: String? = realNameInfo?.certEtime                    //持卡人身份证有效截止日期
        var mCertFace: String? = realNameInfo?.certFace                      //身份证正面照
        var mCertBack: String? = realNameInfo?.certBack                      //身份证反面照
        var mCertBody: String? = realNameInfo?.certBody                      //身份证手持照
        var mBankImg: String? = realNameInfo?.bankImg                        //默认结算银行卡照片

        // With corporationInfo null, corporationInfo?.certStime is null, which passes the first
        // test (null is not "") but fails the second, so the realNameInfo value stays.
        if (corporationInfo?.certStime != "") {
            if (corporationInfo?.certStime != null) {
                mCertStime = corporationInfo?.certStime.toString()           //持卡人身份证有效起始日期
            }
        }
        if (corporationInfo?.certEtime != "") {
            if (corporationInfo?.certEtime != null) {
                mCertEtime = corporationInfo?.certEtime.toString()           //持卡人身份证有效截止日期
            }
        }
        if (corporationInfo?.certFace != "") {
            if (corporationInfo?.certFace != null) {
                mCertFace = corporationInfo?.certFace.toString()             //身份证正面照
            }
        }
        if (corporationInfo?.certBack != "") {
            if (corporationInfo?.certBack != null) {
                mCertBack = corporationInfo?.certBack.toString()             //身份证反面照
            }
        }
        if (corporationInfo?.certBody != "") {
            if (corporationInfo?.certBody != null) {
                mCertBody = corporationInfo?.certBody.toString()             //身份证手持照
            }
        }
        if (corporationInfo?.bankImg != "") {
            if (corporationInfo?.bankImg != null) {
                mBankImg = corporationInfo?.bankImg.toString()               //默认结算银行卡照片
            }
        }
        // Bank details come from the draft only, with no realNameInfo fallback, so they are null
        // when there is no draft.
        val mAccountName = corporationInfo?.accountName              //银行账户名
        val mAccountNo = corporationInfo?.accountNo                  //银行账号
        val mOpenProvince = corporationInfo?.openProvince            //开户行省CODE号
        val mOpenCity = corporationInfo?.openCity                    //开户行市CODE号
        val mOpenCounty = corporationInfo?.openCounty                //开户行县CODE号
        val mBankCode = corporationInfo?.bankCode                    //开户行代码
        val mBankName = corporationInfo?.bankName                    //开户行名称
        val mSubCode = corporationInfo?.subCode                      //开户支行（联行）代码
        val mSubName = corporationInfo?.subName                      //支行名称
        val mOpenAddress = corporationInfo?.openAddress              //开户地址
        // Business fields are read from the screen and the path fields at save time, so whatever
        // is shown now replaces the stored draft.
        val mCustName: String? = getCustName()                      //商户名称
        val mBusiMccCode: String? = getBusiMccCode()                //营业范围
        val mProvince: String? = getProvince()                      //省
        val mCity: String? = getCity()                              //市
        val mArea: String? = getArea()                              //区
        val mOfficeAddress: String? = getOfficeAddr()               //办公地址
        val mBusiDoorPho: String? = getBusiDoorPho()                //门头照片
        val mBusiPlacePho: String? = getBusiPlacePho()              //营业场所照片
        val mBusiCashierPho: String? = getBusiCashierPho()          //收银台照片
        val mBusiness = mBusinessScope.text.toString()            //经营范围
        val mBusiAddress = mBusinessAddress.text.toString()       //经营地址
        val mOrganizCode = mLicenceNum.text.toString()            //营业执照编号
        val mBusiRegCapital = mRegisteredCapital.text.toString()  //注册资金（万）
        val mBusiLicPho: String? = getBusiLicPho()                  //企业营业执照照片
        val mBusiLicHoldPho: String? = getBusiLicHoldPho()          //手持营业执照照片
        // The constructor is positional, so the order of these arguments decides which draft
        // property each value lands in.
        corporationInfo = CorporationAccessUserInfo.CorporationAccessUserInfoItem(
                mCertStime, mCertEtime, mCertFace, mCertBack, mCertBody, mBankImg, mAccountName,
                mAccountNo, mOpenProvince, mOpenCity, mOpenCounty, mBankCode, mBankName, mSubCode,
                mSubName, mOpenAddress, mCustName, mBusiMccCode, mProvince, mCity, mArea, mOfficeAddress,
                mBusiPlacePho, mBusiDoorPho, mBusiCashierPho, mBusiness, mBusiAddress, mOrganizCode,
                mBusiRegCapital, mBusiLicPho, mBusiLicHoldPho)
        // Overwrites the single preferences entry that initViews and the confirm click read back.
        PreferenceUtil.getInstance(this).putObject("ChangeCorporationInfo", corporationInfo)
    }

    /**
     * 清除已填写信息
     */
    private fun clearSavedInfo() {
        // Writes an item with every value "" rather than removing the key, so the next initViews
        // still loads an object and fillViews, which skips empty draft values, falls back to
        // realNameInfo for every field.
        val mCertStime: String? = ""                    //持卡人身份证有效起始日期
        val mCertEtime: String? = ""                    //持卡人身份证有效截止日期
        val mCertFace: String? = ""                      //身份证正面照
        val mCertBack: String? = ""                      //身份证反面照
        val mCertBody: String? = ""                      //身份证手持照
        val mBankImg: String? = ""                      //默认结算银行卡照片
        val mAccountName: String? = ""              //银行账户名
        val mAccountNo: String? = ""                 //银行账号
        val mOpenProvince: String? = ""           //开户行省CODE号
        val mOpenCity: String? = ""                   //开户行市CODE号
        val mOpenCounty: String? = ""               //开户行县CODE号
        val mBankCode: String? = ""                   //开户行代码
        val mBankName: String? = ""                   //开户行名称
        val mSubCode: String? = ""                     //开户支行（联行）代码
        val mSubName: String? = ""                     //支行名称
        val mOpenAddress: String? = ""             //开户地址
        val mCustName: String? = ""                          //商户名称
        val mBusiMccCode: String? = ""                    //营业范围
        val mProvince: String? = ""                          //省
        val mCity: String? = ""                                  //市
        val mArea: String? = ""                                 //区
        val mOfficeAddress: String? = ""                //办公地址
        val mBusiDoorPho: String? = ""                    //门头照片
        val mBusiPlacePho: String? = ""                  //营业场所照片
        val mBusiCashierPho: String? = ""              //收银台照片
        val mBusiness: String? = ""                         //经营范围
        val mBusinessAddress: String? = ""                //经营地址
        val mOrganizCode: String? = ""                    //营业执照编号
        val mBusiRegCapital: String? = ""                 //注册资金（万）
        val mBusiLicPho: String? = ""                    //企业营业执照照片
        val mBusiLicHoldPho: String? = ""          //手持营业执照照片
        val emptyInfo = CorporationAccessUserInfo.CorporationAccessUserInfoItem(
                mCertStime, mCertEtime, mCertFace, mCertBack, mCertBody, mBankImg, mAccountName,
                mAccountNo, mOpenProvince, mOpenCity, mOpenCounty, mBankCode, mBankName, mSubCode,
                mSubName, mOpenAddress, mCustName, mBusiMccCode, mProvince, mCity, mArea, mOfficeAddress,
                mBusiDoorPho, mBusiPlacePho, mBusiCashierPho, mBusiness, mBusinessAddress, mOrganizCode,
                mBusiRegCapital, mBusiLicPho, mBusiLicHoldPho)
        PreferenceUtil.getInstance(this).putObject("ChangeCorporationInfo", emptyInfo)
    }

    /**
     * Fills each field in two layers: first the realNameInfo value, then the draft value if it is
     * neither null nor empty. The path and code fields are set alongside the views, so the getters
     * and checkRequiredFields read the same source the screen shows.
     */
    private fun fillViews() {
        mName.setText(realNameInfo?.busiName)
        if (corporationInfo?.busiName != "") {
            if (corporationInfo?.busiName != null) {
                mName.setText(corporationInfo?.busiName.toString())
            }
        }

        mLicenceNum.setText(realNameInfo?.busiNbr)
        if (corporationInfo?.licenceNum != "") {
            if (corporationInfo?.licenceNum != null) {
                mLicenceNum.setText(corporationInfo?.licenceNum.toString())
            }
        }

        // Registered capital has no realNameInfo fallback; the view keeps its layout text unless
        // the draft has a value.
        if (corporationInfo?.registeredCapital != "") {
            if (corporationInfo?.registeredCapital != null) {
                mRegisteredCapital.setText(corporationInfo?.registeredCapital.toString())
            }
        }

        mBusinessScope.setText(realNameInfo?.busiMccName)
        // A missing code is stored as "", so the scope check asks for it.
        busiMccCode = realNameInfo?.busiMccCode ?: ""
        // The draft scope code is taken whenever the draft scope name is present, whatever the
        // code holds; a null code becomes the text "null" through toString.
        if (corporationInfo?.busiMccName != "") {
            if (corporationInfo?.busiMccName != null) {
                mBusinessScope.setText(corporationInfo?.busiMccName.toString())
                busiMccCode = corporationInfo?.busiMccCode.toString()
            }
        }

        // The address text and the three codes come from realNameInfo only when its provinceName
        // is non-null; city and area go through toString, so a null there is stored as "null",
        // while a null province stays null.
        if (realNameInfo?.provinceName != null) {
            mBusinessAddress.setText("${realNameInfo?.provinceName} ${realNameInfo?.cityName} ${realNameInfo?.areaName}")
            provinceCode = realNameInfo?.province
            cityCode = realNameInfo?.city.toString()
            areaCode = realNameInfo?.area.toString()
        }
        // A draft address replaces the text and all three codes together, so they stay from one
        // source.
        if (corporationInfo?.businessAddress != "") {
            if (corporationInfo?.businessAddress != null) {
                mBusinessAddress.setText(corporationInfo?.businessAddress.toString())
                provinceCode = corporationInfo?.province.toString()
                cityCode = corporationInfo?.city.toString()
                areaCode = corporationInfo?.area.toString()
            }
        }

        mAddress.setText(realNameInfo?.officeAddr)
        if (corporationInfo?.officeAddr != "") {
            if (corporationInfo?.officeAddr != null) {
                mAddress.setText(corporationInfo?.officeAddr.toString())
            }
        }

        // A null photo path reaches FrescoUtils as the text "null" through toString, while the
        // path field uses ?: and stores "".
        FrescoUtils.loadImage(realNameInfo?.busiLicPho.toString(), mSdvLicencePic)
        licencePhotoPath = realNameInfo?.busiLicPho ?: ""
        if (corporationInfo?.busiLicPho != "") {
            if (corporationInfo?.busiLicPho != null) {
                FrescoUtils.loadImage(corporationInfo?.busiLicPho.toString(), mSdvLicencePic)
                licencePhotoPath = corporationInfo?.busiLicPho.toString()
            }
        }

        FrescoUtils.loadImage(realNameInfo?.busiLicHoldPho.toString(), mSdvHandLicencePic)
        handLicencePhotoPath = realNameInfo?.busiLicHoldPho ?: ""
        if (corporationInfo?.busiLicHoldPho != "") {
            if (corporationInfo?.busiLicHoldPho != null) {
                FrescoUtils.loadImage(corporationInfo?.busiLicHoldPho.toString(), mSdvHandLicencePic)
                handLicencePhotoPath = corporationInfo?.busiLicHoldPho.toString()
            }
        }

        FrescoUtils.loadImage(realNameInfo?.busiPlacePho.toString(), mSdvPlace)
        placePhotoPath = realNameInfo?.busiPlacePho ?: ""
        if (corporationInfo?.busiPlacePho != "") {
            if (corporationInfo?.busiPlacePho != null) {
                FrescoUtils.loadImage(corporationInfo?.busiPlacePho.toString(), mSdvPlace)
                placePhotoPath = corporationInfo?.busiPlacePho.toString()
            }
        }

        FrescoUtils.loadImage(realNameInfo?.busiDoorPho.toString(), mSdvDoor)
        doorPhotoPath = realNameInfo?.busiDoorPho ?: ""
        if (corporationInfo?.busiDoorPho != "") {
            if (corporationInfo?.busiDoorPho != null) {
                FrescoUtils.loadImage(corporationInfo?.busiDoorPho.toString(), mSdvDoor)
                doorPhotoPath = corporationInfo?.busiDoorPho.toString()
            }
        }

        FrescoUtils.loadImage(realNameInfo?.busiCashierPho.toString(), mCashRegister)
        cashierPhotoPath = realNameInfo?.busiCashierPho ?: ""
        if (corporationInfo?.busiCashierPho != "") {
            if (corporationInfo?.busiCashierPho != null) {
                FrescoUtils.loadImage(corporationInfo?.busiCashierPho.toString(), mCashRegister)
                cashierPhotoPath = corporationInfo?.busiCashierPho.toString()
            }
        }
    }

    /**
     * Loads corporationInfo and realNameInfo before fillViews, which reads both.
     */
    override fun initViews() {
        super.initViews()
        setActionBarTitle("企业商户")
        registerFundingLL.visibility = View.VISIBLE
        // Kept for showTradeDetail, which passes it on, and for postResultAndFinish, which maps it
        // to an event code.
        cashComeSource = intentExtras?.getString("CASH_COME_SOURCE") //获取上一个页面的来源
        // The cast yields null when no draft was stored.
        corporationInfo = PreferenceUtil.getInstance(this).getObject("ChangeCorporationInfo") as CorporationAccessUserInfo.CorporationAccessUserInfoItem?
        realNameInfo = intentExtras?.getSerializable("REAL_NAME_INFO") as CompanyAccountRealNameResponse.CompanyAccountRealNameItem

        isPos = intentExtras?.getBoolean("POS") as Boolean
        isCollect = intentExtras?.getBoolean("COLLECT") as Boolean
        busCode = intentExtras?.getString("BUS_CODE")

        mUploadBusInfoImgLL.visibility = View.VISIBLE

        fillViews()
    }

    override fun createPresenter(): CorporationBusinessInfoPresenter {
        return CorporationBusinessInfoPresenter()
    }

    override val layoutId: Int get() {
        return R.layout.activity_company_business_info
    }

    override fun initData() {
        super.initData()

        // The action-bar back icon saves the draft before finishing, like the previous button, so
        // a partly filled form is kept for the next visit.
        mABC.leftIconView.setOnClickListener {
            saveLocalInfo()
            finish()
        }

        // These views are told apart by id in onMultiClick.
        mBusinessScope.setOnClickListener(this)
        mBusinessAddress.setOnClickListener(this)
        mBusinessPremisesLayout.setOnClickListener(this)
        mUploadDoorPic.setOnClickListener(this)
        mCashRegisterRL.setOnClickListener(this)
        mPrevious.setOnClickListener(this)
        mConfirm.setOnClickListener(this)
        mMerchantName.setOnClickListener(this)
        mLicenceStartTime.setOnClickListener(this)
        mLicenceEndTime.setOnClickListener(this)
        mBusinessLicense.setOnClickListener(this)
        mUploadLicencePic.setOnClickListener(this)
        mUploadHandLicencePic.setOnClickListener(this)
    }

    /**
     * Starts the OCR token fetch early, so it can finish before the user taps the scan button.
     */
    override fun initState() {
        super.initState()
        initOcr()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are handled; cancelled capture, picker or camera results are
        // dropped here.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ocrRequestCode) {
                if (data != null) {
                    val contentType = data.getStringExtra("contentType")
                    // The path is recomputed from FileUtil.getSaveFile rather than read from data,
                    // so it points at the file startCameraActivity passed as outputFilePath.
                    val file = FileUtil.getSaveFile(applicationContext)
                    val filePath = file.absolutePath
                    if (!TextUtils.isEmpty(contentType) && "general" == contentType) {
                        if (!TextUtils.isEmpty(filePath)) {
                            LogUtils.log("营业执照图片路径", filePath.toString())
                            recognizeLicence(filePath)
                        }
                    }
                }
            } else {
                // Every other request code goes to TakePhoto, which then calls takeSuccess,
                // takeFail or takeCancel; an exception from it becomes a toast asking for a new
                // photo.
                try {
                    getTakePhoto()?.onActivityResult(requestCode, resultCode, data)
                } catch (e: Exception) {
                    showToast("请重新拍照或选择图片")
                }
            }
        }
    }

    private fun getTakePhoto(): TakePhoto? {
        // Wraps TakePhotoImpl in a proxy from TakePhotoInvocationHandler bound to this activity,
        // so TakePhoto calls pass through invoke for permission checks; the instance is made once
        // and reused, while compression is set again on every call.
        if (takePhoto == null) {
            takePhoto = TakePhotoInvocationHandler.of(this)
                    .bind(TakePhotoImpl(this, this)) as TakePhoto
        }
        //设置压缩规则，最大 100kb
        takePhoto!!.onEnableCompress(CompressConfig.Builder().setMaxSize(100 * 1024).setMaxPixel(800).create(), false)
        return takePhoto
    }

    /**
     * takePhoto回调，成功
     */
    override fun takeSuccess(result: TResult?) {
        // A missing image gives "" rather than null. imagePath must hold the new path before
        // uploadImage runs, since getImagePath returns it.
        imagePath = result?.image?.originalPath ?: ""
        presenter?.uploadImage()
    }

    /**
     * takePhoto回调，失败
     */
    override fun takeFail(result: TResult?, msg: String?) {
        showToast(msg)
    }

    /**
     * takePhoto回调，取消
     */
    override fun takeCancel() {

    }

    /**
     * Each upload click records pendingPhotoType and photoKey before the dialog opens, because the
     * photo and upload callbacks arrive later and only these fields tell them which slot the image
     * belongs to.
     */
    override fun onMultiClick(v: View) {
        super.onMultiClick(v)

        when (v.id) {
            com.pos.fuyu.R.id.mConfirm -> {
                // Reloads the stored draft, so the submitted item is the one saveLocalInfo last
                // wrote; screen values changed after that save reach the presenter only through
                // the getters.
                corporationInfo = PreferenceUtil.getInstance(this).getObject("ChangeCorporationInfo") as CorporationAccessUserInfo.CorporationAccessUserInfoItem?
                if (checkRequiredFields()) return
                // Reached only when checkRequiredFields returned false.
                presenter?.submitBusinessInfo(corporationInfo)
            }
            R.id.mPrevious -> {
                // Saves before leaving, the same as the back icon.
                saveLocalInfo()
                finish()
            }
            R.id.mMerchantName -> {
                showToast("商户简称：\n门头经营名称+实际经营品类\n例：致胜便利店(请勿填写省市区)")
            }
            R.id.mBusinessScope -> {
                NavigationManager.openIndustry(this@CorporationBusinessInfoActivity, navigationParams)
            }
            R.id.mBusinessAddress -> {
                // Sets code "-1" in navigationParams before opening the area picker; the choice
                // comes back later as an AddrAreaEvent.
                navigationParams?.putString("code", "-1")
                NavigationManager.openAddrArea(this@CorporationBusinessInfoActivity, navigationParams)
            }
            R.id.mLicenceStartTime -> {
                KeyBoardUtils.hideKeyboard(v, this@CorporationBusinessInfoActivity)
                // The tapped view itself is given to the picker, and getBusiStime or getBusiEtime
                // later reads its text.
                PickerTimeUtils.showDatePicker(this@CorporationBusinessInfoActivity, v as TextView)
            }
            R.id.mLicenceEndTime -> {
                KeyBoardUtils.hideKeyboard(v, this@CorporationBusinessInfoActivity)
                PickerTimeUtils.showDatePicker(this@CorporationBusinessInfoActivity, v as TextView)
            }
            R.id.mBusinessLicense -> {
                // Set before the token check, so getOcrType returns "2" even when the scan is
                // refused.
                licenceOcrType = "2"
                if (!checkOcrAvailable()) return
                // The camera is opened once the permission request emits a grant.
                RxPermissions(this@CorporationBusinessInfoActivity)
                        .request(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(Consumer<Boolean> {
                            // A denied permission emits false, and nothing happens.
                            if (it) startCameraActivity()
                        })
            }
            /* 公司上传照片    */
            R.id.mUploadLicencePic -> {        //上传营业执照照片
                pendingPhotoType = "营业执照"
                photoKey = "uploadLicencePic"
                ChoiceDialog.show(this@CorporationBusinessInfoActivity, "0", this)
            }
            R.id.mUploadHandLicencePic -> {    //上传手持营业执照照片
                pendingPhotoType = "手持营业执照"
                photoKey = "uploadHandLicencePic"
                ChoiceDialog.show(this@CorporationBusinessInfoActivity, "0", this)
            }
            R.id.mBusinessPremisesLayout -> {   //营业场所照片
                pendingPhotoType = "营业场所"
                photoKey = "businessPremisesPhoto"
                ChoiceDialog.show(this@CorporationBusinessInfoActivity, "0", this)
            }
            R.id.mUploadDoorPic -> {            //门头照照片
                pendingPhotoType = "门头照"
                photoKey = "doorHeadPhoto"
                ChoiceDialog.show(this@CorporationBusinessInfoActivity, "0", this)
            }
            R.id.mCashRegisterRL -> {           //收银台照片
                pendingPhotoType = "收款台"
                photoKey = "busiCashierPho"
                ChoiceDialog.show(this@CorporationBusinessInfoActivity, "0", this)
            }
        }
    }

    override fun onEventReceived(event: BaseEvent) {
        // The event code decides the cast: 1000013 is read as an IndustryEvent and 1000002 as an
        // AddrAreaEvent; other codes are ignored.
        if (event.code == 1000013) {
            val tempEvent = event as IndustryEvent
            mccType = tempEvent.mccType
            customCode = tempEvent.customCode
            // icode becomes busiMccCode, which getBusiMccCode and the scope check read.
            busiMccCode = tempEvent.icode
            mBusinessScope.text = tempEvent.name
        }
        if (event.code == 1000002) {
            val tempEvent = event as AddrAreaEvent
            provinceCode = tempEvent.provinceCode
            cityCode = tempEvent.cityCode
            areaCode = tempEvent.countryCode
            // The names are joined with no separator here, unlike the space-separated text that
            // fillViews builds.
            mBusinessAddress.text = tempEvent.provinceName + tempEvent.cityName + tempEvent.countryName
        }
    }

    /**
     * invoke privilege(权限管理)
     */
    override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType {
        // When the check returns WAIT, the call is parked in pendingInvokeParam; any type is
        // returned as is, so TakePhoto can continue or stop.
        val type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam!!.method)
        if (PermissionManager.TPermissionType.WAIT == type) {
            pendingInvokeParam = invokeParam
        }
        return type
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the system result and the parked call back to TakePhoto, so it can continue the
        // capture or pick.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), pendingInvokeParam, this)
    }

    /**
     * Opts into the event bus that delivers the picker results to onEventReceived.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun showUploadSuccess(info: UploadPicResponse.UploadPicInfo) {
        // The server path goes into the field that the getters and checks use, while the preview
        // loads the local imagePath; a type that matches none of the five labels changes nothing,
        // but the draft is still saved.
        when (pendingPhotoType) {
            "营业执照" -> {
                licencePhotoPath = info.filePath ?: ""
                FrescoUtils.loadLocalImage(imagePath!!, mSdvLicencePic)
            }
            "手持营业执照" -> {
                handLicencePhotoPath = info.filePath ?: ""
                FrescoUtils.loadLocalImage(imagePath!!, mSdvHandLicencePic)
            }
            "营业场所" -> {
                placePhotoPath = info.filePath ?: ""
                FrescoUtils.loadLocalImage(imagePath!!, mSdvPlace)
            }
            "门头照" -> {
                doorPhotoPath = info.filePath ?: ""
                FrescoUtils.loadLocalImage(imagePath!!, mSdvDoor)
            }
            "收款台" -> {
                cashierPhotoPath = info.filePath ?: ""
                FrescoUtils.loadLocalImage(imagePath!!, mCashRegister)
            }
        }
        // Saves after each upload, so the server path survives leaving the screen.
        saveLocalInfo()
    }

    override fun showUploadFailure(info: UploadPicResponse.UploadPicInfo) {
        showToast(info.msg)
    }

    override fun onChangePhone() {
        // Each capture goes to a new temp file from createTempImageUri.
        getTakePhoto()?.onPickFromCapture(createTempImageUri())
    }

    override fun onChangeCard() {
        getTakePhoto()?.onPickFromGallery()
    }

    override fun getCustName(): String? {                   //商户名称
        return mName.text.toString()
    }

    override fun getBusiMccCode(): String? {                //营业范围
        return busiMccCode
    }

    override fun getProvince(): String? {                   //省
        return provinceCode
    }

    override fun getCity(): String? {                       //市
        return cityCode
    }

    override fun getArea(): String? {                       //区
        return areaCode
    }

    override fun getOfficeAddr(): String? {                 //办公地址
        return mAddress.text.toString()
    }

    override fun getBusiDoorPho(): String? {                //门头照片
        return doorPhotoPath
    }

    override fun getBusiPlacePho(): String? {               //营业场所照片
        return placePhotoPath
    }

    override fun getBusiCashierPho(): String? {             //收银台照片
        return cashierPhotoPath
    }

    override fun getOrganizCode(): String? {                //营业执照编号
        return mLicenceNum.text.toString()
    }

    override fun getBusiRegCapital(): String? {             //注册资金（万）
        return mRegisteredCapital.text.toString()
    }

    override fun getBusiLicPho(): String? {                 //企业营业执照照片
        return licencePhotoPath
    }

    override fun getBusiLicHoldPho(): String? {             //手持营业执照照片
        return handLicencePhotoPath
    }

    override fun getImageName(): String? {                  //图片名称
        return photoKey
    }

    override fun getImagePath(): String? {                  //拍照返回的地址
        return imagePath
    }

    /**
     * The bank getters read the draft through toString, so a null draft or field gives the text
     * "null".
     */
    override fun getAccountName(): String? {             //账户名称
        return corporationInfo?.accountName.toString()
    }

    /**
     * Unlike the other bank getters, the account number comes from realNameInfo and can be null.
     */
    override fun getAccountNo(): String? {               //银行账号
        return realNameInfo?.accountNo
    }

    override fun getBankCode(): String? {                //开户行代码
        return corporationInfo?.bankCode.toString()
    }

    override fun getBankName(): String? {                //开户行名称
        return corporationInfo?.bankName.toString()
    }

    override fun getSubCode(): String? {                 //开户支行（联行）代码
        return corporationInfo?.subCode.toString()
    }

    override fun getSubName(): String? {                 //支行名称
        return corporationInfo?.subName.toString()
    }

    override fun getRealName(): String? {                //真实姓名
        return realNameInfo?.realName
    }

    override fun getCertNo(): String? {                  //身份证号码
        return realNameInfo?.certNo
    }

    override fun getOpenProvince(): String? {            //开户行省CODE号
        return corporationInfo?.openProvince.toString()
    }

    override fun getOpenCity(): String? {                //开户行市CODE号
        return corporationInfo?.openCity.toString()
    }

    override fun getOpenCounty(): String? {              //开户行县CODE号
        return corporationInfo?.openCounty.toString()
    }

    override fun getBusiStime(): String? {               //营业执照起始日期
        return mLicenceStartTime.text.toString()
    }

    override fun getBusiEtime(): String? {               //营业执照到期日期
        return mLicenceEndTime.text.toString()
    }

    override fun getOcrType(): String? {                 //营业执照类型
        return licenceOcrType
    }

    override fun getStatus(): String? {                 //识别后状态
        return ocrStatus
    }

    override fun getChannelCode(): String? {            //渠道号
        return busCode
    }

    override fun showTradeDetail(info: OnlineTradeDetailResponse.OnlineTradeDetailInfo) {
        // Closes the earlier onboarding screens before opening the result page.
        AppManager.finishActivity(MerchantAccessActivity::class.java)                //关闭Activity栈之内的所有入网Activity
        AppManager.finishActivity(CorporationBankCardActivity::class.java)           //关闭Activity栈之内的所有入网Activity
        AppManager.finishActivity(CorporationUserInfoActivity::class.java)           //关闭Activity栈之内的所有入网Activity
        navigationParams?.putString("MERCHANT_IN_NEW_TITLE_TYPE", "0")
        navigationParams?.putString("CASH_COME_SOURCE", cashComeSource)
        navigationParams?.putString("TITLE", "企业商户入网")
        navigationParams?.putString("ADDREAL_MSG", info.msg)

        NavigationManager.openMerchantInNetResult(this, navigationParams)
        // The draft is emptied only on this success path; showTradeDetailFailure keeps it.
        clearSavedInfo()
        finish()
    }

    override fun showTradeDetailFailure(info: OnlineTradeDetailResponse.OnlineTradeDetailInfo) {
        showToast(info.msg)
    }

    override fun showBankcardInfo(info: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo) {
        LogUtils.log("saveOcrResultSuccess:", info.msg.toString())
    }

    override fun showBankcardError(info: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo) {
        showToast(info.msg)
    }


    /**
     * OCR识别结果回填
     */
    fun fillFromOcrResult(result: ResponseResult) {
        // Parses the raw OCR JSON into EnterpriseCode and copies the fields read below into the
        // form.
        val bean = FastJsonUtils.parseObject(result.jsonRes, EnterpriseCode::class.java)
        mLicenceNum.setText(bean.words_result.`社会信用代码`.words)
        mName.setText(bean.words_result.`单位名称`.words)
        // Chinese dates become dash-separated: 年 and 月 turn into - and 日 is dropped, so X年Y月Z日
        // becomes X-Y-Z.
        mLicenceStartTime.setText(bean.words_result.`成立日期`.words.replace("年","-").replace("月","-").replace("日",""))
        mLicenceEndTime.setText(bean.words_result.`有效期`.words.replace("年","-").replace("月","-").replace("日",""))
        mBusinessScope.setText(bean.words_result.`经营范围`.words)
        // The short address runs up to and including the first 市, so A省B市C区D路 gives A省B市; with no
        // 市, indexOf returns -1 and the text is empty. Only the text changes; provinceCode and the
        // other codes keep their earlier values.
        mBusinessAddress.setText(bean.words_result.`地址`.words.substring(0, bean.words_result.`地址`.words.indexOf("市") + 1))
        mAddress.setText(bean.words_result.`地址`.words)
    }

    private fun postResultAndFinish() {
        // Maps the screen that started the flow to an event code; null or any other source gets
        // 1000009. For example, CASH_COME_SOURCE "CASH" posts code 1000011.
        val cashAccountEvent = CashAccountEvent()
        if (cashComeSource != null){
            when(cashComeSource){
                "HOME_FRAGMENT" -> cashAccountEvent.code = 1000022        //首页返回结果
                "MINE_FRAGMENT" -> cashAccountEvent.code = 1000023        //我的页面返回结果
                "CASH" -> cashAccountEvent.code = 1000011                 //提现过来的
                "AGGREGATE_FRAGMENT" -> cashAccountEvent.code = 1000025
                else -> cashAccountEvent.code = 1000009
            }
        } else {
            cashAccountEvent.code = 1000009
        }
        // Marks the event as a refresh request, then posts it, clears the draft and finishes, in
        // that order.
        cashAccountEvent.isRefresh = true
        postEvent(cashAccountEvent)
        clearSavedInfo()
        finish()
    }
}
