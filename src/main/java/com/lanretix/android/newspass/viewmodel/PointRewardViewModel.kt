/*
 * Fills the point-reward campaign card for data binding: setPointRewardView turns a PointReward
 * into observable texts, drawable ids and flags, choosing a layout by read status and then by
 * lottery outcome. Shared state lives in PointRewardManager, which receives the reward and status
 * through setPointReward and holds vm, the view model whose fields the apply helpers write texts
 * into. setViewAfterLottery and canLottery read PointRewardManager.pointReward rather than taking
 * a reward. The click handlers send a ClickLog and then navigate. Numbers are highlighted with an
 * orange ForegroundColorSpan placed at fixed offsets into formatted resource strings, so those
 * offsets depend on the wording of the strings.
 */
package com.lanretix.android.newspass.viewmodel

import android.content.Context
import android.net.Uri
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.activity.WebviewActivity
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.model.LotteryStatus
import com.lanretix.android.newspass.model.PointReward
import com.lanretix.android.newspass.util.PointRewardManager
import com.lanretix.android.newspass.util.URLRouter

/**
 * The constructor Context serves navigation, webview launches and string lookups in the click
 * handlers, while setPointRewardView takes its own nullable context for the text helpers.
 */
class PointRewardViewModel(private val context: Context) {

    /**
     * Click-log location used only by onClickMenuDetailButton, which logs the same detail target
     * as the wallet button under it.
     */
    private val settingLocation =
        "setting_campaign:クーポンタブを見て、ポイントがもらえる！"

    val showIndicator = ObservableField<Boolean>()
    /**
     * Null means the user has not entered yet, and both onClickButton and the end of
     * setPointRewardView branch on that.
     */
    val readStatus = ObservableField<PointRewardManager.ReadStatus>()
    val topicSecondRowText = ObservableField<SpannableString>()
    /**
     * Holds drawable resource ids rather than drawables, and the apply helpers replace the default
     * with a banner id.
     */
    val topicBg = ObservableField(R.drawable.listrow_pointreward_topic_bg)
    val statusGetText = ObservableField<SpannableString>()
    val statusMessageText = ObservableField<SpannableString>()
    val actionButtonText = ObservableField<String>()

    val actionButtonBg = ObservableField(R.drawable.orange_button)

    /**
     * All four flags start false, and setPointRewardView sets showTopicText and alreadyEntry on
     * each status branch.
     */
    val showTopicText = ObservableField(false)
    val alreadyLottery = ObservableField(false)
    val alreadyEntry = ObservableField(false)
    val closeEntry = ObservableField(false)

    /**
     * Logs through the view model registered in PointRewardManager, which need not be this one,
     * picking the entry target when its readStatus is null and the detail target otherwise.
     * Navigation to the reward detail happens even when no view model is registered.
     */
    fun onClickButton(view: View) {
        val tabLocation = PointRewardManager.tabLocation
        PointRewardManager.vm?.let {
            if (it.readStatus.get() == null) {
                it.sendClickLog(tabLocation, "button_wallet_entry")
            } else {
                it.sendClickLog(tabLocation, "button_wallet_detail")
            }
        }
        openRewardDetail()
    }

    fun onClickMenuDetailButton(view: View) {
        val uri = "https://app.example/campaign/pointpresent/via_video"

        // Opens the campaign page with an empty second argument and mode 1, then logs under
        // settingLocation.
        WebviewActivity.launch(context, uri, "", 1)
        sendClickLog(settingLocation, "button_wallet_detail")
    }

