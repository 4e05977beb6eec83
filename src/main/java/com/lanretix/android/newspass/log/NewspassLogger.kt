/*
 * Holds log events until Puree is configured, then hands them to Puree. Puree serializes each
 * event to JSON with Gson and routes it by class to one of two buffered Kinesis outputs. Callers
 * get the single shared instance through sharedInstance(), must call initPuree once with a Context
 * and AWS credentials, and may call send at any time. Events sent before initPuree wait in
 * pendingLogs and are replayed in arrival order during initPuree. The companion builds the
 * configuration: one output batches up to 100 records for most event classes, and a second batches
 * up to 500 for ArticleImpressionLog, both flushing every 3000 ms.
 */
package com.lanretix.android.newspass.log

import android.content.Context

import com.amazonaws.auth.AWSCredentials
import com.cookpad.puree.Puree
import com.cookpad.puree.PureeConfiguration
import com.cookpad.puree.outputs.PureeOutput
import com.lanretix.android.newspass.log.event.AdClickLog
import com.lanretix.android.newspass.log.event.AdFeedbackClickLog
import com.lanretix.android.newspass.log.event.AdImpressionLog
import com.lanretix.android.newspass.log.event.AdImpressionNullLog
import com.lanretix.android.newspass.log.event.AppBackgroundLog
import com.lanretix.android.newspass.log.event.AppForegroundLog
import com.lanretix.android.newspass.log.event.AppLaunchLog
import com.lanretix.android.newspass.log.event.AppShortCutLog
import com.lanretix.android.newspass.log.event.ArticleClickLog
import com.lanretix.android.newspass.log.event.ArticleImpressionLog
import com.lanretix.android.newspass.log.event.ArticleReadLog
import com.lanretix.android.newspass.log.event.ArticleSearchLog
import com.lanretix.android.newspass.log.event.ArticleShareLog
import com.lanretix.android.newspass.log.event.CarouselImpressionLog
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.log.event.CouponClickLog
import com.lanretix.android.newspass.log.event.CouponImpressionLog
import com.lanretix.android.newspass.log.event.DeleteLog
import com.lanretix.android.newspass.log.event.DeviceTokenLog
import com.lanretix.android.newspass.log.event.ErrorLog
import com.lanretix.android.newspass.log.event.FeatureClickLog
import com.lanretix.android.newspass.log.event.FeatureImpressionLog
import com.lanretix.android.newspass.log.event.FeatureLog
import com.lanretix.android.newspass.log.event.FeedClickLog
import com.lanretix.android.newspass.log.event.FeedImpressionLog
import com.lanretix.android.newspass.log.event.FeedbackClickLog
import com.lanretix.android.newspass.log.event.FeedbackImpressionLog
import com.lanretix.android.newspass.log.event.FeedbackItemClickLog
import com.lanretix.android.newspass.log.event.ImpressionLog
import com.lanretix.android.newspass.log.event.MultipleArticlesLpLog
import com.lanretix.android.newspass.log.event.NativeAdReadLog
import com.lanretix.android.newspass.log.event.NoticeClickLog
import com.lanretix.android.newspass.log.event.NoticeImpressionLog
import com.lanretix.android.newspass.log.event.NotifyLog
import com.lanretix.android.newspass.log.event.PointRewardImpressionLog
import com.lanretix.android.newspass.log.event.PushOpenLog
import com.lanretix.android.newspass.log.event.RendererLog
import com.lanretix.android.newspass.log.event.RewardReadLog
import com.lanretix.android.newspass.log.event.SnsEndpointLog
import com.lanretix.android.newspass.log.event.SwipeBackLog
import com.lanretix.android.newspass.log.event.TabReadLog
import com.lanretix.android.newspass.log.event.TabSwipeLog
import com.lanretix.android.newspass.log.event.VideoFullscreenLog
import com.lanretix.android.newspass.log.event.VideoImpressionLog
import com.lanretix.android.newspass.log.event.VideoMuteLog
import com.lanretix.android.newspass.log.event.VideoStartedLog
import com.lanretix.android.newspass.log.event.VideoStoppedLog
import com.lanretix.android.newspass.log.event.ViewLog
import com.lanretix.android.newspass.log.event.WebViewCellClick
import com.lanretix.android.newspass.log.event.WebViewCellImpression
import com.lanretix.android.newspass.log.event.WidgetClickLog
import com.lanretix.android.newspass.log.event.WidgetImpressionLog
import com.lanretix.android.newspass.util.TaskUtil

import java.util.ArrayList
import java.util.concurrent.Executors

import kotlin.jvm.JvmStatic

/******************************************************************************
 * kinesisストリーミングサービスにログを送信するロガー
 *
 * 1. Initialize.
 * NewspassLogger.sharedInstance().initPuree(context, credentials)
 *
 * 2. Send Log object.
 * val item = ArticleClickLog()
 * ...
 * NewspassLogger.sharedInstance().send(item)
 */
class NewspassLogger {

    /**
     * Set by initPuree. While it is false, send queues the event instead of calling Puree, which
     * has no configuration yet.
     */
    private var initialized = false
    /**
     * Events queued before initialization, kept in send order. The list is replaced with an empty
     * one after the replay, so none of them is sent twice.
     */
    private var pendingLogs: MutableList<Puree> = ArrayList<Puree>()

    /**
     * Configures Puree with the Kinesis outputs, then drains the queue. Setting initialized before
     * the loop is required: each replayed send then goes to TaskUtil instead of being appended
     * back into pendingLogs while that list is being iterated, which would throw
     * ConcurrentModificationException.
     */
    fun initPuree(context: Context, credentials: AWSCredentials) {
        val configuration = buildConfiguration(context, credentials)
        Puree.initialize(configuration)

        initialized = true
        for (log in pendingLogs) {
            send(log)
        }
        pendingLogs = ArrayList<Puree>()
    }

