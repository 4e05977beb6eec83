/*
 * Launches MainActivity against the shared stub server, searches a keyword from the search bar and
 * follows it, then checks the search bar's history and predictions and finally the follow tab. The
 * follow is stored on the stub server, which later tests share, so a finally block removes it
 * whether the assertions pass or not. Each step waits with TestApp.settle for text to appear
 * before it asserts, because the search results, the follow state and the predicted tags all
 * arrive asynchronously.
 */
package com.lanretix.android.newspass.fragment

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.TestApp
import com.lanretix.android.newspass.activity.MainActivity
import com.lanretix.android.newspass.api.NewspassRestAdapter
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A keyword searched in the search tab shows its articles; following it adds it to the follow tab. */
@RunWith(RobolectricTestRunner::class)
class ArticleSearchFragmentTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestApp.useServer()
    }

    @Test
    fun searchedKeywordShowsItsArticlesAndCanBeFollowed() {
        // Providers are installed before the launch, which needs them.
        TestApp.installProviders()
        val main = TestApp.launch() as MainActivity
        val root = main.window.decorView
        TestApp.tap(main.binding.buttonSearch)
        // Sets the text, then sends the keyboard's search action, as pressing search on the soft
        // keyboard would.
        main.findViewById<EditText>(R.id.searchbar).apply { setText("大雪") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The follow prompt for the keyword appears with the results, so its text marks that the
        // search has answered.
        TestApp.settle(10_000) { TestApp.withText(root, "「大雪」をフォローできます").isNotEmpty() }
        assertTrue(TestApp.withText(root, "大雪に備え、気象庁が早めの備えを呼びかけ").isNotEmpty())
        TestApp.tap(TestApp.withText(root, "「大雪」をフォローできます")[0])
        try {
            // The label changes to "フォロー中" once the server has accepted the follow.
            TestApp.settle(10_000) { TestApp.withText(root, "フォロー中").isNotEmpty() }
            // Back in the search bar: the history keeps the keyword, a typed word brings the predicted tags.
            val bar = main.findViewById<EditText>(R.id.searchbar).apply { requestFocus(); setText("") }
            val taglist = main.findViewById<View>(R.id.taglist)
            TestApp.settle(5_000) { TestApp.withText(taglist, "大雪").isNotEmpty() }
            assertTrue(TestApp.withText(taglist, "大雪").isNotEmpty())
            // One typed character is enough to ask for predicted tags.
            bar.setText("野")
            TestApp.settle(5_000) { TestApp.withText(taglist, "高校野球").isNotEmpty() }
            assertTrue(TestApp.withText(taglist, "野球").isNotEmpty())
            // Switching to the follow tab loads the user's follows again from the server.
            TestApp.tap(main.binding.buttonWatch)
            val tabs = main.findViewById<View>(R.id.follow_tabbar)
            TestApp.settle(10_000) { TestApp.withText(tabs, "大雪").isNotEmpty() }
            assertTrue(TestApp.withText(tabs, "大雪").isNotEmpty())
        } finally {
            // Runs even on failure, so later tests that rely on the server's follows do not see
            // this one; blockingFirst waits for the server to answer.
            NewspassRestAdapter.followService.flatMap { it.removeFollow("query", null, "大雪") }.blockingFirst()
        }
    }
}
