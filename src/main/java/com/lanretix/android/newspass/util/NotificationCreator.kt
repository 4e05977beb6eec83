/*
 * Turns a Firebase Cloud Messaging data message into a posted system notification. create parses
 * the "notification" and "log" JSON fields into a NotificationInfo and a PayloadLog. It then
 * builds a MainActivity PendingIntent with a parent back stack and sets up a NotificationCompat
 * builder. Based on the channel id and API level, it hands off to one of three layout builders,
 * which fetch images with blocking Picasso calls and post through showNotification.
 * showNotification replaces any notification with the same id, sends a local broadcast and sets
 * the launcher badge. The article path may also open a lock-screen activity afterwards.
 */
package com.lanretix.android.newspass.util

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.os.Build
import android.view.View
import android.widget.RemoteViews

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.activity.LockScreenNotificationActivity
import com.lanretix.android.newspass.activity.MainActivity
import com.lanretix.android.newspass.model.NotificationArticle
import com.lanretix.android.newspass.model.NotificationInfo
import com.lanretix.android.newspass.model.PayloadLog
import com.lanretix.android.newspass.model.PayloadNotificationInfo
import com.lanretix.android.newspass.service.NewspassFCMListenerService

import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import me.leolin.shortcutbadger.ShortcutBadger

import timber.log.Timber

/**
 * Holds no state besides the Context, so separate calls never share data through fields.
 */
class NotificationCreator(val context: Context) {
    companion object {
        /**
         * Intent extra keys shared with MainActivity and LockScreenNotificationActivity, which
         * must read the same strings.
         */
        const val PUSH_PAYLOAD_NOTIFICATION_INFO = "push_payload_notification_info"
        const val PUSH_PAYLOAD_DATA = "push_payload_data"
        const val PUSH_PAYLOAD_URL = "push_payload_url"
        const val PUSH_PAYLOAD_LP_URL = "push_payload_lp_url"
    }

    /**
     * With no articles, falls back to one article made from lead and imageUrl. zip keeps only as
     * many slots as there are articles, capped at three: five articles fill left, center and
     * right, while one article fills only the left slot.
     */
    private fun buildArticleNotification(data: PayloadLog, info: NotificationInfo, builder: NotificationCompat.Builder) {
        val articles = info.articles?.takeIf { it.isNotEmpty() } ?: listOf(NotificationArticle(info.lead, info.imageUrl))
        val receivedAt = buildTimeLabel()
        // The collapsed view is attached before any image loads, so the notification has a layout
        // even if every bitmap fails.
        val classicTimetableView = RemoteViews(context.packageName, R.layout.notification_timetable).also {
            it.setTextViewText(R.id.notificationTitleReceivedAt, receivedAt)
            it.setTextViewText(R.id.articleMessage, "${info.message}\n${articles.first().title}")
        }

        val timetableView = RemoteViews(context.packageName, R.layout.notification_timetable_expand).also {
            it.setTextViewText(R.id.timetableTitle, info.message)
            it.setTextViewText(R.id.notificationTitleReceivedAt, receivedAt)
        }
        builder
            .setCustomContentView(classicTimetableView)
            .setCustomHeadsUpContentView(classicTimetableView)

        listOf(
            R.id.leftArticleMessage to R.id.leftArticleImage,
            R.id.centerArticleMessage to R.id.centerArticleImage,
            R.id.rightArticleMessage to R.id.rightArticleImage
        ).zip(articles).forEach { (ids, article) ->
            val (messageId, imageId) = ids
            timetableView.setTextViewText(messageId, article.title)

            // A failed image skips only the rest of this article's steps. The title set just above
            // stays in the expanded view.
            val bitmap = loadBitmap(article.imageUrl) ?: return@forEach
            // Only the first (left) article's image also goes into the collapsed view, which is
            // then set on the builder again.
            if (imageId == R.id.leftArticleImage) {
                classicTimetableView.setImageViewBitmap(R.id.articleImage, bitmap)
                builder
                    .setCustomContentView(classicTimetableView)
                    .setCustomHeadsUpContentView(classicTimetableView)
            }
            timetableView.setImageViewBitmap(imageId, bitmap)

            // The expanded view is attached only when the payload itself had articles and at least
            // one image loaded. The single-article fallback never gets one.
            if (!info.articles.isNullOrEmpty())
                builder.setCustomBigContentView(timetableView)
        }

        // The notification is posted before any lock-screen popup is considered.
        showNotification(info.id, builder)

        // ポップアップ推奨機能設定
        if (
                Environment.Flag.POPUP_PUSH.check(context) &&
                Environment.Flag.POPUP_PUSH_SETTING.check(context, true)
        )
            // Runs only when both popup flags pass.
            launchLockScreenActivity(data, info)
    }

