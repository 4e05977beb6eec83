/*
 * Shows the video auto-play setting as a radio group and preselects the button that matches the
 * stored preference string. The view model is created once in onCreate and bound into each new
 * layout. onCreateView only maps the saved value to a button.
 */
package com.lanretix.android.newspass.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.FragmentVideoSettingBinding
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.viewmodel.VideoSettingViewModel

class VideoSettingFragment : Fragment() {

    private lateinit var viewModel: VideoSettingViewModel

    companion object {
        fun newInstance(): VideoSettingFragment {
            return VideoSettingFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = VideoSettingViewModel(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentVideoSettingBinding.inflate(inflater)
        binding.viewmodel = viewModel
        // An empty stored value selects the same first button as AUTO_PLAY_ALLOWED, so empty acts
        // as the default.
        if (Environment.PREF.LIST_ARTICLE_VIDEO_AUTO_PLAY.getString(context).isEmpty()) {
            binding.radioGroup.check(R.id.radioButton)
        } else {
            // Matches the stored string against each constant's toString(). A value that matches
            // none leaves the group's checked state as the layout set it.
            when (Environment.PREF.LIST_ARTICLE_VIDEO_AUTO_PLAY.getString(context)) {
                VideoSettingViewModel.VideoAutoPlaySetting.AUTO_PLAY_ALLOWED.toString() -> binding.radioGroup.check(R.id.radioButton)
                VideoSettingViewModel.VideoAutoPlaySetting.AUTO_PLAY_WIFI.toString() -> binding.radioGroup.check(R.id.radioButton2)
                VideoSettingViewModel.VideoAutoPlaySetting.AUTO_PLAY_OFF.toString() -> binding.radioGroup.check(R.id.radioButton3)
            }
        }
        return binding.root
    }
}
