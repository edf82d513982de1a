/*
 * Renders text as a 500×500 QR code or an 800×200 Code 128 bitmap. Both go through encode, which
 * asks ZXing for a bit matrix and paints each module black or white, pixel by pixel.
 */
package com.elrazo.partner.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix

/**
 * 描述: 生成二维码 / 条形码图片
 */
object QRCodeUtil {

    /**
     * 内容为空或生成失败时为 null
     */
    fun createQRCode(content: String?): Bitmap? = encode(content, BarcodeFormat.QR_CODE, 500, 500)

    /**
     * Follows the same null and empty rule as createQRCode.
     */
    fun createBarCode(content: String?): Bitmap? = encode(content, BarcodeFormat.CODE_128, 800, 200)

    private fun encode(content: String?, format: BarcodeFormat, width: Int, height: Int): Bitmap? {
        if (content.isNullOrEmpty()) {
            return null
        }
        val matrix: BitMatrix = try {
            // UTF-8 lets non-ASCII text encode, and a margin of 1 keeps the quiet zone thin.
            MultiFormatWriter().encode(content, format, width, height, mapOf(EncodeHintType.CHARACTER_SET to "utf-8", EncodeHintType.MARGIN to 1))
        } catch (e: WriterException) {
            LogUtils.e("QRCodeUtil", e.message)
            return null
        }
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                // Row-major index. With width 500, pixel x 3 on row 2 lands at 2*500+3 = 1003.
                pixels[y * matrix.width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        // The bitmap size comes from the matrix, not from the requested width and height.
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
