package com.lanretix.android.newspass.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates as the API writes them: yyyy-MM-dd'T'HH:mm:ss in UTC. A trailing fraction or zone
 * suffix is read too.
 */
public class ISO8601 {

	private static final String PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

	private static SimpleDateFormat format(String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format;
	}

	public static String now() {
		return format(PATTERN).format(new Date());
	}

	public static Calendar toCalendar(String iso8601string) throws ParseException {
		String s = iso8601string.trim();
		// Drops the fraction of a second, then reads the zone if one is given.
		s = s.replaceFirst("(T\\d{2}:\\d{2}:\\d{2})\\.\\d+", "$1");
		Date date;
		if (s.length() > 19 && (s.endsWith("Z") || s.charAt(19) == '+' || s.charAt(19) == '-')) {
			date = format(PATTERN + "XXX").parse(s);
		} else {
			date = format(PATTERN).parse(s);
		}
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		calendar.setTime(date);
		return calendar;
	}
}
