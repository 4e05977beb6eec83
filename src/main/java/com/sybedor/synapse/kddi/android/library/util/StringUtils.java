/*
 * Null-safe string checks, plus conversion of timestamp strings to epoch milliseconds. Each
 * timestamp parser returns the caller's fallback value instead of throwing when the input is
 * rejected. getTime and parse339Eclair use the RFC 3339 parser of android.text.format.Time, and
 * parseExpiresDateString uses SimpleDateFormat.
 */
package com.sybedor.synapse.kddi.android.library.util;

import android.text.format.Time;
import android.util.TimeFormatException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * String utilities
 *
 */
public final class StringUtils {

  public static String nullToEmpty(final String s) {
    return s == null ? "" : s;
  }

  public static boolean isNullOrEmpty(final String s) {
    // A string made only of whitespace counts as non-empty.
    return (s == null || s.length() < 1);
  }

  public static boolean hasNullOrEmpty(final String... s) {
    // A null varargs array counts as having a null entry, while an empty array returns false.
    if (s == null) return true;
    for (final String ss : s) {
      if (StringUtils.isNullOrEmpty(ss)) return true;
    }
    return false;
  }

  /**
   * タイムスタンプ文字列をepochに変換
   *
   * @param s       タイムスタンプ文字列
   * @param devault 失敗時に返すepoch
   * @return パース済みepoch
   */
  public static long getTime(String s, long devault) {

    if (isNullOrEmpty(s)) {
      return devault;
    }

    final Time time = new Time();

    try {
      time.parse3339(s);
    } catch (final TimeFormatException e) {
      return devault;
    }

    return time.toMillis(true);
  }

  /**
   * タイムスタンプ文字列をエポック時間に変換
   *
   * @param strTime   タイムスタンプ文字列
   * @param defaultTs 失敗時に返すエポック時間
   * @return パース済みタイムスタンプ
   */
  private static long parse339Eclair(String strTime, long defaultTs) {
    int tzpos;
    String tz;
    final Time time = new Time();

    try {
      // Index 19 is the character right after yyyy-MM-ddTHH:mm:ss. For yyyy-MM-ddTHH:mm:ss+hh:mm
      // it is '+', so ".000" is inserted before the offset, giving yyyy-MM-ddTHH:mm:ss.000+hh:mm.
      tzpos = 19;
      tz = String.valueOf(strTime.charAt(tzpos));
      if (tz.equals("+") || tz.equals("-")) {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(strTime).insert(tzpos, ".000");
        strTime = stringBuilder.toString();
      } else if (!tz.equals("Z")) {
        return defaultTs;
      }
      time.parse3339(strTime);
    } catch (final IndexOutOfBoundsException | TimeFormatException e) {
      // A string shorter than 20 characters fails at charAt and also returns the fallback.
      return defaultTs;
    }
    return time.toMillis(true);
  }

  /**
   * "EEE, dd MMM yyyy HH:mm:ss z" 形式の文字列をエポック時間に変換
   *
   * @param strTime   タイムスタンプ文字列
   * @param defaultTs 失敗時に返すエポック時間
   * @return パース済みタイムスタンプ
   */
  public static long parseExpiresDateString(final String strTime, final long defaultTs) {

    // Locale.ENGLISH lets English day and month names parse whatever the device locale is.
    final SimpleDateFormat df = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH);
    final Date date;
    try {
      date = df.parse(strTime);
    } catch (final ParseException e) {
      return defaultTs;
    }
    if (date == null) {
      return defaultTs;
    }
    return date.getTime();
  }

  private StringUtils() {
  }
}
