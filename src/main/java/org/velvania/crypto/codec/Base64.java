/*
 * Delegates to java.util.Base64. Encoding uses the basic encoder, which adds no line breaks;
 * decoding uses the MIME decoder, which skips characters outside the alphabet.
 */
package org.velvania.crypto.codec;

import java.nio.charset.StandardCharsets;

/**
 * Base64 编解码（标准字母表，编码不换行；解码忽略换行等非 Base64 字符）
 */
public class Base64 {

	public static byte[] encodeBase64(byte[] binaryData) {
		return java.util.Base64.getEncoder().encode(binaryData);
	}

	public static byte[] decodeBase64(byte[] base64Data) {
		return java.util.Base64.getMimeDecoder().decode(base64Data);
	}

	public static byte[] decodeBase64(String base64String) {
		return decodeBase64(base64String.getBytes(StandardCharsets.UTF_8));
	}
}
