/*
 * Feeds push payloads straight into NewspassFCMListenerService and checks the results. These are
 * token registration on the server, notifications and channels in the shadow NotificationManager,
 * and the activity each notification's content intent leads to. device reads, or posts then reads,
 * the user's device token record on the test server, using the stored auth token. receive delivers
 * a message on a separate thread and waits for it to finish.
 */
package com.lanretix.android.newspass.service

import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationManager
import android.os.Build
import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lanretix.android.newspass.TestApp
import com.lanretix.android.newspass.activity.ArticleDetailActivity
import com.lanretix.android.newspass.activity.LockScreenNotificationActivity
import com.lanretix.android.newspass.activity.MultipleArticlesActivity
import com.lanretix.android.newspass.util.Environment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/** Push messages handed to the FCM service as Firebase delivers them. */
@RunWith(RobolectricTestRunner::class)
class NewspassFCMListenerServiceTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun useServer() = TestApp.useServer()
    }

    /** The device token the server keeps for the app's user, or null. */
    private fun device(post: String? = null): JsonObject? {
        // The same URL serves both reads and writes; the stored auth token names the user.
        val connection = URL(TestApp.server.baseUrl() + "/v1/user/device_token").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer " + Environment.PREF.AUTH_TOKEN.getString(TestApp.app))
        // Setting doOutput and writing a body makes HttpURLConnection send a POST; with no body
        // the call stays a GET.
        if (post != null) {
            connection.doOutput = true
            connection.outputStream.use { it.write(post.toByteArray()) }
        }
        // Any status other than 200 yields null, so callers can poll with ?. until the record
        // shows up.
        if (connection.responseCode != 200) return null
        return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject
    }

    /**
     * join makes delivery synchronous, so the assertions after a call already see its
     * notification.
     */
    private fun receive(service: NewspassFCMListenerService, data: Map<String, String>) {
        // Firebase hands messages to the service on a worker thread.
        Thread { service.onMessageReceived(RemoteMessage(data)) }.apply { start(); join() }
    }

    @Test
    fun newTokenRegistersAndTheMessageTapOpensItsArticle() {
        TestApp.installProviders()
        TestApp.launch()
        val token = FirebaseInstanceId.getInstance().instanceId.result.token
        TestApp.settle(10_000) { device()?.get("device_token")?.asString == token }
        // Overwrites the server's record with old values, so the wait after onNewToken shows that
        // the token was registered again.
        device(post = "device_token=old&endpoint_arn=old")

        val service = Robolectric.setupService(NewspassFCMListenerService::class.java)
        // Though "new" is passed, the checks below expect the Firebase instance token, not this
        // argument.
        service.onNewToken("new")
        TestApp.settle(10_000) { device()?.get("device_token")?.asString == token }
        assertEquals(token, device()!!["device_token"].asString)
        // A value containing ":endpoint/" is an SNS endpoint ARN, which shows the old value was
        // replaced.
        assertTrue(device()!!["endpoint_arn"].asString.contains(":endpoint/"))

        receive(service, mapOf(
            "notification" to """{"id": 0, "message": "朝のニュース", "lead": "首都圏で今季一番の冷え込み"}""",
            "log" to """{"campaignId": "morning"}""",
            "url" to "newspass://article/1001"))
        val manager = TestApp.app.getSystemService(NotificationManager::class.java)
        // Notification id 0 is the id in the payload's notification JSON.
        val notification = shadowOf(manager).getNotification(0)
        assertEquals("朝のニュース", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // The channel id is the same id as a string, and the channel itself must exist in the
        // manager.
        assertEquals("0", notification.channelId)
        assertNotNull(manager.getNotificationChannel("0"))
        // an empty articles list: the lead stands in, as with none
        receive(service, mapOf(
            "notification" to """{"id": 1, "message": "昼のニュース", "lead": "新しい交通系ICカード", "articles": []}""",
            "url" to "newspass://article/1001"))
        // With an empty articles array the lead becomes the text, the same as with no articles
        // key.
        assertEquals("新しい交通系ICカード", shadowOf(manager).getNotification(1).extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // savedIntents.last() is the intent wrapped by the PendingIntent, started here as a tap
        // would.
        val main = TestApp.start(shadowOf(notification.contentIntent).savedIntents.last())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the router opens the article a second later
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(ArticleDetailActivity::class.java.name, opened.component?.className)
        assertEquals(1001L, opened.getLongExtra("article_id", 0))
        assertTrue(opened.getBooleanExtra("article_from_push", false))
    }

    @Test
    fun landingPagePushOpensThePageOnItsUrl() {
        TestApp.installProviders()
        // The page URL is sent URL-encoded in lp_url, and the web view must load it decoded, query
        // included.
        val url = TestApp.server.baseUrl() + "/pages/features/21?from=push"
        receive(Robolectric.setupService(NewspassFCMListenerService::class.java), mapOf(
            "notification" to """{"id": 3, "message": "特集"}""",
            "lp_url" to URLEncoder.encode(url, "UTF-8")))
        val notification = shadowOf(TestApp.app.getSystemService(NotificationManager::class.java)).getNotification(3)
        val main = TestApp.start(shadowOf(notification.contentIntent).savedIntents.last())
        // The !! fails if opening the notification started no further activity.
        val lp = TestApp.next(main)!!
        assertTrue(lp is MultipleArticlesActivity)
        assertEquals(url, shadowOf(TestApp.find(lp.window.decorView) { it is WebView } as WebView).lastLoadedUrl)
    }

    @Test
    fun severalArticlesOnALockedDeviceOpenTheLockScreenDialog() {
        // Both conditions are set first: the popup flag is on and the keyguard reports locked.
        Environment.Flag.POPUP_PUSH.setFlag(TestApp.app, true)
        shadowOf(TestApp.app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        val titles = listOf("首都圏で今季一番の冷え込み", "新しい交通系ICカード", "年末の帰省ラッシュ")
        // Before Android 12 the app lays out its own notification and offers the lock-screen popup.
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is forced to R for the delivery only; finally restores the real level even if
        // receive throws, so later tests are unaffected.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.R)
        try {
            receive(Robolectric.setupService(NewspassFCMListenerService::class.java), mapOf(
                "notification" to """{"id": 2, "message": "夕方のニュース", "articles": [""" +
                    titles.joinToString(",") { """{"title": "$it"}""" } + "]}",
                "url" to "newspass://article/1001"))
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }

        // Read from the application's shadow, since the service, not an activity, starts the
        // dialog activity.
        val intent = shadowOf(TestApp.app).nextStartedActivity
        assertEquals(LockScreenNotificationActivity::class.java.name, intent.component?.className)
        val activity = TestApp.start(intent) as AppCompatActivity
        // single() fails unless exactly one fragment is attached, which is taken as the dialog.
        val dialog = activity.supportFragmentManager.fragments.single().requireView()
        titles.forEach { assertTrue(it, TestApp.withText(dialog, it).isNotEmpty()) }
        // over the lock screen: a window with no action bar that lets what is behind show through
        assertNull(activity.supportActionBar)
        // windowIsTranslucent is read from the activity's theme, with false when the attribute is
        // unset.
        assertTrue(activity.theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent)).getBoolean(0, false))
    }
}
