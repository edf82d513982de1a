/*
 * Formats, parses and shifts dates held as strings, through one shared instance from
 * getDateUtil(). Each method creates its own SimpleDateFormat, so no formatter object is shared
 * between calls. The offset methods all parse with parse(), adjust a Calendar, then format again
 * with the same pattern, so input and output use one format.
 */
package org.velvania.common.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.commons.lang.time.DateUtils;

public class DateUtil {
	/**
	 * Static patterns shared by callers; the deprecated instance fields below repeat the same
	 * strings.
	 */
	public static final String PAT_yyyy_MM_dd_HH_mm_ss = "yyyy-MM-dd HH:mm:ss";
	public static final String PAT_yyyy_MM_dd = "yyyy-MM-dd";
	public static final String PAT_yyyyMMddHHmmssSSS = "yyyyMMddHHmmssSSS";
	public static final String PAT_yyyyMMddHHmmss = "yyyyMMddHHmmss";
	public static final String PAT_yyyyMMdd = "yyyyMMdd";
	public static final String PAT_yyMMddHHmmss = "yyMMddHHmmss";
	public static final String PAT_yyMMdd = "yyMMdd";
	public static final String PAT_HH_mm_ss = "HH:mm:ss";
	public static final String PAT_HHmmss = "HHmmss";

	@Deprecated
	public final String TIME_FULL = "yyyy-MM-dd HH:mm:ss";
	@Deprecated
	public final String TIME_COMPACT = "yyyyMMddHHmmss";
	@Deprecated
	public final String TIME_COMPACT_SIMPLE_YEAR = "yyMMddHHmmss";

	@Deprecated
	public final String DATE_FULL = "yyyy-MM-dd HH:mm:ss";
	@Deprecated
	public final String DATE_COMPACT = "yyyyMMddHHmmss";
	@Deprecated
	public final String DATE_COMPACT_SIMPLE_YEAR = "yyMMddHHmmss";

	/**
	 * Created when the class loads; the private constructor leaves this as the only instance.
	 */
	private static DateUtil instance = new DateUtil();

	private DateUtil() {
	};

	public static DateUtil getDateUtil() {
		return instance;
	}

	/**
	 * 指定格式，返回当前时间的字符串形式
	 * 
	 * @param pattern
	 * @return
	 */
	public String current(String pattern) {
		// Formats the current time in the default time zone and locale.
		DateFormat df = new SimpleDateFormat(pattern);
		return df.format(new Date());
	}

	public String getCurrentDate() {

		DateFormat df = new SimpleDateFormat("yyyyMMdd");
		return df.format(new Date());
	}

	/**
	 * 根据给出模板格式化时间
	 * 
	 * @param date
	 * @param pattern
	 * @return
	 */
	public String format(Date date, String pattern) {
		// A null date gives "", and a null pattern falls back to Date.toString().
		if (date == null) {
			return "";
		} else {
			if (pattern == null) {
				return date.toString();
			} else {
				SimpleDateFormat sdf = new SimpleDateFormat(pattern);
				return sdf.format(date);
			}
		}

	}

	/**
	 * 根据给出模板格式化时间为String
	 * 
	 * @param sdate
	 *            时间String
	 * @param spattern
	 *            原始格式
	 * @param tpattern
	 *            新格式
	 * @return
	 */
	public String parseFormat(String sdate, String spattern, String tpattern) {
		String targetString;
		try {
			// Null input gives ""; a parse or pattern failure is printed to stderr and also gives
			// "". E.g. "20120111" from "yyyyMMdd" to "yyyy-MM-dd" gives "2012-01-11".
			if (sdate == null) {
				targetString = "";
			} else {
				SimpleDateFormat sdf1 = new SimpleDateFormat(tpattern);
				SimpleDateFormat sdf2 = new SimpleDateFormat(spattern);
				targetString = sdf1.format(sdf2.parse(sdate));
			}
		} catch (Exception e) {
			System.err.println(e);
			targetString = "";
		}
		return targetString;
	}

	/**
	 * 根据给出模板格式化String为时间
	 * 
	 * @param sdate
	 * @param pattern
	 * @return
	 */
	public Date parse(String sdate, String pattern) {
		if (sdate == null) {
			return null;
		} else {
			Date d = null;
			// SimpleDateFormat is lenient by default, so out-of-range text such as month 13 rolls
			// into the next year instead of failing; unparsable text prints the error and returns
			// null.
			SimpleDateFormat sdf = new SimpleDateFormat(pattern);
			try {
				d = sdf.parse(sdate);
			} catch (java.text.ParseException e) {
				System.err.println(e);
			}
			return d;
		}
	}

	/**
	 * 判断给出的日期字串是否满足指定的日期格式
	 * 
	 * @param strTime
	 * @param patterns
	 * @return
	 */
	public boolean isDate(String strTime, String... patterns) {
		boolean res = true;
		try {
			// Tries each pattern in turn without leniency and succeeds on the first match;
			// commons-lang throws IllegalArgumentException for a null string or pattern array.
			DateUtils.parseDateStrictly(strTime, patterns);
		} catch (java.text.ParseException ex) {
			res = false;
		}
		return res;
	}

