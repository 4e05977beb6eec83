/*
 * Shows a bottom sheet that lists the reasons a user can give for hiding an ad. newInstance packs
 * an AdFeedbackData into the fragment arguments, and lazy properties read those arguments back the
 * first time they are used. Tapping a reason logs the click and sends the feedback through
 * BranodexAdsService. On success the sheet broadcasts the ad id locally and closes; on failure it
 * shows a toast. Back key, swipe-down and outside tap each log a click with their own target, and
 * the swipedAway flag links the sheet callback to onCancel.
 */
package com.lanretix.android.newspass.fragment.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.branodex.ads.sdk.android.FeedbackReason
import com.branodex.ads.sdk.android.BranodexAdsService
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.AdFeedbackBottomSheetLayoutBinding
import com.lanretix.android.newspass.fragment.adapter.AdFeedbackAdapter
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.AdFeedbackClickLog
import com.lanretix.android.newspass.log.event.ViewLog
import com.lanretix.android.newspass.log.name.ViewLocation
import com.lanretix.android.newspass.model.AdFeedbackData
import kotlinx.android.parcel.Parcelize

class AdFeedbackBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: AdFeedbackBottomSheetLayoutBinding

    /**
     * Turns the parcelable wrappers back into SDK FeedbackReason objects. If there are no
     * arguments or the key is missing, the list is empty and the sheet shows no rows.
     */
    private val reasons: List<FeedbackReason> by lazy {
        //Compatibility with android 13 version.
        val allFeedbackReasons = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            // The typed getParcelableArrayList overload exists only from API 33, so older devices
            // use the untyped call.
            arguments?.getParcelableArrayList(
                ARG_FEEDBACK_REASON,
                ParcelableFeedbackReason::class.java
            )
        else
            arguments?.getParcelableArrayList<ParcelableFeedbackReason>(
                ARG_FEEDBACK_REASON
            )
        return@lazy allFeedbackReasons?.map {
            it.toFeedbackReason()
        } ?: emptyList()
    }

    private val feedbackUrl: String by lazy {
        arguments?.getString(ARG_FEEDBACK_URL) ?: ""
    }

    /**
     * Maps the stored param string back to its enum entry by comparing param. A missing key or a
     * string that matches no entry falls back to OTHER.
     */
    private val linkType: AdFeedbackClickLog.AdFeedbackLinkType by lazy {
        val key = arguments?.getString(ARG_LINK_TYPE_KEY)
        if (key != null) {
            return@lazy AdFeedbackClickLog.AdFeedbackLinkType.values().firstOrNull {
                it.param == key
            } ?: AdFeedbackClickLog.AdFeedbackLinkType.OTHER
        } else {
            return@lazy AdFeedbackClickLog.AdFeedbackLinkType.OTHER
        }
    }

    private val adId: String by lazy {
        arguments?.getString(ARG_AD_ID) ?: ""
    }

    private val adType: String by lazy {
        arguments?.getString(ARG_AD_TYPE) ?: ""
    }

    private val adImageSize: String by lazy {
        arguments?.getString(ARG_AD_IMAGE_SIZE) ?: ""
    }

    private val advertiserName: String by lazy {
        arguments?.getString(ARG_ADVERTISER_NAME) ?: ""
    }

    private val adTitle: String by lazy {
        arguments?.getString(ARG_AD_TITLE) ?: ""
    }

    /**
     * Bundle.getInt returns 0 for an absent key, so this is null only when arguments is null. When
     * newInstance skipped a null placement, the value read here is 0.
     */
    private val placement: Int? by lazy {
        arguments?.getInt(ARG_PLACEMENT)
    }

    /**
     * Set by the bottom sheet callback when the sheet reaches STATE_HIDDEN and read in onCancel,
     * so a swipe is not logged a second time as a background tap.
     */
    private var swipedAway: Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Intercepts the back key so it is logged as its own target before the dialog closes.
        // Returning true consumes the key, and any other key falls through to default handling.
        dialog.setOnKeyListener { dialogInterface, keyCode, event ->
            return@setOnKeyListener when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    logClick("android_return_button")
                    dismissAllowingStateLoss()
                    true
                }

                else -> false
            }
        }

        // Only a BottomSheetDialog exposes a behavior to watch for the hidden state, so the swipe
        // callback is attached only after this type check.
        if (dialog is BottomSheetDialog) {
            dialog.behavior.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        swipedAway = true
                        logClick("dialog_swipe")
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            })
        }
        return dialog
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding =
            AdFeedbackBottomSheetLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        sendViewLog()
    }

    /**
     * The adapter receives the reasons and calls onClickFeedback for the row the user taps.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = AdFeedbackAdapter(reasons, ::onClickFeedback)
            setHasFixedSize(true)
        }
    }

    /**
     * Runs for outside taps and for the swipe-down hide. The flag keeps this method from logging a
     * swipe as "background_button".
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        if (!swipedAway) {
            logClick("background_button")
        }
    }

    /**
     * Logs the reason as "ad_" plus its value, so a reason with value "spam" logs "ad_spam". It
     * then sends the feedback asynchronously.
     */
    private fun onClickFeedback(feedbackReason: FeedbackReason) {
        logClick("ad_" + feedbackReason.value)
        // The application context is taken before the async call, so the callback can send the
        // broadcast and show the toast without a fragment context.
        val appContext = requireContext().applicationContext

        // The overlay flag sent with the feedback is derived from linkType being OVERLAY.
        BranodexAdsService.sendFeedback(
            feedbackUrl = feedbackUrl,
            reason = feedbackReason,
            isOverlay = linkType == AdFeedbackClickLog.AdFeedbackLinkType.OVERLAY
        ) { success ->
            if (success) {
                // Receivers registered for INTENT_ACTION_HIDE_AD get the ad id under
                // INTENT_KEY_HIDE_AD_ID and can use it to remove that ad.
                LocalBroadcastManager.getInstance(appContext).sendBroadcast(
                    Intent().apply {
                        action = INTENT_ACTION_HIDE_AD
                        putExtra(INTENT_KEY_HIDE_AD_ID, adId)
                    }
                )
                // The result can arrive after the sheet has already been closed, so dismiss runs
                // only while the fragment is still added.
                if (isAdded) {
                    dismiss()
                }
            } else {
                // On failure the sheet stays open, so the user can pick a reason again.
                Toast.makeText(appContext, R.string.network_error_message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Every click event shares the same location and ad fields and differs only in target. The ad
     * id is sent as bidId.
     */
    private fun logClick(clickTarget: String) {
        NewspassLogger.sharedInstance().send(
            AdFeedbackClickLog(
                location = "select_reason_dialog",
                placement = placement,
                target = clickTarget,
                adType = adType,
                linkType = linkType.param,
                adImageSize = adImageSize,
                advertiserName = advertiserName,
                bidId = adId,
                adTitle = adTitle
            )
        )
    }

    private fun sendViewLog() {
        NewspassLogger.sharedInstance().send(ViewLog(ViewLocation.SelectReasonDialog))
    }

    /**
     * Wraps the SDK FeedbackReason's label and value so the reasons can travel through the
     * arguments Bundle as a parcelable list.
     */
    @Parcelize
    private data class ParcelableFeedbackReason(
        val label: String,
        val value: String,
    ) : Parcelable {
        fun toFeedbackReason() = FeedbackReason(label, value)

        companion object {
            fun create(feedbackReason: FeedbackReason) =
                ParcelableFeedbackReason(feedbackReason.label, feedbackReason.value)
        }
    }

    companion object {
        private const val ARG_FEEDBACK_REASON = "arg_feedback_reason"
        private const val ARG_FEEDBACK_URL = "arg_feedback_url"
        private const val ARG_LINK_TYPE_KEY = "arg_link_type_key"
        private const val ARG_AD_ID = "arg_ad_id"
        private const val ARG_PLACEMENT = "arg_placement"
        private const val ARG_AD_TYPE = "arg_ad_type"
        private const val ARG_AD_IMAGE_SIZE = "arg_ad_image_size"
        private const val ARG_AD_TITLE = "arg_ad_title"
        private const val ARG_ADVERTISER_NAME = "arg_advertiser_name"
        private const val ARG_IS_OVERLAY = "arg_is_overlay"

        /**
         * These constants are public so receivers can match the hide-ad broadcast and read its
         * extra.
         */
        const val INTENT_ACTION_HIDE_AD = "intent_action_hide_ad"
        const val INTENT_KEY_HIDE_AD_ID = "intent_key_hide_ad_id"

        /**
         * Copies each reason into a wrapper list and stores every field as a string argument. The
         * placement is stored only when it is non-null.
         */
        fun newInstance(feedbackData: AdFeedbackData) =
            AdFeedbackBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    arrayListOf<ParcelableFeedbackReason>().apply {
                        feedbackData.reasonList.forEach { reason ->
                            add(ParcelableFeedbackReason.create(reason))
                        }
                    }.also {
                        putParcelableArrayList(ARG_FEEDBACK_REASON, it)
                    }
                    putString(ARG_AD_ID, feedbackData.adId)
                    putString(ARG_FEEDBACK_URL, feedbackData.feedbackUrl)
                    putBoolean(ARG_IS_OVERLAY, feedbackData.isOverlay)
                    putString(ARG_AD_TYPE, feedbackData.adType)
                    putString(ARG_LINK_TYPE_KEY, feedbackData.linkType.param)
                    putString(ARG_AD_IMAGE_SIZE, feedbackData.adImageSize)
                    putString(ARG_ADVERTISER_NAME, feedbackData.advertiserName)
                    putString(ARG_AD_TITLE, feedbackData.adTitle)
                    feedbackData.placement?.let {
                        putInt(ARG_PLACEMENT, it)
                    }
                }
            }
    }
}
