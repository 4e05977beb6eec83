/*
 * Shows the omikuji popup at most once while a stored preference flag is unset, and its detail
 * button routes to the omikuji screen. The companion's show reads the flag through shouldShow,
 * hands a new fragment to DialogFragmentManager with the class name as its tag, then writes the
 * flag with setAsShown. getBinding inflates the layout and keeps the binding so that
 * onCreateDialog can adjust the buttons afterwards.
 */
package com.lanretix.android.newspass.fragment.dialog

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lanretix.android.newspass.databinding.FragmentOmikujiDialogBinding
import com.lanretix.android.newspass.log.name.ViewLocation
import com.lanretix.android.newspass.util.DialogFragmentManager
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.util.URLRouter

/**
 * おみくじダイアログフラグメント
 */
class OmikujiDialogFragment : BaseRewardDialogFragment<FragmentOmikujiDialogBinding>() {

    /**
     * Assigned only in getBinding; reading it before that call throws, because it is lateinit.
     */
    private lateinit var binding: FragmentOmikujiDialogBinding

    override val location: ViewLocation
        get() = ViewLocation.OmikujiPopup

    override val backKeyTarget: String
        get() = "button_start_return"

    override val backgroundTarget: String
        get() = "button_start_background"

    override val closeTarget: String
        get() = "button_start_close"

    override fun getBinding(): FragmentOmikujiDialogBinding {
        // The layout is inflated with a null parent, so no container layout params apply; setting
        // the fragment on the binding gives layout expressions access to its methods.
        binding = FragmentOmikujiDialogBinding.inflate(LayoutInflater.from(context), null, false)
        binding.fragment = this@OmikujiDialogFragment
        return this@OmikujiDialogFragment.binding
    }

    /**
     * エントリー押下時
     *
     * @param view 対象のView
     */
    override fun onClickEntry(view: View) {
        // おみくじを引くのEntryは利用しないので、特に処理なし
    }

    /**
     * 詳しくを見る
     */
    override fun onClickDetail(view: View) {
        // 詳しくを見るボタンを押下した場合、おみくじ画面を表示する
        URLRouter(Uri.parse("newspass://omikuji/top"), context).move()

        // ログ送信
        sendLog(location.toString(), "button_to_omikuji")

        // ダイアログを閉じる
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The two content descriptions are set only when Environment.isDevelop returns true;
        // binding must already be inflated here, or the lateinit access throws.
        if (Environment.isDevelop()) {
            binding.button3.contentDescription = "omikuji_dialog_close"
            binding.button5.contentDescription = "omikuji_dialog_open"
        }

        return dialog
    }

    companion object {

        @JvmStatic
        fun setAsShown(context: Context) {
            // The key is the fully qualified class name, the same key shouldShow reads; apply
            // stores the value asynchronously.
            with(Environment.getPref(context).edit()) {
                putBoolean(OmikujiDialogFragment::class.java.name, true)
                apply()
            }
        }

        @JvmStatic
        fun shouldShow(context: Context): Boolean {
            return !Environment.getPref(context)
                    .getBoolean(OmikujiDialogFragment::class.java.name, false)
        }

        /**
         * おみくじダイアログを表示する
         *
         * @param activity AppCompatActivity
         */
        fun show(activity: AppCompatActivity) {
            // The flag is written right after the show request, so a later call finds shouldShow
            // false and does nothing.
            if (shouldShow(activity)) {
                val fragment = OmikujiDialogFragment()

                val fragmentManager = activity.supportFragmentManager
                DialogFragmentManager.show(fragmentManager, OmikujiDialogFragment::class.java.name, fragment)

                setAsShown(activity)
            }
        }
    }
}
