/*
 * Compresses a bitmap to PNG bytes for share thumbnails and can recycle it afterwards.
 */
package com.elrazo.partner.utils.share

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/**
 * 描述: 微信分享的缩略图数据
 */
object Util {

    fun bmpToByteArray(bitmap: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            // The bitmap is recycled only after compress, and PNG ignores the quality value. When
            // needRecycle is true the caller must not draw the bitmap again.
            bitmap.recycle()
        }
        return output.toByteArray()
    }
}
