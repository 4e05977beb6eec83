/*
 * Shows a full-screen, transparent lottery popup whose button posts a draw request through
 * PointRewardManager and then shows a hit or a miss image. The companion's show opens it only when
 * PointRewardManager.pointReward is non-null and the companion isShowing flag is false;
 * onCreateDialog sets that flag and onStop clears it. While a request is pending, the progress
 * indicator serves as an in-flight guard and the dialog refuses cancellation; both callbacks
 * restore it. Click logs go out for the lottery button, the back key and outside touches, and
 * onStop sends a view log with the seconds since onCreateDialog.
 */
package com.lanretix.android.newspass.fragment.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.PointRewardLotteryBinding
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.log.event.ViewLog
import com.lanretix.android.newspass.util.DialogFragmentManager
import com.lanretix.android.newspass.util.PointRewardManager
import com.lanretix.android.newspass.util.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * ポイントリワードダイアログフラグメント
 */
class PointRewardLotteryDialogFragment : DialogFragment() {

    /**
     * Set in onCreateDialog; drawLottery and its subscription callbacks read it.
     */
    private lateinit var binding: PointRewardLotteryBinding

    /**
     * ダイアログを開いた時間
     */
    private var startTime: Long = 0

    /**
     * Holds the draw subscription so that onDestroy can dispose it and stop callbacks from
     * touching views after the fragment is destroyed.
     */
    private val disposables = CompositeDisposable()

    /**
     * ガチャ抽選結果を取得する
     */
    private fun drawLottery(dialog: Dialog) {

        // A visible indicator means a draw is already pending, so repeated taps send no second
        // request.
        if (binding.indicator.visibility == View.VISIBLE) {
            return  // API通信中の場合は処理を終了する
        }

        binding.indicator.visibility = View.VISIBLE

        // Cancellation is blocked during the request so the dialog cannot close before a result
        // arrives; both the success and the error callbacks turn it back on.
        dialog.setCanceledOnTouchOutside(false)
        isCancelable = false

        // ガチャボタンのクリック情報を送信
        sendClickLog("button_wallet_lottery")

        // A response slower than ten seconds fails with a timeout and takes the error path;
        // callbacks run on the main thread because they change views.
        disposables += PointRewardManager.postLottery()
                .timeout(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ lottery ->

                    if (lottery.result) {
                        // ガチャ抽選結果：当選
                        binding.image.setImageResource(R.drawable.pointreward_lottery_dialog_hit_img)
                    } else {
                        // ガチャ抽選結果：落選
                        binding.image.setImageResource(R.drawable.pointreward_lottery_dialog_miss_img)
                    }

                    // The button is hidden only after a successful draw, so after an error the
                    // user can tap it again.
                    binding.lotteryButton.visibility = View.GONE

                    // リワードダイアログ用のViewを操作する
                    PointRewardManager.sharedInstance(requireContext()).setViewAfterLottery(lottery.result)
                    dialog.setCanceledOnTouchOutside(true)
                    binding.indicator.visibility = View.GONE

                    isCancelable = true
                }, { error ->
                    Toast.makeText(context, getString(R.string.network_error_message), Toast.LENGTH_SHORT).show()
                    dialog.setCanceledOnTouchOutside(true)
                    binding.indicator.visibility = View.GONE

                    isCancelable = true

                    Timber.e(error, "failed to draw lottery")
                })
    }

    /**
     * ボタンクリック時のコールバック定義
     */
    private fun setLotteryClickListener(dialog: Dialog): Dialog {
        return dialog.apply {
            binding.lotteryButton.setOnClickListener {
                drawLottery(this)
            }
        }
    }

    /**
     * 端末の戻るキーでダイアログを閉じる
     *
     * @return true: 後続処理無し false: 後続処理あり
     */
    private fun onBackKey(dialog: PointRewardLotteryDialogFragment, dialogInterface: DialogInterface, keyCode: Int, keyEvent: KeyEvent): Boolean {
        var ret = false

        // Every back press is consumed by returning true; while a draw is pending isCancelable is
        // false, so the press is swallowed without closing the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dialog.isCancelable) {
                // ログ送信
                sendClickLog("button_wallet_return")

                // dismiss does not trigger onCancel, so a back press logs only the return target,
                // not the background target.
                dialog.dismiss()
            }

            ret = true
        }

        return ret
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // A plain Dialog is built here; the window flags and the no-title feature are applied
        // before setContentView.
        val dialog = Dialog(requireContext())
        dialog.setCanceledOnTouchOutside(true)

        // タイトルバー無し
        dialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // requestFeature must come before setContentView, which would otherwise make it throw.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

        // 背景を透明にする
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // View初期化
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.point_reward_lottery, null, false)
        dialog.setContentView(binding.root)

        // setLotteryClickListener returns the same dialog it received, so lotteryDialog and dialog
        // are one object.
        val lotteryDialog = setLotteryClickListener(dialog)

        // ガチャダイアログを開いた時間
        startTime = System.currentTimeMillis()

        lotteryDialog.setOnKeyListener { dialogInterface, keyCode, event -> onBackKey(this@PointRewardLotteryDialogFragment, dialogInterface, keyCode, event) }

        // Sets the companion flag that show checks to avoid opening a second lottery dialog;
        // onStop resets it.
        isShowing = true

        return lotteryDialog
    }

    /**
     * Touching outside the dialog cancels it and lands here; back presses go through onBackKey and
     * dismiss instead.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        // ログ送信
        sendClickLog("button_wallet_background")
    }

    override fun onDestroy() {
        super.onDestroy()

        // RxJava
        disposables.dispose()
    }

    /**
     * Runs whenever the fragment stops, not only when it closes; each stop sends a view log
     * measured from the startTime set in onCreateDialog and clears isShowing.
     */
    override fun onStop() {
        super.onStop()

        // ログ送信
        sendViewLog()

        isShowing = false
    }

    /**
     * クリックログを送信する
     *
     * @param target ボタン名
     */
    private fun sendClickLog(target: String) {
        val clickLog = ClickLog(LOCATION)
        clickLog.addTarget(target)
        NewspassLogger.sharedInstance().send(clickLog)
    }

    /**
     * 画面表示ログを送信する
     */
    private fun sendViewLog() {
        val endTime = System.currentTimeMillis()
        val viewLog = ViewLog(LOCATION, false)
        // Milliseconds are divided by 1000 with integer division, so 5900 ms is logged as 5
        // seconds.
        viewLog.addSessionTime((endTime - startTime).toInt() / 1000)
        NewspassLogger.sharedInstance().send(viewLog)
    }

    companion object {
        private var isShowing = false

        const val PREF_KEY = "com.lanretix.android.newspass.fragment.dialog.PointRewardLotteryDialogFragment"

        /**
         * Location name shared by the click logs and the view log of this dialog.
         */
        const val LOCATION = "lottery_popup"

        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            val pointReward = PointRewardManager.pointReward

            // Both conditions are required; when pointReward is null, the call does nothing.
            if (pointReward != null && !isShowing()) {
                val fragment = PointRewardLotteryDialogFragment()

                DialogFragmentManager.show(fragmentManager, PointRewardLotteryDialogFragment::class.java.name, fragment)
            }
        }

        fun isShowing(): Boolean {
            return isShowing
        }

        /**
         * Lets outside callers overwrite the flag that onCreateDialog and onStop maintain.
         */
        fun setShowing(showing: Boolean) {
            PointRewardLotteryDialogFragment.isShowing = showing
        }
    }
}