    private fun buildEmergencyNotification(info: NotificationInfo, builder: NotificationCompat.Builder) {
        // With an empty lead nothing is posted at all, so no broadcast and no badge update happen.
        if (info.lead.isEmpty()) {
            return
        }
        val remoteViews = RemoteViews(context.packageName, R.layout.notification_emergency).also {
            it.setTextViewText(R.id.articleMessage, info.lead)
            it.setTextViewText(R.id.notificationTitleReceivedAt, buildTimeLabel())
        }
        builder
            .setCustomContentView(remoteViews)
            .setCustomHeadsUpContentView(remoteViews)

        // The image is optional. The view is made VISIBLE only once a bitmap has loaded.
        loadBitmap(info.imageUrl)?.let {
            remoteViews.setImageViewBitmap(R.id.articleImage, it)
            remoteViews.setViewVisibility(R.id.articleImage, View.VISIBLE)
            builder
                .setCustomContentView(remoteViews)
                .setCustomHeadsUpContentView(remoteViews)
        }

        showNotification(info.id, builder)
    }

    /**
     * Reached only from create's SDK_INT >= S branches.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    private fun buildBigPictureNotification(info: NotificationInfo, builder: NotificationCompat.Builder){
        // Uses the same fallback to lead and imageUrl as the article path.
        val articles = info.articles?.takeIf { it.isNotEmpty() } ?: listOf(NotificationArticle(info.lead, info.imageUrl))
        builder.setContentText(articles.first().title)
        val bitmap = loadBitmap(if(articles.isNullOrEmpty()) info.imageUrl else articles.first().imageUrl)
        // The large icon is a centered square crop, and a failed load leaves it null. Passing null
        // to bigLargeIcon hides that icon while the notification is expanded.
        builder.setLargeIcon(bitmap.cropToSquare())
        builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(null as Bitmap?))
        showNotification(info.id, builder)
    }

    /**
     * Only the first true flag counts, and null counts as false. For example, sound=true and
     * vibrate=true give DEFAULT_SOUND alone.
     */
    private fun getDefaults(payload: PayloadNotificationInfo): Int =
        when {
            payload.sound == true -> Notification.DEFAULT_SOUND
            payload.vibrate == true -> Notification.DEFAULT_VIBRATE
            payload.light == true -> Notification.DEFAULT_LIGHTS
            else -> 0
        }

    /**
     * Null or unknown strings fall back to public visibility.
     */
    private fun toVisibility(visibility: String?): Int =
        when (visibility) {
            "PRIVATE" -> Notification.VISIBILITY_PRIVATE
            "SECRET" -> Notification.VISIBILITY_SECRET
            else -> Notification.VISIBILITY_PUBLIC
        }

    /**
     * Null or unknown strings fall back to the default priority.
     */
    private fun toPriority(priority: String?): Int =
        when (priority) {
            "MIN" -> Notification.PRIORITY_MIN
            "LOW" -> Notification.PRIORITY_LOW
            "HIGH" -> Notification.PRIORITY_HIGH
            "MAX" -> Notification.PRIORITY_MAX
            else -> Notification.PRIORITY_DEFAULT
        }

    /**
     * Returns null, and so drops the message, when the "notification" field is missing, empty or
     * not valid JSON. A bad "log" field only resets to an empty PayloadLog.
     */
    private fun parsePayload(data: Map<String, String>): Pair<PayloadNotificationInfo, PayloadLog>? {
        var payloadLog = PayloadLog()
        Timber.d("Bundle: %s", data)
        val gson = Gson()

        val notification = data["notification"] ?: ""
        val log = data["log"] ?: ""

        if (notification.isEmpty()) {
            return null
        }
        val payloadNotification: PayloadNotificationInfo = try {
            gson.fromJson(notification, PayloadNotificationInfo::class.java)
        } catch (e: JsonSyntaxException) {
            return null
        } catch (e: NullPointerException) {
            return null
        }

        if (log.isNotEmpty()) {
            payloadLog = try {
                gson.fromJson(log, PayloadLog::class.java)
            } catch (e: JsonSyntaxException) {
                PayloadLog()
            }
        }
        return Pair(payloadNotification, payloadLog)
    }

    /**
     * sendBroadcastSync runs the registered receivers before returning.
     */
    private fun sendPushReceivedBroadcast() {
        val intent = Intent().apply {
            action = "push_received"
        }
        LocalBroadcastManager.getInstance(context).sendBroadcastSync(intent)
    }

