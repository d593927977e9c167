/*
 * Converts between Joda DateTime values and fixed text patterns, always in the Asia/Tokyo zone
 * with a Japanese locale. Every parse and print goes through one formatter builder. Inputs are
 * therefore read as Tokyo wall-clock time, and outputs show Tokyo time whatever zone the DateTime
 * carries. A null input gives a null output, and text that does not fit its pattern parses to null
 * instead of throwing.
 */
package com.lv.imanara.core.base.util;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.util.Date;
import java.util.Locale;

/**
 * 日本時間(JST)の日時とサーバー形式の文字列との変換. 変換できない文字列はnullになる.
 */
public class MADateTimeUtil {

    public static final DateTimeZone DATE_TIME_ZONE_JST = DateTimeZone.forID("Asia/Tokyo");

    private static final String FORMAT_YYYYMMDD = "yyyyMMdd";
    private static final String FORMAT_YYYYMMDDHHMM = "yyyyMMddHHmm";
    private static final String FORMAT_YYYYMMDDHHMMSS = "yyyyMMddHHmmss";
    private static final String FORMAT_YYYYMMDDHHMMSSSSS = "yyyyMMddHHmmssSSS";
    private static final String FORMAT_YYYYMMDD_WITH_SLASH = "yyyy/MM/dd";
    private static final String FORMAT_PRESENTATION_DATE_TIME = "yyyy/MM/dd HH:mm";
    private static final String FORMAT_PRESENTATION_DATE = "yyyy/MM/dd";
    private static final String FORMAT_PRESENTATION_TIME = "HH:mm";
    private static final String FORMAT_COUPON_REMAIN = "yyyy/MM/dd HH:mm:ss";
    private static final String FORMAT_YYYYMMDDHHMM_JAPANESE = "yyyy年MM月dd日 HH時mm分";

    /**
     * A new formatter is built on each call. withZone gives parsed values this zone and makes
     * printing convert the instant to Tokyo time first.
     */
    private static DateTimeFormatter formatter(String pattern) {
        return DateTimeFormat.forPattern(pattern).withZone(DATE_TIME_ZONE_JST).withLocale(Locale.JAPAN);
    }

    private static DateTime parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return formatter(pattern).parseDateTime(text);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String print(DateTime dateTime, String pattern) {
        if (dateTime == null) {
            return null;
        }
        return formatter(pattern).print(dateTime);
    }

    public static DateTime nowJSTDateTime() {
        return DateTime.now(DATE_TIME_ZONE_JST);
    }

    public static DateTime convertFromJSTyyyyMMdd(String text) {
        return parse(text, FORMAT_YYYYMMDD);
    }

    public static DateTime convertFromJSTyyyyMMddHHmmss(String text) {
        return parse(text, FORMAT_YYYYMMDDHHMMSS);
    }

    public static Date convertFromJSTyyyyMMddHHmm(String text) {
        DateTime dateTime = parse(text, FORMAT_YYYYMMDDHHMM);
        // Only this parser returns a java.util.Date. The Date holds the same instant as the
        // Tokyo-zoned DateTime.
        return dateTime == null ? null : dateTime.toDate();
    }

    public static String convertToJSTyyyyMMddHHmmss(DateTime dateTime) {
        return print(dateTime, FORMAT_YYYYMMDDHHMMSS);
    }

    public static String convertToJSTyyyyMMddHHmmssSSS(DateTime dateTime) {
        return print(dateTime, FORMAT_YYYYMMDDHHMMSSSSS);
    }

    public static String convertToJSTyyyyMMddWithSlash(DateTime dateTime) {
        return print(dateTime, FORMAT_YYYYMMDD_WITH_SLASH);
    }

    public static String convertToJSTPresentationDateTimeString(DateTime dateTime) {
        return print(dateTime, FORMAT_PRESENTATION_DATE_TIME);
    }

    public static String convertToJSTPresentationDateString(DateTime dateTime) {
        return print(dateTime, FORMAT_PRESENTATION_DATE);
    }

    public static String convertToJSTPresentationTimeString(DateTime dateTime) {
        return print(dateTime, FORMAT_PRESENTATION_TIME);
    }

    /**
     * Uses the same pattern as convertToJSTPresentationDateTimeString, so both give identical
     * text.
     */
    public static String convertToFormatDateTimeString(DateTime dateTime) {
        return print(dateTime, FORMAT_PRESENTATION_DATE_TIME);
    }

    public static String convertToCouponRemainFormat(DateTime dateTime) {
        return print(dateTime, FORMAT_COUPON_REMAIN);
    }

    public static String convertToJSTYyyyMMddHHmm4Japanese(DateTime dateTime) {
        return print(dateTime, FORMAT_YYYYMMDDHHMM_JAPANESE);
    }

    /**
     * 残りミリ秒を mm:ss にする.
     */
    public static String convertMillisTommss(long millis) {
        // Integer division drops the leftover milliseconds: 125,999 ms gives 125 seconds, which
        // prints as "02:05". Minutes are not wrapped into hours, so 3,600,000 ms prints "60:00".
        long totalSeconds = millis / 1000;
        // Locale.US keeps the digits ASCII whatever the device locale is.
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    public static boolean isFutureDateTime(DateTime dateTime) {
        // Compares instants, so the zone on either side does not matter. A value equal to now does
        // not count as future.
        return dateTime.isAfter(nowJSTDateTime());
    }

    public static boolean isFutureDateTime(Date date) {
        // Same test on epoch milliseconds for a java.util.Date.
        return date.getTime() > nowJSTDateTime().getMillis();
    }
}
