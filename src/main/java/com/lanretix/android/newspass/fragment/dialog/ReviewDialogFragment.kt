/*
 * Runs a multi-step app review prompt inside one dialog. It starts with a star row, then shows a
 * store-review section for the fourth or fifth star or a contact section for lower stars, and
 * shows a thank-you section when the fragment starts again after a rating. Each step's buttons log
 * a click and, on leaving a step, a view log with the seconds since shownTimeMillis; markShownTime
 * then resets that value so the next step is timed from there. The companion decides whether to
 * show at all by comparing the running app version with the one setAsShown saves when the dialog
 * is created.
 */
package com.lanretix.android.newspass.fragment.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.FragmentReviewDialogBinding
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.log.event.ViewLog
import com.lanretix.android.newspass.util.DialogFragmentManager
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.util.ZendeskUtil

class ReviewDialogFragment : DialogFragment() {

    /**
     * Inflated in setupViews, which onCreateDialog calls first; the listeners use it only after
     * that.
     */
    private lateinit var binding: FragmentReviewDialogBinding
    /**
     * Both lists hold the five stars in order, so a list index is the star position minus one.
     */
    private var starGrayViews: List<ImageView>? = null
    private var starYellowViews: List<ImageView>? = null

    private val handler = Handler()
    private var pendingResultAction: Runnable? = null

    /**
     * Start of the current step's timing in epoch milliseconds.
     */
    private var shownTimeMillis: Long = 0

    /**
     * Set when the fourth or fifth star is tapped and never cleared afterwards;
     * showEvaluationResult uses it to pick the next section.
     */
    private var maxEvaluationSelected: Boolean = false
    /**
     * Once true, onStart shows the thank-you section.
     */
    private var evaluationDone: Boolean = false

    private val notReviewListener: View.OnClickListener = View.OnClickListener {
        logClick(LOCATION_FIRST, TARGET_NOT_REVIEW)
        dismiss()
    }

    private val maxNegativeListener: View.OnClickListener = View.OnClickListener {
        logClick(LOCATION_STAR, TARGET_NOT_REVIEW)
        logViewWithSessionTime(LOCATION_STAR)
        markShownTime()
        dismiss()
    }

