/*
 * Creates and fills image views for the banner widget: an Int path is applied as a drawable
 * background resource, a String path is loaded through GlideUtils, and other types are ignored.
 */
package com.elrazo.partner.view.home.adapter

import android.content.Context
import android.widget.ImageView
import com.elrazo.partner.utils.GlideUtils
import com.youth.banner.loader.ImageLoader

class GlideImageLoader : ImageLoader() {
    override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {

        if(path is Int){
            imageView?.setBackgroundResource(path)
        } else if(path is String){
            GlideUtils.loadImage(imageView!!.context, path, imageView)

        }

    }

    override fun createImageView(context: Context?): ImageView {
        val view = ImageView(context)
        // CENTER draws the image at its own size without scaling.
        view.scaleType = ImageView.ScaleType.CENTER
        return view
    }
}
