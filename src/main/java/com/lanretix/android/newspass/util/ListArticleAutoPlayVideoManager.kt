/*
 * Runs auto-play video for one large-video list row, holding that row's ExoPlayerController and
 * binding. State in the companion is shared by every instance: the visible tab, the session id,
 * the registered players, start times and the first row key per location. initExoPlayerView must
 * run before any other instance method, because that is the only place exoPlayerController is
 * assigned; reading the lateinit field earlier throws. The stop paths pause or refresh the player
 * and then send a VideoStoppedLog built from the stored start time and the player position.
 */
package com.lanretix.android.newspass.util

import android.content.Context
import android.os.Handler
import android.view.View
import com.cookpad.puree.Puree
import com.lanretix.android.newspass.databinding.ListrowTabarticleAutoPlayLargeVideoBinding
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.VideoStartedLog
import com.lanretix.android.newspass.log.event.VideoStoppedLog
import com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel
import com.lanretix.android.newspass.viewmodel.VideoSettingViewModel
import io.reactivex.disposables.CompositeDisposable
import java.util.UUID

@Suppress("unused")
class ListArticleAutoPlayVideoManager (private val context: Context?) {
  /**
   * Assigned only for rows on the visible tab, which is why releaseVideo checks isInitialized
   * before touching it.
   */
  private lateinit var binding: ListrowTabarticleAutoPlayLargeVideoBinding

  private lateinit var exoPlayerController: ExoPlayerController
  val handler: Handler = Handler()
  var compositeDisposable: CompositeDisposable = CompositeDisposable()

  companion object {
    // Compared against location strings of the form "tab:N" in initExoPlayerView.
    var visibleTabId = 1 // active tabId
    var sessionId = "" // session uuid
    var lastPlayPositionMap = HashMap<String, String?>()
    // sendStopLog reads this map with the row's placement as the suffix, giving keys such as
    // "tab:1-3".
    var startTimeMap = HashMap<String, Long>() // key: "viewLocation-position, value: startTime
    var lastStartLocation = "tab:1"
    // Keys are "$location-$position", for example "tab:2-5".
    val playingVideoMap = HashMap<String, Pair<ExoPlayerController, ListrowTabarticleAutoPlayLargeVideoBinding>>()

    // Refreshes every registered controller before dropping the entries.
    fun clearMap() {
      playingVideoMap.forEach {
        it.value.first.refresh()
      }
      playingVideoMap.clear()
    }

    // Pauses every registered player, shows its play icon and dims its cell icon to 0.6; the
    // entries stay in the map.
    fun pauseVideo() {
      playingVideoMap.forEach {
        it.value.first.pause()
        it.value.second.playImage.visibility = View.VISIBLE
        it.value.second.cellIcon.alpha = 0.6f
      }
    }

    fun sendLog(log: Puree) {
      NewspassLogger.sharedInstance().send(log)
    }

    fun sendStartLog(tabArticleRowViewModel: TabArticleRowViewModel?, videoAutoPLayState: String, videoStartPosition: Int) {
      if(tabArticleRowViewModel == null) {
        return
      }

      val log = VideoStartedLog(
          location = tabArticleRowViewModel.viewLocation,
          articleId = tabArticleRowViewModel.article?.id,
          placement = tabArticleRowViewModel.placement.toString(),
          target = "auto_play_large_video",
          videoId = tabArticleRowViewModel.article?.video?.id,
          videoLength = tabArticleRowViewModel.article?.video?.duration,
          videoStartPosition = videoStartPosition,
          videoStartType = VideoStartedLog.VideoStartType.AUTO,
          videoSessionId = sessionId,
          videoAutoPLayState = videoAutoPLayState
      )

      // 再生開始ログを打つので、再生開始位置を取得(他のロケとの区別用)
      lastStartLocation = tabArticleRowViewModel.viewLocation

      sendLog(log)
    }

    // Sends nothing when no start time is stored or playback rounds to zero seconds. Duration is
    // rounded: 2400 ms gives 2 and 400 ms gives 0. Stop position is truncated: 12900 ms gives 12.
    fun sendStopLog(exoPlayerController: ExoPlayerController, videoStopType: VideoStoppedLog.VideoStopType? = VideoStoppedLog.VideoStopType.FINISHED, tabArticleRowViewModel: TabArticleRowViewModel?, videoAutoPLayState: String) {
      if(tabArticleRowViewModel == null) {
        return
      }

      val startTime = startTimeMap["${tabArticleRowViewModel.viewLocation}-${tabArticleRowViewModel.placement}"]
      val playBackTime = if (startTime != null) {
        Math.round((System.currentTimeMillis() - startTime) / 1000.0).toInt()
      } else 0

      if (startTime != null && playBackTime != 0) {
        sendLog(
            VideoStoppedLog(
                location = tabArticleRowViewModel.viewLocation,
                articleId = tabArticleRowViewModel.article?.id,
                placement = tabArticleRowViewModel.placement.toString(),
                target = "auto_play_large_video",
                videoId = tabArticleRowViewModel.article?.video?.id,
                videoLength = tabArticleRowViewModel.article?.video?.duration,
                videoDurationTime = playBackTime,
                videoStopType = videoStopType,
                videoStopPosition = ((exoPlayerController.exoPlayer?.currentPosition
                        ?: 0L) / 1000).toInt(),
                videoSessionId = sessionId,
                videoAutoPLayState = videoAutoPLayState
            )
        )
      }
    }
  }

