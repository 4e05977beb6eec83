/*
 * Checks that ISO8601 reads the API's date forms as the same instant and that now() writes that
 * form back.
 */
package com.lanretix.android.newspass.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

class ISO8601Test {
    @Test
    fun readsTheApiDatesAsUtc() {
        // This offset-free string must give the same instant as the Z form below, so it is read as
        // UTC.
        val c = ISO8601.toCalendar("2024-05-01T12:34:56")
        assertEquals(2024, c.get(Calendar.YEAR))
        assertEquals(Calendar.MAY, c.get(Calendar.MONTH))
        assertEquals(12, c.get(Calendar.HOUR_OF_DAY))
        assertEquals(56, c.get(Calendar.SECOND))

        assertEquals(c.timeInMillis, ISO8601.toCalendar("2024-05-01T12:34:56.789Z").timeInMillis)
        // 21:34:56 at +09:00 is 12:34:56 UTC, the same instant as the strings above.
        assertEquals(c.timeInMillis, ISO8601.toCalendar("2024-05-01T21:34:56+09:00").timeInMillis)
    }

    @Test
    fun nowIsWrittenInTheSameForm() {
        val now = ISO8601.now()
        // 19 characters is yyyy-MM-ddTHH:mm:ss with no fraction and no zone.
        assertEquals(19, now.length)
        val parsed = ISO8601.toCalendar(now).timeInMillis
        assertTrue(Math.abs(System.currentTimeMillis() - parsed) < 5000)
    }
}
