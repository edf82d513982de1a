/*
 * Loads images with Glide in three ways: directly into an ImageView, through a downloaded file for
 * SubsamplingScaleImageView, or as a blocking Bitmap fetch.
 */
package com.elrazo.partner.utils

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import java.io.File

/**
 * 描述: 用 Glide 加载图片
 */
object GlideUtils {

    /**
     * model 可以是网址、文件路径或资源 id
     */
    fun loadImage(context: Context, model: Any?, view: ImageView) {
        Glide.with(context).load(model).into(view)
    }

    /**
     * 大图：先下载成文件，再交给 SubsamplingScaleImageView
     */
    fun loadScaleImage(context: Context, url: String?, view: SubsamplingScaleImageView) {
        // download() delivers the original image as a cached file instead of a decoded bitmap, and
        // only that file's path is passed on.
        Glide.with(context).download(url).into(object : CustomTarget<File>() {
            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                view.setImage(ImageSource.uri(resource.absolutePath))
            }

            // There is nothing to release here, because the view only received a file path.
            override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {
            }
        })
    }

    /**
     * 同步取得图片，须在子线程调用；失败时为 null
     */
    fun loadBitmap(context: Context, url: String?): Bitmap? = try {
        // submit().get() blocks until the image has loaded or failed. Any exception is logged and
        // gives null.
        Glide.with(context).asBitmap().load(url).submit().get()
    } catch (e: Exception) {
        LogUtils.e("GlideUtils", e.message)
        null
    }
}
