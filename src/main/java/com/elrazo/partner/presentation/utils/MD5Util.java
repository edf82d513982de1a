/*
 * Returns the 16-byte MD5 digest, fetching a new MessageDigest on each call so concurrent callers
 * share no state.
 */
package com.elrazo.partner.presentation.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要（原始 16 字节），调用方再转成十六进制。
 */
public class MD5Util {

    public static byte[] md5(byte[] data) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("MD5").digest(data);
    }
}