    /**
     * Opens the app's store page through a market URI and hides the store section without
     * dismissing, so the thank-you section can appear when the fragment restarts.
     */
    private val maxPositiveListener: View.OnClickListener = View.OnClickListener {
        logClick(LOCATION_STAR, TARGET_REVIEW)
        logViewWithSessionTime(LOCATION_STAR)
        markShownTime()
        startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("market://details?id=com.lanretix.android.newspass")
        })
        binding.reviewDialogMaxEvaluation.visibility = View.GONE
    }

    private val evaluationNegativeListener: View.OnClickListener = View.OnClickListener {
        logClick(LOCATION_CONTACT, TARGET_NO)
        logViewWithSessionTime(LOCATION_CONTACT)
        markShownTime()
        dismiss()
    }

    /**
     * Opens the contact screen and hides the contact section, leaving the dialog open for the
     * thank-you section.
     */
    private val evaluationPositiveListener: View.OnClickListener = View.OnClickListener {
        logClick(LOCATION_CONTACT, TARGET_YES)
        logViewWithSessionTime(LOCATION_CONTACT)
        markShownTime()
        ZendeskUtil.showContact(activity)
        binding.reviewDialogEvaluation.visibility = View.GONE
    }

    private val lastButtonListener: View.OnClickListener = View.OnClickListener {
        logClick(LOCATION_LAST, TARGET_CLOSE)
        logViewWithSessionTime(LOCATION_LAST)
        dismiss()
    }

    // Star views carry their index as id (see bindListeners)
    private val starClickListener: View.OnClickListener = View.OnClickListener {
        // Stays 0 unless the fourth or fifth star is tapped, so lower ratings pass 0 on.
        var selectedLevel = 0

        val grayViews = starGrayViews ?: return@OnClickListener

        // Colors every star up to and including the tapped one yellow. Example: tapping the third
        // star (id 2) makes ids 0 to 2 yellow and ids 3 and 4 gray.
        grayViews.forEachIndexed { index: Int, view: ImageView ->
            if (index <= it.id) {
                view.setImageResource(R.drawable.ic_star_yellow)
            } else {
                view.setImageResource(R.drawable.ic_star_gray)
            }
        }

        // Ids 3 and 4 are the fourth and fifth stars; tapping the fifth sets selectedLevel to 4.
        if (grayViews[4].id == it.id || grayViews[3].id == it.id) {
            maxEvaluationSelected = true
            selectedLevel = it.id
        }

        // The result section appears 500 ms later, so the colored stars stay visible briefly
        // first.
        handler.postDelayed({
            scheduleResult(selectedLevel)
        }, 500)

        // Logs the one-based star count, e.g. 5 for id 4.
        logStarClick(LOCATION_STAR, it.id + 1)
    }

    private fun logClick(location: String, target: String) {
        val event = ClickLog(location)
        event.addTarget(target)
        NewspassLogger.sharedInstance().send(event)
    }

    private fun logStarClick(location: String, starCount: Int) {
        val event = ClickLog(location, starCount)
        NewspassLogger.sharedInstance().send(event)
        // After any star tap, back presses and outside touches no longer cancel the dialog.
        isCancelable = false
    }

    private fun logViewWithSessionTime(location: String) {
        val event = ViewLog(location, false)
        // Whole seconds since the last markShownTime; for 12,400 ms the long division gives 12.
        val sessionTime = (System.currentTimeMillis() - shownTimeMillis) / 1000
        event.addSessionTime(sessionTime.toInt())
        NewspassLogger.sharedInstance().send(event)
    }

    /**
     * A cancel by back press or outside touch is logged the same way as the first step's
     * not-review button.
     */
    override fun onCancel(dialog: DialogInterface) {
        logClick(LOCATION_FIRST, TARGET_NOT_REVIEW)
        super.onCancel(dialog)
    }

    private fun bindListeners() {
        val grayViews = starGrayViews ?: return
        grayViews.forEachIndexed { index: Int, _ ->
            grayViews[index].setOnClickListener(starClickListener)
            // This id is what starClickListener compares against and uses as the rating.
            grayViews[index].id = index
            starYellowViews?.let {
                it[index].id = index
            }
        }

        binding.reviewDialogFirstNotReviewButton.setOnClickListener(notReviewListener)
        binding.reviewDialogMaxEvaluationNegativeButton.setOnClickListener(maxNegativeListener)
        binding.reviewDialogMaxEvaluationPositiveButton.setOnClickListener(maxPositiveListener)
        binding.reviewDialogEvaluationNegativeButton.setOnClickListener(evaluationNegativeListener)
        binding.reviewDialogEvaluationPositiveButton.setOnClickListener(evaluationPositiveListener)
        binding.reviewDialogLastButton.setOnClickListener(lastButtonListener)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setupViews()

        val dialog = Dialog(requireContext()).apply {
            setCanceledOnTouchOutside(true)
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // Android requires window features to be requested before content is set, so this must
            // stay ahead of setContentView.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
        }

        // Starts timing the first step.
        markShownTime()

        // Saving the current app version here makes shouldShowReviewDialog false until the version
        // changes, even if the user leaves without rating.
        setAsShown(activity)

        isCancelable = true

        return dialog
    }

    override fun onStart() {
        super.onStart()
        // After a rating, returning from the store or contact screen restarts the fragment, and
        // this reveals the thank-you section.
        if (evaluationDone) {
            binding.reviewDialogLast.visibility = View.VISIBLE
        }
    }

    private fun setupViews() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_review_dialog, null, false)

        starGrayViews = listOf(
            binding.starGray1, binding.starGray2, binding.starGray3, binding.starGray4, binding.starGray5
        )

        starYellowViews = listOf(
            binding.starYellow1, binding.starYellow2, binding.starYellow3, binding.starYellow4, binding.starYellow5
        )

        bindListeners()

    }

    private fun scheduleResult(selectedLevel: Int) {
        pendingResultAction = Runnable {
            showEvaluationResult(selectedLevel)
        }
        pendingResultAction?.run()
    }

    /**
     * Hides the star step and shows either the store section, with its own stars recolored up to
     * selectedLevel, or the contact section.
     */
    private fun showEvaluationResult(selectedLevel: Int) {
        binding.reviewDialogFirst.visibility = View.GONE

        if (maxEvaluationSelected) {
            binding.reviewDialogMaxEvaluation.visibility = View.VISIBLE
            updateStarColors(selectedLevel)
        } else {
            binding.reviewDialogEvaluation.visibility = View.VISIBLE
        }

        evaluationDone = true
    }

    private fun updateStarColors(selectedLevel: Int) {
        starYellowViews?.forEachIndexed { index: Int, view: ImageView ->
            if (index <= selectedLevel) {
                view.setImageResource(R.drawable.ic_star_yellow)
            } else {
                view.setImageResource(R.drawable.ic_star_gray)
            }
        }
    }

    private fun markShownTime() {
        shownTimeMillis = System.currentTimeMillis()
    }

    companion object {

        const val LOCATION_FIRST = "review_initial"
        const val LOCATION_STAR = "review_star"
        const val LOCATION_CONTACT = "review_contact"
        const val LOCATION_LAST = "review_thank"

        const val TARGET_NOT_REVIEW = "button_not_review"
        const val TARGET_REVIEW = "button_review"

        const val TARGET_NO = "button_no"
        const val TARGET_YES = "button_yes"
        const val TARGET_CLOSE = "button_close"

        private const val VERSION = "1.0.0"
        private const val KEY_SHOWED_REVIEW_APP_VERSION = "showed_review_app_version"

        /**
         * True only when the SHOW_REVIEW flag is on and the running app version differs from the
         * saved one.
         */
        fun shouldShowReviewDialog(context: Context): Boolean =
            Environment.Flag.SHOW_REVIEW.check(context) && Environment.appVersion(context) != getShownAppVersion(context)

        /**
         * With nothing saved this reads as VERSION, so an app running exactly that version is
         * treated as already shown.
         */
        private fun getShownAppVersion(context: Context): String? =
            Environment.getPref(context).getString(KEY_SHOWED_REVIEW_APP_VERSION, VERSION)

        /**
         * A null context, such as an unattached fragment's activity, skips the write.
         */
        fun setAsShown(context: Context?) {
            context ?: return
            Environment.getPref(context).edit().apply {
                putString(KEY_SHOWED_REVIEW_APP_VERSION, Environment.appVersion(context))
                apply()
            }
        }

        fun show(activity: AppCompatActivity) {
            if (!shouldShowReviewDialog(activity)) return
            val fragment = ReviewDialogFragment()
            DialogFragmentManager.show(activity.supportFragmentManager, ReviewDialogFragment::class.java.name, fragment)
        }

    }

}
