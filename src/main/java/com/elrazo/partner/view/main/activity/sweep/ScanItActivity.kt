/*
 * Runs a barcode scanning screen backed by a CaptureManager bound to the mDBV view. Buttons close
 * the screen, toggle the torch, switch to the payment code screen or pick an image from the
 * gallery. The manager is created and starts decoding in onCreate, and each lifecycle and
 * save-state call is forwarded to it. A picked image comes back through onActivityResult and is
 * handed as a URI string to a listener, if one was registered.
 */
package com.elrazo.partner.view.main.activity.sweep

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.utils.Constants
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.main.activity.sweep.listener.OnIdentifyThePictureListener
import com.journeyapps.barcodescanner.CaptureManager
import kotlinx.android.synthetic.main.main_activity_sweep2.*

class ScanItActivity : BackBaseActivity<MvpView, BasePresenter<MvpView>>() {

    private var captureManager: CaptureManager? = null
    private var flashOn: Boolean = false
    private var pictureListener: OnIdentifyThePictureListener? = null

    override fun createPresenter(): BasePresenter<MvpView>? {
        return null
    }

    override val layoutId: Int
        get() = R.layout.main_activity_sweep2

    //打开相册
    fun openAlbum() {
        //打开本地相册
        var intent = Intent(
            Intent.ACTION_PICK,
            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        intent.type = "image/*"
        // onActivityResult checks this same request code to recognise the pick.
        startActivityForResult(intent, Constants.scanToPay.requestCode)
    }

    override fun initData() {
        super.initData()
        //关闭
        mIvClose.setOnClickListener {
            finish()
        }
        //点击闪光灯
        mFlashlight.setOnClickListener {
            // flashOn mirrors the torch state set by this button, so each tap flips it.
            if (!flashOn) {
                mDBV.setTorchOn()
                flashOn = true
            } else {
                mDBV.setTorchOff()
                flashOn = false
            }
        }
        //二维码
        mQrCode.setOnClickListener {
            NavigationManager.openPayment(this, navigationParams)
            // Finishing here keeps the scanner off the back stack behind the payment screen.
            finish()
        }
        //相册
        mPhotoAlbum.setOnClickListener {
            openAlbum()
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores cancelled picks, other request codes and empty results; with no listener set,
        // the URI is only logged.
        if (requestCode == Constants.scanToPay.requestCode && Activity.RESULT_OK == resultCode && data != null) {
            val selectedImage = data!!.getData()
            Log.d("Scanlt_识别的图片",selectedImage.toString())
            pictureListener?.onPathReceived(selectedImage.toString())
        }
    }

    fun setOnIdentifyThePictureListener(listener: OnIdentifyThePictureListener) {
        this.pictureListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initializeFromIntent reads scan options from the launching intent and the saved state;
        // decode() starts scanning.
        captureManager = CaptureManager(this, mDBV)
        captureManager?.initializeFromIntent(intent, savedInstanceState)
        captureManager?.decode()
    }

    override fun onResume() {
        super.onResume()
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
        // The scanner view gets the key first; the default handling runs only when it does not
        // consume it.
        return mDBV.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }
}
