package com.elrazo.partner.view.merchantAccess

import android.util.Base64
import com.elrazo.partner.utils.NewBitmapUtils
import java.io.File

/**
 * 图片上传参数：入网各页上传照片时共用，压缩后转成 Base64（uploadPic 的 filaname / file 两项）
 */
object PicUploadParams {

    /**
     * 把压缩后的图片内容与原文件名放进 params；读不到图片时抛出异常，由调用方提示重新拍照
     */
    fun put(params: MutableMap<String, String?>, path: String) {
        val compressPath = NewBitmapUtils.compressImage(path)
        params["filaname"] = path.substring(path.lastIndexOf("/") + 1)
        params["file"] = Base64.encodeToString(File(compressPath).readBytes(), Base64.NO_WRAP)
    }
}
