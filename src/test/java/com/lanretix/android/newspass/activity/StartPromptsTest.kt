/*
 * Starts one stub server for the class whose app.json turns on the show_review and home_shortcut
 * A/B tests and whose campaigns.json has an empty "during" list, then drives app starts through
 * TestApp and checks the prompts each start shows. Before and after every test, newProcess()
 * resets static prompt flags; end() also unpauses the choreographer and resets TestApp. Results
 * come from three places: the activities' support fragment managers, the platform's pinned
 * shortcuts, and the analytics records that logs() reads back from the stub server. Each test
 * calls agreeToTerms on its first start before anything else is checked.
 */
package com.lanretix.android.newspass.activity

import android.content.Intent
import android.content.pm.ShortcutManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.TestApp
import com.lanretix.android.newspass.fragment.dialog.ConfirmTermsDialogFragment
import com.lanretix.android.newspass.fragment.dialog.ReviewDialogFragment
import com.lanretix.android.newspass.fragment.dialog.SwipeTutorialDialogFragment
import com.lanretix.android.newspass.fragment.dialog.TabSortTutorialDialogFragment
import com.lanretix.android.newspass.fragment.dialog.TutorialPushNotificationDialogFragment
import com.lanretix.android.newspass.fragment.dialog.UserDemographicsDialogFragment
import com.lanretix.android.newspass.model.Omikuji
import com.lanretix.android.newspass.view.adapter.ArticleAdapter
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubserver.StubServer
import java.io.File
import java.net.URL

