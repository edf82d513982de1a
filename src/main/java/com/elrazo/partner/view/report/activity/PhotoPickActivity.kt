/*
 * Base class for report pages that need a photo. The chooser dialog's two callbacks start either
 * camera capture or gallery picking through a lazily built TakePhoto instance. The library's
 * success callback hands the image path to the subclass through onPhotoTaken. Permission checks
 * pass through invoke, which stores the request when the result must still be awaited, and
 * onRequestPermissionsResult resumes it. Camera and gallery results arrive in onActivityResult, so
 * they must be forwarded to TakePhoto there.
 */
package com.elrazo.partner.view.report.activity

import android.content.Intent
import android.net.Uri
import android.os.Environment
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.dialog.ChoiceDialog
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TContextWrap
import org.devio.takephoto.model.TResult
import org.devio.takephoto.permission.InvokeListener
import org.devio.takephoto.permission.PermissionManager
import org.devio.takephoto.permission.TakePhotoInvocationHandler
import java.io.File

/**
 * 需要上传照片的进件页：ChoiceDialog 选择相机或相册，照片压缩到 100KB、800 像素以内后交给 onPhotoTaken
 */
abstract class PhotoPickActivity<V : MvpView, P : BasePresenter<V>> : BackBaseActivity<V, P>(),
        ChoiceDialog.ChooseItemListener, TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Holds the request whose permission check returned WAIT, so onRequestPermissionsResult can
     * hand it back to the permission manager. It stays null until such a check happens.
     */
    private var invokeParam: InvokeParam? = null

    private val takePhoto: TakePhoto by lazy {
        // Wrapping the implementation with TakePhotoInvocationHandler routes its calls through
        // invoke below for permission checks.
        val photo = TakePhotoInvocationHandler.of(this).bind(TakePhotoImpl(this, this)) as TakePhoto
        // The size limit is 100 * 1024 = 102400 bytes, and images are capped at 800 pixels.
        photo.onEnableCompress(CompressConfig.Builder().setMaxSize(100 * 1024).setMaxPixel(800).create(), false)
        photo
    }

    /**
     * 拍照或选图完成，path 为本地图片路径
     */
    abstract fun onPhotoTaken(path: String)

    /**
     * 相机
     */
    override fun onChangePhone() {
        // Each capture file is named with a millisecond timestamp, so repeated shots go to
        // different files under temp on external storage.
        val file = File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg")
        // Creates the temp folder the first time it is needed.
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        takePhoto.onPickFromCapture(Uri.fromFile(file))
    }

    /**
     * 相册
     */
    override fun onChangeCard() {
        takePhoto.onPickFromGallery()
    }

    override fun takeSuccess(result: TResult?) {
        // A missing result or image reaches the subclass as an empty path.
        onPhotoTaken(result?.image?.originalPath ?: "")
    }

    override fun takeFail(result: TResult?, msg: String?) {
        showToast(msg)
    }

    override fun takeCancel() {
    }

    override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType {
        // The !! requires invokeParam to be non-null at this point.
        val type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam!!.method)
        // Only a WAIT result is kept; granted or denied results go straight back to the library.
        if (PermissionManager.TPermissionType.WAIT == type) {
            this.invokeParam = invokeParam
        }
        return type
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the stored request so that a granted permission resumes the pending capture or
        // pick.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any exception while the library processes the result becomes a prompt to retake or
        // reselect the photo.
        try {
            takePhoto.onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
            showToast("请重新拍照或选择图片")
        }
    }
}
