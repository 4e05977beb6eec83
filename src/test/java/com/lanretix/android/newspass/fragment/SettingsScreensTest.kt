/*
 * Robolectric tests on a phone-sized screen, against the test server, with a new process after
 * each test. They cover picking area cities through the settings menu, the licence row's bundled
 * page, and the leave dialog for unsaved notification settings. row scrolls the SETTINGS
 * fragment's list until a row with the exact label shows, taps it and returns the activity it
 * started. pickCity runs a pick on the area settings, hands the intent that comes back to
 * MainActivity, and waits for the given text.
 */
package com.lanretix.android.newspass.fragment

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.KeyEvent
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.TestApp
import com.lanretix.android.newspass.activity.WebviewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A new area city on the area tab, the licence row's page and the push settings' leave dialog, from the start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen
class SettingsScreensTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestApp.useServer()
    }

    @After
    fun end() = TestApp.newProcess()

    private fun shows(a: Activity, text: String) = TestApp.withText(a.window.decorView, text).isNotEmpty()

    /** Scrolls the settings menu to the row named [name], taps it and starts the screen it asks for. */
    private fun row(main: Activity, name: String): Activity {
        // The menu is the RecyclerView inside the view of the fragment tagged SETTINGS.
        val list = (main as FragmentActivity).supportFragmentManager.findFragmentByTag("SETTINGS")!!
            .requireView().findViewById<RecyclerView>(R.id.list)
        // Keeps only views whose whole text equals name, so a longer label that contains it does
        // not match.
        val named = { TestApp.withText(list, name).filter { (it as TextView).text.toString() == name } }
        // Waits until the menu holds more than five items before scrolling.
        TestApp.settle(3_000) { list.adapter!!.itemCount > 5 }
        // Scrolls 300 px at a time until the row shows or the list can scroll no further; first()
        // fails if the row never showed.
        while (named().isEmpty() && list.canScrollVertically(1)) {
            list.scrollBy(0, 300) // as a finger drags the menu up
            TestApp.settle(100)
        }
        TestApp.tap(named().first())
        return TestApp.next(main)!!
    }

    private fun tapText(a: Activity, text: String) = TestApp.tap(TestApp.withText(a.window.decorView, text).first())

    @Test
    fun aNewCityShowsItsArticlesOnTheAreaTab() {
        val main = TestApp.settingsTab()
        TestApp.tap(main.findViewById(R.id.button_home))
        TestApp.tap(TestApp.withText(main.findViewById(R.id.tabbar), "地域").first())
        TestApp.settle(5_000) { shows(main, "千代田区：") }
        assertTrue(shows(main, "千代田区："))

        // a city from the list, then one found by keyword
        pickCity(main, "新宿区：") { area -> for (text in listOf("関東", "東京都", "新宿区")) tapText(area, text) }
        for (text in listOf("地域を変更", "新宿区：駅西口", "新宿区：区立図書館")) assertEquals(text, 1, TestApp.withText(main.window.decorView, text).size)
        assertFalse(shows(main, "千代田区："))
        pickCity(main, "横浜市：") { area ->
            tapText(area, "キーワードで探す")
            area.findViewById<EditText>(R.id.searchbar).setText("みなとみらい")
            TestApp.settle(2_000) { shows(area, "神奈川県横浜市みなとみらい") }
            tapText(area, "神奈川県横浜市みなとみらい")
        }
        for (text in listOf("地域を変更", "横浜市：みなとみらい")) assertEquals(text, 1, TestApp.withText(main.window.decorView, text).size)
        assertFalse(shows(main, "新宿区："))
    }

    /** Picks a city on the area tab's settings with [pick] and goes back to the main screen, until it shows [shown]. */
    private fun pickCity(main: Activity, shown: String, pick: (Activity) -> Unit) {
        TestApp.tap(main.findViewById(R.id.button_settings))
        val area = row(main, "地域タブの設定")
        pick(area)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_000))
        // The intent back to the main screen may be recorded on the area activity or on the
        // application, so both queues are waited on and read.
        TestApp.settle(2_000) { shadowOf(area).peekNextStartedActivity() != null || shadowOf(TestApp.app).peekNextStartedActivity() != null }
        val back = shadowOf(area).nextStartedActivity ?: shadowOf(TestApp.app).nextStartedActivity
        area.finish()
        // MainActivity is single-task: it gets the link's intent
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, back)
        TestApp.settle(5_000) { shows(main, shown) }
        TestApp.settle(1_000) // each load of the page adds its rows after its ads
    }

    @Test
    fun licenceRowOpensTheLicencesPage() {
        val web = row(TestApp.settingsTab(), "ライセンス")
        assertTrue(web is WebviewActivity)
        val webView = TestApp.find(web.window.decorView) { it is WebView } as WebView
        // The page is a bundled asset, so its text is read from the assets to check what it
        // contains.
        assertEquals("file:///android_asset/licenses.html", shadowOf(webView).lastLoadedUrl)
        assertTrue(web.assets.open("licenses.html").reader().readText().contains("Apache License 2.0"))
    }

    @Test
    fun leavingPushSettingsUnsavedAsksInWordsThatMatchItsButtons() {
        shadowOf(TestApp.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = TestApp.settingsTab()
        val push = row(main, "通知設定")
        assertTrue(push.findViewById<CheckBox>(R.id.check_box).isChecked)
        TestApp.tap(push.findViewById(R.id.check_box))
        // Back goes in as a down and an up key event; the unchecked box is an unsaved change, so
        // the screen shows a dialog fragment instead of closing.
        push.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        push.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        TestApp.settle(1_000)
        // single() fails unless exactly one DialogFragment is attached.
        val dialog = ((push as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog as AlertDialog)
        assertTrue(TestApp.withText(dialog.window!!.decorView, "保存せずに戻りますか").isNotEmpty())
        assertEquals("設定を続ける", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        TestApp.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE).also { assertEquals("保存せずに戻る", it.text.toString()) })
        // Leaving without saving finishes the screen; reopening it shows the box still checked, so
        // the change was not kept.
        assertTrue(push.isFinishing)
        assertTrue(row(main, "通知設定").findViewById<CheckBox>(R.id.check_box).isChecked)
    }
}
