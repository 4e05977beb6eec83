/*
 * Sets up the app process. On the main process it configures networking, logging, image loading,
 * the ad SDK and the shared ApplicationModel, and starts the other SDKs on a background task. As
 * the activity lifecycle callback, it counts started activities to derive a Status and sends
 * foreground and background session logs through SessionUtil and NewspassLogger. Resume and pause
 * events feed a BehaviorSubject that hasActiveActivity exposes. appModel has to be assigned before
 * the background SDK setup runs, because Adjust registers it as a listener.
 */
package com.lanretix.android.newspass

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.branodex.ads.sdk.android.BranodexAdsService
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.facebook.stetho.Stetho
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.lanretix.android.newspass.activity.LockScreenNotificationActivity
import com.lanretix.android.newspass.api.NewspassRestAdapter
import com.lanretix.android.newspass.db.Migration
import com.lanretix.android.newspass.lifecycle.AppLifecycle
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.AppBackgroundLog
import com.lanretix.android.newspass.log.event.AppForegroundLog
import com.lanretix.android.newspass.log.event.ErrorLog
import com.lanretix.android.newspass.log.timber.CrashReportingTree
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.util.SessionUtil
import com.lanretix.android.newspass.util.SynapseWrapper
import com.lanretix.android.newspass.util.TaskUtil
import com.lanretix.android.newspass.util.TimingLogger
import com.lanretix.android.newspass.viewmodel.ApplicationModel
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.subjects.BehaviorSubject
import java.util.Date
import me.leolin.shortcutbadger.ShortcutBadger
import timber.log.Timber
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.Support

/**
 * The four active lifecycle callbacks return early for LockScreenNotificationActivity, so that
 * screen never changes the activity count, Status, session logs, Adjust state or the
 * active-activity stream.
 */
class NewspassApplication : Application(), Application.ActivityLifecycleCallbacks {

    companion object {
        const val OVERLAY_AD_POOL_COUNT = 5
    }

    /**
     * Assigned only in the main-process branch of onCreate, so reading it in any other process
     * throws UninitializedPropertyAccessException.
     */
    lateinit var appModel: ApplicationModel

    /**
     * Created lazily by getDefaultTracker; analytics is shared with initAnalytics, and whichever
     * runs first creates the instance.
     */
    private var defaultTracker: Tracker? = null
    private var analytics: GoogleAnalytics? = null

    /**
     * Activities started and not yet stopped, excluding the lock-screen activity.
     */
    private var activityCount = 0

    /**
     * Stamped when the count falls to zero, marking the moment the app went to the background.
     */
    var lastActivated: Date? = null

    private val sessionUtil: SessionUtil = SessionUtil.sharedInstance

    /**
     * Keeps onAppResumed from firing on the first qualifying start after launch; onActivityStarted
     * clears it after its first call.
     */
    private var isFirstSessionStart = true

    /**
     * Starts at false and replays the latest value to each new subscriber.
     */
    private val activeActivitySubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    // 状態取得コード
    var campaignName: String = ""
    var status: Status = Status.FOREGROUND

    enum class Status {
        BACKGROUND,
        RETURNED_TO_FOREGROUND,
        FOREGROUND

    }

    /**
     * Return current process name or null if not able to find it
     */
    private fun getCurrentProcessName(): String? {
        val pid = android.os.Process.myPid()
        val activityManager = getSystemService(ACTIVITY_SERVICE) as? ActivityManager ?: return null
        val processes = activityManager.runningAppProcesses ?: return null

        // Returns null when no running process has this pid.
        return processes.find { it.pid == pid }?.processName
    }

    private fun setupAdjust() {
        val appToken = "YOUR_ADJUST_APP_TOKEN"
        // Develop builds report to the sandbox environment and all other builds to production.
        val environment = if (Environment.isDevelop()) AdjustConfig.ENVIRONMENT_SANDBOX else AdjustConfig.ENVIRONMENT_PRODUCTION

        // components of the app secret
        val secretId = 0L
        val secretInfo1 = 0L
        val secretInfo2 = 0L
        val secretInfo3 = 0L
        val secretInfo4 = 0L
        val config = AdjustConfig(this, appToken, environment)
        config.setAppSecret(secretId, secretInfo1, secretInfo2, secretInfo3, secretInfo4)

        // Develop builds log at INFO; other builds log only at ASSERT level.
        if (Environment.isDevelop()) {
            config.setLogLevel(LogLevel.INFO)
        } else {
            config.setLogLevel(LogLevel.ASSERT)
        }

        // appModel receives deeplink responses, so it must already be initialized when this
        // background setup runs.
        config.setOnDeeplinkResponseListener(appModel)
        Adjust.onCreate(config)
    }