  /**
   * The captured flag forwards only the first tap on the video to the row root's click handler;
   * later taps on this binding are ignored.
   */
  private fun bindClickListener() {
    var clicked = false
    binding.clickableVideo.setOnClickListener {
      if(clicked) return@setOnClickListener

      binding.root.callOnClick()
      clicked = true
    }
  }

  /**
   * Creates a new controller on every call. A row on an inactive tab is stopped with TAB_SWIPE and
   * never registered in playingVideoMap.
   */
  fun initExoPlayerView(binding: ListrowTabarticleAutoPlayLargeVideoBinding, viewModel: TabArticleRowViewModel, location: String, randomUUID: String, position: Int) {
    exoPlayerController = ExoPlayerController()

    // 非アクティブタブは再生しない
    if(location != "tab:${visibleTabId}") {
      stopVideo(VideoStoppedLog.VideoStopType.TAB_SWIPE, binding.viewmodel)
      return
    }

    Companion.sessionId = randomUUID

    this.binding = binding
    val map = "$location-$position"
    playingVideoMap[map] = Pair(exoPlayerController, binding)

    // Keeps only the first row key registered for each location.
    if(lastPlayPositionMap[location] == null) {
      lastPlayPositionMap[location] = map
    }

    // Without an article the method returns here, after registration but before media setup and
    // the click binding.
    viewModel.article ?: return

    viewModel.article?.video?.also {
      exoPlayerController.initMediaSource(it.url, binding.cellIcon, binding.thumbnail, it.mediaType)
      exoPlayerController.initialStop()
    }

    bindClickListener()
  }

  /**
   * Sends a LIST_SCROLL stop log only when asked to and the player is set to play; the auto-play
   * setting defaults to AUTO_PLAY_ALLOWED. The controller is refreshed in every case.
   */
  fun releaseVideo(tabArticleRowViewModel: TabArticleRowViewModel?, shouldSendStopLog: Boolean) {
    val isPlaying = exoPlayerController.exoPlayer
    if (shouldSendStopLog && isPlaying != null) {
      if(isPlaying.playWhenReady) {
        sendStopLog(
            exoPlayerController,
            VideoStoppedLog.VideoStopType.LIST_SCROLL,
            tabArticleRowViewModel,
            Environment.PREF.LIST_ARTICLE_VIDEO_AUTO_PLAY.getString(
                context,
                VideoSettingViewModel.VideoAutoPlaySetting.AUTO_PLAY_ALLOWED.toString()
            )
        )
      }
    }
    exoPlayerController.refresh()
    if(this::binding.isInitialized) {
      binding.cellIcon.alpha = 0.6f
    }
  }

  /**
   * Returns without doing anything when there is no player. A paused player is refreshed without a
   * log; a playing one is refreshed first and then logged.
   */
  fun stopAndReleaseVideo(videoStopType: VideoStoppedLog.VideoStopType, tabArticleRowViewModel: TabArticleRowViewModel?) {
    val isPlaying = exoPlayerController.exoPlayer ?: return

    if (!isPlaying.playWhenReady) {
      exoPlayerController.refresh()
      return
    }

    exoPlayerController.refresh()
    tabArticleRowViewModel?.also {
      sendStopLog(
          exoPlayerController,
          videoStopType,
          tabArticleRowViewModel,
          Environment.PREF.LIST_ARTICLE_VIDEO_AUTO_PLAY.getString(
              context,
              VideoSettingViewModel.VideoAutoPlaySetting.AUTO_PLAY_ALLOWED.toString()
          )
      )
    }
  }

  /**
   * Pauses rather than refreshes, so the player is kept and the play icon is shown; does nothing
   * without a view model, without a player, or when the player is already paused.
   */
  fun stopVideo(videoStopType: VideoStoppedLog.VideoStopType, tabArticleRowViewModel: TabArticleRowViewModel?) {
    tabArticleRowViewModel ?: return
    val isPlaying = exoPlayerController.exoPlayer ?: return

    if (!isPlaying.playWhenReady) {
      return
    }

    exoPlayerController.pause()
    binding.cellIcon.alpha = 0.6f
    binding.playImage.visibility = View.VISIBLE
    sendStopLog(
        exoPlayerController,
        videoStopType,
        tabArticleRowViewModel,
        Environment.PREF.LIST_ARTICLE_VIDEO_AUTO_PLAY.getString(context, VideoSettingViewModel.VideoAutoPlaySetting.AUTO_PLAY_ALLOWED.toString())
    )
  }

  /**
   * A disposed CompositeDisposable disposes anything added to it later, so a fresh one replaces it
   * for later subscriptions.
   */
  fun unsubscribe() {
    compositeDisposable.dispose()
    compositeDisposable = CompositeDisposable()
  }
}
