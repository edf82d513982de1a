// Stand-in for the old blankj utilcode TimeUtils (com.blankj.utilcode.util): dates to and from text.
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public final class TimeUtils {

    private TimeUtils() {
    }

    public static String getNowString(DateFormat format) {
        return format.format(new Date());
    }

    /** The date the text stands for in format, or null when it does not parse. */
    public static Date string2Date(String time, DateFormat format) {
        try {
            return format.parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The date as text in format; "" for no date. */
    public static String date2String(Date date, DateFormat format) {
        return date == null ? "" : format.format(date);
    }
}