    /**
     * Cancelling first removes any notification already shown under this id. The badge count is
     * always set to 1, however many notifications are shown.
     */
    private fun showNotification(id: Int, builder: NotificationCompat.Builder) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(id)
        notificationManager.notify(id, builder.build())
        sendPushReceivedBroadcast()
        ShortcutBadger.applyCount(context, 1)
    }

    /**
     * Does nothing when articles is null, but an empty list passes this check.
     */
    private fun launchLockScreenActivity(data: PayloadLog, info: NotificationInfo) {
        if (info.articles == null) {
            return
        }

        val intent = Intent(context, LockScreenNotificationActivity::class.java)
            .putExtra(PUSH_PAYLOAD_DATA, data)
            .putExtra(PUSH_PAYLOAD_NOTIFICATION_INFO, info)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        // ロック解除中　：　何もしない
        if (!KeyguardManagerUtil.isScreenLocked(context)){
            // When the device is unlocked, nothing is launched.
            return
        }

        // ロック中
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Failures to send are only printed. Request code 0 with FLAG_UPDATE_CURRENT means every
        // launch reuses one PendingIntent slot carrying the latest extras.
        try {
            pendingIntent.send()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * A missing id defaults to 1. Because the channel id is the id as text, the id alone chooses
     * the path: an id equal to EMERGENCY.ordinal takes the emergency path on older APIs. On S and
     * later both branches use the big-picture builder.
     */
    fun create(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        val (payloadNotification, payloadLog) = parsePayload(data) ?: return

        val info = NotificationInfo(
            id = payloadNotification.id ?: 1,
            message = payloadNotification.message ?: "",
            lead = payloadNotification.lead ?: "",
            imageUrl = payloadNotification.imageUrl,
            url = data["url"] ?: "",
            lpUrl = try {
                // lp_url arrives URL-encoded. A missing value becomes an empty string, and an
                // encoding error is recorded to Crashlytics and also yields an empty string.
                URLDecoder.decode(data["lp_url"] ?: "", "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                ""
            },
            articles = payloadNotification.articles
        )

        val intent = Intent(context, MainActivity::class.java)
            .putExtra(PUSH_PAYLOAD_DATA, payloadLog)
            .putExtra(PUSH_PAYLOAD_URL, info.url)
            .putExtra(PUSH_PAYLOAD_LP_URL, info.lpUrl)

        // addParentStack adds the parent activities declared in the manifest, so Back from
        // MainActivity follows that chain.
        val stackBuilder = TaskStackBuilder.create(context)
            .addParentStack(MainActivity::class.java)
            .apply {
                addNextIntent(intent)
            }
        // Using the id as request code gives each id its own PendingIntent. FLAG_CANCEL_CURRENT
        // replaces the extras of an earlier one with the same id, and a null result posts nothing.
        val pendingIntent = stackBuilder.getPendingIntent(info.id, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE) ?: return

        // The same string serves as channel id and group key.
        val channelId = info.id.toString()
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.notification)
            .setContentTitle(info.message)
            .setDefaults(getDefaults(payloadNotification))
            .setVisibility(toVisibility(payloadNotification.visibility))
            .setPriority(toPriority(payloadNotification.priority))
            .setTicker(info.lead)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setColor(ContextCompat.getColor(context, R.color.au_base))

        // Each id forms its own group and never posts a summary.
        builder
            .setGroup(channelId)
            .setGroupSummary(false)

        when (channelId) {
            NewspassFCMListenerService.ChannelType.EMERGENCY.ordinal.toString() -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    buildBigPictureNotification(info, builder)
                else
                    buildEmergencyNotification(info, builder)
            else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    buildBigPictureNotification(info, builder)
                else
                    buildArticleNotification(payloadLog, info, builder)
        }
    }
    /**
     * Center-crops to height × height: a 1200×800 bitmap becomes 800×800. A null receiver returns
     * null.
     */
    private fun Bitmap?.cropToSquare(): Bitmap? {
        this ?: return this // 引数がnullの場合
        return ThumbnailUtils.extractThumbnail(this, height, height)
    }

    /**
     * Builds a new Picasso for every call and blocks until the image loads. A null URL gives null.
     */
    private fun loadBitmap(imageUrl: String?) =
        imageUrl?.let {
            picassoNpBuilder(context).loadAndGetBitmap(it)
        }

    /**
     * Prefixes a fixed character to the current time, formatted as HH:mm.
     */
    private fun buildTimeLabel() = "\u30fb" + SimpleDateFormat("HH:mm", Locale.JAPAN).format(Date())
}