    fun setPointRewardView(context: Context?, pointReward: PointReward) {

        // The default entry label is set before the null check, so an incomplete reward still
        // leaves the button reading as entry.
        context?.let {
            actionButtonText.set(it.getString(R.string.point_reward_action_entry))
        }

        // Returns when PointRewardManager reports missing fields, and every other field keeps its
        // previous value.
        if (PointRewardManager.hasNull(pointReward)) return

        // Status comes from alreadyEntry, alreadyRead and readCount and is stored with the reward;
        // the same computation is repeated below for the registered view model.
        PointRewardManager.setPointReward(
            PointRewardManager.ReadStatus.getStatus(
                pointReward.alreadyEntry,
                pointReward.alreadyRead,
                pointReward.readCount
            ), pointReward
        )

        // Nothing below runs without a registered view model. Texts go to that view model, while
        // topicBg, the button fields and the flags are set on this instance.
        PointRewardManager.vm?.let { viewModel ->
            viewModel.readStatus.set(
                PointRewardManager.ReadStatus.getStatus(
                    pointReward.alreadyEntry,
                    pointReward.alreadyRead,
                    pointReward.readCount
                )
            )

            // Cleared on every call so that only the loss and winning branches leave it true.
            alreadyLottery.set(false)

            readStatus.get()?.let {
                when (it) {
                    // Entered but not read today: the topic row is hidden and the button is shown
                    // disabled.
                    PointRewardManager.ReadStatus.TODAY_READ_YET -> {
                        context?.let {
                            applyTodayYetState(viewModel, it, pointReward)
                        }

                        showTopicText.set(false)
                        alreadyEntry.set(true)
                    }
                    // Read today: the topic row shows the remaining days, or the thank-you text
                    // once none remain.
                    PointRewardManager.ReadStatus.TODAY_READ_ALREADY -> {
                        context?.let {
                            applyTodayReadState(viewModel, it, pointReward)
                        }

                        showTopicText.set(true)
                        alreadyEntry.set(true)
                    }
                    // Both achievement statuses render by lotteryStatus: LOSS and WINNING show the
                    // after-lottery texts and NO_LOTTERY shows the achieved state. Any other value
                    // changes no text but still sets the flags below.
                    PointRewardManager.ReadStatus.ACHIEVEMENT_YET, PointRewardManager.ReadStatus.ACHIEVEMENT_ALREADY -> {
                        context?.let {
                            when (pointReward.lotteryStatus) {
                                LotteryStatus.LOSS -> {
                                    applyAlreadyLottery(viewModel, it, pointReward)
                                }
                                LotteryStatus.WINNING -> {
                                    applyWinningState(viewModel, it, pointReward)
                                }

                                LotteryStatus.NO_LOTTERY -> {
                                    applyAchievedState(viewModel, it, pointReward)
                                }

                                else -> {
                                }
                            }
                        }

                        showTopicText.set(true)
                        alreadyEntry.set(true)
                    }
                    else -> {
                    }
                }
            }
            // With no status yet, the entry is still open to the user, so the orange button is
            // shown; when entryOpen is false, the closed-entry texts and closeEntry flag are added
            // on top.
            if (readStatus.get() == null) {
                alreadyEntry.set(false)
                actionButtonBg.set(R.drawable.orange_radius_4dp)
                if (pointReward.entryOpen == false) {
                    context?.let {
                        applyCloseEntry(viewModel, it)
                    }
                }
            }
        }
    }

    /**
     * Applies a lottery outcome without a new PointReward: the stored reward is copied with
     * WINNING or LOSS, stored back in the manager and rendered on the registered view model.
     * Afterwards canLottery returns false because the stored status is no longer NO_LOTTERY. With
     * no stored reward the copy is null and the apply helpers return at once.
     */
    fun setViewAfterLottery(result: Boolean) {
        PointRewardManager.vm?.let {
            if (result) {
                val reward = winning()
                PointRewardManager.pointReward = reward
                val c = it.context ?: return
                it.applyWinningState(it, c, reward)
            } else {
                val reward = lost()
                PointRewardManager.pointReward = reward
                val c = it.context ?: return
                it.applyAlreadyLottery(it, c, reward)
            }
        }
    }

    /**
     * True only when a reward is stored and its lotteryStatus is NO_LOTTERY; a null reward gives
     * false.
     */
    fun canLottery(): Boolean {
        val pointReward = PointRewardManager.pointReward
        return pointReward?.lotteryStatus == LotteryStatus.NO_LOTTERY
    }

