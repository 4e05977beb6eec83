/*
 * Shows a one-time popup for a present campaign. The companion picks the first listed campaign
 * that PresentCampaignManager accepts as a popup and skips it if a preference flag keyed by that
 * campaign name is already set. Otherwise it builds the fragment with the name in its arguments,
 * shows it and sets the flag. When the binding is inflated, the name from the arguments becomes
 * the view model's popup image, and the view model gets popupDismiss so it can close the dialog.
 * The location and target overrides hand the companion's fixed log names to the base class.
 */
package com.lanretix.android.newspass.fragment.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lanretix.android.newspass.databinding.PresentCampaignDialogBinding
import com.lanretix.android.newspass.log.name.ViewLocation
import com.lanretix.android.newspass.util.DialogFragmentManager
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.util.PresentCampaignManager
import com.lanretix.android.newspass.viewmodel.PresentCampaignViewModel

class PresentCampaignDialogFragment : BaseRewardDialogFragment<PresentCampaignDialogBinding>() {

    private lateinit var binding: PresentCampaignDialogBinding

    override fun getBinding(): PresentCampaignDialogBinding {
        // Each call inflates a fresh binding and replaces binding.
        binding = PresentCampaignDialogBinding.inflate(LayoutInflater.from(context), null, false)

        // Null when the fragment was built without arguments, in which case popupImage is set to
        // null.
        val name = arguments?.getString(ARGUMENT_NAME)
        // Passing ::popupDismiss lets the view model close this dialog itself.
        val viewModel = PresentCampaignViewModel(context, "present_campaign_start_popup", ::popupDismiss).apply {
            sourceLocation = "popup"
            popupImage.set(name)
        }
        binding.viewModel = viewModel
        return binding
    }

    fun popupDismiss() {
        this.dismiss()
    }

    override fun onClickEntry(view: View) {
    }

    override fun onClickDetail(view: View) {
    }

    override val location: ViewLocation
        get() = Companion.location

    override val closeTarget: String
        get() = Companion.closeTarget

    override val backgroundTarget: String
        get() = Companion.backgroundTarget

    override val backKeyTarget: String
        get() = Companion.backKeyTarget

    companion object {
        private const val ARGUMENT_NAME = "campaign_name"

        private val location = ViewLocation.PresentCampaignPopup
        private const val closeTarget = "button_popup_close"
        private const val backgroundTarget = "button_popup_background"
        private const val backKeyTarget = "button_popup_return"

        private fun newInstance(name: String): PresentCampaignDialogFragment {
            val instance = PresentCampaignDialogFragment()

            val args = Bundle()
            args.putString(ARGUMENT_NAME, name)
            instance.arguments = args

            return instance
        }

        private fun markShown(context: Context, campaign: String) {
            Environment.getPref(context).edit().apply {
                putBoolean(campaign, true)
                apply()
            }
        }

        /**
         * True until markShown has stored true under this campaign name; the name itself is the
         * preference key, so campaigns with the same name share one flag.
         */
        fun shouldShow(context: Context, campaignName: String): Boolean =
            !Environment.getPref(context).getBoolean(campaignName, false)

        /**
         * A null list, an empty list or no popup-eligible entry returns before anything is shown.
         * Example: for [a, b] where only b is available and b's flag is unset, b is shown and
         * flagged.
         */
        fun show(activity: AppCompatActivity, campaignList: List<String>?) {
            val campaign = campaignList?.firstOrNull {
                PresentCampaignManager.isAvailablePopup(it)
            } ?: return
            if (!shouldShow(activity, campaign)) {
                return
            }
            // termId is set before DialogFragmentManager.show, and the flag is written right
            // after, so the same campaign is not offered again.
            newInstance(campaign).apply {
                termId = PresentCampaignManager.presentCampaign.termId
                DialogFragmentManager.show(activity.supportFragmentManager, campaign, this)
                markShown(activity, campaign)
            }
        }
    }
}
