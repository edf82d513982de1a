/*
 * Returns the camera output file and basic Build strings, turning null fields into empty strings.
 * The camera file name is constant, so each capture replaces the last. The file sits in external
 * app storage, or in internal files when external storage is unavailable.
 */
package com.elrazo.partner.utils

import android.os.Build
import com.elrazo.partner.appl.MyApp
import java.io.File

/**
 * 描述: 设备信息与拍照文件
 */
object SystemUtil {

    /**
     * 调起相机时照片的保存位置
     */
    fun getCameraImagePath(): File = File(MyApp.mContext.getExternalFilesDir(null) ?: MyApp.mContext.filesDir, "camera_photo.jpg")

    fun getSystemVersion(): String = Build.VERSION.RELEASE ?: ""

    fun getDeviceModel(): String = Build.MODEL ?: ""

    fun getDeviceName(): String = Build.DEVICE ?: ""
}
