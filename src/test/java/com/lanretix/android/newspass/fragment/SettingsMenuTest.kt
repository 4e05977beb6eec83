/*
 * Robolectric tests of the settings menu and the screens its rows open, against the test server.
 * TestApp.newProcess runs after each test, so anything saved is read back as it would be after a
 * restart. Helpers tap a row by label and return or start the intent it fired, run the main looper
 * past posted delays, and drag a view with a series of touch events. The tests cover each row's
 * target, the reading history, tab edits showing on the home tab bar, a city found by keyword, the
 * notification hour and switch, and the video and ad choices passed back as the pre_setting extra.
 */
package com.lanretix.android.newspass.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanretix.android.newspass.AuLogin
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.TestApp
import com.lanretix.android.newspass.db.repository.ArticleHistoryRepository
import com.lanretix.android.newspass.activity.AreaTabSettingsActivity
import com.lanretix.android.newspass.activity.ArticleHistoryActivity
import com.lanretix.android.newspass.activity.MainActivity
import com.lanretix.android.newspass.activity.NotificationSettingsActivity
import com.lanretix.android.newspass.activity.TabSortActivity
import com.lanretix.android.newspass.activity.TargetingAdSettingActivity
import com.lanretix.android.newspass.activity.VideoSettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The SETTINGS tab, each row's screen, and what a screen saves read back where the app reads it. */
@RunWith(RobolectricTestRunner::class)
class SettingsMenuTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestApp.useServer()
    }

    @After
    fun end() = TestApp.newProcess()

    /** Runs the main looper past the delays that the app posts (a link, a saved city). */
    private fun idle(millis: Long) {
        // idleFor moves the main looper's clock forward so delayed posts run; settle then waits
        // for whatever they started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        TestApp.settle()
    }

    /** Taps the settings row named [name]; returns the intent it started. */
    private fun tapRow(main: Activity, name: String): Intent {
        TestApp.tap(AuLogin.row(main, name)!!)
        // nextStartedActivity takes the intent off the queue, so the next call sees the one after
        // it.
        return shadowOf(main).nextStartedActivity
    }

    /**
     * Starts the screen from a copy of the intent the row fired.
     */
    private fun open(main: Activity, name: String): Activity = TestApp.start(Intent(tapRow(main, name)))

    /** Taps the view showing [text]. */
    private fun tap(root: View, text: String) = TestApp.tap(TestApp.withText(root, text).first())

    /** Drags [view] by [dy] pixels as a finger does: down on it, moves in steps, up. */
    private fun drag(view: View, dy: Float) {
        // Touch coordinates are in window space: the view's window position plus half its size
        // gives its centre.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        // One down time serves the whole gesture; each event gets the current uptime as its event
        // time.
        val time = SystemClock.uptimeMillis()
        val send = { action: Int, to: Float ->
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, to, 0))
            TestApp.settle(100)
        }
        send(MotionEvent.ACTION_DOWN, y)
        // Ten moves of dy/10 each: dy = -150 moves the finger up 15 px per step and ends 150 px
        // above the start.
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, y + dy * i / 10)
        send(MotionEvent.ACTION_UP, y + dy)
        TestApp.settle()
    }

    @Test
    fun settingsTabShowsTheMenuAndEachRowOpensItsScreen() {
        shadowOf(TestApp.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = TestApp.settingsTab()
        val root = main.window.decorView
        assertTrue(TestApp.withText(root, "利用規約改定のお知らせ").isNotEmpty()) // the menu notice of /v1/menu
        // Maps each row label to the activity its intent must name; the label is also the
        // assertion message.
        mapOf(
            "閲覧履歴" to ArticleHistoryActivity::class.java,
            "タブの編集" to TabSortActivity::class.java,
            "地域タブの設定" to AreaTabSettingsActivity::class.java,
            "通知設定" to NotificationSettingsActivity::class.java,
            "動画の自動再生" to VideoSettingsActivity::class.java,
            "広告の設定" to TargetingAdSettingActivity::class.java,
        ).forEach { (name, screen) -> assertEquals(name, screen.name, tapRow(main, name).component?.className) }
    }

    @Test
    fun readingHistoryListsTheArticleRead() {
        TestApp.installProviders()
        ArticleHistoryRepository.removeAll() // the history outlives a process, as on a device: others read before
        // The link starts its screen after a delay that idle runs past; next gives that screen,
        // which is finished before the history is opened.
        val main = TestApp.link("newspass://article/1001")
        idle(1_000)
        TestApp.next(main)!!.finish()
        val history = open(TestApp.settingsTab(), "閲覧履歴")
        assertTrue(TestApp.withText(history.window.decorView, "首都圏で今季一番の冷え込み").isNotEmpty())
    }

    @Test
    fun tabsEditedFromHomeFollowOnHome() {
        TestApp.installProviders()
        val main = TestApp.launch()
        TestApp.tap(main.findViewById(R.id.add_button))
        // The request intent is kept so the editor's result can be delivered back to main by hand.
        val request = shadowOf(main).nextStartedActivity
        val sort = TestApp.start(Intent(request))
        assertTrue(TestApp.withText(sort.window.decorView, "タブの編集").isNotEmpty()) // its title
        // the editor's how-to comes first: 次へ turns to its second page, はじめる closes it
        val howto = ShadowDialog.getLatestDialog()
        TestApp.tap(TestApp.withText(howto.window!!.decorView, "次へ").single())
        TestApp.tap(TestApp.withText(howto.window!!.decorView, "はじめる").single())
        assertFalse(howto.isShowing)
        // tab 1 is fixed: its selected row has no remove button, and the selectable list shows the topic cell
        val top = TestApp.find(sort.window.decorView) { it.id == R.id.unremovable_cell && it.isShown }!!
        assertEquals("トピック", top.findViewById<TextView>(R.id.unremovable_tab_name).text.toString())
        val list = TestApp.find(sort.window.decorView) { it is RecyclerView } as RecyclerView
        list.scrollToPosition(9) // headers and the 7 selected rows stand before it
        TestApp.settle()
        assertTrue(TestApp.find(list) { it.id == R.id.topic_cell && it.isShown } != null)
        list.scrollToPosition(0)
        TestApp.settle()

        val selected = { name: String -> TestApp.withText(sort.window.decorView, name).first().parent as View }
        // Removes エンタメ from the selected tabs and adds IT・科学 from the selectable list, which puts
        // it last on the bar.
        TestApp.tap(selected("エンタメ").findViewById(R.id.remove_button))
        TestApp.tap(AuLogin.row(sort, "IT・科学")!!)
        list.scrollToPosition(0)
        TestApp.settle()
        val economy = selected("経済")
        // Dragging the move handle up by one and a half rows puts 経済 above スポーツ, as the final
        // order shows.
        drag(economy.findViewById(R.id.movebutton), -1.5f * economy.height)
        // Back ends the editor with its result, and receiveResult hands that result to main as the
        // system would.
        sort.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        shadowOf(main).receiveResult(request, shadowOf(sort).resultCode, shadowOf(sort).resultIntent)
        TestApp.tap(main.findViewById(R.id.button_home))
        // The tab row is the first ViewGroup under the tab bar with more than three children; both
        // lambdas look the views up again on each call, so they see the bar after the edit.
        val tabs = { TestApp.find(main.findViewById(R.id.tabbar)) { it is ViewGroup && it.childCount > 3 } as ViewGroup }
        val names = { (0 until tabs().childCount).map { (tabs().getChildAt(it) as? TextView)?.text.toString() } }
        TestApp.settle(5_000) { "IT・科学" in names() }
        assertEquals(listOf("トピック", "経済", "スポーツ", "地域", "動画", "クーポン", "IT・科学"), names())
    }

    @Test
    fun cityFoundByKeywordShowsOnTheAreaTab() {
        val area = open(TestApp.settingsTab(), "地域タブの設定")
        tap(area.window.decorView, "キーワードで探す")
        (TestApp.find(area.window.decorView) { it is EditText } as EditText).setText("新宿")
        TestApp.settle(5_000) { TestApp.withText(area.window.decorView, "新宿区").isNotEmpty() }
        tap(area.window.decorView, "新宿区")
        // Picking the city posts a delayed start of the main screen; idle runs past that delay.
        idle(1_000)
        val main = TestApp.next(area) as MainActivity
        TestApp.settle(10_000) { TestApp.withText(main.window.decorView, "新宿区：駅西口").isNotEmpty() }
        assertTrue(TestApp.withText(main.window.decorView, "新宿区：駅西口").isNotEmpty())
    }

    @Test
    fun pickedHourIsSavedAndReadBack() {
        shadowOf(TestApp.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = TestApp.settingsTab()
        val push = open(main, "通知設定")
        assertTrue(TestApp.withText(push.window.decorView, "7時ごろ").isNotEmpty()) // the server's morning hour
        assertTrue(push.findViewById<CheckBox>(R.id.check_box).isChecked)
        // Opens the hour picker. Choosing 9時ごろ, unchecking the box and tapping the button saves
        // both, as the reopened screen shows.
        TestApp.tap(push.findViewById(R.id.morning))
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "9時ごろ")
        TestApp.tap(push.findViewById(R.id.check_box))
        TestApp.tap(push.findViewById(R.id.button))
        push.finish()
        val again = open(main, "通知設定")
        assertTrue(TestApp.withText(again.window.decorView, "9時ごろ").isNotEmpty())
        assertFalse(again.findViewById<CheckBox>(R.id.check_box).isChecked)
    }

    @Test
    fun videoAutoPlayChoiceIsKept() {
        val main = TestApp.settingsTab()
        // radioButton3 comes back both as auto_play_off in the row's intent extra and as the
        // checked button.
        open(main, "動画の自動再生").apply { TestApp.tap(findViewById(R.id.radioButton3)) }.finish()
        val again = tapRow(main, "動画の自動再生")
        assertEquals("auto_play_off", again.getStringExtra("pre_setting"))
        assertTrue(TestApp.start(again).findViewById<CompoundButton>(R.id.radioButton3).isChecked)
    }

    @Test
    fun adTargetingOptOutIsKept() {
        val main = TestApp.settingsTab()
        open(main, "広告の設定").apply { TestApp.tap(findViewById(R.id.switchCompat)) }.finish()
        val again = tapRow(main, "広告の設定")
        // The default of true makes this check fail if the extra is missing.
        assertFalse(again.getBooleanExtra("pre_setting", true))
        assertFalse(TestApp.start(again).findViewById<CompoundButton>(R.id.switchCompat).isChecked)
    }
}