	/***************************************************************************
	 * 返回当前日期所在星期的值(0-6)
	 * 
	 * @param date
	 * @return
	 */
	public int getWeekOfDate(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday), so this gives 0 for Sunday through 6 for
		// Saturday.
		int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
		return dayOfWeek;
	}

	/***************************************************************************
	 * 获取当前日期是星期几
	 * 
	 * @return 当前日期是星期几
	 */
	public String getDayOfWeek() {
		String[] weekDays = { "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday" };
		// Uses the same 0 to 6 mapping to index weekDays, with 0 as Sunday.
		int w = new GregorianCalendar().get(Calendar.DAY_OF_WEEK) - 1; // 指示一个星期中的某天。
		return weekDays[w];
	}

	/**
	 * 后一天
	 * 
	 * @param now
	 * @param pattern
	 * @return
	 * @throws java.text.ParseException
	 */
	public String getNextDate(String now, String pattern) throws java.text.ParseException {
		return getOfsDay(now, pattern, 1);
	}

	/**
	 * 前一天
	 * 
	 * @param now
	 * @param pattern
	 * @return
	 * @throws java.text.ParseException
	 */
	public String getPrevDate(String now, String pattern) throws java.text.ParseException {
		return getOfsDay(now, pattern, -1);
	}

	public String getOfsYear(String now, String pattern, int n) throws java.text.ParseException {
		// If parse returns null for unparsable input, setTime throws NullPointerException.
		Date date = parse(now, pattern);
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// Setting YEAR directly lets the lenient calendar normalize, e.g. 2012-02-29 plus one year
		// becomes 2013-03-01.
		cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) + n);
		return new SimpleDateFormat(pattern).format(cal.getTime());
	}

	public String getOfsDay(String now, String pattern, int n) throws java.text.ParseException {
		Date date = parse(now, pattern);
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// An out-of-range day of year rolls over, e.g. 2012-12-31 is day 366, and plus 1 gives day
		// 367, which is 2013-01-01.
		cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) + n);
		return new SimpleDateFormat(pattern).format(cal.getTime());
	}

	public String getOfsHour(String now, String pattern, int n) throws java.text.ParseException {
		Date date = parse(now, pattern);
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// add carries into larger fields, e.g. 23:30 plus one hour becomes 00:30 the next day.
		cal.add(Calendar.HOUR_OF_DAY, n);
		return new SimpleDateFormat(pattern).format(cal.getTime());
	}

	public String getOfsMinute(String now, String pattern, int n) throws java.text.ParseException {
		Date date = parse(now, pattern);
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// With the main example, "2012-01-11 23:59:00" plus one minute gives "2012-01-12
		// 00:00:00".
		cal.add(Calendar.MINUTE, n);
		return new SimpleDateFormat(pattern).format(cal.getTime());
	}

	public String getOfsSecond(String now, String pattern, int n) throws java.text.ParseException {
		Date date = parse(now, pattern);
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.SECOND, n);
		return new SimpleDateFormat(pattern).format(cal.getTime());
	}

	/**
	 * 当前时间是否处于给出的两个时间之间
	 * 
	 * @param start
	 * @param end
	 * @param pattern
	 * @return
	 */
	public boolean inInterzone(String start, String end, String pattern) {
		Date ds = parse(start, pattern);
		Calendar sc = Calendar.getInstance();
		sc.setTime(ds);

		Date de = parse(end, pattern);
		Calendar ec = Calendar.getInstance();
		ec.setTime(de);

		Calendar cur = Calendar.getInstance();

		// Both ends are exclusive, and the test uses the current time at the moment of the call.
		return cur.after(sc) && cur.before(ec);

	}

	/**
	 * 比较两个String型时间大小
	 * 
	 * @param end
	 *            这个
	 * @param start
	 *            依赖这个
	 * @return 负数表明start这个早
	 * @throws ParseException
	 */
	public int compare(String start, String end) throws ParseException {
		Calendar cal1 = Calendar.getInstance();
		// Both strings must be in "yyyyMMddHHmmss" whatever the caller's format; the result is
		// negative when start is earlier, zero when equal and positive when later.
		cal1.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(start));
		Calendar cal2 = Calendar.getInstance();
		cal2.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(end));

		return cal1.compareTo(cal2);
	}

	public static void main(String... strings) {
		try {

			System.out
					.println(getDateUtil().inInterzone("2012-01-11 10:00:00", "2012-01-12 12:49:00", "yyyy-MM-dd HH:mm:ss"));

			System.out.println(DateUtil.getDateUtil().getOfsMinute("2012-01-11 23:59:00", "yyyy-MM-dd HH:mm:ss", 1));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
