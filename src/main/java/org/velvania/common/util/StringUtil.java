/*
 * Stateless static helpers for strings: splitting and joining delimited lists, padding to a fixed
 * width, decimal arithmetic and conversion between fen and yuan, Chinese uppercase amounts, quoted
 * SQL ID lists and range fragments, masking and URL encoding. The methods are independent of each
 * other with few exceptions: _fmtFen2Yuan finishes through formatPrice, main exercises urlEncode,
 * and groupingStr recurses into itself. The FILL_TYPE values are the only fields and are read only
 * by fillString. Several helpers print diagnostics to standard output instead of throwing.
 */
package org.velvania.common.util;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串处理辅助
 */
public class StringUtil {
	/**
	 * fillString compares its fillType argument against these three values.
	 */
	public static int FILL_TYPE_LEFT = 0;
	public static int FILL_TYPE_RIGHT = 1;
	public static int FILL_TYPE_BOTH = 2;

	/**
	 * Private constructor, so the class is only used through its static members.
	 */
	private StringUtil() {
	}

	/**
	 * 是否是数字
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isNumeric(String str) {
		Pattern pattern = Pattern.compile("[0-9]+");
		return pattern.matcher(str).matches();
	}

	/**
	 * 小写
	 * 
	 * @param c
	 * @return
	 */
	public static char toLowerCaseForChar(char c) throws Exception {
		// Only ASCII A-Z is accepted; the fixed offset maps 'C' to 'c', and any other character
		// throws a checked Exception.
		if (c < 'A' || c > 'Z') {
			throw new Exception("[StringUtil][toLowerCaseForChar] 非字母");
		}

		return (char) (c - 'A' + 'a');

	}

	/**
	 * 大写
	 * 
	 * @param c
	 * @return
	 */
	public static char toUpperCaseForChar(char c) throws Exception {
		if (c < 'a' || c > 'z') {
			throw new Exception("[StringUtil][toUpperCaseForChar] 非字母");
		}

		return (char) (c - 'a' + 'A');

	}

	/**
	 * String转为List
	 * 
	 * @param str
	 * @param deliStr
	 * @return
	 */
	public static List string2List(String str, String deliStr) {
		// Null or blank input returns null rather than an empty list. Each character of deliStr is
		// a separate delimiter, and empty tokens are skipped, so "a,,b" with "," gives [a, b]; a
		// null deliStr splits on whitespace.
		if (str == null || str.trim().equals("")) {
			return null;
		} else {
			StringTokenizer st = null;
			if (deliStr != null) {
				st = new StringTokenizer(str, deliStr);
			} else {
				st = new StringTokenizer(str);
			}
			List list = new ArrayList();
			while (st.hasMoreTokens())
				list.add(st.nextToken());

			return list;
		}
	}

