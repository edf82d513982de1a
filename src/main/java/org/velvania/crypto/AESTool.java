/*
 * AES-CBC encryption and decryption of strings, reached through one shared instance. encrypt
 * accepts only the type "AES". It Base64-decodes the key, pads the plaintext bytes with zeros to a
 * multiple of 16, encrypts under AES/CBC/NoPadding with a zero IV and returns Base64 text. decrypt
 * reverses those steps and drops trailing zero bytes before decoding with the charset.
 */
package org.velvania.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.velvania.crypto.codec.Base64;

/**
 * AESTool <br>
 * AES加解密工具<br>
 */
public class AESTool {

	/**
	 * 全零的初始化向量(IV)，长度为AES/CBC/NoPadding的分组大小，用于CBC加解密模式
	 */
	private final byte[] iv = zeroIv("AES/CBC/NoPadding");

	/**
	 * Private, so the only instance is the one built by the Singleton enum below.
	 */
	private AESTool() {
		super();
	}

	/**
	 * Matching is exact and case-sensitive. "aes" or null falls to the exception, because equals
	 * is called on the literal.
	 */
	public String encrypt(String content, String encryptType, String key, String charset) throws Exception {
		if ("AES".equals(encryptType)) {
			return this.encryptAes(content, key, charset);
		} else {
			throw new Exception("当前不支持该算法类型：" + "encrypeType=" + encryptType);
		}

	}

	public String decrypt(String content, String encryptType, String key, String charset) throws Exception {
		if ("AES".equals(encryptType)) {
			return this.decryptAes(content, key, charset);
		} else {
			throw new Exception("当前不支持该算法类型：" + "encrypeType=" + encryptType);
		}
	}


	/**
	 * The key string is Base64 text. Its decoded length must be 16, 24 or 32 bytes, otherwise init
	 * fails. Any failure is rethrown wrapped, with the content and charset in the message.
	 */
	private String encryptAes(String content, String aesKey, String charset) throws Exception {
		try {
			Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
			// IV = 初始化向量:用于CBC加解密模式
			System.out.println("IV=" + ByteUtil.byte2hex(iv));
			IvParameterSpec iv2 = new IvParameterSpec(iv);

			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.decodeBase64(aesKey.getBytes()), "AES"), iv2);
			
			// NoPadding rejects input that is not a whole number of 16-byte blocks, so padBlock
			// must run first.
			byte[] encryptBytes = cipher.doFinal(padBlock(content.getBytes(charset)));
			return new String(Base64.encodeBase64(encryptBytes));
		} catch (Exception e) {
			throw new Exception("AES加密失败：" + "Aescontent = " + content + "; charset = " + charset, e);
		}
	}

	private String decryptAes(String content, String aesKey, String charset) throws Exception {
		try {
			Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
			// Builds a new zero IV of the same length as the field, so decryption starts from the
			// same chaining value that encryption used.
			IvParameterSpec iv2 = new IvParameterSpec(zeroIv("AES/CBC/NoPadding"));

			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.decodeBase64(aesKey.getBytes()), "AES"), iv2);

			byte[] decryptBytes = cipher.doFinal(Base64.decodeBase64(content.getBytes()));
			int len = decryptBytes.length;
			// Strips the zeros that padBlock added. For example, 20 plaintext bytes padded to 32
			// decrypt to 32 bytes, and the loop stops at len 20.
			while (len > 0 && decryptBytes[len - 1] == 0) {
				--len;
			}

			return new String(decryptBytes, 0, len, charset);
		} catch (Exception e) {
			throw new Exception("AES解密失败：" + "Aescontent = " + content + "; charset = " + charset, e);
		}
	}

	/**
	 * Uses the transformation's block size, which is 16 for AES. If the cipher cannot be created,
	 * it falls back to 16.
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

	// 逐字节补零，直到长度为16的整数倍
	private byte[] padBlock(byte[] data) {
		// A null input gives an empty array. Each loop pass makes a copy one byte longer with a
		// zero at the end, so 20 bytes take 12 passes to reach 32. Input already a multiple of 16,
		// including empty, comes back as the same array.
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

	/**
	 * The JVM initializes INSTANCE once, on first use, during class initialization. getInstance
	 * therefore always returns the same AESTool, built lazily and without explicit locking.
	 */
	private enum Singleton {
		// enum枚举型只有一个成员的时候,就可以作为一种单例的实现方式
		INSTANCE;

		private AESTool singleton;

		Singleton() {
			this.singleton = new AESTool();
		}

		public AESTool getSingleton() {
			return singleton;
		}
	}

	public static AESTool getInstance() {
		return Singleton.INSTANCE.getSingleton();
	}

}
