/*
 * Encrypts a string with an RSA public key given as Base64 X.509 and returns the ciphertext as
 * Base64. Exceptions go to the caller.
 */
package com.elrazo.partner.utils

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * RSA 公钥加密
 */
object RSA {

    /**
     * 用公钥（X.509，Base64）加密 text，结果为 Base64。
     * 明确写出 PKCS1 填充：Android 上单写 "RSA" 时默认不填充，与服务端不一致。
     */
    fun encrypt(text: String, pubKey: String): String {
        val key = KeyFactory.getInstance("RSA")
                .generatePublic(X509EncodedKeySpec(Base64.decode(pubKey, Base64.NO_WRAP)))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        // PKCS#1 padding limits the UTF-8 input to the key length in bytes minus 11, which is 245
        // bytes for a 2048-bit key; longer text makes doFinal throw. NO_WRAP keeps the output on
        // one line.
        return Base64.encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
