/*
 * Runs a plain barcode scanning screen. A CaptureManager bound to mDBV is created in onCreate and
 * starts decoding, lifecycle and save-state calls are forwarded to it, and the close button
 * finishes the activity.
 */
package com.elrazo.partner.view.main.activity.sweep

import android.os.Bundle
import android.view.KeyEvent
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.base.MvpView
import com.journeyapps.barcodescanner.CaptureManager
import kotlinx.android.synthetic.main.main_activity_sweep.*

class SweepActivity : BackBaseActivity<MvpView, BasePresenter<MvpView>>() {

    private var captureManager: CaptureManager? = null
    var flashOn: Boolean = false

    override fun createPresenter(): BasePresenter<MvpView>? {
        return null
    }

    override val layoutId: Int
        get() = R.layout.main_activity_sweep

    override fun initData() {
        super.initData()
        //关闭
        mIvClose.setOnClickListener {
            finish()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        captureManager = CaptureManager(this, mDBV)
        // initializeFromIntent reads scan options from the launching intent and any saved state
        // before decode() starts scanning.
        captureManager?.initializeFromIntent(intent, savedInstanceState)
        captureManager?.decode()
    }

    override fun onResume() {
        super.onResume()
        // Each of the manager's lifecycle calls runs after the matching super call.
        captureManager?.onResume()
    }

    override fun onPause() {
        super.onPause()
        captureManager?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        captureManager?.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        captureManager?.onSaveInstanceState(outState)
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        // Key events reach the scanner view first and fall back to the default handling when it
        // returns false.
        return mDBV.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }



}
