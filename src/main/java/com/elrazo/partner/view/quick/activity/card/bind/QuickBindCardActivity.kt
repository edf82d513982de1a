/*
 * Runs the bind-payment-card screen: it reads the card number, reserved phone and SMS code fields,
 * passes send-code and bind clicks to the presenter, and shows the outcomes as toasts or dialogs.
 * A successful code request starts a countdown on the stored TimeTaskEvent. Ticks arriving through
 * onEventReceived keep the send button disabled until the count reaches 0. For card scanning,
 * initState asks the Baidu OCR SDK for an access token. Only after that succeeds does the scan
 * button open the camera, and the captured image is recognized in recognizeBankCard11 to fill the
 * card field.
 */
package com.elrazo.partner.view.quick.activity.card.bind

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import cn.forward.androids.utils.LogUtil
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.baidu.ocr.sdk.model.BankCardParams
import com.baidu.ocr.sdk.model.BankCardResult
import com.baidu.ocr.ui.camera.CameraActivity
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.base.VerifyCodeInfo
import com.elrazo.partner.model.data.quick.OnlineBindCardResponse
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.TimeTaskEvent
import com.elrazo.partner.utils.CountTimeUtils
import com.elrazo.partner.utils.FileUtil
import com.elrazo.partner.utils.LogUtils
import com.elrazo.partner.utils.OtherUtils
import com.elrazo.partner.widgets.ClearEditText
import com.elrazo.partner.widgets.CommonDialogFragment
import com.lihang.ShadowLayout
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File

class QuickBindCardActivity : BackBaseActivity<QuickBindCardContract.View, QuickBindCardPresenter>(), QuickBindCardContract.View {

    /**
     * Created in initState. The type string set on timeTaskEvent is the same literal
     * onEventReceived matches and onDestroy cancels, so all three must stay identical.
     */
    private var countTimer: CountTimeUtils? = null
    private var timeTaskEvent: TimeTaskEvent? = null
    /**
     * Set to true only by the access-token success callback in initOcr and never reset, so a
     * failed token request disables scanning for the life of this activity.
     */
    private var tokenReady = false
    /**
     * Kept as a field so the asynchronous OCR callbacks can dismiss the dialog that
     * recognizeBankCard11 showed; stays null if the activity was finishing when recognition
     * started.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Links the startActivityForResult call in openCamera to the requestCode check in
     * onActivityResult.
     */
    private val cameraRequestCode = 0x66

    override fun createPresenter(): QuickBindCardPresenter? {
        return QuickBindCardPresenter()
    }

    /**
     * The info argument is not read; the title and message are fixed, and the confirm action is
     * empty.
     */
    override fun showBindCardFailed(info: OnlineBindCardResponse.OnlineBindCardInfo) {
        CommonDialogFragment.CommonDialogBuilder()
            .withMessage("非常抱歉，您的银行卡未审核通过，请尝试重新绑卡！")
            .withTitle("绑卡失败")
            .setConfirmBtn("重新绑卡") {

            }
            .withAutoDismiss(true)
            .build().show(supportFragmentManager, "test")

    }

    /**
     * Each getter looks the field up again and returns its text at call time, so the presenter
     * always validates and sends the latest input.
     */
    override fun getPhone(): String? {
        val mPhone = findViewById<ClearEditText>(R.id.mPhone)
        return mPhone.text.toString()
    }

    override fun getCardNumber(): String? {
        val mCard = findViewById<ClearEditText>(R.id.mCard)
        return mCard.text.toString()
    }

    override fun getVerifyCode(): String? {
        val mCode = findViewById<ClearEditText>(R.id.mCode)
        return mCode.text.toString()
    }

    /**
     * The event and timer must exist before showSendCodeSuccess dereferences timeTaskEvent with
     * !!. initOcr starts an asynchronous token request whose result is only seen later through
     * tokenReady.
     */
    override fun initState() {
        super.initState()
        timeTaskEvent = TimeTaskEvent()
        timeTaskEvent?.type = "send_code_type_quick_bind_card"
        countTimer = CountTimeUtils()
        initOcr()
    }

    /**
     * Events that are not TimeTaskEvents are ignored, and a tick does not replace the stored one
     * that showSendCodeSuccess counts down with. A count of 0 re-enables the send button with the
     * "reacquire" label. Any other count keeps the button disabled and shows the seconds left.
     */
    override fun onEventReceived(event: BaseEvent) {
        val timeTaskEvent = event as? TimeTaskEvent ?: return
        when (timeTaskEvent?.type) {
            "send_code_type_quick_bind_card" -> {
                if (timeTaskEvent!!.count.toInt() == 0) {
                    findViewById<TextView>(R.id.mSend).setText(resources.getString(R.string.res_reacquire))
                    findViewById<TextView>(R.id.mSend).setEnabled(true)
                } else {
                    findViewById<TextView>(R.id.mSend).setEnabled(false)
                    findViewById<TextView>(R.id.mSend).setText("${timeTaskEvent!!.count}s")
                }
            }
            else -> {
            }
        }
    }

    override fun showSendCodeFailed(info: VerifyCodeInfo) {
        showToast(info.msg)
    }

    override fun showSendCodeSuccess(info: VerifyCodeInfo) {
        showToast(info.msg)
        // The countdown starts at 60 with the stored event, whose type is the one onEventReceived
        // handles.
        countTimer?.startCountDown(60, timeTaskEvent!!, null)
    }

    override val layoutId: Int
        get() = R.layout.quick_activity_bind_card

