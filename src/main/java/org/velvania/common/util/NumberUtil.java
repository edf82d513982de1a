/*
 * Checks whether strings are plain digit strings, or digits with one decimal point.
 */
package org.velvania.common.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

/**
 * 数字处理的工具类
 * 
 */
public class NumberUtil {

	/**
	 * Needs digits on both sides of exactly one dot, with no sign, e.g. "3.14" passes but ".5" and
	 * "3." fail.
	 */
	public static boolean isFloat(String str) {
		Pattern p = Pattern.compile("[0-9]+(\\.)[0-9]+");
		Matcher m = p.matcher(str);
		return m.matches();
	}

	/**
	 * trimToNull turns blank input into null, which commons-lang reports as not numeric.
	 */
	public static boolean isNumeric(String str) {
		return StringUtils.isNumeric(StringUtils.trimToNull(str));
	}
}
