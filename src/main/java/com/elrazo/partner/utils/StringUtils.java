/*
 * Static string helpers used across the app: blank checks, masking of phone, ID, card and name
 * values, removal and replacement of single characters, splitting, case-insensitive prefix and
 * suffix tests, URL encoding, hex digests, truncation, display width, full- and half-width
 * conversion, decimal formatting and HTML stripping. Several helpers build on others: the blank
 * checks feed allBlank, noneBlank and blankToEmpty, maskCardNumber delegates to maskMiddle,
 * truncate to truncateWithSuffix, formatDecimalOrDefault to formatDecimal, and the first-letter
 * helpers to the segment case converters. Nothing is shared between calls, and the class cannot be
 * instantiated.
 */
package com.elrazo.partner.utils;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Throwing here stops even reflective construction, so all use goes through the static
     * methods.
     */
    private StringUtils() {
        throw new AssertionError();
    }


    /**
     * 判断字符串是否为null或空串
     *
     * @param cs
     * @return
     */
    public static boolean isBlank(String cs) {
        // trim strips only characters up to U+0020, so "  \t" counts as blank but a string holding
        // only the full-width space U+3000 does not.
        return cs == null || cs.trim().equals("");
    }

    /**
     * 判断字符串是否为null或空串
     *
     * @param css
     * @return
     */
    public static boolean allBlank(String... css) {
        // An empty argument list returns true, and a null array throws NullPointerException in the
        // loop.
        for (String cs : css) {
            if (isNotBlank(cs)) {
                return false;
            }
        }

        return true;
    }

    /**
     * 判断字符串是否不为null或空串
     *
     * @param cs
     * @return
     */
    public static boolean isNotBlank(String cs) {
        return !isBlank(cs);
    }

    /**
     * 判断字符串是否不为null或空串
     *
     * @param css
     * @return
     */
    public static boolean noneBlank(String... css) {
        // Stops at the first null or whitespace-only argument; an empty argument list returns
        // true.
        for (String cs : css) {
            if (isBlank(cs)) {
                return false;
            }
        }

        return true;
    }

    /**
     * CharSequence的长度
     *
     * @param cs
     * @return
     */
    public static int length2(CharSequence cs) {
        // Null counts as length 0 instead of throwing.
        return cs == null ? 0 : cs.length();
    }

    /**
     * 掩蔽电子邮箱
     *
     * @param str
     * @return
     */
    public static String maskEmail(String str) {
        if (isBlank(str)) {
            return str;
        }
        return str.replaceAll("", "$1***@$2");
    }

    /**
     * 完全掩蔽
     *
     * @param str
     * @return
     */
    public static String maskAll(String str) {
        // Blank values and values shorter than 8 characters are returned unchanged.
        if (isBlank(str) || str.length() < 8) {
            return str;
        }
        return str.replaceAll("", "*");
    }

    /**
     * 掩蔽手机号
     *
     * @param str
     * @return
     */
    public static String maskPhone(String str) {
        // Only exactly 11-character values are masked; the pattern keeps the first three and last
        // four digits, so "13812345678" becomes "138****5678", and a value with non-digits does
        // not match and comes back unchanged.
        if (isBlank(str) || str.length() != 11) {
            return str;
        }
        return str.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * 掩码name
     *
     * @param str
     * @return
     */
    public static String maskName(String str) {
        // Unlike the other maskers, null gives "" instead of null.
        if (str == null || str.isEmpty()) {
            return "";
        }

        String name = null;
        char[] cs = str.toCharArray();
        // 只有一位数，不处理
        if (cs.length == 1) {
            name = str;
        }
        // 只有两位时，首位显示为 *
        if (cs.length == 2) {
            // For two characters the first one is replaced, so "AB" becomes "*B".
            name = str.replaceFirst(str.substring(0, cs.length - 1), "*");
        }
        // 有三位或者三位以上时，显示为首位**末位
        if (cs.length > 2) {
            // Keeps only the first and last characters, so "ABCD" becomes "A**D".
            for (int i = 0; i < cs.length; i++) {
                if (i > 0 && i < cs.length - 1) {
                    cs[i] = '*';
                }
            }
            name = String.valueOf(cs);
        }
        return name;
    }

    /**
     * 缩写
     *
     * @param str
     * @return
     */
    public static String abbreviate(String str) {
        // A string longer than 8 characters becomes its first 8 plus "...", 11 characters in
        // total; null throws.
        return str.length() > 8 ? str.substring(0, 8) + "..." : str;
    }

    /**
     * Object转字符串
     *
     * @param obj
     * @return
     */
    public static String toStringOrEmpty(Object obj) {
        return obj == null ? "" : obj instanceof String ? (String) obj : obj.toString();
    }

    /**
     * 去除字符串中所有的 '-' 字符
     *
     * @param s
     * @param c
     * @return
     */
    public static String removeDashes(String s, char c) {
        // Copies every character except '-', so "12-34-56" becomes "123456".
        StringBuffer sb = new StringBuffer();
        for (char ch : s.toCharArray()) {
            if (ch != '-') {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    /**
     * 删除指定位置的字符
     *
     * @param str
     * @param index
     * @return
     */
    public static String removeCharAt(String str, int index) {
        // "abcde" with index 2 joins "ab" and "de" into "abde"; an index outside the string, or
        // any index on an empty string, throws.
        char[] cs = str.toCharArray();
        if (index == 0) {
            str = new String(cs, 1, cs.length - 1);
        } else if (index == cs.length - 1) {
            str = new String(cs, 0, cs.length - 1);
        } else {
            str = new String(cs, 0, index) + new String(cs, index + 1, cs.length - index - 1);
        }
        return str;
    }

    /**
     * 指定位置的字符与 removedChar 相同时删除该字符
     *
     * @param str
     * @param index
     * @param removedChar
     * @return
     */
    public static String removeCharAtIfMatches(String str, int index, char removedChar) {
        char[] cs = str.toCharArray();
        // The length check leaves an empty string unchanged, but on a non-empty string the index
        // must still be in range or cs[index] throws.
        if (cs.length > 0 && cs[index] == removedChar) {
            if (index == 0) {
                str = new String(cs, 1, cs.length - 1);
            } else if (index == cs.length - 1) {
                str = new String(cs, 0, cs.length - 1);
            } else {
                str = new String(cs, 0, index) + new String(cs, index + 1, cs.length - index - 1);
            }
        }

        return str;
    }

    /**
     * 替换第一个符合条件的字符
     *
     * @param str
     * @param oldChar
     * @param newChar
     * @return
     */
    public static String replaceFirstOccurrence(String str, char oldChar, char newChar) {
        char[] cs = str.toCharArray();
        // The break limits the change to the first match: "a-b-c" with '-' to '+' gives "a+b-c";
        // with no match the text is returned as is.
        for (int i = 0; i < cs.length; i++) {
            if (cs[i] == oldChar) {
                cs[i] = newChar;
                break;
            }
        }
        return new String(cs);
    }

    /**
     * 去除与正则匹配的部分
     *
     * @param str
     * @return
     */
    public static String removeMatches(String str) {
        // Null input gives "" rather than null.
        if (str != null) {
            Pattern p = Pattern.compile("");
            return p.matcher(str).replaceAll("");
        }

        return "";
    }

    /**
     * 基于指定的字符分割
     *
     * @param s
     * @param separatorChar
     * @return
     */
    public static String[] split(String s, char separatorChar) {
        // Unlike String.split, every empty field is kept, trailing ones included: "a,,b," on ','
        // adds "a", then "", then "b", and since lastIndex then equals the length a final "" is
        // added, giving four entries; an empty string gives an empty array.
        ArrayList<String> list = new ArrayList<String>();
        char[] chars = s.toCharArray();
        int lastIndex = 0;
        for (int j = 0; j < chars.length; j++) {
            if (separatorChar == chars[j]) {
                list.add(new String(chars, lastIndex, j - lastIndex));
                lastIndex = j + 1;
                if (lastIndex == chars.length) {
                    list.add("");
                }
            }
        }

        if (lastIndex < chars.length) {
            // Adds the tail after the last separator; the length expression equals chars.length -
            // lastIndex.
            list.add(new String(chars, lastIndex, chars.length - 1 - lastIndex + 1));
        }

        return list.toArray(new String[list.size()]);
    }

    /**
     * 忽略大小写判断是否以指定字符串开头
     *
     * @param source
     * @param match
     * @return
     */
    public static boolean startsWithIgnoreCase(String source, String match) {
        // A match longer than the source returns false; otherwise the first tlen characters of the
        // source are compared, and null arguments throw.
        int tlen = match.length();
        int slen = source.length();
        if (tlen == slen) {
            return match.equalsIgnoreCase(source);
        } else if (tlen < slen) {
            char[] cs = new char[tlen];
            source.getChars(0, tlen, cs, 0);
            return match.equalsIgnoreCase(String.valueOf(cs));
        }

        return false;
    }

    /**
     * 转换成小写
     *
     * @param str
     * @param begin
     * @param end
     * @return
     */
    public static String lowerCaseSegment(String str, int begin, int end) {
        // replaceFirst treats the segment text as a regex and replaces its first match with the
        // lowercase form in the default locale.
        return str.replaceFirst(str.substring(begin, end), str.substring(begin, end).toLowerCase(Locale.getDefault()));
    }

    /**
     * 转换成大写
     *
     * @param str
     * @param begin
     * @param end
     * @return
     */
    public static String upperCaseSegment(String str, int begin, int end) {
        return str.replaceFirst(str.substring(begin, end), str.substring(begin, end).toUpperCase(Locale.getDefault()));
    }

    /**
     * URL编码
     *
     * @param str
     * @return
     */
    public static String urlEncode(String str) {
        // Null and "" are returned as given; URLEncoder writes a space as '+'.
        if (isNullOrEmpty(str)) {
            return str;
        }

        try {
            str = URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a standard charset, so this wrapping only turns the checked exception into
            // an unchecked one.
            throw new RuntimeException("UnsupportedEncodingException occurred. ", e);
        }

        return str;
    }

    /**
     * 生成摘要，并以十六进制字符串返回
     *
     * @param txt
     * @return
     */
    public static String digestHex(String txt) {
        try {
            // Each char is cast to a byte, keeping only its low 8 bits, so characters above U+00FF
            // lose their high byte before hashing.
            char[] chars = txt.toCharArray();
            byte[] bytes = new byte[chars.length];
            for (int i = 0; i < chars.length; i++) {
                bytes[i] = (byte) chars[i];
            }

            StringBuffer hexBuff = new StringBuffer();

            MessageDigest md = MessageDigest.getInstance("");
            byte[] digest = md.digest(bytes);
            for (int i = 0; i < digest.length; i++) {
                // Masking gives 0 to 255 and the leading "0" pads values below 16, so every byte
                // yields two hex digits: 0x0A gives "0a".
                int eachInt = digest[i] & 0xff;
                if (eachInt < 16) {
                    hexBuff.append("0");
                }
                hexBuff.append(Integer.toHexString(eachInt));
            }

            return hexBuff.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 首字母大写
     *
     * @param str
     * @return
     */
    public static String capitalize(String str) {
        if (isBlank(str)) {
            return str;
        }

        char ch = str.charAt(0);

        // Returns the input unchanged when the first character is not a letter or is already
        // uppercase.
        if (!Character.isLetter(ch) || Character.isUpperCase(ch)) {
            return str;
        }

        return new StringBuilder(str.length()).append(Character.toUpperCase(ch)).append(str.substring(1)).toString();
    }

    /**
     * 截取
     *
     * @param s
     * @param maxSize
     * @return
     */
    public static String truncate(String s, int maxSize) {
        // An empty suffix makes this a plain cut to maxSize characters.
        return truncateWithSuffix(s, maxSize, "");
    }

    /**
     * 截取且加后缀
     *
     * @param s
     * @param maxSize
     * @param suffix
     * @return
     */
    public static String truncateWithSuffix(String s, int maxSize, String suffix) {
        // The suffix goes after the cut, so the result can be longer than maxSize: "abcdef", 3,
        // "..." gives "abc..."; a null suffix is skipped.
        if (s.length() > maxSize) {
            s = s.substring(0, maxSize);

            if (suffix != null) {
                s += suffix;
            }
        }

        return s;
    }

    /**
     * 计算显示宽度：'\u0391' 到 '\uFFE5' 之间的字符计 2，其余计 1
     *
     * @param s
     * @return
     */
    public static int getDisplayWidth(String s) {
        char[] cs = s.toCharArray();

        int chineseWidth = 1;
        int latinWidth = 1;
        int width = 0;

        // Every character adds latinWidth, and characters in the range add chineseWidth as well,
        // so "a中" measures 1 + 2 = 3.
        for (int i = 0; i < s.length(); i++) {
            char ch = cs[i];
            if (ch >= '\u0391' && ch <= '\uFFE5') {
                width += chineseWidth;
            }
            width += latinWidth;
        }

        return width;
    }

    /**
     * 掩码身份证
     *
     * @param str
     * @return
     */
    public static String maskIdCard(String str) {
        if (str != null && !str.isEmpty()) {
            char[] cs = str.toCharArray();
            for (int i = 0; i < cs.length; i++) {
                // Keeps the first three and last four characters; an 18-character ID masks indices
                // 3 to 13, and strings of 7 or fewer characters are unchanged.
                if (i > 2 && i < cs.length - 4) {
                    cs[i] = '*';
                }
            }
            return String.valueOf(cs);
        } else {
            return "";
        }
    }

    /**
     * 掩码银行卡号，保留前四位和后四位
     *
     * @param str
     * @return
     */
    public static String maskCardNumber(String str) {
        // Null or whitespace-only input gives "", while maskMiddle would return the input itself.
        if (isNullOrBlank(str)) {
            return "";
        }
        return maskMiddle(str);
    }

    /**
     * 数字位衍算
     *
     * @param str
     * @return
     */
    public static String xorChars(String str) {
        char[] cs = str.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            String ch = Character.toString(cs[i]);
            if (!("8".equals(ch) || "9".equals(ch) || "".equals(ch) || "".equals(ch) || "".equals(ch) || "".equals(ch))) {
                // XOR with 3 flips the two lowest bits of each character that passes the check.
                cs[i] ^= 3;
            }
        }
        return new String(cs);
    }

    /**
     * format 小数
     *
     * @param num
     * @param digits
     * @return
     */
    public static String formatDecimal(double num, int digits) {
        // The number format follows the default locale and rounds half-even; grouping is turned
        // off so no thousands separators appear.
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(digits);
        nf.setGroupingUsed(false);
        String result = nf.format(num);

        // When the locale writes its decimal separator as something other than '.', this branch is
        // skipped and the formatted text is returned as is.
        if (result.contains(".")) {
            String prefix = result.split("\\.")[0];
            String suffix = result.split("\\.")[1];

            // Walks back to the last non-zero fraction digit, so "3.10" becomes "3.1", and an
            // all-zero fraction leaves only the integer part.
            for (int i = suffix.length(); i > 0; i--) {
                if (suffix.charAt(i - 1) != '0') {
                    return prefix + "." + suffix.substring(0, i);
                }
            }

            return prefix;
        }

        return result + "";
    }

    /**
     * format 小数或者默认值
     *
     * @param num
     * @param digits
     * @param defaultValue
     * @return
     */
    public static String formatDecimalOrDefault(Double num, int digits, String defaultValue) {
        if (num == null) {
            return defaultValue;
        }

        return formatDecimal(num, digits);
    }

    /**
     * 忽略大小写判断是否以指定字符串结尾
     *
     * @param source
     * @param match
     * @return
     */
    public static boolean endsWithIgnoreCase(String source, String match) {
        int tlen = match.length();
        int slen = source.length();
        if (tlen == slen) {
            return match.equalsIgnoreCase(source);
        } else if (tlen < slen) {
            char content[] = new char[tlen];
            // Copies the last tlen characters of the source for the comparison.
            source.getChars(slen - tlen, slen, content, 0);
            return match.equalsIgnoreCase(String.valueOf(content));
        }
        return false;
    }

    /**
     * 空转null
     *
     * @param value
     * @return
     */
    public static String emptyToNull(String value) {
        // Only the exact empty string maps to null; whitespace-only text passes through.
        return "".equals(value) ? null : value;
    }

    /**
     * 非空白处理
     *
     * @param value
     * @return
     */
    public static String blankToEmpty(String value) {
        // Null or whitespace-only text becomes "", and any other value is returned untrimmed.
        return !isNotBlank(value) ? "" : value;
    }

    /**
     * 首写字母小写
     *
     * @param str
     * @return
     */
    public static String lowerFirstLetter(String str) {
        // An empty string throws because substring(0, 1) is out of range.
        return lowerCaseSegment(str, 0, 1);
    }

    /**
     * 首写字母大写
     *
     * @param str
     * @return
     */
    public static String capitalizeFirstLetter(String str) {
        return upperCaseSegment(str, 0, 1);
    }

    /**
     * 半角转全角
     *
     * @param input String.
     * @return 全角字符串.
     */
    public static String toFullWidth(String input) {
        // Blank input is returned unchanged, so a string of only spaces is not converted.
        if (isBlank(input))
            return input;
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == ' ') {
                c[i] = '\u3000';
            } else if (c[i] >= '!' && c[i] <= '~') {
                // Shifting by 65248 (0xFEE0) moves ASCII '!'..'~' onto U+FF01..U+FF5E, so 'A'
                // (U+0041) becomes U+FF21.
                c[i] = (char) (c[i] + 65248);
            } else {
                c[i] = c[i];
            }
        }
        return new String(c);
    }

    /**
     * 全角转半角
     *
     * @param input String.
     * @return 半角字符串
     */
    public static String toHalfWidth(String input) {
        if (isBlank(input))
            return input;
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);
            } else {
                c[i] = c[i];
            }
        }
        return new String(c);
    }

    /**
     * 返回分组
     *
     * @param cs
     * @return
     */
    public static String extractGroup(String cs) {
        // Blank input gives "", and input that does not fully match is returned unchanged.
        if (isBlank(cs)) return "";

        Matcher m = Pattern.compile("", Pattern.CASE_INSENSITIVE).matcher(cs);
        if (m.matches()) {
            return m.group(1);
        }

        return cs;
    }

    /**
     * 读取令牌
     *
     * @param s
     * @param offset
     * @return
     */
    private static char[] readToken(char[] s, int offset) {
        // A token is either a run of digits or one non-digit character: in "12ab", offset 0 gives
        // "12" and offset 2 gives "a".
        int next = offset + 1;
        if (Character.isDigit(s[offset])) {
            while (next < s.length && Character.isDigit(s[next])) {
                ++next;
            }
        }

        char[] token = new char[next - offset];
        System.arraycopy(s, offset, token, 0, token.length);
        return token;
    }

    /**
     * 保留前四位和后四位，其余用 * 代替
     *
     * @param str
     * @return
     */
    public static String maskMiddle(String str) {
        if (isNullOrBlank(str)) {
            return str;
        }

        int length = str.length();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // "1234567890123456" becomes "1234********3456"; values of 8 or fewer characters keep
            // every character.
            if (i >= 4 && i < length - 4) {
                sb.append("*");
            } else {
                sb.append(str.charAt(i));
            }
        }

        return sb.toString();
    }

    /**
     * HTML 实体反转义
     *
     * @param str
     * @return
     */
    public static String unescapeHtml(String str) {
        if (isBlank(str)) {
            return str;
        }

        // The last replacement turns "&quot;" into a double quote.
        return str.replaceAll("", "<").replaceAll("", ">").replaceAll("", "&").replaceAll("&quot;", "\"");
    }

    /**
     * 去除字符串中的 script、style 标签及其内容，再去除其余匹配的部分
     *
     * @param content
     * @return
     */
    public static String stripHtml(String content) {
        String result = "";
        // Null stays null, but if a regex step throws, the initial "" is returned.
        if (content == null) {
            return null;
        }

        try {
            // The lazy quantifiers keep each script block separate, so text between two blocks
            // survives; matching ignores case and allows whitespace inside the tags.
            String noScript = Pattern.compile("<[\\s]*?script[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?script[\\s]*?>", Pattern.CASE_INSENSITIVE)
                    .matcher(content).replaceAll("");
            String noStyle = Pattern.compile("<[\\s]*?style[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?style[\\s]*?>", Pattern.CASE_INSENSITIVE)
                    .matcher(noScript).replaceAll("");
            result = Pattern.compile("", Pattern.CASE_INSENSITIVE).matcher(noStyle).replaceAll("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 匹配字符串是否是由数字组成
     *
     * @param chars
     * @return
     */
    public static boolean isDigits(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            // Character.isDigit also accepts non-ASCII digits such as full-width ones; an empty
            // array returns true.
            if (!Character.isDigit(chars[i])) {
                return false;
            }
        }

        return true;
    }

    /**
     * null或''都返回true
     *
     * @param value
     * @return
     */
    public static boolean isNullOrBlank(String value) {
        return value == null || value.trim().length() == 0;
    }

    /**
     * null或''都返回true
     *
     * @param input
     * @return
     */
    public static boolean isNullOrEmpty(CharSequence input) {
        // No trimming here, so " " gives false, unlike isNullOrBlank.
        return (input == null || input.length() == 0);
    }

    /**
     * 获取BigDecimal对象,并以String的形态返回（舍位使用ROUND_HALF_UP模式）.
     *
     * @param numStr String.
     * @param scale  保留的小数位.
     * @return 字符串形式的数值.
     */
    public static String setScaleHalfUp(String numStr, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }

        // Parsing from a string keeps the exact decimal value, so "2.345" at scale 2 gives "2.35";
        // text that is not a number throws NumberFormatException.
        return new BigDecimal(numStr).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 插入分割符
     * @param separator 分割符
     * @param content 字符串
     * @return 插入分割符后的字符串
     */
    public static String insertSeparator(String separator, String content) {
        StringBuffer contentBuf = new StringBuffer(content);
        if ("-".equals(separator)) {
            // The second index counts the separator already inserted: "12345678" becomes
            // "1234-56-78", while any other separator goes at 2 and 5, so "123456" with ":" gives
            // "12:34:56"; shorter content throws.
            contentBuf.insert(4, separator);
            contentBuf.insert(7, separator);
        } else {
            contentBuf.insert(2, separator);
            contentBuf.insert(5, separator);
        }


        return contentBuf.toString().trim();
    }
}
