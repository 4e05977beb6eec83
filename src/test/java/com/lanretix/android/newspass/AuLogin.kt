package com.lanretix.android.newspass

import android.Manifest
import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.lanretix.android.newspass.util.AuLoginManager
import com.lanretix.android.newspass.util.Environment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/**
 * The user's and the browser's part of an au ID login for the job tests: the device has Chrome without a Custom Tabs
 * service, so the login client shows the IdP's page in its WebView; the page (the server stand-in's IdP) is fetched as
 * the WebView would and its redirect handed to the client.
 */
object AuLogin {
    /** [granted]: the user allowed the login's permission before; else the app asks for it at the login. */
    fun prepareDevice(granted: Boolean = true) {
        if (granted) shadowOf(TestApp.app).grantPermissions(Manifest.permission.GET_ACCOUNTS)
        shadowOf(TestApp.app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.android.chrome"
            versionName = "120.0.0.0"
            applicationInfo = ApplicationInfo().apply { packageName = "com.android.chrome"; enabled = true }
        })
    }

    /** Completes the login that [from] started: the IdP's page redirects to the app with a code. */
    fun completeAtIdp(from: Activity) {
        TestApp.settle(10_000) { shadowOf(from).peekNextStartedActivity() != null }
        val idp = TestApp.next(from)!!
        val webView = TestApp.find(idp.window.decorView) { it is WebView } as WebView
        val page = URL(shadowOf(webView).lastLoadedUrl).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        assert(page.responseCode == 302)
        @Suppress("DEPRECATION")
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, page.getHeaderField("Location"))
    }

    /** Logs out on the device and gives the server's au ID connection back, so the next test starts logged out. */
    fun revert() {
        AuLoginManager.logout(TestApp.app, true)
        val c = URL(TestApp.server.baseUrl() + "/v1/auid/unconnect").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.setRequestProperty("Authorization", "Bearer " + Environment.PREF.AUTH_TOKEN.getString(TestApp.app))
        c.responseCode
    }

    /** The page at [url] as the app's WebViews load it, with its bearer token. */
    fun fetch(url: String): String {
        val c = URL(url).openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer " + Environment.PREF.AUTH_TOKEN.getString(TestApp.app))
        return c.inputStream.bufferedReader().readText()
    }

    /** The row of the list on [activity] that shows [text], scrolled into view; null if none. */
    fun row(activity: Activity, text: String): View? {
        val list = TestApp.find(activity.window.decorView) { it is RecyclerView && it.isShown } as RecyclerView
        for (i in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(i)
            list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
            list.layout(list.left, list.top, list.right, list.bottom)
            TestApp.withText(list, text).firstOrNull()?.let { return it }
        }
        return null
    }
}
