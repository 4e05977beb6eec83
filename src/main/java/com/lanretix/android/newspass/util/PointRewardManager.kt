/*
 * Holds point reward state in a singleton: the last reward, its read status, a tab location string
 * and one lazily created view model. Each network call gets pointRewardService from
 * NewspassRestAdapter and flatMaps into one request. postLottery and readTab observe on the main
 * thread and subscribe on io, while entryPointReward and pointreward apply no schedulers, so the
 * caller picks the threads. Fields are plain vars, so the last write wins.
 */
package com.lanretix.android.newspass.util

import android.content.Context

import com.lanretix.android.newspass.api.NewspassRestAdapter
import com.lanretix.android.newspass.model.Lottery
import com.lanretix.android.newspass.model.LotteryStatus
import com.lanretix.android.newspass.model.PointReward
import com.lanretix.android.newspass.model.ResponseMessage
import com.lanretix.android.newspass.viewmodel.PointRewardViewModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import kotlin.ranges.IntRange

object PointRewardManager {
  @JvmField
  var vm: PointRewardViewModel? = null
  @JvmField
  var pointReward: PointReward? = null
  @JvmField
  var readStatus: ReadStatus? = ReadStatus.TODAY_READ_YET
  @JvmField
  var tabLocation = ""

  // Shows a point reward with no lottery available and forgets the cached one
  private fun clearPointRewardView(context: Context) {
    sharedInstance(context)
      .setPointRewardView(context, PointReward(lotteryStatus = LotteryStatus.LOTTERY_IMPOSSIBLE))
    pointReward = null
  }

  @JvmStatic
  fun hasNull(pointReward: PointReward) = pointReward.hasNull()

  val isAvailableForTopic: Boolean
    /**
     * Conditions are tried in order. A closed entry that was never entered gives false. Otherwise,
     * reads below the lottery count give true. Otherwise, the result is true unless the reward was
     * already entered and has a WINNING or LOSS status. E.g. readCount 3 with no lotteryReadCount
     * gives true, while readCount 12, lotteryReadCount 10, alreadyEntry true and WINNING give
     * false. With no cached reward the result is false.
     */
    @JvmStatic get() = pointReward?.let {
      when {
        it.entryOpen == false && it.alreadyEntry == false -> false
        // Without a lottery read count, 10 reads are assumed
        it.readCount?.let {
          it < pointReward?.lotteryReadCount ?: 10
        } ?: false -> true
        else -> !(it.alreadyEntry == true && (it.lotteryStatus == LotteryStatus.WINNING || it.lotteryStatus == LotteryStatus.LOSS))
      }
    } ?: false

  @JvmStatic
  fun postLottery(): Observable<Lottery> = NewspassRestAdapter.pointRewardService
    .flatMap { it.postLottery() }
    .observeOn(AndroidSchedulers.mainThread())
    .subscribeOn(Schedulers.io())

  @JvmStatic
  fun setPointReward(status: ReadStatus?, pointReward: PointReward) {
    this.pointReward = pointReward
    readStatus = status
  }

  @JvmStatic
  fun setTabLocation(location: String?) {
    // A null location is stored as an empty string, so tabLocation is never null.
    tabLocation = location ?: ""
  }

  fun checkPointRewardStatus(context: Context?, pointReward: PointReward?) {
    context ?: return
    // A null context returns without touching the view model; a null reward falls back to
    // clearPointRewardView.
    pointReward?.let { sharedInstance(context).setPointRewardView(context, it) } ?: clearPointRewardView(context)
  }

  fun readTab(): Observable<ResponseMessage> = NewspassRestAdapter.pointRewardService
    .flatMap { it.read() }
    .observeOn(AndroidSchedulers.mainThread())
    .subscribeOn(Schedulers.io())

  /**
   * The first call builds the view model with its context and keeps it in vm; later calls return
   * that instance whatever context they pass.
   */
  fun sharedInstance(context: Context): PointRewardViewModel = vm ?: PointRewardViewModel(context).also { vm = it }

  /**
   * Returns false only when alreadyEntry is not false, alreadyRead is not true and both counts are
   * present with readCount below lotteryReadCount, e.g. 4 of 10. Every other case gives true,
   * including no cached reward.
   */
  fun shouldRemoveCouponDots() = pointReward?.let {
    when {
      it.alreadyEntry == false -> true
      (it.alreadyRead == true) -> true
      (it.readCount != null && it.lotteryReadCount != null) -> !(it.readCount!! < it.lotteryReadCount!!)
      else -> true
    }
  } ?: true

  fun entryPointReward(): Observable<ResponseMessage> = NewspassRestAdapter.pointRewardService.flatMap { it.entry() }

  val pointreward: Observable<PointReward> get() = NewspassRestAdapter.pointRewardService.flatMap { it.get() }

  /**
   * The ranges split at 10 reads, 0..9 and 10 upward, each paired with whether today's read is
   * done. E.g. getStatus(true, false, 12) gives ACHIEVEMENT_YET, and any alreadyEntry other than
   * true gives null.
   */
  enum class ReadStatus(val todayRead: Boolean, val count: IntRange) {
    TODAY_READ_YET(false, 0..9),
    TODAY_READ_ALREADY(true, 0..9),
    ACHIEVEMENT_YET(false, 10..Int.MAX_VALUE),
    ACHIEVEMENT_ALREADY(true, 10..Int.MAX_VALUE);

    companion object {
      @JvmStatic
      fun getStatus(alreadyEntry: Boolean?, todayRead: Boolean?, count: Int?): ReadStatus? =
        if (alreadyEntry == true) {
          // firstOrNull returns null when nothing matches, e.g. a null todayRead, a
          // null count or a negative count.
          values().firstOrNull {
            it.todayRead == todayRead && count?.let { c -> it.count.contains(c) } ?: false
          }
        } else null
    }
  }
}
