package com.elrazo.partner.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtile {

    /**
     * 将Date类型转成日期时间的毫秒型
     *
     * @param date
     * @return
     */
    public static long toMillis(Date date) {
        return date.getTime();
    }

    /**
     * 根据格式将Date类型转成日期时间字符串类型
     *
     * @param date
     * @param format
     * @return
     */
    public static String format2(Date date, String format) {
        SimpleDateFormat df = new SimpleDateFormat(format);
        return df.format(date);
    }

    /**
     * 判断是否在时间范围内.
     *
     * @param timeValue 时间字符串
     * @param startTime 起始时间字符串
     * @param endTime   截止时间字符串
     * @return 是否在区间内
     */
    public static boolean isTimeInRange(String timeValue, String startTime, String endTime) {
        Boolean inRange = false;

        long minTime = 0L;
        long maxTime = 0L;
        long value = 0L;
        try {
            minTime = parseToMillis("", "");
            maxTime = parseToMillis("", "");
            value = parseToMillis(timeValue, "");
            long min = parseToMillis(startTime, "");
            long max = parseToMillis(endTime, "");

            // 起始时间大于截止时间时，区间跨越边界，分两段判断
            if (min > max) {
                if ((min <= value && value < minTime) || (maxTime <= value && value < max)) {
                    inRange = true;
                }
            } else {
                if (min <= value && value < max) {
                    inRange = true;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return inRange;
    }

    /**
     * 判断 time2 是否晚于 time1.
     *
     * @param time1  时间字符串1
     * @param time2  时间字符串2
     * @return time1是否在time2之前
     */
    public static boolean isAfter(String time1, String time2) {
        Boolean isAfter = false;

        long startTime = 0L;
        long endTime = 0L;
        try {
            startTime = parseToMillis(time1, "yyyy-MM-dd HH:mm:ss");
            endTime = parseToMillis(time2, "yyyy-MM-dd HH:mm:ss");

            isAfter = endTime > startTime ? true : false;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return isAfter;
    }

    /**
     * 将时间的毫秒数按照指定格式格式化后再解析为Date
     *
     * @param value   时间的毫秒数
     * @param pattern 时间格式化格式
     * @return Date 返回Date类型
     * @throws ParseException
     */
    public static Date normalizeDate(long value, String pattern) throws ParseException {
        String dateStr = format2(new Date(value), pattern);
        return parseDate(dateStr, pattern);
    }

    /**
     * 将时间的毫秒数按照指定格式规整后再格式化为字符串
     *
     * @param value   时间的毫秒数
     * @param pattern 时间格式化格式
     * @return 返回日期时间字符串
     * @throws ParseException
     */
    public static String normalizeDateString(long value, String pattern) throws ParseException {
        return format2(normalizeDate(value, pattern), pattern);
    }

    /**
     * 将字符串的日期时间按指定格式转成Date类型
     *
     * @param source
     * @param pattern
     * @return
     * @throws ParseException
     */
    public static Date parseDate(String source, String pattern) throws ParseException {
        SimpleDateFormat df = new SimpleDateFormat(pattern);
        return df.parse(source);
    }

    /**
     * 将字符串的日期时间按指定格式转成Date类型，并将其转成毫秒型
     *
     * @param source
     * @param pattern
     * @return
     * @throws ParseException
     */
    public static long parseToMillis(String source, String pattern) throws ParseException {
        Date date = parseDate(source, pattern);
        if (date == null) {
            return 0L;
        }
        return toMillis(date);
    }
}
