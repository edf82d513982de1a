/*
 * Static AES-CBC utility: encrypt and decrypt check the type, then delegate to encryptAes and
 * decryptAes. Encryption zero-pads the charset-encoded text to 16-byte blocks, runs
 * AES/CBC/NoPadding with a Base64-decoded key and a zero IV, and returns Base64. Decryption
 * decodes, decrypts, trims trailing zero bytes and rebuilds the string. main is a demonstration
 * that round-trips a JSON sample and then decrypts a fixed ciphertext made outside Java.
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
public class AESUtil {

	/**
	 * 全零的初始化向量(IV)，长度为AES/CBC/NoPadding的分组大小，用于CBC加解密模式
	 */
	private static final byte[] iv = zeroIv("AES/CBC/NoPadding");

	/**
	 * Only the exact string "AES" is accepted. Any other value, or null, throws before any
	 * cryptographic work is done.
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

			// Without a padding scheme, the input length must be a multiple of the block size.
			// padBlock below ensures that.
			Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");

			// IV = 初始化向量:用于CBC加解密模式
			System.out.println("IV=" + ByteUtil.byte2hex(iv));
			IvParameterSpec iv2 = new IvParameterSpec(iv);

			// aesKey is Base64 text. Its decoded bytes are the raw AES key and must be 16, 24 or
			// 32 bytes long, or init throws.
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.decodeBase64(aesKey.getBytes()), "AES"), iv2);

			// The padded length decides the output size: a 20-byte plaintext becomes 32 bytes of
			// ciphertext, which is 44 Base64 characters.
			byte[] encryptBytes = cipher.doFinal(padBlock(content.getBytes(charset)));

			// Any exception from the steps above is rethrown as a new Exception that keeps the
			// cause and carries the content and charset.
			return new String(Base64.encodeBase64(encryptBytes));
		} catch (Exception e) {
			throw new Exception("AES加密失败：" + "Aescontent = " + content + "; charset = " + charset, e);
		}
	}

	private static String decryptAes(String content, String aesKey, String charset) throws Exception {
		try {

			Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
			// A fresh zero IV of block length, equal to the static field, so decryption chains
			// from the same starting value as encryption.
			IvParameterSpec iv2 = new IvParameterSpec(zeroIv("AES/CBC/NoPadding"));

			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.decodeBase64(aesKey.getBytes()), "AES"), iv2);

			// The Base64 ciphertext must decode to a multiple of 16 bytes, or doFinal throws,
			// since no padding is removed by the cipher.
			byte[] decryptBytes = cipher.doFinal(Base64.decodeBase64(content.getBytes()));

			int len = decryptBytes.length;
			// Walks back over trailing zero bytes added by padBlock. A 32-byte result whose last
			// 12 bytes are zero is decoded from its first 20.
			while (len > 0 && decryptBytes[len - 1] == 0) {
				--len;
			}
			return new String(decryptBytes, 0, len, charset);
		} catch (Exception e) {
			throw new Exception("AES解密失败：" + "Aescontent = " + content + "; charset = " + charset, e);
		}
	}

	private static byte[] zeroIv(String transformation) {
		byte[] iv;
		try {
			// AES reports 16 here. The catch branch sets the same 16 when the transformation
			// cannot be instantiated.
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

	// 逐字节补零，直到长度为16的整数倍
	private static byte[] padBlock(byte[] data) {
		// null yields an empty array. Otherwise one zero byte is appended per pass until the
		// length divides by 16; for example, 33 bytes grow to 48.
		byte[] padded = new byte[0];
		byte[] padding = null;

		if (data == null) {
			return padded;
		}

		while (data.length % 16 != 0) {
			padding = new byte[1];
			padded = new byte[data.length + padding.length];

			for (int i = 0; i < data.length; ++i) {
				padded[i] = data[i];
			}

			for (int i = 0; i <= padding.length - 1; ++i) {
				padded[data.length] = padding[0];
			}

			data = padded;
		}

		return data;
	}

	public static void main(String[] args) throws Exception {

		// The demo key is 16 ASCII bytes, an AES-128 key. It is Base64-encoded because encrypt
		// expects the key as Base64 text.
		System.out.println("KEY=" + ByteUtil.byte2hex("1234567812345678".getBytes()));
		String key = new String(Base64.encodeBase64("1234567812345678".getBytes()));
		// 注意: 原文大小写, Base64是区分大小写
		String src = "{\"name\":\"李明\", \"street\":\"1 Example Street\", \"phone\":\"13800000000\"}";

		// Encrypts the sample with UTF-8, so multi-byte characters count as several bytes toward
		// the 16-byte padding.
		String enRlt = encrypt(src, "AES", key, "utf-8");

		// 以下是自加密后的自解密还原
		System.out.println(new StringBuilder().append("|> 自加密_结果：").append(enRlt).toString());
		byte[] enRltBytes = Base64.decodeBase64(enRlt.getBytes());
		System.out.println("enRltBytes=" + ByteUtil.byte2hex(enRltBytes).toUpperCase());

		// Decrypting our own result must give back src, because the trailing-zero trim removes
		// exactly the padding added.
		String deRlt = decrypt(enRlt, "AES", key, "utf-8");
		System.out.println(new StringBuilder().append("|> 自加自解_还原：").append(deRlt).toString());

		System.out.println("-------");

		// 与OpenSSL上得到的加密结果比较
		String openSslEncryString = "qvFlOiz88gVzjlsgVVIxIcU+vTzlD0Bz4c9M5wSW+epDT5Y2wHQOzrSE5IGS3etX5aK9JwzwZ5grY4aQXr66k/IXWy4VP/YZOPzoORgwbI0=";
		System.out.println(new StringBuilder().append("|> OpenSSL加密_结果：").append(openSslEncryString).toString());
		// Prints true only if this Java output is identical, character for character, to the
		// stored Base64 ciphertext.
		System.out.println("|> 结果是否一致： "
				+ "qvFlOiz88gVzjlsgVVIxIcU+vTzlD0Bz4c9M5wSW+epDT5Y2wHQOzrSE5IGS3etX5aK9JwzwZ5grY4aQXr66k/IXWy4VP/YZOPzoORgwbI0="
						.equals(enRlt));

		// 用Java解密OpenSSL的加密结果
		byte[] openSslEnRltBytes = Base64.decodeBase64(openSslEncryString.getBytes());
		System.out.println("enRltBytes_By_OpenSSL=" + ByteUtil.byte2hex(openSslEnRltBytes).toUpperCase());
		// Decrypts the externally produced ciphertext with the same key and IV, showing both sides
		// use the same mode and zero padding.
		deRlt = decrypt(
				"qvFlOiz88gVzjlsgVVIxIcU+vTzlD0Bz4c9M5wSW+epDT5Y2wHQOzrSE5IGS3etX5aK9JwzwZ5grY4aQXr66k/IXWy4VP/YZOPzoORgwbI0=",
				"AES", key, "utf-8");
		System.out.println(new StringBuilder().append("|> OpenSSL解密_还原：").append(deRlt).toString());

	}

}
