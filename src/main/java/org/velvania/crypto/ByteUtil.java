/*
 * Writes each byte as two lowercase hex digits via Character.forDigit on its masked nibbles, so
 * {0x0A, (byte) 0xFF} gives "0aff".
 */
package org.velvania.crypto;

/**
 * 字节数组转十六进制串
 */
public class ByteUtil {

	/**
	 * 小写十六进制，每字节两位；null 为 ""
	 */
	public static String byte2hex(byte[] b) {
		if (b == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(b.length * 2);
		for (byte value : b) {
			sb.append(Character.forDigit((value >> 4) & 0x0F, 16));
			sb.append(Character.forDigit(value & 0x0F, 16));
		}
		return sb.toString();
	}
}
