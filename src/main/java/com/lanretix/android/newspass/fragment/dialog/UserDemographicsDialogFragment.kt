/*
 * Collects the user's gender and birth year in a modal, full-screen dialog and posts them through
 * the view model, then stores any returned token and may notify the hosting activity. The
 * companion decides whether to show the dialog: it records a shown flag in preferences before
 * showing, and the shared isShowing flag blocks a second instance while one is on screen. The view
 * model is initialised when the dialog is created, its success and error streams are subscribed in
 * onCreateView, and both are released in onDestroy. Gender buttons act as a single-choice group
 * through isSelected, and the send button reads that choice together with the picker year.
 */
package com.lanretix.android.newspass.fragment.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.FragmentUserDemographicsBinding
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.log.event.ViewLog
import com.lanretix.android.newspass.log.name.ViewLocation
import com.lanretix.android.newspass.model.JwtToken
import com.lanretix.android.newspass.model.Omikuji
import com.lanretix.android.newspass.util.AuthTokenManager
import com.lanretix.android.newspass.util.DialogFragmentManager
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.util.PointRewardManager
import com.lanretix.android.newspass.util.PresentCampaignManager
import com.lanretix.android.newspass.util.plusAssign
import com.lanretix.android.newspass.viewmodel.UserDemographicsViewModel
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import java.util.Date
import timber.log.Timber

class UserDemographicsDialogFragment : DialogFragment() {

    companion object {
        private const val TAG = "com.lanretix.android.newspass.fragment.dialog.UserDemographicsDialogFragment"

        /**
         * Shared by every instance: set in onCreateView and cleared in onStop, so show() refuses
         * to stack a second dialog while one is visible.
         */
        var isShowing = false

        private var location = ViewLocation.UserDemographics

        /**
         * Stores true under the TAG key, so that shouldShow returns false from then on.
         */
        private fun markShown(context: Context) {
            Environment.getPref(context).edit {
                putBoolean(TAG, true)
            }
        }

        fun shouldShow(context: Context): Boolean {
            return !Environment.getPref(context).getBoolean(TAG, false)
        }

        /**
         * fromMenu skips the once-only preference check but not the isShowing guard, and the shown
         * flag is written before the dialog appears, so dismissing it without sending still counts
         * as shown.
         */
        fun show(
            activity: AppCompatActivity,
            fromMenu: Boolean = false,
            genderName: String? = null,
            birthYear: Int? = null
        ) {
            if (fromMenu || shouldShow(activity)) {
                if (!isShowing) {
                    markShown(activity)
                    DialogFragmentManager
                        .show(
                            activity.supportFragmentManager, TAG,
                            UserDemographicsDialogFragment().apply {
                                arguments = bundleOf(
                                    "gender" to genderName,
                                    "birth_year" to birthYear
                                )
                            }
                        )
                }
            }
        }
    }

    private val viewModel by lazy {
        ViewModelProvider(
            this,
            UserDemographicsViewModel.Factory()
        )[UserDemographicsViewModel::class.java]
    }

    private val gender by lazy {
        arguments?.getString("gender")
    }

    private val birthYear by lazy {
        // A missing or null birth_year reads as 0, which is below the picker minimum, so
        // setupYearPicker substitutes its default year.
        arguments?.getInt("birth_year") ?: 0
    }

    /**
     * viewId links each constant to its button in the layout, and value is the string sent by
     * postDemographics.
     */
    enum class Gender(
        val viewId: Int,
        val value: String,
        val stringId: Int,
        val intValue: Int
    ) {
        male(R.id.genderMale, "male", R.string.user_demographics_dialog_male, 0),
        female(R.id.genderFemale, "female", R.string.user_demographics_dialog_female, 1),
        other(R.id.genderOther, "other", R.string.user_demographics_dialog_other, 2)
    }

    private var disposables = CompositeDisposable()

    private lateinit var binding: FragmentUserDemographicsBinding

