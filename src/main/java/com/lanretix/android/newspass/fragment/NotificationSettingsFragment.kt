/*
 * Hosts the notification settings screen. onCreate builds the view model, loads the push setting
 * and seeds the popup state from stored flags; it also subscribes so each popup check event is
 * written back to a flag. onCreateView only binds that view model to the layout, so onCreate must
 * have run first or the lateinit field is unset. onBackPressed either closes the activity at once
 * or asks for confirmation first, depending on the view model's button visibility.
 */
package com.lanretix.android.newspass.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.FragmentNotificationSettingBinding
import com.lanretix.android.newspass.fragment.dialog.CommonDialogFragment
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.util.plusAssign
import com.lanretix.android.newspass.viewmodel.NotificationSettingViewModel
import io.reactivex.disposables.CompositeDisposable

class NotificationSettingsFragment : Fragment() {

    private lateinit var viewModel: NotificationSettingViewModel
    /**
     * Holds the flag-writing subscription made in onCreate; it is disposed in onDestroy.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    fun onBackPressed(){

        // A hidden button ends the screen at once; any other value falls through to the
        // confirmation dialog.
        if(viewModel.isVisibleButton.get() == false)
        {
            activity?.finish()
            return
        }

        // Captured into a local, so the listener below finishes this same activity and the
        // getString calls get a non-null receiver.
        val activity = activity ?: return

        // The positive button finishes the activity, while the negative one does nothing and
        // leaves the user on this screen.
        CommonDialogFragment.show(activity, object : CommonDialogFragment.DialogListener{
            override fun onPositiveClick() {
                activity.finish()
            }

            override fun onNegativeClick() {
            }
        },
                null,
                activity.getString(R.string.noti_back_pressed_dialog_message),
                activity.getString(R.string.noti_dialog_positive_button),
                activity.getString(R.string.noti_dialog_negative_button))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = NotificationSettingViewModel(activity).also {
            it.setPushSetting()
        }

        viewModel.popupVisibility.set(Environment.Flag.POPUP_PUSH.check(activity))
        // popupBefore is read from POPUP_PUSH_SETTING, the same flag that the subscription below
        // keeps updated.
        viewModel.popupBefore = Environment.Flag.POPUP_PUSH_SETTING.check(activity, true)
        // Each emitted popup check state is stored straight into POPUP_PUSH_SETTING, so the next
        // onCreate reads it back into popupBefore.
        disposables += viewModel.popupCheckEvent.subscribe { state ->
            Environment.Flag.POPUP_PUSH_SETTING.setFlag(activity, state)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentNotificationSettingBinding.inflate(inflater)
        binding.viewmodel = viewModel

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Teardown sits in onDestroy to match onCreate, where both the view model and this
        // subscription were created.
        viewModel.unsubscribe()
        disposables.dispose()
    }

    companion object {
        fun newInstance(): NotificationSettingsFragment {
            return NotificationSettingsFragment()
        }
    }
}
