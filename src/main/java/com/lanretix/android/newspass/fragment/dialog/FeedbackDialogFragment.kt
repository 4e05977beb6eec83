/*
 * Shows a feedback dialog for one article, with three choices: open the article's feed, see more
 * of it, or see less of it. show() packs the article and its list position into arguments, and
 * onCreate() reads them back and builds the three label texts. onCreateDialog() inflates the
 * data-binding layout with this fragment as its variable, then colours the labels. The layout
 * calls the public onClick methods directly. Every exit path, whether a choice, the back key or a
 * tap outside, sends one FeedbackItemClickLog naming that path.
 */
package com.lanretix.android.newspass.fragment.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.fragment.app.DialogFragment
import com.google.android.material.snackbar.Snackbar
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.activity.MediaArticlesPreviewActivity
import com.lanretix.android.newspass.databinding.FragmentFeedbackDialogBinding
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.FeedbackItemClickLog
import com.lanretix.android.newspass.model.Article
import com.lanretix.android.newspass.util.DialogFragmentManager

class FeedbackDialogFragment : DialogFragment() {

    /**
     * The feed title, kept separately so applySpans() knows how many leading characters to colour.
     */
    var feedName: String? = ""
    private lateinit var binding: FragmentFeedbackDialogBinding
    /**
     * Observed by the bound layout, so replacing the value in applySpans() updates the visible
     * label without touching views.
     */
    val feedMove = ObservableField<SpannableString>()
    val feedIncrease = ObservableField<SpannableString>()
    val feedDecrease = ObservableField<SpannableString>()
    private var feedId: Int? = null
    private lateinit var listLocation: String
    private var listPlacement: Int = 0
    private var article: Article? = null

    companion object {

        /**
         * A null activity silently skips the dialog; the article, location and placement must
         * survive recreation, so they go in arguments, not fields.
         */
        fun show(activity: AppCompatActivity?, article: Article?, location: String, placement: Int) {
            if (activity == null) {
                return
            }
            val bundle = Bundle()
            bundle.putParcelable("article", article)
            bundle.putString("list_location", location)
            bundle.putInt("list_placement", placement)
            val fragment = FeedbackDialogFragment()
            fragment.arguments = bundle
            DialogFragmentManager.show(activity.supportFragmentManager, FeedbackDialogFragment::class.java.name, fragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // show() always sets arguments, so this early return only matters for instances created
        // some other way.
        val args = arguments ?: return
        // From API 33 the typed getParcelable overload is used; older releases only have the
        // untyped one.
        article =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) args.getParcelable("article", Article::class.java)
            else args.getParcelable("article")
        feedName = article?.feed?.title
        // Each label starts with the feed title followed by a fixed suffix, which is what lets
        // applySpans() colour range 0 until the title length.
        feedMove.set(SpannableString.valueOf(article?.feed?.title + " の記事一覧を見る"))
        feedIncrease.set(SpannableString.valueOf(article?.feed?.title + " の記事を増やしたい"))
        feedDecrease.set(SpannableString.valueOf(article?.feed?.title + " の記事を減らしたい"))
        feedId = article?.feed?.id
        listLocation = args.getString("list_location") ?: ""
        listPlacement = args.getInt("list_placement")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window
        window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window?.requestFeature(Window.FEATURE_NO_TITLE)

        // The binding must exist before applySpans() runs, because the bound layout reads the
        // ObservableFields.
        binding = FragmentFeedbackDialogBinding.inflate(LayoutInflater.from(context), null, false)
        binding.setFragment(this)
        dialog.setContentView(binding.root)

        // Back is handled here rather than by the default cancel, so it is logged as
        // "button_return"; returning true consumes the key.
        dialog.setOnKeyListener { _, keyCode, keyEvent ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    logFeedbackClick("button_return")
                    dismissAllowingStateLoss()
                    return@setOnKeyListener true
                }

                else -> return@setOnKeyListener false
            }
        }
        // Runs after setContentView so the coloured labels replace the plain ones already shown.
        applySpans()
        return dialog
    }

    // Colours the leading feed name in each feedback label
    private fun applySpans() {
        // Example: title "Daily" colours characters 0 to 5 of each label; a null title gives
        // length 0, an empty span, and leaves the label uncoloured. If there is no context, the
        // plain labels are kept.
        var spannable: SpannableString = SpannableString(feedMove.get())
        context?.apply {
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.user_feedback_media_title)),
                0, feedName?.length?:0, 0
            )
            feedMove.set(spannable)
        }

        spannable = SpannableString(feedIncrease.get())
        context?.apply {
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.user_feedback_media_title)),
                0, feedName?.length?:0, 0
            )
            feedIncrease.set(spannable)
        }

        spannable = SpannableString(feedDecrease.get())
        context?.apply {
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.user_feedback_media_title)),
                0, feedName?.length?:0, 0
            )
            feedDecrease.set(spannable)
        }
    }

    /**
     * Anchored to the activity's container view, so the message can outlive the dismissed dialog;
     * if the activity or view is gone, nothing is shown. The duration is 1500 ms.
     */
    private fun showSnackbar(message: String) {
        activity?.findViewById<View>(R.id.container)
            ?.let { anchorView ->
                Snackbar.make(anchorView, message, 1500).show()
            }
    }

    /**
     * Reached by a tap outside, which setCanceledOnTouchOutside(true) turns into a cancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        logFeedbackClick("button_background")
    }

    fun onClickMovingToMedia(view: View) {
        val intent = Intent(context, MediaArticlesPreviewActivity::class.java)
        intent.putExtra("feed_id", feedId)
        context?.startActivity(intent)
        dismissAllowingStateLoss()
        logFeedbackClick("button_move_media")
    }
    fun onClickIncreaseMedias(view: View) {
        dismissAllowingStateLoss()
        logFeedbackClick("button_media_increase")
        // Falls back to a title-free message when the article or feed title is missing.
        showSnackbar(article?.feed?.title?.run {"${this}の記事を増やします"} ?: "記事を増やします")
    }
    fun onClickDecreaseMedias(view: View) {
        dismissAllowingStateLoss()
        logFeedbackClick("button_media_decrease")
        showSnackbar(article?.feed?.title?.run {"${this}の記事を減らします"} ?: "記事を減らします")
    }

    /**
     * Missing article data is logged as id 0 and an empty layout, not skipped.
     */
    private fun logFeedbackClick(target: String) {
        val log = FeedbackItemClickLog(
            listLocation,
            listPlacement,
            article?.id ?: 0L,
            article?.layout ?: "",
            target)
        NewspassLogger.sharedInstance().send(log)
    }
}
