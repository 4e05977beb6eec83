/*
 * Wraps one ExoPlayer for an article video, rebuilding it each time initMediaSource attaches it to
 * a PlayerView, where it starts muted, paused and at position zero. The playback methods act on
 * the current player and do nothing while it is null, so initMediaSource must run first and
 * refresh puts the controller back into that state. A listener turns player state changes into
 * calls to the caller's action callback, as a type string and a flag, and swaps the thumbnail for
 * the player view. When playback ends it rewinds and reports the stop through
 * ListArticleAutoPlayVideoManager.
 */
package com.lanretix.android.newspass.util

import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.lanretix.android.newspass.model.Video
import com.lanretix.android.newspass.viewmodel.VideoSettingViewModel
import timber.log.Timber

class ExoPlayerController constructor() {
    /**
     * Read from preferences on each initMediaSource call and passed unchanged to the stop log.
     */
    private var autoPlayAllowed: String = ""

    companion object {
        /**
         * Lives in the companion object, so one value is shared by every controller.
         */
        var currentLocation = "tab:1"
        const val ACTION_TYPE_PLAYING: String = "playing"
        const val ACTION_TYPE_BUFFER: String = "buffer"
        const val ACTION_TYPE_END: String = "end"
    }

    private var position: Long = 0

    private var player: ExoPlayer? = null
    val exoPlayer: ExoPlayer?
        get() {
            return player
        }

    private fun buildMediaSource(uri: Uri): MediaSource {
        return ProgressiveMediaSource
            .Factory(DefaultHttpDataSource.Factory())
            .createMediaSource(MediaItem.Builder().setUri(uri).build())
    }

    fun pause() {
        player?.playWhenReady = false
    }

    fun volumeOff() {
        player?.volume = 0f
    }

    fun volumeOn() {
        player?.volume = 1f
    }

    /**
     * Exoplayer初期化時はstartではなく、initを実行
     * 意味的には＜＜＜prepare＞＞
     * この時点では動画の再生は行わない
     */
    fun initMediaSource(url: String?, exoPlayerView: View, thumbnail: ImageView? = null, type: Video.MediaType = Video.MediaType.MP4, action: ((type: String, isVideoReadyForPlay: Boolean) -> Unit)? = null) {
        // A null url or UNKNOWN type returns before anything is released, so the existing player
        // stays attached.
        if (url == null || type == Video.MediaType.UNKNOWN) {
            return
        }
        // Throws ClassCastException if the view is not a PlayerView.
        val view = exoPlayerView as PlayerView

        val uri = Uri.parse(url)
        val context = view.context
        // release player & remove surface
        view.player?.release()
        player?.release()
        player?.clearVideoSurface()
        // init exoplayer
        val mediaSource = buildMediaSource(uri)
        val newPlayer = ExoPlayer.Builder(context).build()
        newPlayer.setMediaSource(mediaSource)
        newPlayer.prepare()
        // prepare leaves playWhenReady false, so nothing plays until start, repeat or restart sets
        // it.
        newPlayer.seekTo(0)
        player = newPlayer
        view.player = newPlayer
        // Must come after the field assignment, because volumeOff changes the field's player.
        volumeOff() // start muted
        autoPlayAllowed = Environment.PREF.LIST_ARTICLE_VIDEO_AUTO_PLAY.getString(context, VideoSettingViewModel.VideoAutoPlaySetting.AUTO_PLAY_ALLOWED.toString())
        // Also reads the player field, so it must run after the assignment.
        addStatusListener(exoPlayerView, thumbnail, type, action)
    }

    fun initialStop() {
        player?.seekTo(0)
        player?.volume = 0f
        player?.playWhenReady = false
    }

    /**
     * After this the other methods do nothing until initMediaSource builds a new player.
     */
    fun refresh() {
        if (player != null) {
            position = 0
            player?.clearVideoSurface()
            player?.release()
            player = null
        }
    }

    fun repeat() {
        player?.seekTo(0)
        player?.playWhenReady = true
    }

    /**
     * Resumes from the current position, unlike start and repeat, which seek to 0 first.
     */
    fun restart() {
        val currentPlayer = player ?: return
        if (!currentPlayer.playWhenReady) {
            try {
                currentPlayer.playWhenReady = true
            } catch (e: IllegalStateException) {
                Timber.e(e)
            }
        }
    }

    /**
     * Starts from the beginning, always muted; volumeOn has to be called separately to hear sound.
     */
    fun start() {
        player?.seekTo(0)
        player?.playWhenReady = true
        player?.volume = 0f
    }

    /** ExoplayerのPlayerStateに応じてViewの更新とactionの通知を行う */
    private fun addStatusListener(exoPlayerView: View, thumbnail: ImageView?, type: Video.MediaType, action: ((type: String, isVideoReadyForPlay: Boolean) -> Unit)?) {
        player?.addListener(object : Player.Listener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // Sent on every state change before the state-specific call, so an MP4 entering
                // BUFFERING gives (buffer, false) and then (buffer, true).
                action?.invoke(ACTION_TYPE_BUFFER, false)
                when (playbackState) {
                    Player.STATE_BUFFERING -> {
                        // M3U8 sources never report buffering or idle as true.
                        if (type != Video.MediaType.M3U8) {
                            action?.invoke(ACTION_TYPE_BUFFER, true)
                        }
                    }
                    Player.STATE_READY -> {
                        // Ready while paused only produces the leading (buffer, false) call, and
                        // the thumbnail stays visible.
                        if (playWhenReady) {
                            exoPlayerView.visibility = View.VISIBLE
                            thumbnail?.visibility = View.GONE
                            action?.invoke(ACTION_TYPE_PLAYING, true)
                        }
                    }
                    Player.STATE_IDLE -> {
                        if (type != Video.MediaType.M3U8) {
                            action?.invoke(ACTION_TYPE_BUFFER, true)
                        }
                    }
                    Player.STATE_ENDED -> {
                        if (playWhenReady) {
                            // Runs before playWhenReady is cleared, because reportStoppedPlayback
                            // returns early once it is false. The stop log is sent only when no
                            // action callback was supplied.
                            reportStoppedPlayback(player, action == null)
                            // Pausing and rewinding leaves the video ready to replay from the
                            // start.
                            player?.playWhenReady = false
                            player?.seekTo(0)
                            action?.invoke(ACTION_TYPE_END, true)
                            action?.invoke(ACTION_TYPE_PLAYING, false)
                        }
                    }
                }
            }
        }
        )
    }

    /** 再生停止時のアナリティクス送信・画像の表示をする */
    internal fun reportStoppedPlayback(exoplayer: ExoPlayer?, sendLog: Boolean) {
        // A null player or one already paused reports nothing.
        if (exoplayer == null || !exoplayer.playWhenReady) {
            return
        }
        // Finds the video started at the last start location; if playingVideoMap has no entry for
        // it, nothing is shown or logged.
        val videoKey = ListArticleAutoPlayVideoManager.lastPlayPositionMap[ListArticleAutoPlayVideoManager.lastStartLocation]
        val videoType = ListArticleAutoPlayVideoManager.playingVideoMap[videoKey] ?: return

        videoType.second.playImage.visibility = View.VISIBLE
        // Restores the play icon and dims the cell icon to 60 percent opacity.
        videoType.second.cellIcon.alpha = 0.6f

        if (sendLog) {
            ListArticleAutoPlayVideoManager.sendStopLog(videoType.first, null, videoType.second.getViewmodel(), autoPlayAllowed)
        }
    }
}
