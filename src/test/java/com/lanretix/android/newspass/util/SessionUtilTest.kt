/*
 * Checks that SessionUtil keeps one session ID while started activities overlap, asks for a
 * session log before the first start and after the last stop, and gives a new ID on the next
 * start.
 */
package com.lanretix.android.newspass.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SessionUtilTest {
    @Test
    fun oneSessionSpansOverlappingActivitiesAndEndsWithTheLast() {
        val session = SessionUtil()
        assertTrue(session.shouldSendSessionLog())

        session.onStartActivity()
        val id = session.sessionID
        session.onStartActivity()
        session.onStopActivity()
        assertEquals(id, session.sessionID)
        assertFalse(session.shouldSendSessionLog())

        session.onStopActivity()
        assertTrue(session.shouldSendSessionLog())
        session.onStartActivity()
        assertNotEquals(id, session.sessionID)
    }
}
