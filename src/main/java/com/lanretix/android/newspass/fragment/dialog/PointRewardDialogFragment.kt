/*
 * Offers a point program popup whose detail button opens the reward detail screen. The companion's
 * show applies two gates, a campaign filter and a stored preference flag, before it passes a new
 * fragment to DialogFragmentManager. It then sets the flag, so the popup is not offered again
 * while the flag stays stored. show, setAsShown and shouldShow all use the same literal key
 * string, and show also uses that string as the fragment tag.
 */
package com.lanretix.android.newspass.fragment.dialog

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lanretix.android.newspass.databinding.PointRewardDialogBinding
import com.lanretix.android.newspass.log.name.ViewLocation
import com.lanretix.android.newspass.util.DialogFragmentManager
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.util.URLRouter
import io.reactivex.disposables.CompositeDisposable

/**
 * ポイントプログラムダイアログフラグメント
 */
class PointRewardDialogFragment : BaseRewardDialogFragment<PointRewardDialogBinding>() {

    private lateinit var binding: PointRewardDialogBinding

    override val location: ViewLocation
        get() = ViewLocation.PointRewardPopup
    override val backKeyTarget: String
        get() = "button_wallet_return"
    override val backgroundTarget: String
        get() = "button_wallet_background"
    override val closeTarget: String
        get() = "button_wallet_close"

    private val disposables = CompositeDisposable()

    override fun getBinding(): PointRewardDialogBinding {
        // The layout is inflated without a parent; storing the fragment on the binding gives
        // layout expressions access to its click handlers.
        binding = PointRewardDialogBinding.inflate(LayoutInflater.from(context), null, false)
        binding.fragment = this@PointRewardDialogFragment
        return this@PointRewardDialogFragment.binding
    }

    /**
     * エントリー押下時
     *
     * @param view 対象のView
     */
    override fun onClickEntry(view: View) {
        // 特に処理なし
    }

    /**
     * 詳しくを見る
     */
    override fun onClickDetail(view: View) {
        // 詳しくを見るボタンを押下した場合、ポイント詳細画面を表示する
        URLRouter(Uri.parse("newspass://reward_detail"), context).move()

        // ログ送信
        sendLog(location.toString(), "button_wallet_detail")

        // ダイアログを閉じる
        dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()

        // RxJava
        disposables.dispose()
    }

    companion object {

        fun show(activity: AppCompatActivity, campaignList: List<String>?) {
            // キャンペーンに video_pointreward が含まれない場合は表示しない
            if (campaignList != null && !campaignList.contains("video_pointreward")) {
                // A null list skips this filter entirely. For example, ["video_news"] returns
                // here, while null or ["video_pointreward"] goes on to the flag check.
                return
            }

            // Once setAsShown has stored true under the shared key, every later call stops here.
            if (!shouldShow(activity)) {
                return
            }

            val fragment = PointRewardDialogFragment()

            val fragmentManager = activity.supportFragmentManager
            DialogFragmentManager.show(fragmentManager, "com.lanretix.android.newspass.fragment.dialog.PointRewardDialogFragment2008", fragment)

            setAsShown(activity)
        }

        fun setAsShown(context: Context) {
            with (Environment.getPref(context).edit()) {
                // This must equal the key read in shouldShow, or the popup would be offered on
                // every call.
                putBoolean("com.lanretix.android.newspass.fragment.dialog.PointRewardDialogFragment2008", true)
                apply()
            }
        }

        fun shouldShow(context: Context): Boolean {
            return !Environment.getPref(context)
                    .getBoolean("com.lanretix.android.newspass.fragment.dialog.PointRewardDialogFragment2008", false)
        }
    }
}
