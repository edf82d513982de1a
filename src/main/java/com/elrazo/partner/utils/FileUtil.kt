/*
 * Always returns the same pic.jpg in app-private storage, so each save replaces the previous one.
 */
package com.elrazo.partner.utils

import android.content.Context
import java.io.File

/**
 * 描述: 拍照 / 识别时保存图片的文件
 */
object FileUtil {

    fun getSaveFile(context: Context): File = File(context.filesDir, "pic.jpg")
}
