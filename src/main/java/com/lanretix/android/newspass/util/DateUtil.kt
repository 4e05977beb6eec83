/*
 * Converts between Date and strings in Japanese-locale formats and measures elapsed time. The
 * parsers never throw: they record a ParseException to Crashlytics and return the current time.
 * abDaysHasPassed relies on this when it checks a creation time against a day threshold taken from
 * preferences. formatRelative turns the gap between two dates into a minutes, hours or days label.
 */
package com.lanretix.android.newspass.util

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanretix.android.newspass.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.JvmStatic

object DateUtil {
    const val EXPIRE_LOLA_TOKEN_PATTERN = "yyyy-MM-dd HH:mm:ss"

    private val shortDateTimeFormat = Lazy { createShortDateTimeFormat() }
    private val dateOnlyFormat = Lazy { createDateOnlyFormat() }
    private val isoFormat = Lazy { createIsoFormat() }
    private val kanjiDateFormat = Lazy { createKanjiDateFormat() }

    @JvmStatic
    fun format(date: Date): String {
        return shortDateTimeFormat.get().format(date)
    }

    @JvmStatic
    fun formatDateOnly(date: Date): String {
        return dateOnlyFormat.get().format(date)
    }

    fun abDaysHasPassed(context: Context?, createdDate: String): Boolean {
        val days: Int = Environment.INTEGER_PREF.REQUIRED_DAYS_FOR_ADS.getInt(
            context,
            5
        )
        val cal: Calendar = Calendar.getInstance()
        cal.add(Calendar.DATE, -days)
        // With a threshold of 5, the cutoff is exactly five days before now, and any creation time
        // earlier than that gives true. An unparseable string becomes the current time, so with a
        // non-negative threshold it gives false.
        return formatFromJST(createdDate).before(cal.time)
    }

    fun formatFromJST(dateStr: String): Date {
        // No time zone is set, so the string is read in the device's default zone, and parse
        // ignores any text after the seconds.
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.JAPAN).let {
            try {
                it.parse(dateStr)
            } catch (e: ParseException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                Date()
            }
        }
    }

    // UTC形式の日付をDate型に変換するのに便利
    fun formatFromUTC(dateStr: String): Date =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.JAPAN).let {
            it.timeZone = TimeZone.getTimeZone("UTC")
            try {
                it.parse(dateStr)
            } catch (e: ParseException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                Date()
            }
        }

    // referenceDateからの経過時間を分・時間・日で表す
    fun formatRelative(context: Context?, date: Date, referenceDate: Date): String {
        val uTime = date.time
        val creation = referenceDate.time
        if (context == null) {
            return ""
        }

        // Integer division truncates. A 90-minute gap gives 1 hour, 3000 minutes gives 2 days, and
        // a gap under a minute gives 0. A date later than referenceDate gives a negative count,
        // which lands in the minutes branch.
        val minutes: Long = (creation - uTime) / (60 * 1000)
        if (minutes == 0L) {
            return "\u305f\u3063\u305f\u4eca"
        }
        if (minutes < 60) {
            return minutes.toString() + context.getString(R.string.relative_time_minutes)
        }
        if (minutes < 24L * 60L) {
            return (minutes / 60).toString() + context.getString(R.string.relative_time_hour)
        }
        return (minutes / (24L * 60L)).toString() + context.getString(R.string.relative_time_day)
    }

    private fun createShortDateTimeFormat(): SimpleDateFormat {
        return SimpleDateFormat("M/d(EEE) HH:mm", Locale.JAPAN)
    }

    private fun createDateOnlyFormat(): SimpleDateFormat {
        return SimpleDateFormat("M/d(EEE)", Locale.JAPAN)
    }

    private fun createIsoFormat(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.JAPAN)
    }

    private fun createKanjiDateFormat(): SimpleDateFormat {
        return SimpleDateFormat("yyyy年M月d日(EEE)", Locale.JAPAN)
    }
}
