/*
 * Encrypts a string with AES in CBC mode, using the key's UTF-8 bytes, and returns single-line
 * Base64. The key must encode to 16, 24 or 32 bytes, or cipher.init throws.
 */
package com.elrazo.partner.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * 请求参数加密
 */
object EncryparamUtils {

    /**
     * AES/CBC/PKCS5Padding，全零 IV，密钥为 key 的 UTF-8 字节（32 位随机串即 AES-256），结果为 Base64。
     */
    fun encrypt(content: String, key: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"), IvParameterSpec(ByteArray(16)))
        return Base64.encodeToString(cipher.doFinal(content.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
