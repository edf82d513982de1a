/*
 * Shrinks a photo before upload. It reads only the image size, picks a power-of-two sample factor,
 * decodes at that factor and writes a quality-80 JPEG next to the source.
 */
package com.elrazo.partner.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/**
 * 描述: 上传前压缩图片
 */
object NewBitmapUtils {

    private const val MAX_SIZE = 1280

    /**
     * 把图片缩到最长边不超过 1280 并以 JPEG 存到同目录下的新文件，返回新文件路径；读不了时返回原路径
     */
    fun compressImage(path: String): String {
        val options = BitmapFactory.Options()
        // A bounds-only decode fills outWidth and outHeight without loading any pixels. An
        // unreadable file leaves them negative, so the loop is skipped and the later decode
        // returns null.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        var sample = 1
        // Example: a 4000×3000 image needs a factor of 4, because 4000/2 = 2000 is still too wide
        // and 4000/4 = 1000 is not. It decodes to about 1000×750.
        while (options.outWidth / sample > MAX_SIZE || options.outHeight / sample > MAX_SIZE) {
            sample *= 2
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = sample
        val bitmap = BitmapFactory.decodeFile(path, options) ?: return path
        val source = File(path)
        // The output is named compress_<name>.jpg, so compressing the same source again overwrites
        // it. A write error returns the original path.
        val target = File(source.parentFile, "compress_" + source.nameWithoutExtension + ".jpg")
        return try {
            FileOutputStream(target).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
            target.absolutePath
        } catch (e: Exception) {
            LogUtils.e("NewBitmapUtils", e.message)
            path
        }
    }
}
