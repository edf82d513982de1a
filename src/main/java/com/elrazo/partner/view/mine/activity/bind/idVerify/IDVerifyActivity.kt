/*
 * Collects a person's name and ID-card number for real-name verification, either typed in or read
 * from a photo of the card's front by an OCR SDK. At setup it asks the SDK for an access token,
 * and only that token callback sets ocrReady. The scan button then checks readiness, asks for
 * camera and storage permissions and opens the camera screen, and the saved image goes to ID-card
 * recognition, which fills the input fields. The confirm button hands off to the presenter, which
 * reads the fields back through getName and getIdNumber and answers with onCertificateVerified or
 * onCertificateFailed.
 */
package com.elrazo.partner.view.mine.activity.bind.idVerify

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.Window

import cn.forward.androids.utils.LogUtil

import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.baidu.ocr.sdk.model.IDCardParams
import com.baidu.ocr.sdk.model.IDCardResult
import com.baidu.ocr.ui.camera.CameraActivity
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.mine.VerifyCertificateResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse
import com.elrazo.partner.model.data.verify.UpdateFaceAuthResponse
import com.elrazo.partner.model.data.verify.UpdateRealAuthResponse
import com.elrazo.partner.utils.FileUtil
import com.elrazo.partner.utils.LogUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.OtherUtils
import com.tbruyelle.rxpermissions2.RxPermissions

import kotlinx.android.synthetic.main.mine_activity_id_verify.*

import java.io.File

class IDVerifyActivity : BackBaseActivity<IDVerifyContract.View, IDVerifyPresenter>(), IDVerifyContract.View {

    /**
     * Sent with the camera intent and checked in onActivityResult, so only this screen's camera
     * reply triggers recognition.
     */
    private val cameraRequestCode = 101

    /**
     * Only the token success callback sets this, and nothing resets it to false, so a failed token
     * request leaves OCR off for as long as this screen lives.
     */
    private var ocrReady = false
    /**
     * A new dialog is made for each recognition, and whichever recognition callback runs dismisses
     * it.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Stays 0 unless OCR returns a gender of "男" (set to 1) or "女" (set to 2).
     */
    private var gender: Int = 0
    /**
     * Null when intentExtras is null; the status "2" branch of onCertificateVerified unwraps it
     * with !!, so that path needs it set.
     */
    private var electronicAccountAttest: Boolean? = null
    /**
     * Passed on unchanged to whichever screen onCertificateVerified opens next.
     */
    private var cashComeSource: String? = null

    /**
     * onActivityResult rebuilds the image path from FileUtil.getSaveFile, so the camera must write
     * to that same path.
     */
    private fun openIdCardCamera() {
        val intent = Intent(this, CameraActivity::class.java)
        val file = FileUtil.getSaveFile(application)
        //设置 OutPutPath
        intent.putExtra("outputFilePath", file.absolutePath)
        //设置 ContentType,正面为front
        intent.putExtra("contentType", "IDCardFront")
        startActivityForResult(intent, cameraRequestCode)
    }

    /**
     * Runs before the permission request, so the user gets the manual-entry prompt instead of a
     * permission dialog when recognition cannot work.
     */
    private fun checkOcrReady(): Boolean {
        if (!ocrReady) {
            LogUtils.e("baidu_ocr:", "token还未成功获取")
            showToast("文字识别开启失败，请手动输入！")
        }
        return ocrReady
    }

    /**
     * Runs asynchronously and is called only from initState; on failure it only logs, so ocrReady
     * stays false.
     */
    private fun initOcrAccessToken() {
        OCR.getInstance(this).initAccessTokenWithAkSk(object : OnResultListener<AccessToken> {
            override fun onResult(result: AccessToken) {
                ocrReady = true
            }

            override fun onError(error: OCRError) {
                error.printStackTrace()
                LogUtils.e("AK，SK方式获取token失败", error.message)
            }
        }, applicationContext, OtherUtils.getOcrApiKey(), OtherUtils.getOcrSecretKey())
    }

    //ocr识别
    private fun recognizeIdCardImage(idCardSide: String, filePath: String) {
        // Checked again here, because this method is reached from the camera result and not from
        // the guarded button.
        if (!ocrReady) {
            showToast("识别失败，请检查图片质量！")
            return
        }
        val file = File(filePath)
        // The dialog is not shown on a finishing activity, which is why both callbacks check for
        // null and isShowing before dismissing.
        if (!isFinishing) {
            progressDialog = ProgressDialog(this)
            progressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            progressDialog?.setCanceledOnTouchOutside(false)
            progressDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            progressDialog?.setMessage("正在识别")
            progressDialog?.show()
        }
        // 身份证识别参数设置
        val param = IDCardParams()
        param.setImageFile(file!!)
        // 设置身份证正反面
        param.setIdCardSide(idCardSide)
        // 设置方向检测
        param.setDetectDirection(true)
        param.setImageQuality(40)
        // 调用身份证识别服务
        OCR.getInstance(this).recognizeIDCard(param, object : OnResultListener<IDCardResult?> {
            // Each field is copied only when non-empty, so a field OCR could not read keeps
            // whatever the user already typed.
            override fun onResult(result: IDCardResult?) {
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
                LogUtil.e("tag", result!!.toString())
                if (result!!.name != null && !TextUtils.isEmpty(result.name.toString())) {
                    mName.setText(result.name.toString())
                }
                if (result!!.idNumber != null && !TextUtils.isEmpty(result.idNumber.toString())) {
                    mID.setText(result.idNumber.toString())
                }
                if (result!!.gender != null && !TextUtils.isEmpty(result.gender.toString())) {
                    if ("男" == result.gender.toString()) {
                        gender = 1
                    } else if ("女" == result.gender.toString()) {
                        gender = 2
                    }
                }
            }

            override fun onError(error: OCRError) {
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
                LogUtil.d("onError: " + error.errorCode.toString())
                LogUtil.d("onError: " + error.message.toString())
                // Error codes 429 and 510 get the recognition-limit message; any other code gets
                // the generic retry message.
                if (error.errorCode == 429 || error.errorCode == 510) {
                    showToast("识别次数限制，请手动录入")
                } else {
                    showToast("识别失败，请重新尝试")
                }
            }
        })
    }


