/*
 * Opens the follow editor from the main screen's follow tab and removes the 野球 keyword. It then
 * checks, through the follow service itself, that the server no longer lists it. The keyword is
 * added back afterwards, so the shared server keeps the same follows for other tests.
 */
package com.lanretix.android.newspass.activity

import android.view.ViewGroup
import android.widget.TextView
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.TestApp
import com.lanretix.android.newspass.api.NewspassRestAdapter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The edit button of the follow tab opens the follow editor; removing a keyword saves the follows. */
@RunWith(RobolectricTestRunner::class)
class FollowSortActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestApp.useServer()

        /**
         * Reads the follow names straight from the follow service, blocking for its first answer,
         * so the check does not rest on what the screen shows.
         */
        fun follows() = NewspassRestAdapter.followService.flatMap { it.getFollows() }.blockingFirst().follows.map { it.name }
    }

    @Test
    fun removingAKeywordSavesTheFollows() {
        TestApp.installProviders()
        val main = TestApp.launch() as MainActivity
        TestApp.tap(main.binding.buttonWatch)
        // The edit button of the follow tab.
        TestApp.tap(TestApp.find(main.findViewById(R.id.follow)) { it.contentDescription == main.getString(R.string.follow_sort_title) }!!)
        val sort = TestApp.next(main)!!
        assertTrue(TestApp.withText(sort.window.decorView, "フォローの編集").isNotEmpty()) // its title
        // Searches the list's attached children again on each call, since rows are bound and
        // rebound while the list loads. It yields null until a row reading 野球 exists.
        val name = { sort.window.decorView.findViewById<ViewGroup>(R.id.recyclerview).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tab_name)?.text == "野球" } } }
        TestApp.settle(10_000) { name() != null }
        TestApp.tap(name()!!.findViewById(R.id.remove_button))
        // The finally block re-adds 野球 as a query follow even when the wait or the assertion
        // fails, so later tests start from the same follows.
        try {
            TestApp.settle(10_000) { "野球" !in follows() }
            assertFalse("野球" in follows())
        } finally {
            NewspassRestAdapter.followService.flatMap { it.addFollow("query", null, "野球") }.blockingFirst()
        }
    }
}
