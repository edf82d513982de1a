/*
 * Real-name verification screen where the user types, or scans from the front of an ID card, a
 * name and ID number, then submits them. initState starts fetching a Baidu OCR token
 * asynchronously, and hasInitSuccess records whether that fetch succeeded. The scan button needs
 * that token and camera and storage permission, then opens the OCR camera activity, which writes
 * to FileUtil's save file. onActivityResult recognizes that file and fills the name and ID fields.
 * Confirm hands off to the presenter, which reads getName/getIDNumber back from this view and
 * later calls handleVerifyResult or showError.
 */
package com.elrazo.partner.view.mine.activity.bind.idVerifyMyInfo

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
import com.elrazo.partner.utils.FileUtil
import com.elrazo.partner.utils.LogUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.OtherUtils
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.mine_activity_idverify_myinfo.*

import java.io.File

class IDVerifyMyInfoActivity : BackBaseActivity<IDVerifyMyInfoContract.View, IDVerifyMyInfoPresenter>(), IDVerifyMyInfoContract.View {

    /**
     * Set only inside the token callback; while false, both the scan button (via hasGotToken) and
     * recIDCard refuse to run, and an error callback leaves it false.
     */
    private var hasInitSuccess: Boolean = false
    private var mProgressDialog: ProgressDialog? = null
    /**
     * OCR gender mapped to 1 for "男" and 2 for "女"; any other or missing value leaves the current
     * value, which starts at 0.
     */
    private var gender = 0
    /**
     * Nullable because intentExtras may be absent; handleVerifyResult unwraps it with !!, so it
     * must be set before a status "2" result arrives.
     */
    private var electronicAccount: Boolean? = null
    private var cashComeSource: String? = null
    private val REQUEST_CODE_CAMERA = 101


    /**
     * The output path comes from FileUtil.getSaveFile and is derived again in onActivityResult, so
     * both calls must yield the same file; "IDCardFront" is echoed back as contentType and checked
     * there.
     */
    private fun openCamera() {
        val intent = Intent(this, CameraActivity::class.java)
        val file = FileUtil.getSaveFile(application)
        intent.putExtra("outputFilePath", file.absolutePath)
        intent.putExtra("contentType", "IDCardFront")
        startActivityForResult(intent, REQUEST_CODE_CAMERA)
    }


    /**
     * Guards the scan button: when the token is missing it logs and tells the user to type the
     * data in by hand, and returns false so the caller stops.
     */
    private fun hasGotToken(): Boolean {
        if (!hasInitSuccess) {
            LogUtils.log("baidu_ocr:", "token还未成功获取")
            showToast("文字识别开启失败，请手动输入！")
        }
        return hasInitSuccess
    }


    /**
     * Asynchronous: this returns at once, and hasInitSuccess turns true only when onResult runs
     * later, so a tap before then is rejected.
     */
    private fun initAccessToken() {
        OCR.getInstance(this).initAccessTokenWithAkSk(object : OnResultListener<AccessToken> {
            override fun onResult(result: AccessToken) {
                result.accessToken
                hasInitSuccess = true
            }

            override fun onError(error: OCRError) {
                error.printStackTrace()
                LogUtils.log("AK，SK方式获取token失败", error.message)
            }
        }, applicationContext, OtherUtils.getOcrApiKey(), OtherUtils.getOcrSecretKey())
    }


    /**
     * The spinner is only created while the activity is not finishing; both callbacks and
     * onDestroy dismiss it if present.
     */
    private fun recIDCard(idCardSide: String, filePath: String) {
        if (!hasInitSuccess) {
            showToast("识别失败，请检查图片质量！")
            return
        }
        val file = File(filePath)
        if (!isFinishing) {
            mProgressDialog = ProgressDialog(this)
            mProgressDialog?.apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setCanceledOnTouchOutside(false)
                setProgressStyle(ProgressDialog.STYLE_SPINNER)
                setMessage("正在识别")
                show()
            }
        }
        val param = IDCardParams()
        param.setImageFile(file)
        // 设置身份证正反面
        param.setIdCardSide(idCardSide)
        // 设置方向检测
        param.setDetectDirection(true)
        // 设置图像压缩质量
        param.setImageQuality(40)

