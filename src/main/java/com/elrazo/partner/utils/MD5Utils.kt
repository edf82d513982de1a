package com.elrazo.partner.utils

import java.security.MessageDigest

/**
 * MD5 摘要
 */
object MD5Utils {

    /**
     * text 的 UTF-8 字节的 MD5，32 位小写十六进制。
     */
    fun md5(text: String): String =
            MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
                    .joinToString("") { String.format("%02x", it) }
}
