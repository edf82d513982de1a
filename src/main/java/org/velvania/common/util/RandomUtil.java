/*
 * Builds random digit strings for identifiers from the nanosecond clock and a six-digit random
 * number.
 */
package org.velvania.common.util;

import java.util.concurrent.ThreadLocalRandom;

public class RandomUtil {
	
	/**
	 * 把系统纳秒时间和取6位数字随机数字拼接成一个很大的String，
	 * 基本上不可能重复，如果并发高或者取得很快，也有重复的可能。
	 * @return
	 */
	public static String generateLong(){
		return System.nanoTime() + fixedLength();
	}

	/**
	 * 随机6位数，长度足够长，可以随机取，但万一并发很高或者取的很快
	 * 在一个多位数的情况下，仍然可能重复
	 * @return
	 */
	public static String fixedLength() {
		// nextInt(999999) gives 0 to 999998, left-padded with zeros to six digits, e.g. 42 gives
		// "000042".
		return String.format("%6s", ThreadLocalRandom.current().nextInt(999999)).replace(' ', '0');
	}

	public static void main(String[] args) {

	}
}
