/*
 * Shows images on a SimpleDraweeView from an address, a file path or a resource, and every method
 * ignores a null view.
 */
package com.elrazo.partner.utils

import android.net.Uri
import com.facebook.drawee.view.SimpleDraweeView
import java.io.File

/**
 * 描述: 用 Fresco 的 SimpleDraweeView 显示图片
 */
object FrescoUtils {

    /**
     * 网络图片；没有 scheme 的按本地文件路径处理
     */
    fun loadImage(url: String?, view: SimpleDraweeView?) {
        // Null or empty input clears the current image.
        if (url.isNullOrEmpty()) {
            view?.setImageURI(null as Uri?)
            return
        }
        // A string without a scheme separator is treated as a file path and turned into a file
        // URI.
        if (!url.contains("://")) {
            loadLocalImage(url, view)
            return
        }
        view?.setImageURI(Uri.parse(url))
    }

    /**
     * 本地图片（文件路径）
     */
    fun loadLocalImage(path: String, view: SimpleDraweeView?) {
        view?.setImageURI(Uri.fromFile(File(path)))
    }

    /**
     * 资源图片
     */
    fun loadResource(resId: Int, view: SimpleDraweeView?) {
        view?.setActualImageResource(resId)
    }
}
