/*
 * Saves a bitmap into the shared photo collection. It first inserts a MediaStore entry named after
 * the current time, then writes the bitmap into it as a full-quality JPEG.
 */
package com.elrazo.partner.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore

/**
 * 描述: 把图片存进系统相册
 */
object ImageUtil {

    /**
     * @return 是否保存成功
     */
    fun saveImageToGallery(context: Context, bitmap: Bitmap): Boolean {
        return try {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg")
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // A null entry or a null stream returns false. Otherwise the result is whatever
            // compress returned.
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    ?: return false
            context.contentResolver.openOutputStream(uri)?.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            } ?: return false
        } catch (e: Exception) {
            LogUtils.e("ImageUtil", e.message)
            false
        }
    }
}
