/*
 * Validates identifier formats: bank card numbers by their Luhn check digit, mobile and passport
 * numbers by regular expression, and 18-character resident IDs by a weighted mod-11 check
 * character. bankCardVld depends on bankCardCheckCode, which computes the expected check digit
 * from every character but the last. All methods are static and keep no state.
 */
package org.velvania.common.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 验证证件号码等常用工具
 */
public class SerialNumberUtil {
	/** 
	 * 银行卡合法性验证(长度15-19位，末位为Luhn校验位) 
	*/
	public static boolean bankCardVld(String n) {
		// Accepts 15 to 19 characters inclusive; a null card number throws NullPointerException
		// here.
		if (n.length() < 15 || n.length() > 19)
			return false;
		// 'N' is the sentinel for a payload that is blank or contains non-digits, so such cards
		// fail.
		char bit = bankCardCheckCode(n.substring(0, n.length() - 1));
		if (bit == 'N') {
			return false;
		}
		return n.charAt(n.length() - 1) == bit;
	}

	/** 
	 * 银行卡校验位计算(Luhn算法) 
	 * @param n 
	 * 除校验位后的卡号部分 
	 * @return 校验位，非数字时返回N
	 */
	public static char bankCardCheckCode(String n) {
		if (n == null || n.trim().length() == 0 || !n.matches("\\d+")) {
			// 如果传的不是数据返回N  
			return 'N';
		}
		char[] chs = n.trim().toCharArray();
		int luhmSum = 0;
		// j counts from the rightmost payload digit; even positions are doubled because the check
		// digit will occupy position 0 once appended. Doubled values above 9 become the sum of
		// their digits, e.g. 8 -> 16 -> 1 + 6 = 7.
		for (int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
			int k = chs[i] - '0';
			if (j % 2 == 0) {
				k *= 2;
				k = k / 10 + k % 10;
			}
			luhmSum += k;
		}
		// Example: payload "7992739871" sums to 67, 67 % 10 = 7, so the check digit is 10 - 7 = 3.
		return (luhmSum % 10 == 0) ? '0' : (char) ((10 - luhmSum % 10) + '0');
	}

	/**
	 * 手机号码验证
	 * 
	 * @param mobile
	 * @return
	 */
	public static boolean isMobile(final String mobile) {
		// Requires exactly 11 digits: a leading 1, then one of 3, 4, 5, 7 or 8, then nine more
		// digits.
		Pattern p = Pattern
				.compile("^[1][34578][0-9]{9}$");
		Matcher m = p.matcher(mobile);
		return m.matches();

	}
	/**
	 * 护照号码验证
	 * @param passport
	 * @return
	 */
	 public static boolean isPassport(String passport) {
	        String regEx="^1[45][0-9]{7}|G[0-9]{8}|P[0-9]{7}|S[0-9]{7,8}|D[0-9]+$";
	        Pattern pattern = Pattern.compile(regEx);
	        Matcher matcher = pattern.matcher(passport);
	        if (matcher.matches()) {
	            return true;
	        }
	        return false;
	    }
	 
	    /**
	     * 验证18位身份证号码的校验位
	     *
	     * @param idStr 18位身份证号码，前17位为数字，第18位为校验码。
	     *              校验规则：前17位分别乘以固定权值后累加，和对11取模，
	     *              再按模值查验证位数组 {1,0,X,9,8,7,6,5,4,3,2} 得到校验码。
	     * @return true 验证成功，false 验证失败
	     */
	    public static boolean isPeopleId(String idStr) {

	        boolean result = false;

	        // Any length other than 18 returns false; upper-casing lets a trailing lowercase x
	        // match "X".
	        if (18 == idStr.length()) {
	            idStr = idStr.toUpperCase();
	            // 预存的固定权值
	            // 加权和对11取模后对应的校验位
	            Integer[] wi = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
	            String[] validate = {"1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2"};
	            int sum = 0;
	            for (int i = 0; i < 17; i++) {
	                char c = idStr.charAt(i);
	                if (c < '0' || c > '9') {
	                    return false;
	                }
	                sum += Integer.parseInt(idStr.substring(i, i + 1)) * wi[i];
	            }
	            // Example: a weighted sum of 100 gives 100 % 11 = 1, so the 18th character must be
	            // "0".
	            String val = validate[sum % 11];
	            if (idStr.substring(17).equals(val)) {
	                result = true;
	            }
	        }
	        return result;
	    }

}
