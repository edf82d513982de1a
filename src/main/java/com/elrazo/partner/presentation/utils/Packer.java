/*
 * Packs one JSON body into the sign, enck and encd fields, using a fresh random key per call.
 */
package com.elrazo.partner.presentation.utils;

import com.elrazo.partner.utils.EncryparamUtils;
import com.elrazo.partner.utils.LockUtils;
import com.elrazo.partner.utils.MD5Utils;
import com.elrazo.partner.utils.RSA;

import java.security.SecureRandom;
import java.util.HashMap;

/**
 * 请求报文的签名与加密（与新版请求同一套算法）：
 * sign = 明文 JSON 的 MD5（32 位小写十六进制）；每次随机 32 位密钥，
 * enck = 用服务端 RSA 公钥加密的密钥，encd = 用该密钥 AES 加密的明文 JSON。
 * 返回的三个字段即为上送的表单或查询参数。
 */
public class Packer {

    private static final String KEY_CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static HashMap<String, String> signAndEncrypt(String json) {
        StringBuilder key = new StringBuilder(32);
        // Draws 32 characters from the 62 in KEY_CHARS with SecureRandom, so no two calls share a
        // key except by chance.
        for (int i = 0; i < 32; i++) {
            key.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("sign", MD5Utils.INSTANCE.md5(json));
        params.put("enck", RSA.INSTANCE.encrypt(key.toString(), LockUtils.INSTANCE.getServerPub(null)));
        // The same key string feeds both the RSA step and this one, so enck and encd always belong
        // together and must be sent as a pair.
        params.put("encd", EncryparamUtils.INSTANCE.encrypt(json, key.toString()));
        return params;
    }
}
