/*
 * Shows a dialog that cannot be cancelled, saying the terms and privacy policy were updated, with
 * inline links to both pages and a confirm button. Whether to show it depends on the
 * SHOW_UPDATED_CONFIRM flag. Separately, getUpdatedTermsShowFlag compares a version code from its
 * caller with one saved as a string in preferences and keeps the caller's code in the companion.
 * Confirming logs a click and the visible time, clears the flag and saves the kept code. The
 * content is set directly on the Dialog in onCreateDialog, not through onCreateView.
 */
package com.lanretix.android.newspass.fragment.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.Window
import android.view.WindowManager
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

class UpdatedTermsDialogFragment : DialogFragment() {

    /**
     * Set when the dialog is built rather than in onStart, so the time logged at confirm counts
     * from creation.
     */
    private var startTime = 0L

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.apply {
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            )
        }
        // Must run before setContentView on the next line, because requesting a window feature
        // after content is added throws.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.updated_terms)
        // setupTermsLinks and bindConfirmButton both return the same dialog they receive, which
        // lets the calls be chained.
        val result = bindConfirmButton(setupTermsLinks(dialog))
        startTime = System.currentTimeMillis()

        // With cancel disabled, back and touches outside do nothing, so the confirm button is the
        // only way to close the dialog.
        isCancelable = false

        return result
    }

    private fun bindConfirmButton(dialog: Dialog): Dialog {
        dialog.findViewById<Button>(R.id.button)!!.apply {
            setOnClickListener (::onConfirmClick)
        }
        return dialog
    }

    private fun onConfirmClick(v: View) {
        ClickLog("confirm_terms").apply {
            addTarget("button")
        }.run {
            NewspassLogger.sharedInstance().send(this)
        }

        // Whole seconds by integer division, so 3,900 ms after creation gives 3.
        val sessionTime = (System.currentTimeMillis() - startTime).toInt() / 1000
        ViewLog("confirm_terms", false).run {
            addSessionTime(sessionTime)
            NewspassLogger.sharedInstance().send(this)
        }

        // Clearing the flag and saving the code together stop both show and
        // getUpdatedTermsShowFlag from offering this version again.
        Environment.Flag.SHOW_UPDATED_CONFIRM.setFlag(context, false)
        setUpdatedTermsUpdateCode(context)
        dismiss()
    }

    private fun setupTermsLinks(dialog: Dialog): Dialog {
        val terms = dialog.findViewById<TextView>(R.id.updated_term)!!
        val policy = dialog.findViewById<TextView>(R.id.updated_policy)!!

        val termsText = SpannableString(terms.text)
        val policyText = SpannableString(policy.text)

        // Only characters 0 to 3 of the terms text become the link, and setSpan throws if the text
        // is shorter than four characters.
        termsText.setSpan(
            object : ClickableSpan() {
                override fun onClick(v: View) {
                    openTerms()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // context is null once the fragment is detached, and in that case the default
                    // link color stays.
                    context?.let {
                        ds.color = ContextCompat.getColor(it, R.color.header_selected_font)
                    }
                    ds.isUnderlineText = false
                }
            },
            0,
            4,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        terms.text = termsText
        terms.highlightColor = Color.TRANSPARENT
        // LinkMovementMethod is what lets the ClickableSpan receive taps, and the transparent
        // highlight hides the press color.
        terms.movementMethod = LinkMovementMethod.getInstance()

        // Only characters 0 to 9 of the policy text become the link, and setSpan throws if the
        // text is shorter than ten characters.
        policyText.setSpan(
            object : ClickableSpan() {
                override fun onClick(v: View) {
                    openPrivacyPolicy()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    context?.let {
                        ds.color = ContextCompat.getColor(it, R.color.header_selected_font)
                    }
                    ds.isUnderlineText = false
                }
            },
            0,
            10,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        policy.text = policyText
        policy.highlightColor = Color.TRANSPARENT
        policy.movementMethod = LinkMovementMethod.getInstance()

        return dialog
    }

    private fun openWebPage(url: String, title: String) {
        WebviewActivity.launch(context, url, title)
    }

    private fun openPrivacyPolicy() {
        openWebPage(resources.getString(R.string.privacy_policy_url), resources.getString(R.string.privacy_policy))
    }

    private fun openTerms() {
        openWebPage(resources.getString(R.string.terms_url), resources.getString(R.string.terms))
    }

    companion object {
        const val PREF_KEY = "com.lanretix.android.newspass.fragment.dialog.UpdateTermsDialogFragment"

        /**
         * Shared across the process and set only by getUpdatedTermsShowFlag;
         * setUpdatedTermsUpdateCode saves whatever it holds, which is 0.0 until that call has run.
         */
        private var updateCode = 0.0

        private fun getSavedUpdateCode(context: Context): Double {
            // Stored as a string, and a missing value parses to 0.0, so any positive update code
            // counts as newer.
            val savedCode = Environment.getPref(context).getString(PREF_KEY, "0.0") ?: "0"
            return savedCode.toDouble()
        }

        fun getUpdatedTermsShowFlag(context: Context, updateCode: Double): Boolean {
            UpdatedTermsDialogFragment.updateCode = updateCode
            // True only after ConfirmTermsDialogFragment reports its first button tapped and the
            // saved code is lower. For example, saved 1.0 and new 1.1 gives true. Otherwise the
            // new code is saved at once, so later calls with the same code return false.
            return if (ConfirmTermsDialogFragment.isTappedFirstButton(context) && getSavedUpdateCode(context) < UpdatedTermsDialogFragment.updateCode) {
                true
            } else {
                setUpdatedTermsUpdateCode(context)
                false
            }
        }

        /**
         * Accepts null so callers can pass a context that may be detached; a null context writes
         * nothing.
         */
        fun setUpdatedTermsUpdateCode(context: Context?) {
            context?.let {
                val editor = Environment.getPref(it).edit()
                editor.putString(PREF_KEY, updateCode.toString())
                editor.apply()
            }
        }

        /**
         * Relies on the flag alone, since the update code comparison is done separately through
         * getUpdatedTermsShowFlag.
         */
        fun show(activity: AppCompatActivity) {
            if (!Environment.Flag.SHOW_UPDATED_CONFIRM.check(activity)) {
                return
            }

            val dialog = UpdatedTermsDialogFragment()
            DialogFragmentManager.show(activity.supportFragmentManager, PREF_KEY, dialog)
        }
    }
}
