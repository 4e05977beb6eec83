package com.lanretix.android.newspass.fragment.dialog

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.lanretix.android.newspass.TestApp
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 32: an article row's menu opens the feedback dialog; "fewer of this" answers on the list. */
@RunWith(RobolectricTestRunner::class)
class FeedbackDialogFragmentTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestApp.useServer()
    }

    private fun views(root: View, id: String): List<View> {
        val here = if (root.id > 0 && runCatching { root.resources.getResourceEntryName(root.id) }.getOrNull() == id) listOf(root) else emptyList()
        return here + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it), id) } else emptyList()
    }

    private fun texts(v: View): List<String> = listOfNotNull((v as? android.widget.TextView)?.text?.toString()) +
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

    @Test
    fun articleMenuAsksForFewerOfItsMedia() {
        TestApp.installProviders()
        val main = TestApp.launch() as AppCompatActivity
        val root = main.window.decorView
        TestApp.settle(5_000) { views(root, "feedBack").isNotEmpty() }
        views(root, "feedBack").first().performClick()
        TestApp.settle(1_000)
        val dialog = main.supportFragmentManager.findFragmentByTag(FeedbackDialogFragment::class.java.name) as FeedbackDialogFragment
        val label = dialog.feedDecrease.get().toString()
        assertTrue(label, label.endsWith(" の記事を減らしたい"))
        views(dialog.dialog!!.window!!.decorView, "constraintLayout7").first().performClick()
        TestApp.settle(1_000)
        // The bar is there at once; its slide-in waits for the clock.
        assertTrue(texts(root).any { it.endsWith("の記事を減らします") })
    }
}
