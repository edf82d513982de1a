/*
 * Converts date strings between SimpleDateFormat patterns, to epoch milliseconds, or to a month
 * number, always with Locale.CHINA and the device's default time zone. No method throws a
 * ParseException to the caller. Null or empty input gives "" or 0, and a parse failure gives the
 * input back or 0.
 */
package com.elrazo.partner.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 描述: 日期转换
 */
object AppDateUtils {

    /**
     * 把 from 格式的日期改写成 to 格式；解析不了时原样返回
     */
    fun formatDate(date: String?, from: String, to: String): String {
        if (date.isNullOrEmpty()) {
            return ""
        }
        return try {
            // parse only needs the pattern to match the start of the string, so any trailing text
            // is ignored.
            SimpleDateFormat(to, Locale.CHINA).format(SimpleDateFormat(from, Locale.CHINA).parse(date)!!)
        } catch (e: ParseException) {
            date
        }
    }

    /**
     * 日期转毫秒时间戳；解析不了时为 0
     */
    fun date2TimeStamp(date: String?, format: String): Long {
        if (date.isNullOrEmpty()) {
            return 0
        }
        return try {
            SimpleDateFormat(format, Locale.CHINA).parse(date)!!.time
        } catch (e: ParseException) {
            0
        }
    }

    /**
     * 取日期中的月份（1-12）；format 为空时按 yyyy-MM / yyyy-MM-dd / yyyyMM 依次尝试，都不行时为 0
     */
    fun getMonth(date: String?, format: String): Int {
        if (date.isNullOrEmpty()) {
            return 0
        }
        // The patterns are tried in order: a yyyy-MM string fails the first and matches the
        // second, and a digits-only string matches only yyyyMM.
        val formats = if (format.isEmpty()) listOf("yyyy-MM-dd", "yyyy-MM", "yyyyMM") else listOf(format)
        for (pattern in formats) {
            try {
                val parsed = SimpleDateFormat(pattern, Locale.CHINA).parse(date) ?: continue
                val calendar = Calendar.getInstance()
                calendar.time = parsed
                // Calendar.MONTH counts from 0, hence the + 1.
                return calendar.get(Calendar.MONTH) + 1
            } catch (e: ParseException) {
            }
        }
        return 0
    }
}
