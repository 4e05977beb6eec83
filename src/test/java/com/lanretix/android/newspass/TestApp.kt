package com.lanretix.android.newspass

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.util.IdentityResolver
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit

/**
 * The program as the start (Start.kt) runs it, for the tests of its jobs: one server stand-in on a copy of
 * stubs/server/data, the manifest's content providers, activities started from the intents the app sends.
 * Call [useServer] in @BeforeClass: the Application's start already talks to the server.
 */
object TestApp {
    val data: File by lazy { Files.createTempDirectory("data").toFile().also { File("stubs/server/data").copyRecursively(it) } }
    val server: StubServer by lazy { StubServer.start(data.toPath(), 0) }

    /** A server stand-in of its own (the test class stops it) on a copy of the data that [edit] changes, as [useServer] sets it. */
    fun serverOn(edit: (File) -> Unit): StubServer {
        val copy = Files.createTempDirectory("data").toFile().also { File("stubs/server/data").copyRecursively(it) }
        edit(copy)
        return StubServer.start(copy.toPath(), 0).also {
            System.setProperty(Environment.SERVER_PROPERTY, it.baseUrl())
            newProcess()
        }
    }

    fun useServer() {
        System.setProperty(Environment.SERVER_PROPERTY, server.baseUrl())
        newProcess()
    }

    /** Robolectric ends each test's Application, and with it the process-wide IdentityResolver: the next one starts afresh. */
    fun newProcess() = IdentityResolver::class.java.getDeclaredField("instance").run {
        isAccessible = true
        set(null, null)
    }

    val app get() = RuntimeEnvironment.getApplication() as NewspassApplication

    /** Android installs the manifest's content providers with the process; Robolectric leaves that to the host. */
    fun installProviders() {
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
    }

    /** Runs the main looper while the background work (network, database) goes on, until [until] or the time is up. */
    fun settle(millis: Long = 3_000, until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (until()) return
            Thread.sleep(50)
            // The main looper's clock runs with the time that passed, as delayed posts expect.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        ShadowLooper.idleMainLooper()
    }

    /** Starts the activity that [intent] resolves to (a launcher, link or explicit intent), as Android does. */
    fun start(intent: Intent): Activity {
        intent.setPackage(app.packageName)
        val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent.setClassName(app, name)).setup().get()
        settle()
        return activity
    }

    fun launch(): Activity = start(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))

    /** The main screen from the launcher, its settings tab tapped. */
    fun settingsTab(): Activity {
        installProviders()
        val main = launch()
        tap(main.findViewById(R.id.button_settings))
        return main
    }

    fun link(uri: String): Activity = start(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))

    /** The activity that [from] (or the app) started last, started in turn; null if none. */
    fun next(from: Activity? = null): Activity? {
        val intent = (if (from != null) Shadows.shadowOf(from).nextStartedActivity else Shadows.shadowOf(app).nextStartedActivity)
            ?: return null
        return start(intent)
    }

    /** The visible views under [root] that show [text]. */
    fun withText(root: View, text: String): List<View> {
        if (root.visibility != View.VISIBLE) return emptyList()
        val here = if ((root as? TextView)?.text?.toString()?.contains(text) == true) listOf(root) else emptyList()
        return here + if (root is ViewGroup) (0 until root.childCount).flatMap { withText(root.getChildAt(it), text) } else emptyList()
    }

    /**
     * Taps [view] as a finger does: a down and an up at its centre on screen, sent to its window; scrolled into
     * sight first, as a user scrolls. Fails when the view has no size or the touch doesn't reach it.
     */
    fun tap(view: View) {
        check(view.isShown && view.width > 0 && view.height > 0) { "not shown or no size: $view (${view.width}x${view.height})" }
        // the rectangle is in the view's content, which a single-line TextView scrolls
        view.requestRectangleOnScreen(Rect(view.scrollX, view.scrollY, view.scrollX + view.width, view.scrollY + view.height), true)
        settle(300)
        frames(view.rootView)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val root = view.rootView
        check(x < root.width && y < root.height) { "off screen at ($x, $y): $view" }
        val info = View::class.java.getDeclaredMethod("getListenerInfo").apply { isAccessible = true }.invoke(view)
        val field = info.javaClass.getDeclaredField("mOnTouchListener").apply { isAccessible = true }
        val own = field.get(info) as View.OnTouchListener?
        var reached = false
        view.setOnTouchListener { v, e -> reached = true; own?.onTouch(v, e) ?: false }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            root.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, y, 0))
        }
        field.set(info, own)
        check(reached) { "the touch at ($x, $y) doesn't reach $view" }
        settle()
        frames(root)
    }

    /** Robolectric draws no frame, and a frame runs the views' scroll animations (a pager turning to its tab): run them. */
    private fun frames(root: View) = repeat(2) {
        fun frame(v: View) {
            v.computeScroll()
            if (v is ViewGroup) for (i in 0 until v.childCount) frame(v.getChildAt(i))
        }
        frame(root)
        ShadowLooper.idleMainLooper()
    }

    /** The first view under [root] that [match] takes; null if none. */
    fun find(root: View, match: (View) -> Boolean): View? {
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }
}
