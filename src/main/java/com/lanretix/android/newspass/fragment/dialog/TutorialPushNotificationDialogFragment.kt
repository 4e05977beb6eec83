/*
 * Shows a one-time tutorial dialog on API 33 and later that asks for permission to post
 * notifications. The companion's show checks a preference flag and the in-memory isShowing value,
 * writes the flag, and then hands the fragment to DialogFragmentManager under a fixed tag. Once
 * the dialog is displayed, the setting button either dismisses it at once when the permission is
 * already held or starts the system permission request, whose result logs the choice and
 * dismisses. The back key is swallowed, so the dialog ends only through these paths, and when the
 * fragment is destroyed it notifies an activity that implements OnTutorialDoneListener.
 */
package com.lanretix.android.newspass.fragment.dialog

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.lanretix.android.newspass.databinding.FragmentTutorialPushNotificationDialogBinding
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.log.event.ViewLog
import com.lanretix.android.newspass.log.name.ViewLocation
import com.lanretix.android.newspass.util.DialogFragmentManager
import com.lanretix.android.newspass.util.Environment

class TutorialPushNotificationDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentTutorialPushNotificationDialogBinding

    companion object {
        private val viewLocation = ViewLocation.TutorialPushNotification

        /**
         * Shared by all instances in the process; onCreateView sets it and show reads it to avoid
         * adding another copy.
         */
        var isShowing: Boolean = false

        fun show(activity: AppCompatActivity) {
            if (!shouldShow(activity)) {
                return
            }

            if (isShowing) {
                return
            }

            // The flag is written before the dialog is added, so the tutorial counts as seen even
            // if the user leaves without pressing anything.
            markShown(activity)

            val dialogFragment: Fragment = TutorialPushNotificationDialogFragment()
            dialogFragment.arguments = bundleOf()
            DialogFragmentManager.show(
                activity.supportFragmentManager,
                "com.lanretix.android.newspass.fragment.dialog.TutorialPushPermissionDialogFragment",
                dialogFragment
            )

        }

        fun shouldShow(context: Context): Boolean {
            // True only on API 33 or later and only while the preference under this key is absent
            // or false; on API 32, for example, it is false whatever the flag holds.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !Environment.getPref(context).getBoolean(
                "com.lanretix.android.newspass.fragment.dialog.TutorialPushPermissionDialogFragment",
                false
            )
        }

        private fun markShown(context: Context) {
            val editor = Environment.getPref(context).edit()
            editor.putBoolean(
                "com.lanretix.android.newspass.fragment.dialog.TutorialPushPermissionDialogFragment",
                true
            )
            editor.apply()
        }
    }

    /**
     * Both branches end with the same setting_button click log, and only the request branch also
     * logs a view of the permission dialog location.
     */
    private fun onSettingClick(v: View) {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            dismissAllowingStateLoss()
        } else {
            // The answer comes back asynchronously through permissionLauncher, so in this branch
            // the dismissal happens in onPermissionResult rather than here.
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            sendViewLog(ViewLocation.TutorialPushNotificationDialog)
        }

        sendClickLog(viewLocation.toString(), "setting_button")
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, before it is created, as the Activity Result API requires.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onPermissionResult(isGranted)
        }

    private fun onPermissionResult(isGranted: Boolean) {
        val viewLocation = ViewLocation.TutorialPushNotificationDialog.toString()
        // Logs under the permission dialog location rather than the tutorial location, with one of
        // two targets chosen by the user's answer.
        val content = if (isGranted) "push_permit_button" else "not_push_permit_button"
        sendClickLog(viewLocation, content)
        dismissAllowingStateLoss()
    }

    private fun sendClickLog(viewLocation: String, content: String) {
        val log = ClickLog(viewLocation)
        log.addTarget(content)
        NewspassLogger.sharedInstance().send(log)
    }

    private fun sendViewLog(viewLocation: ViewLocation) {
        val log = ViewLog(viewLocation)
        NewspassLogger.sharedInstance().send(log)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = Dialog(requireContext())

        d.setCanceledOnTouchOutside(false)
        // Window features must be requested before content is set, and content is attached later
        // in onCreateView, so requesting them here keeps that order.
        d.window?.let { w ->
            w.requestFeature(Window.FEATURE_NO_TITLE)
            w.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // On API 30 and later the status bar is hidden through the insets controller; older
            // versions fall back to the fullscreen window flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                w.decorView.windowInsetsController?.let {
                    it.hide(WindowInsets.Type.statusBars())
                }
            } else {
                w.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
        }

        return d
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTutorialPushNotificationDialogBinding.inflate(inflater, container, false)
        binding.fragment = this
        // The binding root is placed on the dialog itself, and the key listener is installed here
        // rather than in onCreateDialog.
        dialog?.setContentView(binding.root)
        dialog?.setOnKeyListener(::onBackKey)
        isShowing = true
        binding.settingButton.setOnClickListener(::onSettingClick)
        // Only develop builds override the button's content description; other builds keep
        // whatever the layout gives it.
        if (Environment.isDevelop()) {
            binding.settingButton.contentDescription = "tutorail_notification_setting_button"
        }
        // The content is placed on the dialog directly, so the fragment's own view is returned
        return view
    }

    /**
     * Returning true for every back key event consumes it, so back never dismisses or cancels this
     * dialog, while other keys are passed on.
     */
    private fun onBackKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }

    /**
     * Runs whenever the fragment is destroyed, whatever path dismissed it; an activity that does
     * not implement OnTutorialDoneListener gets no callback.
     */
    override fun onDestroy() {
        super.onDestroy()
        val activity = activity
        if (activity is OnTutorialDoneListener) {
            activity.onTutorialDone()
        }
    }

    /**
     * Sent on every start, so coming back to the app while the dialog is open logs another view.
     */
    override fun onStart() {
        super.onStart()
        sendViewLog(viewLocation)
    }
}