    private fun setupBranodexAds() {
        // The same hosts as NewspassRestAdapter's ad host: staging for debug and develop builds
        // unless AD_HOST_PRODUCTION is set.
        val env = if ((Environment.isDebug() || Environment.isDevelop()) && !Environment.Flag.AD_HOST_PRODUCTION.check(this)) {
            BranodexAdsService.Env.Staging
        } else {
            BranodexAdsService.Env.Production
        }
        // The final argument is a new OkHttp client built from the same builder as the REST
        // adapter.
        BranodexAdsService.initialize(this, this, env, Environment.isDebug(), "newspass",
                Environment.appVersion(this), NewspassRestAdapter.defaultClientBuilder().build())
    }

    private fun setupStetho() {
        // Debugging inspection is enabled only in develop builds.
        if (!Environment.isDevelop()) {
            return
        }
        Stetho.initialize(
                Stetho.newInitializerBuilder(this)
                        .enableDumpapp(Stetho.defaultDumperPluginsProvider(this))
                        .enableWebKitInspector(Stetho.defaultInspectorModulesProvider(this))
                        .build())
    }

    private fun plantCrashReportingTree() {
        val tree = CrashReportingTree()
        Timber.plant(tree)
    }

    /**
     * Runs off the main thread from onCreate, in this order: Zendesk, analytics, Adjust, Synapse,
     * Facebook.
     */
    private fun initThirdPartySdks() {
        setupZendesk()
        initAnalytics()

        setupAdjust()
        SynapseWrapper.setupSynapse()

        FacebookSdk.sdkInitialize(applicationContext)
        AppEventsLogger.activateApp(this)
    }

    private fun setupZendesk() {
        val zendesk = Zendesk.INSTANCE
        zendesk.init(
                this,
                Environment.zendeskUrl(),
                Environment.zendeskAppID(),
                Environment.zendeskClientID()
        )
        // Support requests are made with an anonymous identity.
        val build = AnonymousIdentity.Builder().build()
        zendesk.setIdentity(build)

        val support = Support.INSTANCE
        support.init(zendesk)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed here so that secondary dex files are loadable before onCreate runs.
        MultiDex.install(this)
    }

    /**
     * Synchronized so that concurrent callers get a single cached tracker built from the analytics
     * XML configuration.
     */
    @Synchronized
    fun getDefaultTracker(): Tracker {
        var t = defaultTracker

        if (t == null) {
            if (analytics == null) {
                analytics = GoogleAnalytics.getInstance(this)
            }
            t = analytics!!.newTracker(R.xml.analytics)
            defaultTracker = t
        }
        return t
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity is LockScreenNotificationActivity) return

