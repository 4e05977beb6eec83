/*
 * Extensions that compare Dates and convert them to and from strings, using a new Japanese-locale
 * SimpleDateFormat on each call.
 */
@file:JvmName("DateUtilKt")

package com.lanretix.android.newspass.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.hasPassed(compareDate: Date, diff: Long): Boolean {
    val timestamp = time
    val comparedTimestamp = compareDate.time
    // With a diff of 3600000, a date exactly one hour after compareDate gives true.
    return (timestamp - comparedTimestamp) >= diff
}

fun String.toDate(pattern: String = "yyyy-MM-dd"): Date? {
    val df = SimpleDateFormat(pattern, Locale.JAPAN)
    return try {
        df.parse(this)
    } catch (ex: ParseException) {
        ex.printStackTrace()
        // A string that does not match the pattern gives null and not an exception.
        null
    }
}

fun Date.toStringWithFormat(pattern: String = "yyyy-MM-dd"): String =
    SimpleDateFormat(pattern, Locale.JAPAN).format(this)
