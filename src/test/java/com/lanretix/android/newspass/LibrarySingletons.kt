package com.lanretix.android.newspass

import com.squareup.picasso.Picasso
import org.robolectric.internal.ClassTracker
import org.robolectric.internal.ShadowProvider

/**
 * Robolectric keeps a library's static singletons from one test's app to the next, where a device starts each app in a
 * new process. After each test Picasso's is cleared, so the next app sets its own once, as at a start.
 */
class LibrarySingletons : ShadowProvider {
    override fun reset(classTracker: ClassTracker) {
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }

    override fun getProvidedPackageNames() = emptyArray<String>()

    override fun getShadows() = emptyList<Map.Entry<String, String>>()
}