    override fun showBindCardSuccess(info: OnlineBindCardResponse.OnlineBindCardInfo) {

        CommonDialogFragment.CommonDialogBuilder()
            .withMessage("付款卡绑定成功！！")
            .withTitle("绑卡成功")
            .setConfirmBtn("完成") {
                // Only the success dialog closes the screen, and only when its confirm button is
                // pressed.
                finish()
            }
            .withAutoDismiss(true)
            .build().show(supportFragmentManager, "test")

    }

    override fun initData() {
        super.initData()
        // This activity is the listener for all three views, and their clicks are handled in
        // onMultiClick.
        findViewById<TextView>(R.id.mSend).setOnClickListener(this)
        findViewById<ShadowLayout>(R.id.mSlNext).setOnClickListener(this)
        findViewById<ImageView>(R.id.mBankCardOCR).setOnClickListener(this)
    }

    /**
     * Opts in to event delivery, which onEventReceived needs for the countdown ticks.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun initViews() {
        super.initViews()
        setActionBarTitle("绑定付款卡")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown by its type string so no ticks arrive after destruction, then
        // releases the OCR client.
        CountTimeUtils.cancel("send_code_type_quick_bind_card")
        val instance = OCR.getInstance(this)
        instance?.release()
    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mSend -> {
                presenter?.sendCode()
            }
            R.id.mSlNext -> {
                presenter?.bindCard()
            }
            R.id.mBankCardOCR -> {
                // When the token is not ready, checkOcrReady has already shown a toast, and no
                // permission request or camera launch follows.
                if (!checkOcrReady()) return
                // RxPermissions emits a single boolean that is true only when both camera and
                // storage permissions are granted; on denial nothing is shown.
                RxPermissions(this)
                    .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe { granted ->
                        if (granted) openCamera()
                    }
            }
        }
    }

    private fun openCamera() {
        val intent = Intent(this, CameraActivity::class.java)
        val file = FileUtil.getSaveFile(application)
        // onActivityResult later recomputes this path with FileUtil.getSaveFile instead of reading
        // it from the result, so both calls must yield the same file; a null file throws here.
        intent.putExtra("outputFilePath", file!!.absolutePath)
        // The camera screen returns this content type, and onActivityResult only recognizes
        // results tagged "bankCard".
        intent.putExtra("contentType", "bankCard")
        startActivityForResult(intent, cameraRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled captures, other request codes and a missing result intent are all ignored.
        if (resultCode == Activity.RESULT_OK && cameraRequestCode == requestCode && data != null) {
            val contentType =
                data.getStringExtra("contentType")
            val file = FileUtil.getSaveFile(applicationContext)
            val filePath = file!!.absolutePath
            if (!TextUtils.isEmpty(contentType) && "bankCard" == contentType) {
                if (!TextUtils.isEmpty(filePath)) {
                    LogUtil.d(filePath)
                    recognizeBankCard11(filePath)
                }
            }
        }
    }

    private fun recognizeBankCard11(filePath: String?) {
        // A missing image file ends the scan silently, without a dialog or toast.
        val file = File(filePath)
        if (!file.exists()) {
            return
        }
        val param = BankCardParams()
        param.setImageFile(file)
        // The dialog is skipped while finishing; the callbacks use safe calls, so a null dialog is
        // tolerated.
        if (!isFinishing) {
            progressDialog = ProgressDialog(this)
            progressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            progressDialog?.setCanceledOnTouchOutside(false)
            progressDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            progressDialog?.setMessage("正在识别")
            progressDialog?.show()
        }
        OCR.getInstance(this).recognizeBankCard(param, object : OnResultListener<BankCardResult> {
            override fun onResult(result: BankCardResult?) {
                if (progressDialog?.isShowing == true) progressDialog?.dismiss()
                // A null result or empty number leaves the card field unchanged.
                if (result != null && !TextUtils.isEmpty(result.bankCardNumber)) {
                    // All whitespace is removed, e.g. "1234 5678 9012" becomes "123456789012".
                    val trim =
                        result.bankCardNumber.replace("\\s".toRegex(), "")
                    findViewById<ClearEditText>(R.id.mCard).setText(trim)
                }
            }

            override fun onError(error: OCRError) {
                if (progressDialog?.isShowing == true) progressDialog?.dismiss()
                LogUtil.d("onError: ${error.errorCode}")
                LogUtil.d("onError: ${error.message}")
                // Error codes 429 and 510 get a toast asking for manual entry; every other code
                // gets a retry toast.
                when (error.errorCode) {
                    429, 510 -> {
                        showToast("识别次数限制，请手动录入")
                    }
                    else -> {
                        showToast("识别失败，请重新尝试")
                    }
                }

            }

        })
    }

    private fun initOcr() {
        val client = OCR.getInstance(this)
        val listener = object : OnResultListener<AccessToken> {
            override fun onResult(result: AccessToken) {
                LogUtil.d("token：${result.accessToken}")
                tokenReady = true
            }

            override fun onError(error: OCRError) {
                error.printStackTrace()
            }
        }
        // The key pair comes from OtherUtils. Success flips tokenReady, while failure only prints
        // the stack trace, so later scan clicks fall into the not-ready toast in checkOcrReady.
        client.initAccessTokenWithAkSk(
            listener,
            applicationContext, OtherUtils.getOcrApiKey(), OtherUtils.getOcrSecretKey()
        )
    }

    /**
     * Logs and toasts only in the not-ready case, and returns the flag either way.
     */
    private fun checkOcrReady(): Boolean {
        if (!tokenReady) {
            LogUtils.log("baidu_ocr:", "token还未成功获取")
            showToast("文字识别开启失败，请手动输入")
        }
        return tokenReady
    }
}