	/**
	 * List转为String
	 * 
	 * @param list
	 * @param deliStr
	 * @return
	 */
	public static String list2String(List list, String deliStr) {
		// Each element is trimmed and followed by deliStr, and the trailing delimiter is then cut
		// off by its length: [a , b] with "," gives "a,b".
		if (list == null || list.size() <= 0) {
			return "";
		} else {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < list.size(); i++) {
				sb.append(list.get(i).toString().trim());
				sb.append(deliStr);
			}
			return new StringBuffer(sb.substring(0,
					sb.length() - deliStr.length())).toString();
		}
	}

	/**
	 * 首尾接标识List转为String
	 * 
	 * @param list
	 * @return
	 */
	public static String list2HyphenStr(List list) {
		if (list == null || list.size() <= 0) {
			return "";
		} else {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < list.size(); i++) {
				// The hyphen is added before the first element only, so every element ends up
				// enclosed: [1, 2] gives "-1-2-".
				if (i == 0)
					sb.append("-");
				sb.append(list.get(i).toString().trim());
				sb.append("-");
			}
			return sb.toString();
		}
	}

	/**
	 * 双引号括住字段内容
	 * 
	 * @param str
	 * @return
	 */
	public static String dq(String str) {
		// Null becomes an empty pair of quotes.
		str = (str == null) ? "" : str;
		str = "\"" + str + "\"";
		return str;
	}

	/**
	 * 字符串定长
	 * 
	 * @param source
	 *            原始字符串
	 * @param dStr
	 *            补齐字符
	 * @param length
	 *            最大长度
	 * @param flag
	 *            左/右/中
	 * @return
	 */
	public static String steadyLength(String source, String dStr, int length,
			String flag) {
		source = source == null ? "" : source;
		dStr = dStr == null ? "" : dStr;
		flag = flag == null ? "" : flag;
		// len counts bytes in the platform default charset, so a multibyte character counts more
		// than once toward the width.
		int len = source.getBytes().length;
		// Each pass adds the whole dStr, and nothing is truncated when source is already at or
		// past length. Example: ("ab", "0", 5, "L") gives "000ab".
		if (flag.equals("L")) { // 左补齐
			for (int j = 0; j < (length - len); j++) {
				source = dStr + source;
			}
			return source;
		} else if (flag.equals("R")) { // 右补齐
			for (int j = 0; j < (length - len); j++) {
				source = source + dStr;
			}
			return source;
		} else if (flag.equals("M")) { // 中间补齐
			// Example: ("ab", "*", 5, "M") adds (5 - 2) / 2 = 1 on each side, giving "*ab*", and
			// the odd remainder check appends one more, giving "*ab**". An unknown flag returns
			// source unchanged.
			for (int j = 0; j < ((length - len) / 2); j++) {
				source = dStr + source;
			}
			for (int j = 0; j < ((length - len) / 2); j++) {
				source = source + dStr;
			}
			if (source.length() < length) { // 差值为奇数时右侧多补一位
				source = source + dStr;
			}
			return source;
		}
		return source;
	}

	/**
	   * 将多个String数组合并为一个。
	   *
	   * @param sArrayList 需要合并的String数组容器。
	   * @return 合并后的String数组。
	   */
	 public static String[] mergeStringArray(List<String[]> sArrayList) {
	  // Elements are concatenated in list order: [{a, b}, {c}] gives {a, b, c}; the resulting
	  // count is printed to standard output.
	  List<String> rlt = new ArrayList<String>(0); 
	  for(String[] sArray : sArrayList) {
		   rlt.addAll(Arrays.asList(sArray));
	  }
	  String[] r = rlt.toArray(new String[rlt.size()]);
	  System.out.println("|> merge size: " + r.length);
	  return r;
	 }

	/**
	 * 验证单价数据合法性
	 * 
	 * @param price
	 * @return
	 * @throws Exception
	 */
	public static boolean validatePrice(String price) throws Exception {
		// The method never returns false: text that BigDecimal cannot parse after trimming throws
		// an Exception that carries the parse message.
		try {
			new BigDecimal(price.trim());
		} catch (Exception e) {
			throw new Exception("[StringUtil][validatePrice] 非法单价 ("
					+ e.getMessage() + ")");
		}
		return true;
	}

	/**
	 * 四舍五入2位
	 * 
	 * @param p
	 * @return
	 */
	public static String rounding(String p) {
		// Rounds HALF_UP to 2 places, then passes through double, so trailing zeros are lost:
		// "1.005" gives "1.01" and "2.50" gives "2.5".
		p = String.valueOf(new BigDecimal(p).setScale(2,
				BigDecimal.ROUND_HALF_UP).doubleValue());
		return p;
	}

	/**
	 * 四舍五入2位
	 * 
	 * @param p
	 * @return
	 */
	public static String rounding2(String p) {
		// With no integer digits required, ".##" drops a leading zero and trailing zeros: "0.456"
		// gives ".46". The input is converted to a binary double before rounding.
		DecimalFormat df = new DecimalFormat(".##");
		df.setRoundingMode(RoundingMode.HALF_UP);
		p = df.format(Double.valueOf(p));
		return p;
	}

	/**
	 * Double2String
	 * 
	 * @param d
	 * @return
	 */
	public static String double2String(Double d) {
		 // "#" prints no fraction digits and applies DecimalFormat's default HALF_EVEN rounding,
		 // so 2.5 gives "2" and 3.5 gives "4".
		 DecimalFormat df = new DecimalFormat("#");
		 return df.format(d);		
	}	

	/**
	 * 格式化单价.到分，无千分位。
	 * 
	 * @param price
	 * @return
	 * @throws Exception
	 */
	public static String formatPrice(String price) throws Exception {
		String strPrice = "";
		try {
			// The formatter uses the default locale for both parsing and output, always with
			// exactly two fraction digits and no grouping: "12.3" gives "12.30" where the decimal
			// separator is '.'.
			NumberFormat df = NumberFormat.getNumberInstance();
			df.setGroupingUsed(false);
			df.setMinimumFractionDigits(2);
			df.setMaximumFractionDigits(2);
			Number n = df.parse(price.trim());
			strPrice = df.format(n.doubleValue());
		} catch (ParseException e) {
			throw new Exception("[StringUtil][formatPriceForDB] 解析strPrice失败 ("
					+ e.getMessage() + ")");
		}

		return strPrice;
	}

	/**
	 * 把分转换成元（保留两位小数）。
	 * 
	 * @param fenValue
	 * @return
	 * @throws Exception
	 */
	public static String _fmtFen2Yuan(String fenValue) throws Exception {
		String yuan = null;
		BigDecimal valueBD = null;
		try {
			// Unparsable input returns null instead of throwing.
			valueBD = new BigDecimal(fenValue);
		} catch (Exception e) {
			return yuan;
		}
		// Shifting the decimal point left by two divides by 100 exactly: "12345" becomes 123.45.
		valueBD = valueBD.movePointLeft(2);
		yuan = valueBD.toString();
		int idx = yuan.indexOf(".");
		if (-1 != idx) {
			String yuanPart = yuan.substring(0, idx);
			String jiaoPart = yuan.substring(idx + 1, yuan.length());
			// Extra fraction digits are truncated, not rounded: 123.456 becomes "123.45" before
			// formatPrice formats it.
			if (jiaoPart.length() > 2) {
				jiaoPart = jiaoPart.substring(0, 2);
			}
			yuan = yuanPart + "." + jiaoPart;
			yuan = formatPrice(yuan);
		}
		return yuan;
	}

	/**
	 * 分转换成元（保留两位小数）
	 * 
	 * @param fen
	 * @return
	 */
	public static String fen2Yuan(String fen) {
		String yuan = "";
		// 检验
		if (Pattern.compile("[0-9]+").matcher(fen).matches()) {
			// Only unsigned digit strings pass. Dividing by 100 is exact, and setScale(2) pads
			// without rounding: "12345" gives "123.45", "5" gives "0.05" and "100" gives "1.00".
			// Other input prints a message and returns "".
			yuan = new BigDecimal(fen).divide(new BigDecimal(100)).setScale(2)
					.toString();
		} else {
			System.out
					.println("|> [StringUtil][fen2Yuan] Input parameter is illegal.");
		}
		return yuan;
	}

	/**
	 * list转换为ids
	 * 
	 * @param list
	 * @return
	 */
	public static String getIdsForSql(List list) {
		StringBuffer sb = new StringBuffer();
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				sb.append(i == 0 ? "" : ",");
				// 单引号转义，防止SQL注入
				sb.append("'").append(list.get(i).toString().trim().replace("'", "''")).append("'");
			}
		} else {
			sb.append("''");
		}
		return sb.toString();
	}
	
	/**
	 * list转换为ids，每5000条记录分为一批
	 * 
	 * @param list
	 * @return
	 */
	public static List<String> getIdsForSql2(List<String> list) {
		StringBuffer sb = null;
		List<String> sbList = new ArrayList<String>();
		if (list != null && list.size() > 0) {
			int beginIdx, endIdx, j = -1;
			// IDs are split into chunks of 5000, each built in the same format as getIdsForSql.
			// beginIdx always equals i, and endIdx is clamped to the last element, so 12001 IDs
			// give three strings of 5000, 5000 and 2001 entries.
			for (int i = 0; i < list.size(); i += 5000) {
				j++;
				beginIdx = j * 5000;
				endIdx = (j * 5000) + 4999;
				if (endIdx >= list.size()) {
					endIdx = list.size() - 1;
				}
				sb = new StringBuffer();
				for (int k = beginIdx; k <= endIdx; k++) {
					sb.append(k - beginIdx == 0 ? "" : ",");
					// 单引号转义，防止SQL注入
					sb.append("'").append(list.get(k).toString().trim().replace("'", "''")).append("'");
				}
				sbList.add(sb.toString());
			}
		} else {
			sbList.add("''");
		}
		return sbList;
	}		

	/**
	 * 计算数值类型的String
	 * 
	 * @param x
	 *            第一个操作数
	 * @param y
	 *            第二个操作数
	 * @param sign
	 *            运算符（sum/+、sub/-、mul/*、div//）
	 * @return 计算结果
	 */
	public static String calculateString(String x, String y, String sign)
			throws Exception {
		String sum = "";
		try {
			// Only the first operand and the addition branch trim their input. An unrecognised
			// sign returns "". Any parse or arithmetic failure, including division by zero, is
			// rethrown as an Exception.
			BigDecimal b1 = new BigDecimal(x.trim());
			// +
			if (sign.equalsIgnoreCase("sum") || sign.equals("+")) {
				BigDecimal b2 = new BigDecimal(y.trim());
				sum = b1.add(b2).toString();
			}
			// -
			if (sign.equalsIgnoreCase("sub") || sign.equals("-")) {
				BigDecimal b2 = new BigDecimal(y);
				sum = b1.subtract(b2).toString();
			}
			// *
			if (sign.equalsIgnoreCase("mul") || sign.equals("*")) {
				BigDecimal b2 = new BigDecimal(y);
				sum = b1.multiply(b2).toString();
			}
			// /
			if (sign.equalsIgnoreCase("div") || sign.equals("/")) {
				BigDecimal b2 = new BigDecimal(y);
				// Division rounds HALF_UP to 2 places: 10 / 3 gives "3.33".
				sum = b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP).toString();
			}
		} catch (Exception e) {
			throw new Exception("[StringUtil][calculateString] 计算字符串异常 ("
					+ e.getMessage() + ")");
		}

		return sum;
	}

	/**
	 * 浮点数据四舍五入
	 * 
	 * @param value
	 *            数据
	 * @param scale
	 *            小数点后保留几位。
	 * @return
	 */
	public static String round(String value, int scale) {
		if (scale < 0) {
			throw new java.lang.IllegalArgumentException(
					"[StringUtil][round] The scale must be a positive integer or zero.");
		}
		BigDecimal b = new BigDecimal(value.trim());
		BigDecimal one = new BigDecimal(1);
		// Dividing by one at the requested scale performs HALF_UP rounding: ("2.345", 2) gives
		// "2.35", and scale 0 rounds to an integer.
		return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).toString();
	}

	/**
	 * 把元转换成分
	 * 
	 * @param yuanValue
	 * @return
	 * @throws Exception
	 */
	public static String _yuan2Fen(String yuanValue) throws Exception {
		String fen = "";
		try {
			BigDecimal valueBD = new BigDecimal(yuanValue.trim());
			// Multiplying by 100 keeps the input scale: "1.5" gives "150.0" and "1.23" gives
			// "123.00".
			valueBD = valueBD.multiply(new BigDecimal(100));
			fen = valueBD.toString();
		} catch (Exception e) {
			throw new Exception("[StringUtil][yuan2Fen] 元to分异常 ("
					+ e.getMessage() + ")");
		}
		return fen;
	}

	/**
	 * 金额转换为分
	 * 
	 * @return
	 * @throws Exception
	 */
	public static String yuan2Fen(String yuan) throws Exception {
		String fen = "";
		// 检验
		if (Pattern.compile("[0-9]*(\\.?)[0-9]*").matcher(
				yuan.replaceAll(",", "")).matches()) {
			try {
				NumberFormat Nf = NumberFormat.getInstance();
				double d = Nf.parse(yuan).doubleValue() * 100;
				Nf.setGroupingUsed(false);
				// With no fraction digits allowed, the fen value is rounded using the formatter's
				// default HALF_EVEN mode.
				Nf.setMaximumFractionDigits(0);
				fen = Nf.format(d);
			} catch (ParseException e) {
				throw new Exception("|> [StringUtil][yuan2Fen] " + e.getMessage());
			}
		} else {
			System.out
					.println("|> [StringUtil][yuan2Fen] Input parameter is illegal.");
		}
		return fen;
	}

	/**
	 * Lower-case to Upper-case (number)
	 * 
	 * @param money
	 * @return
	 */
	public static String lowerCase2UpperCase4Money(String money) {
		String result = new String();
		// Unit characters are chosen by a digit's distance from the right end of p, with the last
		// digit always taking the first unit (fen). The string has 15 units, so at most 15 digits
		// of fen are supported.
		String sfw = "分角元拾佰仟万拾佰仟亿拾佰仟万";
		String num = "零壹贰叁肆伍陆柒捌玖";
		BigDecimal m = BigDecimal.ZERO;
		try {
			m = new BigDecimal(money.trim());
		} catch (Exception e) {
			throw new IllegalArgumentException("[StringUtil][lowerCase2UpperCase4Money] 非法金额 ("
					+ e.getMessage() + ")");
		}
		// Fractions of a fen are truncated by longValue.
		String p = Long.toString(m.movePointRight(2).longValue()); // 转化成分为单位
		int k = p.length(); // 长度
		// hasFirstZero collapses a run of zero digits into a single zero character. Example:
		// "100.5" gives p = "10050", which yields "壹佰", then a zero at 拾 becomes "壹佰零", a zero at
		// 元 moves the zero to give "壹佰元零", then 5 at 角 gives "壹佰元零伍角", and the zero at 分 adds
		// nothing, for "壹佰元零伍角整".
		boolean hasFirstZero = false;
		for (int i = 1; i <= k;) {
			int nb = Integer.parseInt(p.substring(i - 1, i));
			String dx = num.substring(nb, nb + 1);
			String sf = sfw.substring(k - i, k - i + 1);
			if (!hasFirstZero && dx.equals("零")) {
				i++;
				// 零元
				if (sf.equals("元")) {
					result = result + sf + "零";
					hasFirstZero = true;
				}
				// 零角
				else if (sf.equals("角")) {
					result = result + dx;
					hasFirstZero = true;
				}
				// 零分
				else if (sf.equals("分") || sf.equals("角")) {
				}
				// 零*
				else {
					result = result + dx;
					hasFirstZero = true;
				}
			} else if (hasFirstZero && dx.equals("零")) {
				i++;
				// 零元
				if (sf.equals("元")) {
					// When a zero run reaches the yuan position, the pending zero is cut off so
					// that 元 comes first and the zero follows it.
					int first = result.lastIndexOf("零");
					result = result.substring(0, first) + sf + "零";
				}
			} else {
				result = result + dx + sf;
				hasFirstZero = false;
				i++;
			}
		}
		// A trailing zero is dropped before 整 is appended: "100" gives "壹佰元零", which becomes
		// "壹佰元整".
		if (result.endsWith("零")) {
			result = result.substring(0, result.lastIndexOf("零"));
		}
		return result + "整";
	}

	/**
	 * Join array.
	 * 
	 * @param stringArray
	 * @param delimiter
	 * @return
	 */
	public static String join(String[] stringArray, String delimiter) {
		String joinString = "";
		// A null or blank delimiter defaults to a comma, and each element is trimmed: ["a ", " b"]
		// gives "a,b". A null array gives "".
		if (delimiter == null || "".equals(delimiter.trim())) {
			delimiter = ",";
		}
		if (stringArray != null) {
			for (int i = 0; i < stringArray.length; i++) {
				String s = stringArray[i].toString().trim();
				joinString = joinString + (i == 0 ? s : delimiter + s);
			}
		}
		return joinString;
	}

	/**
	 * remove all blank
	 * 
	 * @param str
	 * @return
	 */
	public static String clearBlank(String str) {
		if (str == null || "".equals(str.trim()))
			return "";
		// Only the ASCII space is removed; tabs and newlines remain (compare replaceBlank).
		return str.trim().replaceAll(" ", "");
	}

	public static String replaceBlank(String str) {
		// \s* matches every whitespace run, so replaceAll strips all whitespace: "a b\tc\n" gives
		// "abc".
		Pattern p = Pattern.compile("\\s*|\t|\r|\n");
		Matcher m = p.matcher(str);
		return m.replaceAll("");
	}

	/**
	 * output map
	 * 
	 * @param map
	 * @return
	 */

	public static String showBigMap(Map<String, String> map) {
		// Each entry is printed to standard output, and "" is always returned.
		for (Map.Entry entry : map.entrySet()) {

			System.out.println("key= " + (String) entry.getKey() + " and value= "
					+ (String) entry.getValue());
		}
		return "";
	}

	/**
	 * Format map.
	 * 
	 * @param map
	 * @return
	 */
	public static String map2String(Map<?, ?> map) {
		// Output starts with a line separator, then has one "[key ,value]" line per entry. A null
		// or empty map gives "Map is empty.".
		if (map != null && map.size() > 0) {
			StringBuffer sb = new StringBuffer();
			sb.append(System.getProperty("line.separator"));
			for (Map.Entry<?, ?> entry : map.entrySet()) {
				sb.append("[");
				sb.append(entry.getKey());
				sb.append(" ,");
				sb.append(entry.getValue());
				sb.append("]");
				sb.append(System.getProperty("line.separator"));
			}
			return sb.toString();
		} else {
			return "Map is empty.";
		}
	}

	/**
	 * Format List.
	 * 
	 * @param list
	 * @return
	 */
	public static String List2String(List list) throws Exception {
		StringBuffer sb = new StringBuffer();
		sb.append(System.getProperty("line.separator"));

		if (list != null) {
			try {
				if (list.size() > 0) {
					for (Iterator it = list.iterator(); it.hasNext();) {
						// Each element must be a HashMap; any other element triggers a
						// ClassCastException, which is rethrown as an Exception. Each map's
						// key=value lines are followed by a blank line.
						Map itemMap = (HashMap) it.next();

						for (String key : (Set<String>) itemMap.keySet()) {
							sb.append(key);
							sb.append("=");
							sb.append(itemMap.get(key));
							sb.append(System.getProperty("line.separator"));
						}

						sb.append(System.getProperty("line.separator"));
					}
				}
			} catch (Exception e) {
				throw new Exception("[StringUtil][List2String] 格式化显示List ("
						+ e.getMessage() + ")");
			}
		}
		return sb.toString();
	}

	/**
	 * get String builder with between statement.
	 * 
	 * @param fdName
	 * @param startValue
	 * @param endValue
	 * @param sqlPosition
	 * @return
	 */
	public static String getBetweenFieldValue(String fdName, String startValue,
			String endValue, String sqlPosition) {
		String sqlString = "";
		// Values are inserted into the SQL as given, so the caller supplies formatted literals,
		// and empty strings mark a missing bound. Example: ("t", "1", "5", "front") gives " and  t
		// between 1 and 5 ".
		if (!startValue.equals("") && !endValue.equals("")) {
			sqlString = " " + fdName + " between " + startValue + " and "
					+ endValue + " ";
		} else if (!startValue.equals("")) {
			sqlString = " " + fdName + ">=" + startValue + " ";
		} else if (!endValue.equals("")) {
			sqlString = " " + fdName + "<=" + endValue + " ";
		}

		if (!sqlString.equals("")) {
			// "front" prefixes the connective and "back" appends it; any other position leaves the
			// fragment bare.
			if ("front".equals(sqlPosition)) {
				sqlString = " and " + sqlString;
			} else if ("back".equals(sqlPosition)) {
				sqlString = sqlString + " and ";
			}

		}

		return sqlString;
	}

	// to test
	public static void main(String[] s) {
		try {

			// Shows a UTF-8 URL encoding and decoding round trip on mixed ASCII and Chinese text.
			String url = urlEncode("qing青葱cong");
			System.out.println(url);
			url = URLDecoder.decode(url, "UTF-8");
			System.out.println(url);

			System.out.println("MADE IN 中国");

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 字符串填充
	 * 
	 * @param str
	 *            需要填充的字符串
	 * @param fillStr
	 *            填充用字符串
	 * @param length
	 *            填充的总长度
	 * @param fillType
	 *            填充的方式
	 * @return
	 */
	public static String fillString(String str, String fillStr, int length,
			int fillType) {
		int temp = str.length();
		if (temp < length) {
			// Padding repeats until the length is reached, and a multi-character fillStr can
			// overshoot. BOTH alternates sides, starting on the left.
			for (int i = 0; str.length() < length;) {
				if (fillType == FILL_TYPE_LEFT) {
					str = fillStr + str;
				} else if (fillType == FILL_TYPE_BOTH) {
					if (i++ % 2 == 0) {
						str = fillStr + str;
					} else {
						str = str + fillStr;
					}
				} else {
					str = str + fillStr;
				}
			}
			// RIGHT keeps the first length characters, while the other types keep the last ones.
			// Example: ("7", "0", 3, LEFT) gives "007".
			return fillType == FILL_TYPE_RIGHT ? str.substring(0, length) : str
					.substring(str.length() - length, str.length());
		} else {
			// An input already long enough is cut: LEFT keeps its tail, so ("abcd", "0", 2, LEFT)
			// gives "cd", and the other types keep its head.
			return fillType == FILL_TYPE_LEFT ? str.substring(temp - length,
					temp) : str.substring(0, length);
		}
	}

	/**
	 * 字符串截取
	 * 
	 * @param source
	 * @param limit
	 * @return
	 */
	public static String truncateString(String source, int limit) {
		// A null source or a negative limit gives ""; limit 0 also gives "".
		if (source == null || limit < 0) {
			return "";
		}
		if (source.length() > limit) {
			source = source.substring(0, limit);
		}

		return source;
	}

	/**
	 * 去空格，如果传过来的是null，则返回""。
	 * 
	 * @param o
	 * @return
	 */
	public static String null2Blank(Object o) {
		String str = "";
		if (o != null) {
			str = o.toString().trim();
			// The literal text "null" in any case, such as the output of String.valueOf on a null
			// value, is treated as blank.
			if ("null".equalsIgnoreCase(str)) {
				str = "";
			}
		}
		return str;
	}

	/**
	 * 清除所有空格，并把单引号变成西方的右单引号，建议在入库前使用该方法。
	 * 
	 * @param str
	 * @return
	 */
	public static String legalizeString(String str) {
		if (str == null || "".equals(str.trim()))
			return "";
		// Besides removing spaces, each ASCII apostrophe becomes the typographic right single
		// quote ’.
		return str.trim().replaceAll(" ", "").replaceAll("'", "’");
	}

	/**
	 * 判断是否全部由数字组成
	 * 
	 * @param arg
	 * @return
	 */
	public static boolean isNumber(String arg) {
		boolean r = false;

		// Only ASCII digits count; unlike isNumeric, null and "" are accepted and return false.
		if (arg != null && !"".equals(arg)) {
			for (int i = 0; i < arg.length(); i++) {
				if (-1 == "0123456789".indexOf(arg.charAt(i)))
					return r;
			}
			r = true;
		}

		return r;
	}

	public static int getExcelColIdx(String col) throws Exception {
		int colValue = -1;
		// A - Z
		if (1 == col.length()) {
			// The result is a 0-based column index from uppercase letters: "A" gives 0 and "Z"
			// gives 25.
			colValue = col.charAt(0) - 65;
		}
		// AA - ZZ
		if (2 == col.length()) {
			char c1 = col.charAt(0);
			char c2 = col.charAt(1);

			// Example: "AA" gives (0 + 1) * 26 + 0 = 26, and "BA" gives 2 * 26 + 0 = 52. Any
			// length other than 1 or 2 leaves -1.
			colValue = (c1 - 65 + 1) * 26 + (c2 - 65);
		}
		return colValue;
	}

	public static String replaceNodeValue(String oriStr, String prefix,
			String lastfix) {
		String targetStr = "";

		if (oriStr == null || prefix == null || lastfix == null) {
			return targetStr;
		}

		try {
			// The span runs from the first prefix to the end of the first lastfix. If either
			// marker is absent, substring throws, and the catch returns oriStr unchanged.
			String str = oriStr.substring(oriStr.indexOf(prefix), oriStr
					.indexOf(lastfix)
					+ lastfix.length());

			// The UTF-8 bytes of the span are reinterpreted as GBK, and every occurrence of that
			// span in oriStr is replaced.
			targetStr = oriStr.replace(str, new String(str
					.getBytes("UTF-8"), "GBK"));
		} catch (Exception e) {
			e.printStackTrace();
			targetStr = oriStr;
		}

		return targetStr;
	}

	/**
	 * 字符分组
	 * 
	 * @param str
	 * @param tmpNum
	 * @param sb
	 */
	public static void groupingStr(String str, int tmpNum, StringBuffer sb) {
		String split = " ";
		// No separator goes before the first group when sb starts empty; otherwise groups follow
		// existing content after a space.
		if (0 == sb.length()) {
			split = "";
		}

		// Spaces are stripped on every call, and the remainder recurses in tmpNum-sized chunks:
		// ("1234567890", 4) into an empty buffer gives "1234 5678 90".
		str = str.replaceAll(" ", "");
		if (str.length() > tmpNum) {
			String code = str.substring(0, tmpNum);
			sb.append(split).append(code);
			groupingStr(str.substring(tmpNum), tmpNum, sb);
		} else {
			sb.append(split).append(str);
		}
	}

	/**
	 * URL encoding
	 * 
	 * @param str
	 * @return
	 */
	public static String urlEncode(String str) {
		String i = "";
		try {
			if (str == null) {
				str = "";
			}
			// Null encodes as "". Form encoding turns a space into '+'.
			i = URLEncoder.encode(str, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// ignore
		}
		return i;
	}

	/**
	 * sign String with '&'.
	 * 
	 * @param args
	 * @return
	 */
	public static String unionSignString(String... args) {
		if (args == null || args.length <= 0) {
			return "";
		} else {
			StringBuilder sb = new StringBuilder();
			for (String str : args) {
				sb.append("&").append(str);
			}
			// Arguments are joined with '&' and not encoded: ("a=1", "b=2") gives "a=1&b=2". The
			// leading '&' is removed by substring(1).
			return sb.toString().substring(1);
		}
	}

	/**
	 * 字符转换为隐私字符串
	 * 
	 * @param str
	 *            要转换的字符串
	 * @param s1
	 *            保留前s1个字符
	 * @param s2
	 *            保留后s2个字符
	 * @return
	 */
	public static String hidPvtStr(String str, int s1, int s2) {
		// Null, blank or too-short input (shorter than s1) is returned unchanged.
		if(null==str || "".equals(str.trim())) {
			return str;
		}
		int len = str.length();
		if (len < s1) {
			return str;
		}
		String r1 = str.substring(0, s1);
		// The kept tail is limited to len - s1 characters so it never overlaps the kept head:
		// ("abcde", 3, 4) keeps "abc" and "de".
		String r2 = str.substring(len - Math.min(s2, len - s1), len);
		String s = "";
		// A negative count adds no stars: ("13812345678", 3, 4) gives "138****5678", and ("abcde",
		// 3, 4) returns "abcde".
		int f = len - s1 - s2;
		while (f > 0) {
			s += "*";
			f--;
		}
		return r1 + s + r2;
	}
}
