/*
 * Drives the screen that swaps a merchant's POS terminal for a new one. initData fills the
 * merchant details and the old terminal serial from intent extras. The new code comes from a
 * CODE_128 scan or from TerminalSearchActivity, and onActivityResult tells the two apart by
 * request code. Confirm calls presenter.submit, which reads the codes back through the getters.
 * The presenter then calls onSwapSuccess or onSwapFailure, and each opens the bind result screen
 * and finishes.
 */
package com.elrazo.partner.view.pos.activity.newterminalBind

import android.Manifest
import android.content.Intent
import android.view.View

import com.google.zxing.integration.android.IntentIntegrator
import com.elrazo.partner.R
import com.elrazo.partner.base.PermissionsActivity
import com.elrazo.partner.model.data.home.MerchantResponse
import com.elrazo.partner.model.data.pos.MerTerminalSwapResponse
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.main.activity.sweep.SweepActivity
import com.elrazo.partner.view.pos.activity.search.TerminalSearchActivity

import kotlinx.android.synthetic.main.report_activity_new_terminal_binding.*

class NewTerminalBindingActivity : PermissionsActivity<NewTerminalBindingContract.View,
        NewTerminalBindingPresenter>(), NewTerminalBindingContract.View {

    // Scans only CODE_128 barcodes, with SweepActivity as the capture screen, and tags the request
    // with scanRequestCode so onActivityResult can route the result.
    override fun startScan() {
        val scanIntegrator = IntentIntegrator(this)
        scanIntegrator.setDesiredBarcodeFormats(IntentIntegrator.CODE_128)
        scanIntegrator.setOrientationLocked(false)
        scanIntegrator.setCaptureActivity(SweepActivity::class.java)
        scanIntegrator.setRequestCode(scanRequestCode)
        scanIntegrator.initiateScan()
    }

    override fun createPresenter(): NewTerminalBindingPresenter {
        return NewTerminalBindingPresenter()
    }

    override fun getMerCode(): String {
        return mMerCode.text.toString()
    }

    override fun getTerminalCode(): String {
        return terminalCode.text.toString()
    }

    // Copies the response's code and msg into the shared navigationParams bundle for the result
    // screen, then finishes so this form closes.
    override fun onSwapSuccess(swapInfo: MerTerminalSwapResponse.MerTerminalSwapInfo, prompt: Boolean) {
        navigationParams?.putString("code", swapInfo.code)
        navigationParams?.putString("msg", swapInfo.msg)
        NavigationManager.openBindResult(this, navigationParams)
        finish()
    }

    override fun getNewTerminalCode(): String {
        return newTerminalCode.text.toString()
    }

    // Uses the same code and msg keys as onSwapSuccess, with the fixed code "0001", so the result
    // screen reads both outcomes alike.
    override fun onSwapFailure(msg: String?) {
        navigationParams?.putString("code", "0001")
        navigationParams?.putString("msg", msg)
        NavigationManager.openBindResult(this, navigationParams)
        finish()
    }

    override val layoutId: Int
        get() = R.layout.report_activity_new_terminal_binding

    private val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
    private val permissionRationale = arrayOf("需要申请摄像机和手机存储的权限")
    private val scanRequestCode = 1001
    private val searchRequestCode = 1002

    override fun initData() {
        super.initData()

        // position changes only when positionInfo is non-null, and getInt defaults to 0, so with
        // no position extra the first device in deviceList gives the old serial.
        var position = 0
        val title = intentExtras?.getString("HOME_TITLE")

        if (title.isNullOrBlank()) {
            mABC.titleTextView.setText("POS机换绑")
        } else {
            mABC.titleTextView.setText(title)
        }

        val merchantInfo = intentExtras?.getSerializable("fragment_directly") as MerchantResponse.MerchantItemInfo
        val positionInfo = intentExtras?.getInt("position", 0)
        if (positionInfo != null) {
            position = positionInfo!!
        }

        mMerCode.setText(merchantInfo.merCodeHK)
        mMerName.setText(merchantInfo.mbrName)
        mLegalName.setText(merchantInfo.realName)
        mPhone.setText(merchantInfo.mobile)
        // A null productSN becomes an empty string, which later makes submit stop at its old
        // terminal check.
        val terminalSN = if (positionInfo != null) {
            merchantInfo.deviceList[position].productSN ?: ""
        }else{
            ""
        }
        terminalCode.setText(terminalSN)
        mTimeTV.setText(merchantInfo.developDate)

        //返回图标
        mABC.leftIconView.setOnClickListener { v -> finish() }
    }

    override fun initListeners() {
        super.initListeners()
        mSweep.setOnClickListener(this)
        mClose.setOnClickListener(this)
        newTerminalCode.setOnClickListener(this)
        mConfirm.setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both branches act alike: a code fills newTerminalCode and swaps the scan button for the
        // clear button, while null shows a toast and leaves the field as it was.
        if (requestCode == scanRequestCode) {
            val result = IntentIntegrator.parseActivityResult(resultCode, data)
            val terminalCode = result.contents
            if (terminalCode != null) {
                newTerminalCode.text = terminalCode
                mClose.visibility = View.VISIBLE
                mSweep.visibility = View.GONE
            } else {
                showToast("请重新尝试或者进行搜索录入!")
            }
        } else if (requestCode == searchRequestCode) {
            // With no returned data, terminalCode is null and the toast branch runs.
            val terminalCode = data?.getStringExtra("terminalCode")
            if (terminalCode != null) {
                newTerminalCode.text = terminalCode
                mClose.visibility = View.VISIBLE
                mSweep.visibility = View.GONE
            } else {
                showToast("请重新尝试或者进行搜索录入!")
            }

        }
    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            //扫码
            R.id.mSweep -> requestPermissionsWithRationale(permissions, permissionRationale)

            //删除
            R.id.mClose -> {
                // Undoes what onActivityResult sets, bringing the scan button back.
                newTerminalCode.text = ""
                mClose.visibility = View.GONE
                mSweep.visibility = View.VISIBLE
            }

            R.id.newTerminalCode -> {
                val intent = Intent(this, TerminalSearchActivity::class.java)
                // The old terminal code goes into the same navigationParams bundle that later
                // carries the result, passed under extra_key.
                navigationParams?.putString("terminalCode", terminalCode.text.toString())//已经绑定的终端
                intent.putExtra("extra_key", navigationParams)
                startActivityForResult(intent, searchRequestCode)
            }

            //确定
            R.id.mConfirm -> {
                // The presenter reads and checks the codes through the getters above, so only
                // prompt is passed.
                presenter?.submit(true)
            }
        }
    }

    override fun useEventBus(): Boolean = true

    override fun onEventReceived(event: BaseEvent) {

    }
}