        // Pause and resume are paired with Adjust's session tracking and push false or true to the
        // active-activity stream.
        Adjust.onPause()
        activeActivitySubject.onNext(false)
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is LockScreenNotificationActivity) return

        Adjust.onResume()

        activeActivitySubject.onNext(true)
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity is LockScreenNotificationActivity) return

        // Example: the first visible activity takes the count from 0 to 1 and sets
        // RETURNED_TO_FOREGROUND. A second activity takes it to 2 and sets FOREGROUND only if its
        // class string contains "newspass"; otherwise Status keeps its previous value.
        activityCount++
        if (activityCount == 1) {
            status = Status.RETURNED_TO_FOREGROUND
        } else if (activityCount > 1) {
            if (activity.javaClass.toString().contains("newspass")) {
                status = Status.FOREGROUND
            }
        }

        // On a qualifying start a foreground log is sent. appModel is told about the resume only
        // after the first start.
        if (sessionUtil.shouldSendSessionLog()) {
            NewspassLogger.sharedInstance().send(AppForegroundLog())

            if (!isFirstSessionStart) {
                appModel.onAppResumed()
            }
        }
        // Cleared on every start, whether or not a session log was sent.
        isFirstSessionStart = false
        sessionUtil.onStartActivity()
        // Clears the launcher icon badge each time an activity starts.
        ShortcutBadger.removeCount(this)
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity is LockScreenNotificationActivity) return


        // Example: stopping the last visible activity takes the count from 1 to 0, sets BACKGROUND
        // and records lastActivated.
        activityCount--
        if (activityCount == 0) {
            status = Status.BACKGROUND
            lastActivated = Date()
        }
        // The stop is recorded before the check, so the background log carries the session length
        // that includes this stop.
        sessionUtil.onStopActivity()
        if (sessionUtil.shouldSendSessionLog()) {
            NewspassLogger.sharedInstance().send(AppBackgroundLog(sessionUtil.sessionTimeSec()))
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    override fun onCreate() {
        // Migration runs in every process, before the main-process check and before
        // super.onCreate.
        runDataMigration()
        // Secondary processes skip all remaining setup.
        if (isMainProcess()) {
            TimingLogger.startAll()
            super.onCreate()

            NewspassRestAdapter.setup(this)

            registerActivityLifecycleCallbacks(this)
            setupStetho()
            plantCrashReportingTree()

            // The ad SDK is ready before the first init condition starts its mediation.
            setupBranodexAds()

            // Picasso allows its singleton to be set only once, and before the first image loads,
            // so this stays out of any repeated path and out of the background setup.
            Picasso.setSingletonInstance(Picasso.Builder(this)
                    .downloader(OkHttp3Downloader(NewspassRestAdapter.defaultClientBuilder().build()))
                    .build())

            // Setup ApplicationModel
            appModel = ApplicationModel(this)

            // Third-party SDKs start on a background task so they do not delay the first screen.
            // Adjust's setup reads appModel.
            TaskUtil.execute { initThirdPartySdks() }

            // Runs on the main thread while the background SDK setup may still be in progress.
            appModel.init()

            TimingLogger.log(TimingLogger.TIMING.APPLICATION_CREATED)

            setupRxErrorHandler()

            // The observer receives the shared recall-notice LiveData, so values posted to it
            // reach AppLifecycle.
            ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycle(isRecallNoticeAPI()))
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        // Relies on appModel having been assigned in the main process.
        appModel.terminate()
    }

    /**
     * A null process name never equals the package name, so an unknown process counts as
     * secondary.
     */
    private fun isMainProcess() = this.packageName == getCurrentProcessName()

    private fun runDataMigration() {
        Migration.doMigration(this)
    }

    /**
     * RxJava で配送できなかった例外 (UndeliverableException の場合はその原因) をエラーログとして送信する。
     */
    private fun setupRxErrorHandler() {
        RxJavaPlugins.setErrorHandler { throwable ->
            var e: Throwable? = throwable
            if (e is UndeliverableException) {
                // The wrapper is dropped so that the log carries the original cause's message,
                // which may be null.
                e = e.cause
            }

            // Every undeliverable error is reported under the same source and error code; only the
            // message varies.
            val errorLog = ErrorLog("newspass", ErrorLog.ErrorCode.UNDELIVERABLE_EXCEPTION.toString())
            errorLog.errorMessage = e?.message

            NewspassLogger.sharedInstance().send(errorLog)
        }
    }

    /**
     * GoogleAnalytics のインスタンスを初期化する
     */
    private fun initAnalytics() {
        // The instance created here is the one getDefaultTracker reuses.
        if (analytics == null) {
            analytics = GoogleAnalytics.getInstance(this)
        }
    }

    /**
     * Created on first access; each call to isRecallNoticeAPI returns this same instance.
     */
    private val recallNoticeLiveData by lazy { MutableLiveData<Boolean>() }

    fun isRecallNoticeAPI(): MutableLiveData<Boolean> = recallNoticeLiveData

    /**
     * Exposes the subject as an Observable, so callers can subscribe but cannot push values.
     */
    fun hasActiveActivity(): Observable<Boolean> = activeActivitySubject
}
