/*
 * Parameter helpers shared by the merchant onboarding presenters: one adds a compressed picture to
 * the map, the other copies every field of a data object into it.
 */
package com.elrazo.partner.view.merchantAccess

import android.util.Base64
import com.elrazo.partner.utils.NewBitmapUtils
import com.google.gson.Gson
import org.json.JSONObject
import java.io.File

/**
 * 入网各页共用的请求参数
 */
object AccessParams {

    /**
     * 上传图片：压缩后的内容转成 Base64 放进 file，原文件名放进 filaname；读不到图片时抛出异常，由调用方提示重新拍照
     */
    fun putPicture(params: MutableMap<String, String?>, path: String) {
        val compressPath = NewBitmapUtils.compressImage(path)
        // The name comes from the original path, not the compressed one. A path without "/" keeps
        // the whole string.
        params["filaname"] = path.substring(path.lastIndexOf("/") + 1)
        params["file"] = Base64.encodeToString(File(compressPath).readBytes(), Base64.NO_WRAP)
    }

    /**
     * 进件资料：各字段以原名放进 params（空字段不提交）
     */
    fun putFields(params: MutableMap<String, String?>, info: Any) {
        val json = JSONObject(Gson().toJson(info))
        // Keys follow the Gson field names, and nested values are written as their JSON text.
        json.keys().forEach { params[it] = json.optString(it) }
    }
}
