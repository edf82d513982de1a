/*
 * Turns a decimal amount string into the uppercase Chinese amount used on bank forms. trans scales
 * the amount to whole cents and walks the digits left to right, pairing each with a unit from the
 * cents position upward. format runs trans and then inserts 零 before the thousands digit when the
 * ten-thousands digit is zero, e.g. "105000" gives 壹拾万伍仟元整 from trans and 壹拾万零伍仟元整 from format.
 */
package org.velvania.common.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 转化为银行中的格式
 *
 */
public class MoneyUtil {

	/**
	 * Indexed by digit value, so digits[0] also serves as the zero marker.
	 */
	private final static String[] digits = { "零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖" };

	/**
	 * 从分开始由低到高的各位单位
	 */
	private final static String[] units = { "分", "角", "元", "拾", "佰", "仟", "万", "拾", "佰", "仟", "亿", "拾", "佰", "仟", "万", "兆",
			"拾", "佰", "仟", "万" };

	/**
	 * 转换为中文大写金额，万位为零而千位非零时在千位数字前补“零”
	 * 
	 * @param amount
	 * @return
	 */
	public static String format(String amount) {

		String ret = MoneyUtil.trans(amount);
		StringBuffer bf = new StringBuffer(ret);
		if (-1 != amount.indexOf(".")) {
			amount = amount.substring(0, amount.indexOf("."));
		}

		int l = amount.length();
		if (l >= 6) {// 至少是万级
			char c1 = amount.charAt(l - 4);
			char c2 = amount.charAt(l - 5);
			if ('0' != c1 && '0' == c2) {
				System.out.println("insert zero");
				int pos = bf.lastIndexOf("仟") - 1;
				if (pos < 1 || bf.charAt(pos - 1) != '零')
					bf.insert(pos, "零");
			}
		}
		return bf.toString();
	}

	/**
	 * 人民币转换成大写
	 * 
	 * @param amount
	 *            输入的金额
	 * @return 中文大写字符串
	 */
	public static String trans(String amount) {

		boolean minusFlag = false;
		if (amount.startsWith("-")) {
			amount = amount.substring(1);
			minusFlag = true;
		}

		// 将金额转出为分单位
		String fisrtFSZero = (new BigDecimal(amount)).multiply(new BigDecimal(100)).toString();
		int ind = fisrtFSZero.indexOf(".");
		if (ind != -1)
			fisrtFSZero = fisrtFSZero.substring(0, ind);

		String numStr = fisrtFSZero;
		int len = numStr.length();
		boolean bCent = true;
		// When both the jiao and fen digits are zero, 整 is appended at the end, e.g. "12" gives
		// "1200".
		if ((len < 2 || numStr.charAt(len - 2) == '0') && (numStr.charAt(len - 1) == '0')) {
			// 角分为0
			bCent = false;
		}
		// 20 cents digits is the length of units, the highest position it can label.
		if (len > 20) {
			throw new RuntimeException("数据的整数部分长度不能超过18位。");
		}
		StringBuffer cnRS = new StringBuffer();
		boolean bReplace = false;// 当前单位段内是否出现过非零数字
		int lastReplace = 0;// 连续全为0的单位段数
		boolean preZero = false;
		for (int j = 0; j < len; j++) {
			// 从左边开始逐个解析
			int iChar = Integer.parseInt(numStr.substring(j, j + 1));
			String digit = MoneyUtil.digits[iChar];
			// The unit index is the digit's position from the right, e.g. "1234" cents gives
			// 壹拾贰元叁角肆分.
			String unit = MoneyUtil.units[len - j - 1];
			boolean isDECUNIT = "元万亿兆".indexOf(unit) != -1;// 基本单位
			if (bReplace || iChar != 0)
				bReplace = true;
			else
				bReplace = false;
			// A non-zero digit adds its digit and unit, after a 零 if zeros came before it. A zero
			// adds only its unit when it ends a 元/万/亿/兆 group that held a non-zero digit, or sits
			// at index len-3, which is always the 元 position.
			cnRS.append(iChar != 0 ? (preZero ? digits[0] : "") + digit + unit
			// 添加数字值
					: ((bReplace && isDECUNIT) || j == len - 3) ? unit : "");
			// 添加单位
			if (isDECUNIT)
				bReplace = false;
			if (iChar != 0) {
				preZero = false;
				lastReplace = 0;
			} else if (isDECUNIT) {
				// Counts zero group units since the last non-zero digit; a 零 is owed only after
				// more than one of them.
				preZero = ++lastReplace > 1;
			} else
				preZero = true;
		}
		String result = !bCent ? cnRS.append("整").toString() : cnRS.toString();
		if (minusFlag) {
			result = "负" + result;
		}
		return result;
	}

	/**
	 * 将double数值格式化.保留2位小数
	 */
	public static String formatDouble(double val) {
		/* 保留两位小数 */
		DecimalFormat decimalFormat = new DecimalFormat("0.00");
		// Pattern "0.00" rounds with DecimalFormat's default HALF_EVEN mode, e.g. 0.125 gives
		// "0.12".
		decimalFormat.format(val);
		return decimalFormat.format(val);
	}

	@Deprecated
	public static boolean isFen(String num) {
		// True only if the whole string parses as a long, e.g. "100" but not "1.00"; null also
		// gives false.
		boolean res = true;
		try {
			Long.parseLong(num);
		} catch (NumberFormatException e) {
			res = false;
		}
		return res;
	}

	public static void main(String[] args) {

		try {
			String dst = MoneyUtil.format("100000101");
			System.out.println(dst);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
