/*
 * Packs a request for sending and opens the reply. The request text is AES-encrypted under a
 * random string and Base64-encoded into "data". The random string goes into "randomKey" either as
 * plain text or RSA-encrypted with a configured public key. The caller must keep the same random
 * string until the reply arrives, because decrypt needs it to open the reply's "data". Every AES
 * step goes through aesCipher, so the key is the UTF-8 bytes of the random string.
 */
package com.pos.fuyu.utils;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求加密与响应解密。
 * 请求内容以 32 位随机串为密钥做 AES（AES/ECB/PKCS5Padding，Base64），放在 "data"；
 * 服务端用同一随机串加密响应的 "data"，所以解密要用发请求时的随机串。
 */
public class EncryUtil {

    private static final String TAG = "fy.pos.com";

    /**
     * 随机串明文放在 "randomKey" 上送
     */
    public static HashMap<String, String> encrypt(String content, String randomNumbers) {
        HashMap<String, String> map = new HashMap<>();
        map.put("data", aes(content, randomNumbers));
        map.put("randomKey", randomNumbers);
        return map;
    }

    /**
     * 随机串用 RSA 公钥（RSA/ECB/PKCS1Padding）加密后放在 "randomKey" 上送；公钥无效时为 ""
     */
    public static HashMap<String, String> encryptRsa(String rsaPublicKey, String content, String randomNumbers) {
        HashMap<String, String> map = new HashMap<>();
        map.put("data", aes(content, randomNumbers));
        // Stays empty when the key cannot be parsed or RSA encryption fails, so the map is still
        // returned and "data" is still filled.
        String encryptedKey = "";
        try {
            PublicKey publicKey = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(rsaPublicKey, Base64.NO_WRAP)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            encryptedKey = Base64.encodeToString(cipher.doFinal(randomNumbers.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Log.d(TAG, "RSA加密异常=" + e.getMessage());
        }
        map.put("randomKey", encryptedKey);
        return map;
    }

    /**
     * 解密响应 JSON 的 "data"；解密失败返回 ""
     */
    public static String decrypt(String response, String randomNumbers) throws JSONException {
        // getString throws JSONException when "data" is missing. That exception reaches the
        // caller, while cipher failures below are turned into "".
        String data = new JSONObject(response).getString("data");
        try {
            // A different random string than the one used for the request normally fails on
            // padding and lands in the catch.
            return new String(aesCipher(Cipher.DECRYPT_MODE, randomNumbers).doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Log.d(TAG, "解密异常=" + e.getMessage());
            return "";
        }
    }

    private static String aes(String content, String randomNumbers) {
        try {
            return Base64.encodeToString(aesCipher(Cipher.ENCRYPT_MODE, randomNumbers).doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            Log.d(TAG, "加密异常=" + e.getMessage());
            return "";
        }
    }

    /**
     * AES needs a key of 16, 24 or 32 bytes. A 32-character ASCII string gives a 32-byte key, and
     * any other byte count makes init throw. Each call builds its own Cipher, because a Cipher
     * object holds state.
     */
    private static Cipher aesCipher(int mode, String randomNumbers) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(randomNumbers.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }
}
