/*
 * Converts between hex strings and byte arrays, expands each character of a string into its hex
 * code, and joins or slices byte arrays. All methods are static and keep no state.
 */
package org.velvania.common.util;

public class ByteUtil {

	/**
	 * 由于字符串是一个以十六进制方式显示的字符串，"0F" 在计算机内部是以两个字节的方式来存放它们"0"、"F"的。
	 * 存放方式如下： 第一个字节（0x30）------ "0" 第二个字节（0x46）------ "F" ultraEdit中"F"的
	 * ascii码就是46H 这部分的功能就是将这两个字节转成一个字节（0x0F）并存放在结果数组bytes中；
	 * 
	 * @param hex
	 *            十六进制字符串
	 * @return
	 */
	public static byte[] hexToByte(String hex) {
		// 长度为奇数，前补零
		if (hex.length() % 2 == 1) {
			// Odd-length input gets a leading zero, e.g. "ABC" becomes "0ABC" and then {0x0A,
			// 0xBC}; values above 0x7F wrap to negative bytes, so "FF" gives -1, and non-hex
			// characters throw NumberFormatException.
			hex = "0" + hex;
		}
		byte[] result = new byte[hex.length() / 2];
		for (int i = 0, j = hex.length(); i < j; i += 2) {
			result[i / 2] = (byte) Integer.parseInt(hex.substring(i, i + 2), 16);
		}
		return result;
	}

	/**
	 * byte数组转化成16进制大写字符串
	 * 
	 * @param b
	 *            byte数组
	 * @return hex string
	 */
	public static String byteToHex(byte[] b) {
		StringBuilder sb = new StringBuilder();
		if (b != null) {
			for (int i = 0; i < b.length; i++) {
				// Negative bytes are shifted by 256 to their unsigned value, e.g. -1 becomes 255
				// and "FF"; a single digit such as "A" from 10 is padded to "0A". A null array
				// yields "".
				String hd = Integer.toHexString((b[i]<0) ? (b[i]+256):b[i]).toUpperCase();// 先转化成小写如c后，返回大写
				if (hd.length() < 2) {
					hd = "0" + hd;
				}
				sb.append(hd);
			}
		}
		return sb.toString();
	}

	/**
	 * Each character becomes its hex code, passed to StringUtil.steadyLength with fill "0" and
	 * length 2, e.g. 'A' gives "41"; null input prints a message and returns null.
	 */
	public static String bcdToAsc(String p_SourStr) {
		String ResultObj = null;
		int lInt;
		char lChar;
		StringBuffer lStringBuffer = new StringBuffer();
		try {
			if (p_SourStr != null) {
				for (lInt = 0; lInt < p_SourStr.length(); lInt++) {
					lChar = p_SourStr.charAt(lInt);
					lStringBuffer.append(
							StringUtil.steadyLength(Integer.toHexString(lChar), "0", 2,"L"));
				}
				ResultObj = lStringBuffer.toString();
			} else {
				System.out.println("参数错误");
				System.out.println("p_SourStr: *" + p_SourStr + "*");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ResultObj;
	}

	/**
	 * 多个byte数组合并为一个
	 * 
	 * @param a
	 * @return
	 */
	public static byte[] union(byte[]... a) {
		// The first pass sums the lengths, skipping null arrays, so the buffer is sized exactly;
		// the second copies in argument order, e.g. {1,2}, null, {3} gives {1,2,3}.
		int k = 0;
		for (byte[] v : a) {
			if (v != null) {
				k += v.length;
			}
		}

		byte[] buffer = new byte[k];
		k = 0;
		for (byte[] i : a) {
			if (i != null && i.length > 0) {
				System.arraycopy(i, 0, buffer, k, i.length);
				k += i.length;
			}
		}

		return buffer;
	}

	/**
	 * 从数组里截取子数组
	 * 
	 * @param bs
	 * @param in
	 *            从第几位开始，包括此位为一起
	 * @param len
	 *            截取长度，超出数组范围则抛出异常
	 * @return
	 */
	public static byte[] sub(byte[] bs, int in, int len) {
		// Throws when fewer than len bytes remain from index in, e.g. length 5, in 3, len 3 leaves
		// only 2.
		if (bs.length - in < len) {
			throw new RuntimeException("Out of byte[], bs.length=" + bs.length + ", first=" + in + ", length=" + len);
		}
		if (in + len > bs.length) {
			len = bs.length - in;
		}
		byte[] buffer = new byte[len];
		System.arraycopy(bs, in, buffer, 0, len);

		return buffer;
	}

	public static void main(String[] args) {
		byte[] data = "helloworldhello".getBytes();
		System.out.println(byteToHex(data));
	}

}
