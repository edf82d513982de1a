/*
 * Hosts the terminal-binding screen, where the user types or scans a terminal serial number and
 * confirms the bind. Scanning first asks for camera and storage permissions, then writes the
 * scanned code into the serial field. Confirming hands off to TerminalBindPresenter, which reads
 * the field back through getTerminalSn. On success the screen opens the merchant result page with
 * the incoming navigation params and closes itself.
 */
package com.elrazo.partner.view.report.activity.terminalBindList.bindTerminal

import android.Manifest
import android.content.Intent
import com.google.zxing.integration.android.IntentIntegrator
import com.elrazo.partner.R
import com.elrazo.partner.base.PermissionsActivity
import com.elrazo.partner.model.data.report.TerminalBindResponse
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.main.activity.sweep.SweepActivity
import kotlinx.android.synthetic.main.activity_terminal_bind_new_activity.*

class TerminalBindNewActivity : PermissionsActivity<TerminalBindContract.View, TerminalBindPresenter>(),
        TerminalBindContract.View {

    private val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
    private val permissionRationale = arrayOf("需要申请摄像机和手机存储的权限")

    // Tags the scan launch so onActivityResult can tell the scanner's result apart from other
    // results.
    private val scanRequestCode = 1001

    override fun createPresenter(): TerminalBindPresenter? {
        return TerminalBindPresenter()
    }

    override fun onBindSuccess(info: TerminalBindResponse.TerminalBindInfo) {
        // Tags the incoming navigation params before forwarding them; when they are null nothing
        // is added and null is passed on.
        this@TerminalBindNewActivity.navigationParams?.run {
            this.putString("MERCHANT_IN_NEW_TITLE_TYPE", "2")
        }
        NavigationManager.openMerchantInNetResult(this@TerminalBindNewActivity, navigationParams)
        // Finishing removes the bind form once the result page has been opened.
        this@TerminalBindNewActivity.finish()
    }

    override fun getTerminalSn(): String {
        return mTerminalSN.text.toString()
    }

    override fun initViews() {
        super.initViews()

        mABC.titleTextView.text = "终端绑定"
        mABC.leftIconView.setOnClickListener {
            this@TerminalBindNewActivity.finish()
        }
    }

    override fun initListeners() {
        super.initListeners()

        mConfirm.setOnClickListener(this)
        mIDOCR.setOnClickListener(this)
    }

    override val layoutId: Int get() {
        return R.layout.activity_terminal_bind_new_activity
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled or empty scan leaves contents null, which shows a prompt to retry or type
        // the number instead of clearing the field.
        if (requestCode == scanRequestCode) {
            val scanResult = IntentIntegrator.parseActivityResult(resultCode, data)
            val contents = scanResult.contents
            if (contents != null) {
                mTerminalSN.setText(contents)
            } else {
                showToast("请重新尝试或者手动输入!")
            }
        }
    }

    // Runs once the camera and storage permissions are granted
    override fun startScan() {
        // Accepts only CODE_128, allows rotation, uses SweepActivity as the camera screen and tags
        // the launch with scanRequestCode.
        val integrator = IntentIntegrator(this)
        integrator.setDesiredBarcodeFormats("CODE_128")
        integrator.setOrientationLocked(false)
        integrator.setCaptureActivity(SweepActivity::class.java)
        integrator.setRequestCode(scanRequestCode)
        integrator.initiateScan()
    }

    override fun onMultiClick(v: android.view.View) {
        super.onMultiClick(v)

        // The views registered in initListeners are routed here by id.
        when (v.id) {
            R.id.mIDOCR -> {
                requestPermissionsWithRationale(permissions, permissionRationale)
            }
            R.id.mConfirm -> {
                presenter?.run {
                    this.submitBind()
                }
            }
        }
    }

    override fun showErrorMessage(msg: String?) {
        showToast(msg)
    }
}