        // Each field is overwritten only when OCR returns a non-empty value, so text already typed
        // survives a partial result; e.g. gender "女" sets gender = 2.
        OCR.getInstance(this).recognizeIDCard(param, object : OnResultListener<IDCardResult> {
            override fun onResult(result: IDCardResult?) {
                mProgressDialog?.run {
                    if (this.isShowing)
                        dismiss()
                }
                LogUtil.e("tag", result!!.toString())

                //姓名
                if (result.name != null && TextUtils.isEmpty(result
                                .name.toString()).not()) {
                    mName.setText(result.name.toString())
                }
                if (result.idNumber != null && TextUtils.isEmpty(result
                                .idNumber.toString()).not()) {
                    mID.setText(result.idNumber.toString())
                }

                //性别
                if (result.gender != null && TextUtils.isEmpty(result
                                .gender.toString()).not()) {
                    if ("男" == result.gender.toString()) {
                        gender = 1
                    } else if ("女" == result.gender.toString()) {
                        gender = 2
                    }
                }
            }

            override fun onError(error: OCRError) {
                mProgressDialog?.run {
                    if (this.isShowing)
                        dismiss()
                }
                LogUtil.d("onError: ${error.errorCode}")
                LogUtil.d("onError: ${error.message}")

                // Error codes 429 and 510 are treated as a recognition quota limit; any other code
                // gets the generic retry message.
                if (429 == error.errorCode || 510 == error.errorCode) {
                    showToast("识别次数限制，请手动录入")
                } else {
                    showToast("识别失败，请重新尝试")
                }
            }
        })
    }

    override fun createPresenter(): IDVerifyMyInfoPresenter? {
        return IDVerifyMyInfoPresenter()
    }

    override fun showError(msg: String?) {
        showToast(msg)
    }

    override fun initData() {
        super.initData()
        mConfirm.setOnClickListener(this)
        mBankCardOCR.setOnClickListener(this)
    }

    override fun getName(): String? {
        return mName.text.toString()
    }

    override fun getIDNumber(): String? {
        return mID.text.toString()
    }

    override fun initState() {
        super.initState()
        setActionBarTitle("实名认证")
        electronicAccount = intentExtras?.getBoolean("ELECTRONIC_ACCOUNT_ATTEST")
        cashComeSource = intentExtras?.getString("CASH_COME_SOURCE")

        // Runs once per activity creation; there is no retry here, so a failed fetch disables
        // scanning for this screen.
        initAccessToken()
    }


    override fun handleVerifyResult(data: VerifyCertificateResponse.VerifyCertificateInfo) {

        // Status "2" goes on to bank card binding with the entered name and ID; status "1" opens
        // the info screen; any other status does nothing.
        when (data.verifyStatus) {

            "2" -> {

                navigationParams?.putString("ID_VERIFY_CERT_NBR", getIDNumber())
                navigationParams?.putString("ID_VERIFY_NAME", getName())
                navigationParams?.putString("CASH_COME_SOURCE", cashComeSource)
                // Throws if the ELECTRONIC_ACCOUNT_ATTEST extra was missing, because
                // electronicAccount is then null.
                navigationParams?.putBoolean("ELECTRONIC_ACCOUNT_ATTEST", electronicAccount!!)
                navigationParams?.putBoolean("ID_VERIFY_MY_INFO", true)
                navigationParams?.putBoolean("CASH_IS_SHOW_USER_DATA", true)
                NavigationManager.openBindCard(this, navigationParams)
            }

            "1" -> {

                navigationParams?.putString("CASH_COME_SOURCE", cashComeSource)
                NavigationManager.openShowInfo(this, navigationParams)
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result for REQUEST_CODE_CAMERA is handled; the image path is
        // recomputed from FileUtil rather than read from the returned intent.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CAMERA) data?.run {
            val contentType = getStringExtra("contentType")
            val outputFile = FileUtil.getSaveFile(applicationContext)
            val filePath = outputFile.absolutePath
            if (!TextUtils.isEmpty(contentType) && "IDCardFront" == contentType && !TextUtils.isEmpty(filePath)) {
                LogUtil.d(filePath)
                // "front" matches the "IDCardFront" content type requested in openCamera.
                filePath?.let { recIDCard("front", it) }
            }
        }
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog window is not left attached to a
        // destroyed activity.
        mProgressDialog?.dismiss()
        super.onDestroy()
        // 释放内存资源
        OCR.getInstance(this)?.release()
    }

    override fun onMultiClick(v: View) {
        when (v.id) {

            R.id.mBankCardOCR -> {
                if (!hasGotToken())
                    return
                // RxPermissions emits true only when every requested permission is granted, so
                // denying either one shows the hint instead of opening the camera.
                RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(object : Consumer<Boolean> {
                            override fun accept(v: Boolean?) {
                                if (v == true) {
                                    openCamera()
                                } else {
                                    showToast("请开启相机和存储权限后重试")
                                }
                            }
                        })
            }

            R.id.mConfirm -> {
                // Validation and the network call happen in the presenter, which reads the fields
                // back through getName/getIDNumber.
                presenter?.submitVerify()
            }

        }

    }


    override val layoutId: Int get() {
        return R.layout.mine_activity_idverify_myinfo
    }

}