    /**
     * Entry point for every event. After initialization, the Puree.send call is handed to
     * TaskUtil.execute rather than made inline. Before initialization, the event is only stored,
     * and it goes out when initPuree runs.
     */
    fun send(log: Puree) {
        if (initialized) {
            TaskUtil.execute { sendToPuree(log) }
        } else {
            pendingLogs.add(log)
        }
    }


    companion object {
        /**
         * The single instance, created together with the companion; sharedInstance returns it.
         */
        private val sharedLogger = NewspassLogger()

        private fun sendToPuree(log: Puree) {
            Puree.send(log)
        }

        /**
         * Maps each event class to the output that receives it. Each output is created once per
         * configuration and shared by every class registered to it, so events of different classes
         * land in the same buffer and batch. ArticleImpressionLog alone uses the 500-record
         * output; every other class listed here uses the 100-record one.
         */
        private fun registerEvents(context: Context,
                                   builder: PureeConfiguration.Builder,
                                   credentials: AWSCredentials): PureeConfiguration.Builder {
            val output = createKinesisOutput(context, credentials)
            val largeOutput = createLargeKinesisOutput(context, credentials)

            return builder
                .register(ArticleClickLog::class.java, output)
                .register(ArticleImpressionLog::class.java, largeOutput) // 大きめの出力
                .register(NoticeClickLog::class.java, output)
                .register(NoticeImpressionLog::class.java, output)
                .register(NotifyLog::class.java, output)
                .register(AppBackgroundLog::class.java, output)
                .register(AppForegroundLog::class.java, output)
                .register(AppLaunchLog::class.java, output)
                .register(ArticleReadLog::class.java, output)
                .register(ArticleShareLog::class.java, output)
                .register(PushOpenLog::class.java, output)
                .register(TabReadLog::class.java, output)
                .register(TabSwipeLog::class.java, output)
                .register(ClickLog::class.java, output)
                .register(DeleteLog::class.java, output)
                .register(ViewLog::class.java, output)
                .register(ArticleSearchLog::class.java, output)
                .register(AdImpressionLog::class.java, output)
                .register(AdClickLog::class.java, output)
                .register(VideoImpressionLog::class.java, output)
                .register(VideoStartedLog::class.java, output)
                .register(RewardReadLog::class.java, output)
                .register(NativeAdReadLog::class.java, output)
                .register(SnsEndpointLog::class.java, output)
                .register(DeviceTokenLog::class.java, output)
                .register(PointRewardImpressionLog::class.java, output)
                .register(ErrorLog::class.java, output)
                .register(MultipleArticlesLpLog::class.java, output)
                .register(SwipeBackLog::class.java, output)
                .register(FeatureImpressionLog::class.java, output)
                .register(FeatureLog::class.java, output)
                .register(FeatureClickLog::class.java, output)
                .register(WidgetImpressionLog::class.java, output)
                .register(WidgetClickLog::class.java, output)
                .register(AppShortCutLog::class.java, output)
                .register(VideoStoppedLog::class.java, output)
                .register(VideoMuteLog::class.java, output)
                .register(VideoFullscreenLog::class.java, output)
                .register(RendererLog::class.java, output)
                .register(FeedbackClickLog::class.java, output)
                .register(FeedbackItemClickLog::class.java, output)
                .register(FeedbackImpressionLog::class.java, output)
                .register(ImpressionLog::class.java, output)
                .register(CouponImpressionLog::class.java, output)
                .register(CouponClickLog::class.java, output)
                .register(FeedClickLog::class.java, output)
                .register(FeedImpressionLog::class.java, output)
                .register(AdImpressionNullLog::class.java, output)
                .register(CarouselImpressionLog::class.java, output)
                .register(AdFeedbackClickLog::class.java, output)
                .register(WebViewCellClick::class.java, output)
                .register(WebViewCellImpression::class.java, output)
        }

        @JvmStatic
        fun sharedInstance(): NewspassLogger {
            return sharedLogger
        }

        private fun buildConfiguration(context: Context,
                                       credentials: AWSCredentials): PureeConfiguration {
            // The Gson serializer turns each event into the JSON string that the outputs receive.
            // The single-thread scheduled pool is the executor handed to Puree.
            val builder = PureeConfiguration.Builder(context)
                .pureeSerializer(PureeGsonSerializer())
                .executor(Executors.newScheduledThreadPool(1))

            return registerEvents(context, builder, credentials).build()
        }

        /**
         * Default output. It batches up to 100 serialized events per Kinesis request, because
         * bufferSize becomes logsPerRequest in OutBufferedKinesis.configure. It flushes every 3000
         * ms, and events pass through DuplicationFilter and AddUserIDFilter first.
         */
        private fun createKinesisOutput(context: Context, credentials: AWSCredentials): PureeOutput {
            return OutBufferedKinesis(
                appContext = context,
                bufferSize = 100,
                flushInterval = 3000,
                credentials = credentials
            ).withFilters(DuplicationFilter(), AddUserIDFilter(context))
        }

        /**
         * Same as createKinesisOutput except that it allows up to 500 events per request, which is
         * also the Kinesis PutRecords per-request record limit. For example, 1,000 waiting
         * impressions fit in 2 requests of 500 rather than 10 of 100.
         */
        private fun createLargeKinesisOutput(context: Context, credentials: AWSCredentials): PureeOutput {
            return OutBufferedKinesis(
                appContext = context,
                bufferSize = 500,
                flushInterval = 3000,
                credentials = credentials
            ).withFilters(DuplicationFilter(), AddUserIDFilter(context))
        }
    }
}