    /**
     * Routes to the in-app reward detail screen through URLRouter with this instance's context.
     */
    private fun openRewardDetail() {
        URLRouter(Uri.parse("newspass://reward_detail"), context).move()
    }

    /**
     * Null when no reward is stored; otherwise a copy that differs only in lotteryStatus, as with
     * lost below.
     */
    private fun winning(): PointReward? {
        return PointRewardManager.pointReward?.copy(
            lotteryStatus = LotteryStatus.WINNING
        )
    }

    private fun lost(): PointReward? {
        return PointRewardManager.pointReward?.copy(
            lotteryStatus = LotteryStatus.LOSS
        )
    }

    /**
     * Shows the points-so-far line with readCount highlighted and the not-yet-read message, and
     * disables the button.
     */
    private fun applyTodayYetState(
        viewModel: PointRewardViewModel,
        context: Context,
        pointReward: PointReward
    ) {
        val orangeSpanColor =
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.point_reward_orange))


        topicBg.set(R.drawable.pointreward_topic_banner)

        SpannableString.valueOf(
            context.getString(
                R.string.point_reward_point_get,
                pointReward.readCount.toString()
            )
        )
            .apply {
                // Assumes the formatted text ends with a fixed 9-character tail. For example,
                // readCount 12 in a 30-character string colors 19..21, which is the two digits
                // alone. A shorter text makes the start negative.
                setSpan(
                    orangeSpanColor,
                    this.length - 9 - pointReward.readCount.toString().length,
                    this.length - 9,
                    0
                )
            }.also {
                viewModel.statusGetText.set(SpannableString.valueOf(it))
            }

        SpannableString.valueOf(
            context.getString(
                R.string.point_reward_today_yet_second_row
            )
        ).also {
            viewModel.statusMessageText.set(SpannableString.valueOf(it))
        }
        actionButtonText.set(context.getString(R.string.point_reward_already_entry))
        actionButtonBg.set(R.drawable.disable_post_button_radius)
    }

    /**
     * Builds three texts by remainingDays. Zero gives the thank-you and finish wording; otherwise
     * the days left are shown, capped at daysToAchieve().
     */
    private fun applyTodayReadState(
        viewModel: PointRewardViewModel,
        context: Context,
        pointReward: PointReward
    ) {
        val orangeSpanColor =
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.point_reward_orange))

        topicBg.set(R.drawable.pointreward_topic_already_read_banner)

        // topicDays is the smaller of remainingDays and daysToAchieve(); for example 10 remaining
        // with 3 to achieve gives 3, and 2 remaining gives 2.
        val topicDays =
            if (pointReward.remainingDays >= pointReward.daysToAchieve()) {
                pointReward.daysToAchieve()
            } else {
                pointReward.remainingDays
            }

        if (pointReward.remainingDays == 0) {
            SpannableString.valueOf(
                context.getString(
                    R.string.point_reward_topic_thank_you_message
                )
            )
        } else {
            SpannableString.valueOf(
                context.getString(
                    R.string.point_reward_today_already_second_row,
                    topicDays.toString()
                )
            ).apply {
                // The span always covers characters 7 and 8, whatever the digit count of
                // topicDays, so it depends on where the resource places the number.
                setSpan(orangeSpanColor, 7, 9, 0)
            }
        }.also {
            viewModel.topicSecondRowText.set(SpannableString.valueOf(it))
        }

        // The finish wording is used when no days remain, and both variants highlight readCount
        // with the same 9-character tail offsets as applyTodayYetState.
        if (pointReward.remainingDays == 0) {
            SpannableString.valueOf(
                context.getString(
                    R.string.point_reward_point_get_finish,
                    pointReward.readCount.toString()
                )
            )
                .apply {
                    setSpan(
                        orangeSpanColor,
                        this.length - 9 - pointReward.readCount.toString().length,
                        this.length - 9,
                        0
                    )
                }
        } else {
            SpannableString.valueOf(
                context.getString(
                    R.string.point_reward_point_get,
                    pointReward.readCount.toString()
                )
            ).apply {
                setSpan(
                    orangeSpanColor,
                    this.length - 9 - pointReward.readCount.toString().length,
                    this.length - 9,
                    0
                )
            }
        }.also {
            viewModel.statusGetText.set(SpannableString.valueOf(it))
        }

        (
                if (pointReward.remainingDays == 0) {
                    SpannableString.valueOf(
                        context.getString(
                            R.string.point_reward_thank_you_message
                        )
                    )
                } else {
                    // The same comparison as topicDays selects the resource, and each receives its
                    // count twice: status gets daysToAchieve() and status2 gets remainingDays.
                    if (pointReward.remainingDays >= pointReward.daysToAchieve()) {
                        SpannableString.valueOf(
                            context.getString(
                                R.string.point_reward_today_already_status,
                                pointReward.daysToAchieve().toString(),
                                pointReward.daysToAchieve().toString()
                            )
                        )
                    } else {
                        SpannableString.valueOf(
                            context.getString(
                                R.string.point_reward_today_already_status2,
                                pointReward.remainingDays.toString(),
                                pointReward.remainingDays.toString()
                            )
                        )
                    }
                }
                ).also {
                viewModel.statusMessageText.set(SpannableString.valueOf(it))
            }


        // The button stays disabled in every read-today case.
        actionButtonBg.set(R.drawable.disable_post_button_radius)
        actionButtonText.set(context.getString(R.string.point_reward_already_entry))
    }

    /**
     * Renders the goal-reached state using lotteryPoint formatted with grouping and a minimum
     * width of 3. For example, 1500 gives 1,500 in an English locale, and 5 gives two spaces
     * before the 5.
     */
    private fun applyAchievedState(
        viewModel: PointRewardViewModel,
        context: Context,
        pointReward: PointReward
    ) {
        val orangeSpanColor =
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.point_reward_orange))

        String.format("%,3d", pointReward.lotteryPoint).also { point ->

            // achieve
            topicBg.set(R.drawable.pointreward_topic_already_read_banner)

            SpannableString.valueOf(
                context.getString(R.string.point_reward_topic_achieved, point)
            ).also {
                viewModel.topicSecondRowText.set(SpannableString.valueOf(it))
            }

            // status get message
            SpannableString.valueOf(
                context.getString(
                    R.string.point_reward_point_get,
                    pointReward.lotteryReadCount.toString()
                )
            ).apply {
                // Highlights lotteryReadCount rather than readCount, again counting back from the
                // 9-character tail.
                setSpan(
                    orangeSpanColor, this.length - 9 - pointReward.lotteryReadCount.toString().length,
                    this.length - 9, 0
                )
            }.also {
                viewModel.statusGetText.set(SpannableString.valueOf(it))
            }

            // status message
            (if (pointReward.remainingDays >= pointReward.daysToAchieve()) {
                SpannableString.valueOf(
                    context.getString(R.string.point_reward_achieved, point)
                )
            } else {
                SpannableString.valueOf(
                    context.getString(R.string.point_reward_thank_you_message)
                )
            }).apply {
                setSpan(orangeSpanColor, 0, point.length, 0)
            }.also {
                viewModel.statusMessageText.set(SpannableString.valueOf(it))
            }

            // action button
            if (pointReward.remainingDays >= pointReward.daysToAchieve()) {
                actionButtonBg.set(R.drawable.orange_radius_4dp)
                actionButtonText.set(context.getString(R.string.point_reward_action_lottery))
            } else {
                actionButtonBg.set(R.drawable.disable_post_button_radius)
                actionButtonText.set(context.getString(R.string.point_reward_already_entry))
            }
        }
    }

    /**
     * Loss outcome: returns on a null reward, otherwise shows lotteryReadCount in the topic and
     * detail texts with the thank-you message and sets alreadyLottery.
     */
    private fun applyAlreadyLottery(
        viewModel: PointRewardViewModel,
        context: Context,
        pointReward: PointReward?
    ) {
        pointReward ?: return
        val orangeSpanColor =
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.point_reward_orange))

        topicBg.set(R.drawable.pointreward_topic_already_read_banner)

        // after lottery
        SpannableString.valueOf(
            context.getString(
                R.string.point_reward_topic_after_lottery,
                pointReward.lotteryReadCount.toString()
            )
        ).apply {
            // The span starts at character 3 and ends one past the number's length; for
            // lotteryReadCount 15 the end is 2+3+1=6, so it covers characters 3 to 5.
            setSpan(orangeSpanColor, 3, pointReward.lotteryReadCount.toString().length + 3 + 1, 0)
        }.also {
            viewModel.topicSecondRowText.set(SpannableString.valueOf(it))
        }

        SpannableString.valueOf(
            SpannableString.valueOf(
                context.getString(
                    R.string.point_reward_detail_after_lottery,
                    pointReward.lotteryReadCount.toString()
                )
            )
        ).apply {
            setSpan(orangeSpanColor, 3, pointReward.lotteryReadCount.toString().length + 3 + 1, 0)
        }.also {
            viewModel.statusGetText.set(SpannableString.valueOf(it))
        }

        SpannableString.valueOf(
            context.getString(R.string.point_reward_thank_you_message)
        ).also {
            viewModel.statusMessageText.set(SpannableString.valueOf(it))
        }

        alreadyLottery.set(true)
    }

    /**
     * Winning outcome: same layout as the loss case, but the number is lotteryPoint plus
     * lotteryReadCount, each taken as 0 when null, so 100 and 20 give "120".
     */
    private fun applyWinningState(
        viewModel: PointRewardViewModel,
        context: Context,
        pointReward: PointReward?
    ) {
        pointReward ?: return
        val orangeSpanColor =
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.point_reward_orange))

        val point =
            String.format("%,3d", (pointReward.lotteryPoint ?: 0) + (pointReward.lotteryReadCount ?: 0))


        topicBg.set(R.drawable.pointreward_topic_already_read_banner)

        // after lottery
        SpannableString.valueOf(
            context.getString(
                R.string.point_reward_topic_after_lottery,
                point
            )
        ).apply {
            // point may contain grouping separators or padding, so the span follows the formatted
            // length; for "1,020" the end is 5+3+1=9, covering characters 3 to 8.
            setSpan(orangeSpanColor, 3, point.length + 3 + 1, 0)
        }.also {
            viewModel.topicSecondRowText.set(SpannableString.valueOf(it))
        }

        SpannableString.valueOf(
            SpannableString.valueOf(
                context.getString(
                    R.string.point_reward_detail_after_lottery,
                    point
                )
            )
        ).apply {
            setSpan(orangeSpanColor, 3, point.length + 3 + 1, 0)
        }.also {
            viewModel.statusGetText.set(SpannableString.valueOf(it))
        }

        SpannableString.valueOf(
            context.getString(R.string.point_reward_thank_you_message)
        ).also {
            viewModel.statusMessageText.set(SpannableString.valueOf(it))
        }

        alreadyLottery.set(true)
    }

    /**
     * Replaces the points and status texts with the close-entry and next-message resources and
     * sets closeEntry, leaving the topic and button as set earlier.
     */
    private fun applyCloseEntry(
        viewModel: PointRewardViewModel,
        context: Context
    ) {
        SpannableString.valueOf(
            context.getString(R.string.point_reward_close_entry)
        ).also {
            viewModel.statusGetText.set(SpannableString.valueOf(it))
        }
        SpannableString.valueOf(context.getString(R.string.point_reward_next_message)).also {
            viewModel.statusMessageText.set(SpannableString.valueOf(it))
        }

        closeEntry.set(true)
    }

    /**
     * Builds a ClickLog with only a location, adds one target and sends it through the shared
     * NewspassLogger instance.
     */
    private fun sendClickLog(screenLocation: String, target: String) {
        val l = ClickLog(
            location = screenLocation
        )

        l.addTarget(target)
        NewspassLogger.sharedInstance().send(l)
    }
}
