package com.lanretix.android.newspass

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import java.io.File
import java.nio.file.Paths
import java.util.concurrent.TimeUnit

/**
 * The program's start here: the server stand-in with stubs/server/data, then the app as Android starts it
 * (the Application from the manifest, the launcher activity, or the activity for a link given as -Dlink=...).
 * Prints each visible view of the screen and writes target/screen.png.
 * Run: mvn -B test -Dtest=Start [-Dlink=newspass://article/1]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen; Robolectric's default is a small one of 320x470
class Start {
    companion object {
        private lateinit var server: StubServer

        /** Before the Application is created: its start already talks to the server. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(Paths.get(System.getProperty("server.data", "stubs/server/data")), 0)
            System.setProperty("newspass.server", server.baseUrl())
        }
    }

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val link = System.getProperty("link")?.takeIf { it.isNotEmpty() }
        val intent = if (link != null) {
            Intent(Intent.ACTION_VIEW, Uri.parse(link))
        } else {
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        }.setPackage(context.packageName)
        val info = context.packageManager.resolveActivity(intent, 0)?.activityInfo
        println("server: ${server.baseUrl()}")
        // Android installs the manifest's content providers with the process; Robolectric leaves that to the host.
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
        if (info == null) {
            settle()
            println("no activity for $intent: the Application ran (${context.javaClass.name})")
            return
        }
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(info.name) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, intent.setClassName(context, info.name)).setup().get()
        settle()
        val shown = shadowOf(activity)
        println("screen: ${shown.javaClass.name}")
        val root = shown.window.decorView
        print(root, 0)
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote target/screen.png")
        server.stop()
    }

    /** The activity on top: the one started last, if the first one started another. */
    private fun shadowOf(activity: Activity): Activity {
        val next = org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() ?: return activity
        val name = next.component?.className ?: return activity
        @Suppress("UNCHECKED_CAST")
        val top = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, next).setup().get()
        settle()
        return top
    }

    /** Runs the main looper until the background work (network, database) has been quiet for a while. */
    private fun settle() {
        var quiet = 0
        val end = System.currentTimeMillis() + 20_000
        while (quiet < 10 && System.currentTimeMillis() < end) {
            val busy = !ShadowLooper.shadowMainLooper().isIdle
            ShadowLooper.idleMainLooper()
            Thread.sleep(100)
            // The main looper's clock runs with the time that passed, as delayed posts expect.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            quiet = if (busy) 0 else quiet + 1
        }
    }

    private fun print(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
        }
    }
}