    override fun createPresenter(): IDVerifyPresenter? {
        return IDVerifyPresenter()
    }

    override fun onCertificateFailed(msg: String?) {
        showToast(msg)
    }

    /**
     * Sets this activity as the listener for both buttons; onMultiClick picks the action by view
     * id.
     */
    override fun initData() {
        super.initData()
        mConfirm.setOnClickListener(this)
        mBankCardOCR.setOnClickListener(this)
    }

    /**
     * Read by the presenter during validation and submission, and again when forwarding to the
     * bind-card screen.
     */
    override fun getName(): String? {
        return mName.text.toString()
    }

    override fun getIdNumber(): String? {
        return mID.text.toString()
    }

    /**
     * Reads the extras and starts the token request at setup, so readiness is settled before the
     * scan button is checked.
     */
    override fun initState() {
        super.initState()
        setActionBarTitle("实名认证")
        electronicAccountAttest = intentExtras?.getBoolean("ELECTRONIC_ACCOUNT_ATTEST")
        cashComeSource = intentExtras?.getString("CASH_COME_SOURCE")
        initOcrAccessToken()
    }

    /**
     * Empty, like the face-auth and company-account callbacks below; this screen acts only on
     * certificate results.
     */
    override fun onRealAuthFailed(info: UpdateRealAuthResponse.UpdateRealAuthInfo) {

    }

    override fun onRealAuthVerified(info: UpdateRealAuthResponse.UpdateRealAuthInfo) {

    }

    /**
     * Status "2" forwards ID number, name, source and the attest flag to the bind-card screen;
     * status "1" forwards only the source to the info screen; any other status does nothing.
     */
    override fun onCertificateVerified(info: VerifyCertificateResponse.VerifyCertificateInfo) {
        when (info.verifyStatus) {
            "2" -> {
                navigationParams?.putString("ID_VERIFY_CERT_NBR", getIdNumber());//用户身份证号
                navigationParams?.putString("ID_VERIFY_NAME", getName());//用户姓名
                navigationParams?.putString("CASH_COME_SOURCE", cashComeSource);
                navigationParams?.putBoolean("ELECTRONIC_ACCOUNT_ATTEST", electronicAccountAttest!!);
                NavigationManager.openBindCard(this, navigationParams)
            }
            "1" -> {
                navigationParams?.putString("CASH_COME_SOURCE", cashComeSource);
                NavigationManager.openShowInfo(this, navigationParams)
            }
        }
    }

    override fun onFaceAuthVerified(info: UpdateFaceAuthResponse.UpdateFaceAuthInfo) {

    }

    override fun onFaceAuthFailed(msg: String?) {

    }

    override fun onCompanyAccountVerified(info: CompanyAccountRealNameResponse.CompanyAccountRealNameItem) {

    }

    override fun onCompanyAccountFailed(msg: String?) {

    }

    override val layoutId: Int get() {
        return R.layout.mine_activity_id_verify
    }

    /**
     * Needs an OK result, the matching request code and non-null data; only content type
     * "IDCardFront" starts recognition, and it always uses side "front".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == cameraRequestCode && data != null) {
            val contentType = data.getStringExtra("contentType")
            val file = FileUtil.getSaveFile(applicationContext)
            val filePath = file.absolutePath
            if (!TextUtils.isEmpty(contentType)) {
                if ("IDCardFront" == contentType && !TextUtils.isEmpty(filePath)) {
                    LogUtil.d(filePath)
                    recognizeIdCardImage("front", filePath)
                }
            }
        }
    }

    /**
     * Releases the OCR instance's memory when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        //释放OCR占用的内存
        OCR.getInstance(this)?.release()
    }

    /**
     * Confirm submits through the presenter, which validates first; scan opens the camera only
     * after the readiness check passes and the permission request reports every permission
     * granted.
     */
    override fun onMultiClick(v: View) {
        when (v.id) {
            com.pos.fuyu.R.id.mConfirm -> {
                presenter?.submitIdVerify()
            }
            R.id.mBankCardOCR -> {
                if (!checkOcrReady()) {
                    return
                }
                RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe { granted ->
                            if (granted) {
                                openIdCardCamera()
                            }
                        }
            }
        }
    }

}
