/*
 * Shows a full-screen terms confirmation dialog that cannot be cancelled, and records when the
 * user accepts. The layout's text gets two clickable spans at fixed offsets that open the terms
 * and the privacy policy in WebviewActivity. An embedded WebView shows the privacy policy and
 * hands other links to outside apps. The confirm button sends a click log and a view log with
 * seconds on screen, then stores a boolean preference keyed by TAG. It also calls
 * UpdatedTermsDialogFragment, dismisses and tells an OnTutorialDoneListener activity. The
 * companion's show reads that same preference, so the dialog appears only until the button has
 * been tapped once.
 */
package com.lanretix.android.newspass.fragment.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.activity.WebviewActivity
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.log.event.ViewLog
import com.lanretix.android.newspass.util.DialogFragmentManager
import com.lanretix.android.newspass.util.Environment
import timber.log.Timber

class ConfirmTermsDialogFragment : DialogFragment() {
    /**
     * Set in onCreateDialog and read on confirm to work out how long the dialog was open.
     */
    private var createdAtMillis: Long = 0

    private fun linkTermsText(dialog: Dialog): Dialog {
        // The spans below use fixed offsets, so the layout text must put the terms label in
        // characters 0 to 3 and the policy label in 5 to 14. setSpan throws if the text is shorter
        // than 15 characters.
        val termsView = dialog.findViewById<TextView>(R.id.term)!!
        val originalText = termsView.text

        SpannableString(originalText).run{
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openTermsOfService()
                }

                // Removes the underline and uses au_font_base so the link matches the surrounding
                // text. If the fragment has no context, the default link colour stays.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    context?.let {
                        ds.color = ContextCompat.getColor(it, R.color.au_font_base)
                    }
                }
            }, TERMS_START_INDEX, TERMS_END_INDEX, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openPrivacyPolicy()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    context?.let {
                        ds.color = ContextCompat.getColor(it, R.color.au_font_base)
                    }
                }
            }, POLICY_START_INDEX, POLICY_END_INDEX, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // LinkMovementMethod is what routes taps to the ClickableSpans, and the transparent
            // highlight hides the tap flash.
            termsView.text = this
            termsView.highlightColor = Color.TRANSPARENT
            termsView.movementMethod = LinkMovementMethod.getInstance()
        }

        return dialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply{
            setCanceledOnTouchOutside(false)
            // requestFeature has to come before setContentView, because the window rejects feature
            // requests once content is set.
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.confirm_terms_tutorial)

            // Both helpers return the dialog they were given, so they can be chained before the
            // WebView setup.
            bindConfirmButton(linkTermsText(this)).also {
                it.findViewById<WebView>(R.id.web_view)!!
                    .apply {
                        settings.domStorageEnabled = true
                        // JavaScript is needed for the script in onPageFinished, which sets the
                        // page's root font size to 10px after each load.
                        settings.javaScriptEnabled = true
                        webViewClient = object : WebViewClient() {
                            override fun onPageFinished(view: WebView, url: String) {
                                loadUrl("javascript:(function(){document.documentElement.style.fontSize=\"10px\"})()")
                            }

                            override fun shouldOverrideUrlLoading(
                                view: WebView?,
                                request: WebResourceRequest?
                            ): Boolean {
                                // With no request URL, returning false lets the WebView load the
                                // page itself.
                                val uri = request?.url ?: return false
                                val url = uri.toString()
                                // Only the privacy policy page itself is shown inside the dialog
                                if (url == this@ConfirmTermsDialogFragment.context?.getString(R.string.privacy_policy_url)) {
                                    return false
                                }
                                // Any URL other than the policy page opens through an ACTION_VIEW
                                // intent. Returning true stops the WebView from navigating to it.
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                startActivity(intent)
                                return true
                            }
                        }
                        webChromeClient = object : WebChromeClient() {
                            override fun onConsoleMessage(
                                message: String,
                                lineNumber: Int,
                                sourceID: String
                            ) {
                                super.onConsoleMessage(message, lineNumber, sourceID)
                                // Page console messages go to Timber at error level.
                                Timber.e(message)
                            }
                        }
                        loadUrl(requireContext().getString(R.string.privacy_policy_url))
                    }

                createdAtMillis = System.currentTimeMillis()
                // Together with setCanceledOnTouchOutside(false), this blocks back-press
                // dismissal, so the confirm button is the only way out.
                isCancelable = false

                if (Environment.isDevelop()) {
                    it.findViewById<Button>(R.id.button)!!.contentDescription = LABEL_TERMS_START_BUTTON
                }
            }
        }
    }

    private fun bindConfirmButton(dialog: Dialog): Dialog {
        dialog.findViewById<Button>(R.id.button)!!.setOnClickListener(createConfirmClickListener())
        return dialog
    }

    private fun createConfirmClickListener(): View.OnClickListener {
        return View.OnClickListener {
            // Click log for the confirm button, sent through the shared logger.
            ClickLog(CLICK_LOG_SCREEN).apply {
                addTarget(CLICK_LOG_TARGET_BUTTON)
            }.also(NewspassLogger.sharedInstance()::send)

            ViewLog(CLICK_LOG_SCREEN, false).apply {
                // The elapsed milliseconds are converted to Int and then divided by 1000. For
                // example, 12,500 ms becomes 12 seconds.
                addSessionTime(((System.currentTimeMillis() - createdAtMillis).toInt() / 1000))
            }.also(NewspassLogger.sharedInstance()::send)

            // This flag is what isTappedFirstButton reads. Once it is set, show returns false and
            // the dialog is not shown again.
            context?.let {
                Environment.getPref(it)
                    .edit()
                    .putBoolean(TAG, true)
                    .apply()
            }

            UpdatedTermsDialogFragment.setUpdatedTermsUpdateCode(context)
            // This form of dismiss still works after the activity has saved its state, where a
            // plain dismiss would throw.
            dismissAllowingStateLoss()

            // The activity is notified only after the preference is saved and the dialog is
            // dismissed.
            if (activity is OnTutorialDoneListener) {
                (activity as OnTutorialDoneListener).onTutorialDone()
            }
        }
    }

    private fun openWebPage(url: String, title: String) {
        WebviewActivity.launch(context, url, title, 2)
    }

    private fun openPrivacyPolicy() {
        openWebPage(
            resources.getString(R.string.privacy_policy_url),
            resources.getString(R.string.privacy_policy)
        )
    }

    private fun openTermsOfService() {
        openWebPage(
            resources.getString(R.string.terms_url),
            resources.getString(R.string.terms)
        )
    }

    companion object {
        /**
         * The class name serves both as the fragment tag and as the preference key.
         */
        private val TAG = "${ConfirmTermsDialogFragment::class.java.name}"
        private const val CLICK_LOG_SCREEN = "confirm_terms"
        private const val CLICK_LOG_TARGET_BUTTON = "button"
        /**
         * End offsets are exclusive, so the ranges are characters 0 to 3 and 5 to 14.
         */
        private const val TERMS_START_INDEX = 0
        private const val TERMS_END_INDEX = 4
        private const val POLICY_START_INDEX = 5
        private const val POLICY_END_INDEX = 15
        private const val LABEL_TERMS_START_BUTTON = "tutorial_terms_start_button"

        fun show(activity: AppCompatActivity): Boolean {
            // Returns false, without creating a fragment, once the confirm button has been tapped.
            if (!shouldShow(activity)) {
                return false
            }
            val dialog = ConfirmTermsDialogFragment()
            DialogFragmentManager.show(activity.supportFragmentManager, TAG, dialog)
            return true
        }

        fun dismiss(activity: AppCompatActivity) {
            DialogFragmentManager.dismiss(activity.supportFragmentManager, TAG)
        }

        @JvmStatic
        fun isTappedFirstButton(context: Context): Boolean {
            return Environment.getPref(context).getBoolean(TAG, false)
        }

        fun shouldShow(context: Context): Boolean {
            return !isTappedFirstButton(context)
        }
    }
}
