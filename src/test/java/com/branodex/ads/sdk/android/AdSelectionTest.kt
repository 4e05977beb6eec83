/*
 * Robolectric tests of ad ordering: one checks that AdPool hands out offered ads best score first
 * and reports the next head's score to its listener on each pop; the other checks the score
 * comparisons of BranodexAdsService.
 */
package com.branodex.ads.sdk.android

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdSelectionTest {

    /**
     * The feed score and the wrapper score are the same value, and the bid id is built from the
     * score so each ad is distinct.
     */
    private fun feedAd(score: Float) = Ad.BranodexAd(
        BranodexAdsResponse.Ad(bidId = "b$score", title = "t", score = score, url = "u", impressionUrl = "i", clickUrl = "c"),
        emptyList(),
        score,
    )

    @Test
    fun poolGivesTheBestScoreFirstAndReportsTheNextHead() {
        val heads = mutableListOf<Float?>()
        val pool = AdPool { _, next -> heads.add(next) }
        pool.offer(listOf(feedAd(0.2f), feedAd(0.9f), feedAd(0.5f)))

        assertEquals(0.9f, pool.popFirst()!!.score)
        assertEquals(0.5f, pool.popFirst()!!.score)
        assertEquals(0.2f, pool.popFirst()!!.score)
        assertNull(pool.popFirst())
        // One listener call per pop: after 0.9 the head is 0.5, after 0.5 it is 0.2, and both the
        // last real pop and the empty pop report null.
        assertEquals(listOf(0.5f, 0.2f, null, null), heads)
    }

    @Test
    fun ownAdMustBeatSspAndCarouselStrictly() {
        with(BranodexAdsService) {
            assertTrue(isBranodexBetter(0.6f, 0.5f, 0.4f, true, 1))
            // Raising the third score to equal the first (0.6) makes the result false, because
            // ties do not win.
            assertFalse(isBranodexBetter(0.6f, 0.5f, 0.6f, true, 1))
            // With no scores at all, nothing counts as better.
            assertFalse(isBranodexBetter(null, null, null, true, 1))
            // on the first slot with no top carousel only the SSP score counts
            assertTrue(isBranodexBetter(0.6f, 0.9f, 0.4f, false, 0))
            // For the same scores and slot 0, isCarouselBetter is true with the flag set and false
            // with it cleared.
            assertTrue(isCarouselBetter(0.6f, 0.9f, 0.4f, true, 0))
            assertFalse(isCarouselBetter(0.6f, 0.9f, 0.4f, false, 0))
        }
    }
}
