package com.lanretix.android.newspass

import android.app.Activity
import android.content.Intent
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity

/**
 * The host's part of up navigation, for the tests of home buttons (@Config shadows): Android's task manager finishes
 * the activity and brings up its parent with the up intent; Robolectric's answers nothing, so home buttons stay put.
 */
@Implements(Activity::class)
class UpNavigation : ShadowActivity() {
    @Implementation
    protected fun navigateUpTo(upIntent: Intent): Boolean {
        realActivity.startActivity(upIntent)
        realActivity.finish()
        return true
    }
}