    private var startTime: Long = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Touching outside does not cancel the dialog, and onCreateView also swallows the back
        // key, so the dialog closes only through dismiss() after a successful post.
        return Dialog(requireContext()).also {
            it.setCanceledOnTouchOutside(false)
            it.window?.let { window ->
                window.requestFeature(Window.FEATURE_NO_TITLE)
                // Hides the status bar through the insets controller on API 30 and later, and
                // through FLAG_FULLSCREEN on older releases.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    window.decorView.windowInsetsController?.hide(WindowInsets.Type.statusBars())
                } else {
                    window.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )
                }
            }
        }.also {
            viewModel.init()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUserDemographicsBinding.inflate(inflater, container, false)
        binding.fragment = this

        // The layout is installed on the dialog directly, after onCreateDialog has already
        // requested the no-title feature.
        dialog?.setContentView(binding.root)
        // Consume the back key so the dialog cannot be closed with it
        dialog?.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }

        isShowing = true

        // Sends the first selected gender with the picker year; with no gender selected it only
        // shows a toast, and the click is logged in either case.
        binding.send.setOnClickListener {
            val year = binding.picker.value
            val genderStr = Gender.values().find {
                binding.root.findViewById<View>(it.viewId)!!.isSelected
            }?.value
            if (genderStr == null) {
                Toast.makeText(context, context?.getText(R.string.user_demographics_no_yet_text_gender), Toast.LENGTH_SHORT).show()
            } else {
                postDemographics(genderStr, year)
            }

            logClick(location.toString(), "button_demographic_reply")
        }

        setupGenderButtons()
        setupYearPicker()

        observeViewModel()

        applyTutorialDescriptions()

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        viewModel.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()

        NewspassLogger.sharedInstance().send(
            ViewLog(view = location).also {
                // Elapsed milliseconds are converted to whole seconds, e.g. 125400 ms becomes 125.
                it.addSessionTime((System.currentTimeMillis() - startTime).toInt() / 1000)
            }
        )

        isShowing = false
    }

    private fun observeViewModel() {
        disposables += viewModel.onSuccess.subscribe({ onPostSuccess(it) }, { Timber.e(it) })
        disposables += viewModel.onError.subscribe({ onRequestFailed(it) }, { Timber.e(it) })
    }

    /**
     * Deselects every other gender button, so at most one is ever selected.
     */
    private fun onGenderClicked(targetGender: Gender) {
        Gender.values().forEach {
            binding.root.findViewById<View>(it.viewId)!!.isSelected = it == targetGender
        }
        logClick(location.toString(), "button_demographic_gender")
    }

    private fun setupGenderButtons() {
        // Preselects the button whose value matches the argument; a null or unknown string leaves
        // none selected.
        gender?.let { genderStr ->
            Gender.values().find {
                it.value == genderStr
            }?.let {
                binding.root.findViewById<View>(it.viewId)!!.isSelected = true
            }
        }
        Gender.values().forEach { targetGender ->
            binding.root.findViewById<View>(targetGender.viewId)!!.setOnClickListener {
                onGenderClicked(targetGender)
            }
        }
    }

    private fun applyTutorialDescriptions() {
        // Only in the develop environment are fixed content descriptions attached to the controls.
        if (Environment.isDevelop()) {
            binding.apply {
                genderMale.contentDescription = "tutorial_demographics_male"
                genderFemale.contentDescription = "tutorial_demographics_female"
                genderOther.contentDescription = "tutorial_demographics_other"

                picker.contentDescription = "tutorial_demographics_year"

                send.contentDescription = "tutorial_demographics_send"
            }
        }
    }

    private fun setupYearPicker() {
        val picker = binding.picker
        val today = Calendar.getInstance().also {
            it.time = Date()
        }
        // For a current year Y the picker spans Y-100 to Y-10; a birthYear below Y-100, including
        // the default 0, is replaced by Y-50.
        picker.maxValue = today.get(Calendar.YEAR) - 10
        picker.minValue = today.get(Calendar.YEAR) - 100
        picker.value =
            if (birthYear < picker.minValue) {
                today.get(Calendar.YEAR) - 50
            } else {
                birthYear
            }
    }

    private fun postDemographics(gender: String, year: Int) {
        // The indicator stays visible until onPostSuccess or onRequestFailed hides it.
        binding.indicator.visibility = View.VISIBLE

        viewModel.postUserDemographics(gender, year)
    }

    /**
     * The stored auth token is replaced only when the response carries one; the dialog is
     * dismissed before the activity is notified.
     */
    private fun onPostSuccess(response: JwtToken) {
        response.jwtToken?.let {
            AuthTokenManager.setAuthToken(context, it)
        }
        binding.indicator.visibility = View.GONE

        Toast.makeText(context, R.string.success_post_data, Toast.LENGTH_SHORT).show()

        dismiss()

        notifyTutorialDone()
    }

    private fun onRequestFailed(error: Throwable) {
        binding.indicator.visibility = View.GONE

        showNetworkError(error)
    }

    /**
     * The error itself is ignored, and no toast appears if the fragment has no context.
     */
    private fun showNetworkError(@Suppress("UNUSED_PARAMETER") throwable: Throwable) {
        context?.let {
            Toast.makeText(it, R.string.network_error_message, Toast.LENGTH_LONG).show()
        }
    }

    private fun notifyTutorialDone() {
        // The callback fires only when at least one campaign check passes and the hosting activity
        // implements OnTutorialDoneListener.
        if (isAnyCampaignActive() && activity is OnTutorialDoneListener) {
            (activity as OnTutorialDoneListener).onTutorialDone()
        }
    }

    private fun isAnyCampaignActive(): Boolean {
        // The checks short-circuit in order, so later campaign managers are not queried once an
        // earlier one returns true.
        return Environment.Flag.HOME_SHORTCUT_DIALOG.check(context) ||
            Omikuji.duringOmikujiCampaign ||
            PointRewardManager.isAvailableForTopic ||
            PresentCampaignManager.isAvailableForTopic()
    }

    /**
     * Sends one click event that records the given location and target name.
     */
    private fun logClick(location: String, target: String) {
        NewspassLogger.sharedInstance().send(
            ClickLog(location = location).also {
                it.addTarget(target)
            }
        )
    }
}
