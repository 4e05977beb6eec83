package com.lanretix.android.newspass.fragment.dialog

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.TestApp
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An article row's menu opens the feedback dialog; "fewer of this" answers on the list. */
@RunWith(RobolectricTestRunner::class)
class FeedbackDialogFragmentTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestApp.useServer()
    }

    private fun texts(v: View): List<String> = listOfNotNull((v as? android.widget.TextView)?.text?.toString()) +
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

    @Test
    fun articleMenuAsksForFewerOfItsMedia() {
        TestApp.installProviders()
        val main = TestApp.launch() as AppCompatActivity
        val root = main.window.decorView
        // The entertainment tab's first articles; a row's menu button on the shown page (the others lie beside the screen).
        TestApp.settle(5_000) { TestApp.withText(root, "エンタメ").isNotEmpty() }
        TestApp.tap(TestApp.withText(root, "エンタメ").first())
        val menu = { v: View -> v.contentDescription == main.getString(R.string.open_menu) && v.isShown &&
            IntArray(2).also(v::getLocationInWindow)[0] < root.width }
        TestApp.settle(5_000) { TestApp.find(root, menu) != null }
        TestApp.tap(TestApp.find(root, menu)!!)
        val dialog = main.supportFragmentManager.findFragmentByTag(FeedbackDialogFragment::class.java.name) as FeedbackDialogFragment
        val label = dialog.feedDecrease.get().toString()
        assertTrue(label, label.endsWith(" の記事を減らしたい"))
        // The label is the button: a tap on it asks for fewer; the answer's bar shows for a while (the tap waits longer).
        val seen = mutableSetOf<String>()
        root.viewTreeObserver.addOnGlobalLayoutListener { seen += texts(root) }
        TestApp.tap(TestApp.withText(dialog.requireDialog().window!!.decorView, label)[0])
        assertTrue(seen.any { it.endsWith("の記事を減らします") })
    }
}
