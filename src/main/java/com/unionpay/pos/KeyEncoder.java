/*
 * Hashes the UTF-8 bytes of source with SHA-256 and returns the 32-byte digest as 64 uppercase hex
 * characters through StringUtil.bytesToHex.
 */
package com.unionpay.pos;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 通讯密钥的组成部分：SHA-256 摘要的十六进制串（64 位）
 */
public class KeyEncoder {

    public static String encode(String source) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(source.getBytes(StandardCharsets.UTF_8));
            return StringUtil.bytesToHex(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
