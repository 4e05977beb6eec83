package com.lanretix.android.newspass.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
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
import com.lanretix.android.newspass.fragment.adapter.SettingsAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Jobs 14 to 20: the SETTINGS tab, each row's screen, and what a screen saves read back where the app reads it. */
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        TestApp.settle()
    }

    private fun settingsTab(): Activity {
        TestApp.installProviders()
        val main = TestApp.launch()
        main.findViewById<View>(R.id.button_settings).performClick()
        TestApp.settle()
        return main
    }

    /** Taps the settings row named [name], as bound by the adapter; returns the intent it started. */
    private fun tapRow(main: Activity, name: String): Intent {
        val list = (main as FragmentActivity).supportFragmentManager.findFragmentByTag("SETTINGS")!!
            .requireView().findViewById<RecyclerView>(R.id.list)
        val adapter = list.adapter as SettingsAdapter
        val i = (0 until adapter.itemCount).first { adapter.getItem(it).menu?.getMenuName(main) == name }
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(i))
        adapter.bindViewHolder(holder, i)
        holder.itemView.findViewById<View>(R.id.listrow).performClick()
        return shadowOf(main).nextStartedActivity
    }

    private fun open(main: Activity, name: String): Activity = TestApp.start(Intent(tapRow(main, name)))

    /** Taps the view showing [text], or the nearest parent that takes taps. */
    private fun tap(root: View, text: String) {
        var v: View = TestApp.withText(root, text).first()
        while (!v.hasOnClickListeners() && v.parent !is AdapterView<*>) v = v.parent as View
        (v.parent as? AdapterView<*>)?.run { performItemClick(v, getPositionForView(v), 0) } ?: v.performClick()
        TestApp.settle()
    }

    @Test
    fun settingsTabShowsTheMenuAndEachRowOpensItsScreen() {
        shadowOf(TestApp.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = settingsTab()
        val root = main.window.decorView
        assertTrue(TestApp.withText(root, "利用規約改定のお知らせ").isNotEmpty()) // the menu notice of /v1/menu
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
        val main = TestApp.link("newspass://article/1001")
        idle(1_000)
        TestApp.next(main)!!.finish()
        val history = open(settingsTab(), "閲覧履歴")
        assertTrue(TestApp.withText(history.window.decorView, "首都圏で今季一番の冷え込み").isNotEmpty())
    }

    @Test
    fun removedTabLeavesTheHomeTabs() {
        val main = settingsTab()
        val request = tapRow(main, "タブの編集")
        val sort = TestApp.start(Intent(request))
        val name = TestApp.withText(sort.window.decorView, "エンタメ").first()
        (name.parent as ViewGroup).findViewById<View>(R.id.remove_button).performClick()
        TestApp.settle()
        sort.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        shadowOf(main).receiveResult(request, shadowOf(sort).resultCode, shadowOf(sort).resultIntent)
        main.findViewById<View>(R.id.button_home).performClick()
        TestApp.settle(5_000) { TestApp.withText(main.findViewById(R.id.tabbar), "エンタメ").isEmpty() }
        assertTrue(TestApp.withText(main.findViewById(R.id.tabbar), "エンタメ").isEmpty())
        assertTrue(TestApp.withText(main.findViewById(R.id.tabbar), "スポーツ").isNotEmpty())
    }

    @Test
    fun chosenCityShowsOnTheAreaTab() {
        val area = open(settingsTab(), "地域タブの設定")
        tap(area.window.decorView, "関東")
        tap(area.window.decorView, "東京都")
        tap(area.window.decorView, "新宿区")
        idle(1_000)
        val main = TestApp.next(area) as MainActivity
        TestApp.settle(5_000) { TestApp.withText(main.window.decorView, "新宿区：駅西口").isNotEmpty() }
        assertTrue(TestApp.withText(main.window.decorView, "新宿区：駅西口").isNotEmpty())
    }

    @Test
    fun savedPushSettingIsReadBack() {
        shadowOf(TestApp.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = settingsTab()
        val push = open(main, "通知設定")
        assertTrue(TestApp.withText(push.window.decorView, "7時ごろ").isNotEmpty()) // the server's morning hour
        assertTrue(push.findViewById<CheckBox>(R.id.check_box).isChecked)
        push.findViewById<View>(R.id.switch_layout).performClick()
        push.findViewById<View>(R.id.button).performClick()
        TestApp.settle()
        push.finish()
        assertFalse(open(main, "通知設定").findViewById<CheckBox>(R.id.check_box).isChecked)
    }

    @Test
    fun videoAutoPlayChoiceIsKept() {
        val main = settingsTab()
        open(main, "動画の自動再生").apply { findViewById<View>(R.id.radioButton3).performClick() }.finish()
        val again = tapRow(main, "動画の自動再生")
        assertEquals("auto_play_off", again.getStringExtra("pre_setting"))
        assertTrue(TestApp.start(again).findViewById<CompoundButton>(R.id.radioButton3).isChecked)
    }

    @Test
    fun adTargetingOptOutIsKept() {
        val main = settingsTab()
        open(main, "広告の設定").apply { findViewById<View>(R.id.switchCompat).performClick() }.finish()
        val again = tapRow(main, "広告の設定")
        assertFalse(again.getBooleanExtra("pre_setting", true))
        assertFalse(TestApp.start(again).findViewById<CompoundButton>(R.id.switchCompat).isChecked)
    }
}
