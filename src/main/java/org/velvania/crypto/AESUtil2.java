/*
 * Static AES-CBC utility that relies on the cipher's own PKCS5 padding. encrypt and decrypt accept
 * only the type "AES" and delegate to private helpers. Those helpers Base64-decode the key, use a
 * zero IV sized to the block, and Base64-encode or decode the ciphertext. Unlike the NoPadding
 * variant, there is no manual zero padding or trimming, so plaintext bytes pass through unchanged.
 * main round-trips a small JSON sample and decrypts a fixed ciphertext produced elsewhere.
 */
package org.velvania.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.velvania.crypto.codec.Base64;

/**
 * AesUtil <br>
 * AES加解密工具<br>
 */
public class AESUtil2 {

	/**
	 * 全零的初始化向量(IV)，长度为AES/CBC/PKCS5Padding的分组大小，用于CBC加解密模式
	 */
	private static final byte[] iv = zeroIv("AES/CBC/PKCS5Padding");

	/**
	 * The comparison is case-sensitive, and a null type is rejected rather than causing an
	 * exception inside equals.
	 */
	public static String encrypt(String content, String encryptType, String key, String charset) throws Exception {
		if ("AES".equals(encryptType)) {
			return encryptAes(content, key, charset);
		} else {
			throw new Exception("当前不支持该算法类型：" + "encrypeType=" + encryptType);
		}

	}

	public static String decrypt(String content, String encryptType, String key, String charset) throws Exception {
		if ("AES".equals(encryptType)) {
			return decryptAes(content, key, charset);
		} else {
			throw new Exception("当前不支持该算法类型：" + "encrypeType=" + encryptType);
		}
	}

	private static String encryptAes(String content, String aesKey, String charset) throws Exception {

		try {

			// PKCS5Padding always adds 1 to 16 bytes. A 16-byte plaintext therefore encrypts to 32
			// bytes, and a 19-byte one also encrypts to 32.
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

			// IV = 初始化向量:用于CBC加解密模式
			System.out.println("IV=" + ByteUtil.byte2hex(iv));
			IvParameterSpec iv2 = new IvParameterSpec(iv);

			// The key text is Base64-decoded. A decoded length other than 16, 24 or 32 bytes makes
			// init throw, which the catch below wraps.
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.decodeBase64(aesKey.getBytes()), "AES"), iv2);

			// No manual padding is needed here because the cipher pads the final block itself.
			byte[] encryptBytes = cipher.doFinal(content.getBytes(charset));

			return new String(Base64.encodeBase64(encryptBytes));
		} catch (Exception e) {
			throw new Exception("AES加密失败：" + "Aescontent = " + content + "; charset = " + charset, e);
		}
	}

	private static String decryptAes(String content, String aesKey, String charset) throws Exception {
		try {

			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			// Creates a new zero IV equal to the static one, so both directions start CBC chaining
			// from the same value.
			IvParameterSpec iv2 = new IvParameterSpec(zeroIv("AES/CBC/PKCS5Padding"));

			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.decodeBase64(aesKey.getBytes()), "AES"), iv2);

			// doFinal checks and removes the PKCS5 padding. A wrong key or corrupted input usually
			// fails here with a padding error, which the catch below wraps.
			byte[] decryptBytes = cipher.doFinal(Base64.decodeBase64(content.getBytes()));

			// Decrypted bytes are decoded with the caller's charset. A charset that does not match
			// the one used to encrypt gives different text, not an error.
			return new String(decryptBytes, charset);
		} catch (Exception e) {
			throw new Exception("AES解密失败：" + "Aescontent = " + content + "; charset = " + charset, e);
		}
	}

	/**
	 * AES has a 16-byte block. The catch branch falls back to the same 16 if the transformation is
	 * unavailable.
	 */
	private static byte[] zeroIv(String transformation) {
		byte[] iv;
		try {
			int blockSize = Cipher.getInstance(transformation).getBlockSize();

			iv = new byte[blockSize];
			for (int i = 0; i < blockSize; ++i) {
				iv[i] = 0;
			}
		} catch (Exception e) {
			int blockSize = 16;

			iv = new byte[blockSize];
			for (int i = 0; i < blockSize; ++i) {
				iv[i] = 0;
			}
		}

		return iv;
	}

	public static void main(String[] args) throws Exception {

		// 测试Key是: 1234567812345678
		
		System.out.println("KEY=" + ByteUtil.byte2hex("1234567812345678".getBytes()));
		// Base64-encodes the 16-byte demo key because encrypt and decrypt take the key as Base64
		// text.
		String key = new String(Base64.encodeBase64("1234567812345678".getBytes()));
		// 注意: 原文大小写, Base64是区分大小写
		String src = "{\"name\": \"Michael\"}";

		// The sample is 19 UTF-8 bytes, so the ciphertext is 32 bytes and the Base64 result 44
		// characters.
		String enRlt = encrypt(src, "AES", key, "utf-8");

		// 以下是自加密后的自解密还原
		System.out.println(new StringBuilder().append("|> 自加密_结果：").append(enRlt).toString());
		
		// Decodes the Base64 result back to raw ciphertext bytes, only so they can be printed as
		// uppercase hex.
		byte[] enRltBytes = Base64.decodeBase64(enRlt.getBytes());		
		System.out.println("enRltBytes=" + ByteUtil.byte2hex(enRltBytes).toUpperCase());

		String deRlt = decrypt(enRlt, "AES", key, "utf-8");
		System.out.println(new StringBuilder().append("|> 自加自解_还原：").append(deRlt).toString());

		System.out.println("-------");

		// OpenSSL上得到的加密结果
		String openSslEncryString = "X8O+kHbHar/c0BKgpb5B5JdCuUdGV2/UHU2an7eiias=";
		System.out.println(new StringBuilder().append("|> OpenSSL加密_结果：").append(openSslEncryString).toString());

		// 用Java解密OpenSSL的加密结果
		byte[] openSslEnRltBytes = Base64.decodeBase64(openSslEncryString.getBytes());
		
		System.out.println("enRltBytes_By_OpenSSL=" + ByteUtil.byte2hex(openSslEnRltBytes).toUpperCase());
		
		// The fixed ciphertext decodes to 32 bytes. Decrypting it with the same key and zero IV
		// tests that the external tool used matching mode and padding.
		deRlt = decrypt("X8O+kHbHar/c0BKgpb5B5JdCuUdGV2/UHU2an7eiias=", "AES", key, "utf-8");
		System.out.println(new StringBuilder().append("|> OpenSSL解密_还原：").append(deRlt).toString());

	}

}