/** The start's prompts with home_shortcut and show_review on in the init's A/B tests: the pinned home shortcut, the review dialog. */
@RunWith(RobolectricTestRunner::class)
class StartPromptsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun server() {
            // TestApp.serverOn hands the lambda the server's data directory; edit parses one JSON
            // file there, lets the caller change the parsed object and writes it back in place.
            server = TestApp.serverOn { data ->
                fun edit(name: String, change: (JsonObject) -> Unit) =
                    File(data, name).run { writeText(JsonParser.parseString(readText()).asJsonObject.also(change).toString()) }
                // Both tests are set to 1 inside the existing ab_tests object, so other A/B
                // entries in the file keep their values.
                edit("app.json") { it.getAsJsonObject("ab_tests").run { addProperty("show_review", 1); addProperty("home_shortcut", 1) } }
                // No campaign, so no campaign's prompt comes before the shortcut's.
                edit("campaigns.json") { it.add("during", JsonArray()) }
            }
        }

        @AfterClass
        @JvmStatic
        fun stop() = server.stop()
    }

    /** The process-wide flags of the prompts, as a new process has them. */
    private fun newProcess() {
        // These fields are static and outlive an activity, so a value left by one test could
        // change which prompt the next one sees.
        Omikuji.duringOmikujiCampaign = false
        TutorialPushNotificationDialogFragment.isShowing = false
        UserDemographicsDialogFragment.isShowing = false
    }

    @Before
    fun start() {
        newProcess()
        TestApp.installProviders()
    }

    @After
    fun end() {
        // The first test pauses the choreographer so frames run only as the clock moves; unpausing
        // it before the reset keeps the next test from starting paused.
        ShadowChoreographer.setPaused(false)
        newProcess()
        TestApp.newProcess()
    }

    /**
     * Each call fetches every record again, so polling with TestApp.settle sees records posted
     * after the call began. Each record's "data" is itself a JSON string, hence the second parse
     * before filtering on "action".
     */
    private fun logs(action: String): List<JsonObject> = JsonParser.parseString(URL(server.baseUrl() + "/kinesis/records").readText()).asJsonArray
        .map { JsonParser.parseString(it.asJsonObject["data"].asString).asJsonObject }.filter { it["action"].asString == action }

    /**
     * Only fragments added directly to the activity's support fragment manager are listed; dialogs
     * shown from a child fragment manager would not appear.
     */
    private fun dialogs(activity: AppCompatActivity) = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()

    /** The terms dialog of the first start, agreed to. */
    private fun agreeToTerms(main: AppCompatActivity) =
        TestApp.tap(dialogs(main).first { it is ConfirmTermsDialogFragment }.dialog!!.findViewById(R.id.button))

    @Test
    fun laterStartPinsTheShortcutOnceThenShowsTheSwipeTutorialAndAStartFromItIsLoggedAndShowsTheTabTip() {
        // The first start shows the terms dialog, and the later starts in this test come after it
        // is agreed to.
        agreeToTerms(TestApp.launch() as AppCompatActivity)
        // The second start asks once for the user's demographics; the user leaves the app without answering.
        val second = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        // Lets pending work run so the demographics dialog has been added before it is looked for.
        TestApp.settle()
        assertTrue(dialogs(second.get()).any { it is UserDemographicsDialogFragment })
        // Tearing the activity down fully makes the next launch a new start rather than a resume.
        second.pause().stop().destroy()
        // The swipe tutorial's hint loops for ever: its frames run as the clock moves, as on a device.
        ShadowChoreographer.setPaused(true)
        val later = TestApp.launch() as AppCompatActivity
        val pinned = TestApp.app.getSystemService(ShortcutManager::class.java).pinnedShortcuts
        // The dialog list is the failure message, so a failing count shows what the start showed
        // instead.
        assertEquals(dialogs(later).toString(), 1, pinned.size)
        assertTrue(dialogs(later).toString(), dialogs(later).any { it is SwipeTutorialDialogFragment })

        // Starting from the pinned shortcut's own intent is the path a tap on the home-screen icon
        // takes.
        val fromShortcut = TestApp.start(pinned[0].intent!!) as AppCompatActivity
        // The record is posted in the background, so this waits up to ten seconds for it to reach
        // the stub server.
        TestApp.settle(10_000) { logs("app_shortcut").isNotEmpty() }
        assertEquals("home_shortcut", logs("app_shortcut").single()["data"].asJsonObject["location"].asString)
        // Still one shortcut after a start from it: this start does not pin a second one.
        assertEquals(1, TestApp.app.getSystemService(ShortcutManager::class.java).pinnedShortcuts.size)
        // This start shows the tab editor's tip, whose button opens the tab editor.
        val tip = dialogs(fromShortcut).first { it is TabSortTutorialDialogFragment }
        // The tip's button is found by its visible label inside the dialog's window, then tapped.
        TestApp.tap(TestApp.withText(tip.requireDialog().window!!.decorView, "タブの編集").single())
        assertFalse(tip.isAdded)
        // nextStartedActivityForResult consumes the recorded start, so it can be read only once.
        assertEquals(TabSortActivity::class.java.name, shadowOf(fromShortcut).nextStartedActivityForResult.intent.component?.className)
    }

    @Test
    fun comingBackFromAnArticleShowsTheReviewDialogOnceItsButtonLogging() {
        // A new version of the app.
        shadowOf(TestApp.app.packageManager).getInternalMutablePackageInfo(TestApp.app.packageName).versionName = "1.1.0"
        val main = TestApp.launch() as AppCompatActivity
        agreeToTerms(main)
        // Only the shown list with this id is taken, as more than one may be inflated at once.
        val list = TestApp.find(main.window.decorView) { it is RecyclerView && it.id == R.id.list && it.isShown } as RecyclerView
        // Rows whose item has no article are skipped, because only an article row opens the detail
        // screen.
        val position = (0 until list.adapter!!.itemCount).first { (list.adapter as ArticleAdapter).getItem(it).article != null }
        list.scrollToPosition(position)
        // The row must be laid out before findViewHolderForAdapterPosition can return its holder;
        // scrolling and settling provide that.
        TestApp.settle(500)
        TestApp.tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
        // Peeking leaves the request recorded, so the same request can be answered again further
        // down.
        val request = shadowOf(main).peekNextStartedActivityForResult().intent
        val article = TestApp.start(Intent(request))
        assertTrue(article is ArticleDetailActivity)
        article.finish()
        // Delivers the article screen's result to the main activity, as Android does when the user
        // comes back.
        shadowOf(main).receiveResult(request, shadowOf(article).resultCode, shadowOf(article).resultIntent)
        TestApp.settle()

        // Five stars show the store panel, whose "not now" logs and closes.
        val review = dialogs(main).single { it is ReviewDialogFragment }.dialog!!.window!!.decorView
        TestApp.tap(TestApp.find(review) { it.id == 4 && it.isShown }!!) // the stars' ids are their indexes
        TestApp.tap(review.findViewById(R.id.review_dialog_max_evaluation_negative_button))
        // A lambda, so each call reads the logs afresh while settle polls it.
        val notNow = { logs("click").map { it["data"].asJsonObject }.filter { it["location"].asString == ReviewDialogFragment.LOCATION_STAR && it["target"]?.asString == ReviewDialogFragment.TARGET_NOT_REVIEW } }
        TestApp.settle(10_000) { notNow().isNotEmpty() }
        // Exactly one record: the tap logs once.
        assertEquals(1, notNow().size)

        // A second return from an article with the same result must not bring the dialog back.
        shadowOf(main).receiveResult(request, shadowOf(article).resultCode, shadowOf(article).resultIntent)
        TestApp.settle()
        assertNull(dialogs(main).firstOrNull { it is ReviewDialogFragment })
    }
}
