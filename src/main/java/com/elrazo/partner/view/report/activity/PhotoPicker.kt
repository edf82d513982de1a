package com.elrazo.partner.view.report.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TContextWrap
import org.devio.takephoto.permission.InvokeListener
import org.devio.takephoto.permission.PermissionManager
import org.devio.takephoto.permission.TakePhotoInvocationHandler
import java.io.File

/**
 * 拍照或从相册选图（压缩到 100KB、800 像素以内），结果交给页面的 TakeResultListener；
 * 页面把权限回调与 onActivityResult 转给它
 */
class PhotoPicker(private val activity: Activity, private val listener: TakePhoto.TakeResultListener) : InvokeListener {

    private var invokeParam: InvokeParam? = null

    private val takePhoto: TakePhoto by lazy {
        val photo = TakePhotoInvocationHandler.of(this).bind(TakePhotoImpl(activity, listener)) as TakePhoto
        photo.onEnableCompress(CompressConfig.Builder().setMaxSize(100 * 1024).setMaxPixel(800).create(), false)
        photo
    }

    fun fromCamera() {
        val file = File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg")
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        takePhoto.onPickFromCapture(Uri.fromFile(file))
    }

    fun fromAlbum() {
        takePhoto.onPickFromGallery()
    }

    override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType {
        val type = PermissionManager.checkPermission(TContextWrap.of(activity), invokeParam!!.method)
        if (PermissionManager.TPermissionType.WAIT == type) {
            this.invokeParam = invokeParam
        }
        return type
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        PermissionManager.handlePermissionsResult(activity, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, listener)
    }

    /**
     * @return false 时图片读取失败，页面提示重新拍照
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return try {
            takePhoto.onActivityResult(requestCode, resultCode, data)
            true
        } catch (e: Exception) {
            false
        }
    }
}
