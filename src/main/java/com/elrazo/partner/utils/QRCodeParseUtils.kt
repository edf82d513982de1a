/*
 * Reads an image file and hands its ARGB pixels to ZXing as a luminance source. Returns the
 * decoded text, or an empty string.
 */
package com.elrazo.partner.utils

import android.graphics.BitmapFactory
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer

/**
 * 描述: 识别图片文件里的二维码
 */
object QRCodeParseUtils {

    /**
     * 同步识别，须在子线程调用；识别不出时为空串
     */
    fun syncDecodeQRCode(path: String): String {
        // A missing or unreadable file gives a null bitmap and an empty result.
        val bitmap = BitmapFactory.decodeFile(path) ?: return ""
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return try {
            val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
            // With no hints, MultiFormatReader tries every supported format, not just QR. When
            // nothing is found it throws, and the catch maps that to an empty string.
            MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
