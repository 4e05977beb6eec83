package com.lanretix.android.newspass.util

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

/**
 * shouldShowAtInit always returns false and show does nothing, so callers never see a dialog.
 */
class NewspassPushPermissionDialogFragment {

    companion object {

        fun show(activity: AppCompatActivity) {
            // The dialog is disabled
        }
        fun shouldShowAtInit(context: Context): Boolean {
            // The dialog is disabled
            return false
        }
    }
}
