/*
 * Drives one video ad row in an article list: it binds the row layout, sets up a PlayerView
 * through ExoPlayerController, and moves that view between the inline container and a full-screen
 * dialog. initVideoAdView must run first, because it sets the lateinit binding and viewModel that
 * every other method reads. After that, onAttach and onDetach resume or pause playback as the row
 * scrolls in and out, and refreshVideoAd releases the player. Player state arrives through
 * exoPlayerAction, which toggles the spinners and, when the video ends, leaves full screen and
 * shows the end card. Start, stop, full-screen, click and impression events for the ad in
 * viewModel.superMediation are reported through AdUtil.
 */
package com.lanretix.android.newspass.viewmodel

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.branodex.ads.sdk.android.Ad
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.activity.MainActivity
import com.lanretix.android.newspass.databinding.ListrowTabarticleVideoAdBinding
import com.lanretix.android.newspass.util.AdUtil
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.util.ExoPlayerController
import com.lanretix.android.newspass.util.LightSchedulers
import com.lanretix.android.newspass.util.UserActionOptions
import com.lanretix.android.newspass.util.UserActionUtil
import com.lanretix.android.newspass.util.plusAssign
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class VideoAdViewModel(private val context: Context, private val exoPlayerController: ExoPlayerController) {

    /**
     * フラグ
     */
    private var fullScreen = false
    /**
     * When true, initPlayer builds a fresh player even if one is still attached.
     */
    private var pull2Refresh = false
    /**
     * Row position in the list, sent with impression and click reports.
     */
    private var position = 0

    lateinit var viewModel: TabArticleRowViewModel
    lateinit var viewLocation: String
    private lateinit var binding: ListrowTabarticleVideoAdBinding
    private lateinit var fullScreenDialog: Dialog
    /**
     * Null until initPlayer runs and again after refreshVideoAd; a non-null value is one of the
     * conditions for reusing the player.
     */
    private var playerView: PlayerView? = null
    /**
     * Holds the latest impression polling subscription, so that a new timer or a refresh can
     * cancel it.
     */
    private var impressionDisposable: CompositeDisposable? = null

    /**
     * Returns the row to its initial muted state, with the controller hidden and the end card
     * gone. The row's off/on icons and the player's own sound_off/sound_on icons are both set to
     * muted, so the two pairs agree.
     */
    private fun resetAdLayout() {
        binding.root.requireViewById<ConstraintLayout>(R.id.controller).visibility = View.INVISIBLE
        binding.videoEndContents.visibility = View.GONE
        binding.playerContainer.visibility = View.VISIBLE
        binding.close.visibility = View.VISIBLE
        binding.soundOnOff.visibility = View.VISIBLE
        binding.click.visibility = View.VISIBLE
        binding.off.visibility = View.VISIBLE
        binding.on.visibility = View.GONE

        playerView?.run {
            requireViewById<ImageView>(R.id.sound_off).visibility = View.VISIBLE
            requireViewById<ImageView>(R.id.sound_on).visibility = View.GONE
        }
    }

    /**
     * Handles "buffer", "playing" and "end" and ignores any other string. The dark background
     * behind the spinner is only touched in full screen.
     */
    internal fun exoPlayerAction(action: String, playing: Boolean) {
        when (action) {
            "buffer" -> {
                if (playing) {
                    binding.progressBar.visibility = View.VISIBLE
                    if (fullScreen) binding.progressBarBackground.visibility = View.VISIBLE
                } else {
                    binding.progressBar.visibility = View.INVISIBLE
                    if (fullScreen) binding.progressBarBackground.visibility = View.INVISIBLE
                }
            }

            "playing" -> {
                if (playing) {
                    if (fullScreen) binding.progressBarBackground.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                }
            }

            "end" -> {
                // Full screen is left before the end card is shown, so the card appears in the
                // row; finish is reported, then a stop at the full duration.
                if (playing) {
                    exitFullScreen()
                    showEndCard()
                    viewModel.superMediation?.ad?.let {
                        AdUtil.notifyHeaderVideoFinish(it)

                        // Falls back to 0 when there is no player, and the Long milliseconds are
                        // truncated by toInt.
                        val duration = playerView?.player?.duration?.toInt() ?: 0
                        AdUtil.notifyHeaderVideoStop(it, duration)
                    }
                }
            }
        }
    }

    private fun createTag(): String {
        // For example, viewLocation "top" gives "np-top". viewLocation is lateinit and must
        // already be set by initVideoAdView.
        return "np-$viewLocation"
    }

    private fun enterFullScreen() {
        playerView?.run {
            useController = true
            binding.root.requireViewById<ConstraintLayout>(R.id.controller).visibility = View.VISIBLE
            showController()

            // A View can have only one parent, so it is detached from the row before the dialog
            // adopts it.
            binding.playerContainer.removeView(this)

            // If adding still fails because the view has a parent, it is detached from that parent
            // and added with wrap-content size instead.
            try {
                fullScreenDialog.addContentView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            } catch (e: IllegalStateException) {
                (parent as ViewGroup).removeView(this)
                fullScreenDialog.addContentView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }

            // Playback is restarted only if it was already set to play, so a paused video stays
            // paused after the move.
            if (player?.playWhenReady == true) {
                exoPlayerController.restart()
            }

            fullScreen = true
            // Assumes the context is a MainActivity, and shows the dialog only while that activity
            // is not finishing.
            if (!(context as MainActivity).isFinishing) {
                fullScreenDialog.show()
            }

            viewModel.superMediation?.ad?.let {
                AdUtil.notifyHeaderVideoFullScreen(it)
            }
        }
    }

    private fun exitFullScreen() {
        // Returns at once when not in full screen, so the end handler, refresh and back press can
        // all call it.
        if (!fullScreen) return

        playerView?.run {
            binding.progressBarBackground.visibility = View.GONE
            hideController()
            (parent as ViewGroup).removeView(this)
            binding.playerContainer.addView(this)
            if (player?.playWhenReady == true) {
                exoPlayerController.restart()
            }

            fullScreen = false
            useController = false
            findViewById<View>(R.id.fullscreen_controller)?.visibility = View.GONE
            fullScreenDialog.dismiss()
        }
    }

    private fun initPlayer() {
        // The player is reused only when a previous view exists, this is not a pull-to-refresh,
        // and the binding still holds a player. Rebinding the same row keeps the player and its
        // position, while after refreshVideoAd the null playerView forces a rebuild.
        val reusePlayer = playerView != null && !pull2Refresh && binding.exoplayer.player != null
        if (!reusePlayer) {
            // The old player is released before a new media source is attached to the same view.
            binding.exoplayer.player?.release()

            playerView = binding.exoplayer

            resetAdLayout()

            createFullScreenDialog()

            bindListeners()

            // The URL is null when the ad is not the header ad type, and it is passed on
            // unchanged; exoPlayerAction is given as the state callback.
            val url = (viewModel.superMediation?.ad as? Ad.BranodexHeaderAd)?.ad?.videoInfo?.video?.mp4
            val playerView = binding.exoplayer
            exoPlayerController.initMediaSource(
                url,
                playerView,
                action = ::exoPlayerAction
            )
        }

        // If the row was in full screen when rebound, the view is put back into the dialog and the
        // dialog is shown again.
        if (fullScreen) {
            playerView?.run {
                (parent as ViewGroup).removeView(this)
                fullScreenDialog.addContentView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

                if (!(this@VideoAdViewModel.context as MainActivity).isFinishing) {
                    fullScreenDialog.show()
                }
            }
        }
    }

    /**
     * Keeps the row icons and the player's icons in step; on and off are the player's sound_on and
     * sound_off views.
     */
    private fun muteVolume(on: ImageView, off: ImageView) {
        exoPlayerController.volumeOff()

        binding.on.visibility = View.GONE
        binding.off.visibility = View.VISIBLE
        off.visibility = View.VISIBLE
        on.visibility = View.GONE
    }

    private fun unmuteVolume(on: ImageView, off: ImageView) {
        exoPlayerController.volumeOn()

        binding.off.visibility = View.GONE
        binding.on.visibility = View.VISIBLE
        off.visibility = View.GONE
        on.visibility = View.VISIBLE
    }

    /**
     * Only one of play and pause is visible at a time. Play reports a start, and pause reports a
     * stop at the current position.
     */
    private fun setPlayPauseListeners(playerView: PlayerView) {
        playerView.requireViewById<ImageButton>(R.id.play).setOnClickListener {
            exoPlayerController.restart()

            playerView.requireViewById<ImageButton>(R.id.play).visibility = View.GONE
            playerView.requireViewById<ImageButton>(R.id.pause).visibility = View.VISIBLE

            viewModel.superMediation?.ad?.let {
                AdUtil.notifyHeaderVideoStart(it)
            }
        }

        playerView.requireViewById<ImageButton>(R.id.pause).setOnClickListener {
            exoPlayerController.pause()

            playerView.requireViewById<ImageButton>(R.id.play).visibility = View.VISIBLE
            playerView.requireViewById<ImageButton>(R.id.pause).visibility = View.GONE

            viewModel.superMediation?.ad?.let {
                // this.playerView is the field, not the parameter.
                val duration = this.playerView?.player?.currentPosition?.toInt() ?: 0
                AdUtil.notifyHeaderVideoStop(it, duration)
            }
        }
    }

    /**
     * Does nothing while playerView is null; initPlayer sets it just before calling here.
     */
    private fun bindListeners() {
        playerView?.let {
            binding.click.setOnClickListener { _ ->
                if (!fullScreen) {
                    enterFullScreen()
                }
            }

            val soundOn = it.requireViewById<ImageView>(R.id.sound_on)
            val soundOff = it.requireViewById<ImageView>(R.id.sound_off)
            val closeFullScreen = it.requireViewById<ImageView>(R.id.fullscreen_close)

            closeFullScreen.setOnClickListener { exitFullScreen() }

            it.requireViewById<FrameLayout>(R.id.detail).setOnClickListener(::onClickDetail)

            // Tapping the muted icon unmutes, and tapping the unmuted icon mutes.
            binding.off.setOnClickListener { unmuteVolume(soundOn, soundOff) }

            binding.on.setOnClickListener { muteVolume(soundOn, soundOff) }

            soundOff.setOnClickListener { unmuteVolume(soundOn, soundOff) }

            soundOn.setOnClickListener { muteVolume(soundOn, soundOff) }

            setPlayPauseListeners(it)
        }
    }

    private fun createFullScreenDialog() {
        // Uses a black full-screen theme with no title bar; back press leaves full screen before
        // the default handling runs.
        fullScreenDialog = object : Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
            override fun onBackPressed() {
                if (fullScreen) {
                    exitFullScreen()
                }
                super.onBackPressed()
            }
        }
    }

    /**
     * The timer starts only when playback is at most 2000 ms in, so resuming far past the start
     * does not start a new impression poll.
     */
    private fun sendImpressionLog(ad: Ad.BranodexHeaderAd?) {
        ad?.let {
            val startTime = playerView?.player?.currentPosition ?: 0L

            if (startTime <= 2000L) {
                val disposable = CompositeDisposable()
                // The previous timer is disposed before it is replaced, so only one poll runs at a
                // time.
                impressionDisposable?.dispose()
                impressionDisposable = disposable

                // Checks the position every 100 ms on the main thread. With no impressionTime the
                // threshold is 2000, so a tick at 2050 ms reports the impression once and stops
                // the poll.
                val subscriber = Observable.interval(100, TimeUnit.MILLISECONDS, LightSchedulers.computation())
                    .distinctUntilChanged()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        val playTime = playerView?.player?.currentPosition ?: 0L

                        if (playTime >= ad.ad.videoInfo?.impressionTime?.toLong() ?: 2000L) {
                            AdUtil.notifyVideoImp(ad, position, createTag())

                            // Disposes only this poll's composite, leaving any newer one stored in
                            // the field untouched.
                            disposable.dispose()
                        }
                    }

                disposable += subscriber
            }
        }
    }

    private fun showEndCard() {
        binding.close.visibility = View.GONE
        binding.soundOnOff.visibility = View.GONE
        binding.videoEndContents.visibility = View.VISIBLE

        // The end card image URL is null when the ad is not the header ad type.
        Picasso.get()
            .load((viewModel.superMediation?.ad as? Ad.BranodexHeaderAd)?.ad?.videoInfo?.endCard)
            .into(binding.endCard)
    }

    /**
     * The arguments are stored before initPlayer because it reads them, and viewLocation is set
     * afterwards. binding.viewModel exposes this object to the layout's data binding.
     */
    fun initVideoAdView(binding: ListrowTabarticleVideoAdBinding, viewModel: TabArticleRowViewModel, isPull2Refresh: Boolean, position: Int) {
        this.viewModel = viewModel
        this.binding = binding
        this.pull2Refresh = isPull2Refresh
        this.position = position

        binding.viewModel = this
        initPlayer()
        viewLocation = viewModel.viewLocation
    }

    fun onAttach() {
        // Resumes only when the end card is hidden and the player is not already set to play; a
        // null player counts as not playing.
        if (binding.videoEndContents.visibility != View.VISIBLE && exoPlayerController.exoPlayer?.playWhenReady != true) {
            sendImpressionLog(viewModel.superMediation?.ad as? Ad.BranodexHeaderAd)
            exoPlayerController.restart()

            playerView?.findViewById<ImageButton>(R.id.play)?.visibility = View.GONE
            playerView?.findViewById<ImageButton>(R.id.pause)?.visibility = View.VISIBLE

            viewModel.superMediation?.ad?.let {
                AdUtil.notifyHeaderVideoStart(it)
            }
        }
    }

    fun onDetach() {
        if (binding.videoEndContents.visibility != View.VISIBLE) {
            val player = exoPlayerController.exoPlayer
            // With "!= false", a null player counts as playing, so the pause path also runs when
            // there is no player.
            if (player?.playWhenReady != false) {
                exoPlayerController.pause()

                playerView?.findViewById<ImageButton>(R.id.play)?.visibility = View.VISIBLE
                playerView?.findViewById<ImageButton>(R.id.pause)?.visibility = View.GONE

                viewModel.superMediation?.ad?.let {
                    val duration = playerView?.player?.currentPosition?.toInt() ?: 0
                    AdUtil.notifyHeaderVideoStop(it, duration)
                }
            }
        }
    }

    /**
     * isRefresh = true skips the stop report. Full screen is left before release so the view
     * returns to the row, and playerView is cleared so the next initPlayer rebuilds the player.
     */
    fun refreshVideoAd(isRefresh: Boolean = false) {
        val ad = viewModel.superMediation?.ad
        if (!isRefresh && ad != null) {
            val duration = playerView?.player?.currentPosition?.toInt() ?: 0
            AdUtil.notifyHeaderVideoStop(ad, duration)
        }

        if (fullScreen) {
            exitFullScreen()
        }
        impressionDisposable?.dispose()
        playerView = null
        // Errors from releasing or detaching the player are logged, not thrown.
        try {
            binding.exoplayer.player?.release()
            binding.exoplayer.player = null
        } catch (ex: IllegalStateException) {
            Timber.e(ex)
        }

        exoPlayerController.refresh()
    }

    /**
     * Replays from the end card and restores the player area and its controls.
     */
    fun onClickRepeat(view: View) {
        exoPlayerController.repeat()
        binding.playerContainer.visibility = View.VISIBLE
        binding.close.visibility = View.VISIBLE
        binding.soundOnOff.visibility = View.VISIBLE
        binding.videoEndContents.visibility = View.GONE
    }

    /**
     * Handles only the header ad type, and a stop is reported only when the click comes from the
     * inline view. In the link, {CLICK_ID} is replaced with the id returned by notifyVideoClick
     * and {DEVICE_ID} with the device id. If the video has no URL, the click is still reported but
     * nothing is opened.
     */
    fun onClickDetail(view: View) {
        val options = UserActionOptions.Builder().apply {
            addLocation(viewModel.viewLocation)
            addPosition(position)
        }.build()

        val headerAd = (viewModel.superMediation?.ad as? Ad.BranodexHeaderAd)?.ad

        headerAd?.let {
            UserActionUtil.onAdClick(viewModel.superMediation?.ad, options)

            val ad = viewModel.superMediation?.ad

            ad?.let {
                if (!fullScreen) {
                    val duration = playerView?.player?.currentPosition?.toInt() ?: 0
                    AdUtil.notifyHeaderVideoStop(it, duration)
                }

                val clickId = AdUtil.notifyVideoClick(it, headerAd.bidId)
                val url = headerAd.videoInfo?.url?.replace("{CLICK_ID}", clickId)?.replace("{DEVICE_ID}", Environment.getDuid(context))
                if (url != null) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    context.startActivity(intent)
                }
            }
        }
    }
}
