/*
 * Acts as the single entry point of an ad SDK. It sets up delivery settings and third-party SDKs,
 * fetches ad lists from a delivery server, keeps pools of ready ads and sends tracking logs.
 * initialize must run first: it stores the server URL, HTTP client and header values and marks the
 * service ready, and most public calls throw until then. getV3AdStub and the overlay stub getters
 * make a blocking request, fill per-frame pools and return stubs whose ad is chosen on first read
 * by comparing the scores at the heads of the feed, carousel and SSP bid pools. SSP pools are
 * filled by mediation coroutines on the main thread that bid each ad unit in turn, and the poll
 * listener given to each pool starts them again. Log and feedback requests run on two background
 * handler threads; log requests are retried with backoff, and impression and click URLs are
 * deduplicated.
 */
package com.branodex.ads.sdk.android

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.criteo.publisher.Criteo
import com.criteo.publisher.CriteoInitException
import com.criteo.publisher.model.AdSize
import com.criteo.publisher.model.BannerAdUnit
import com.five_corp.ad.FiveAd
import com.five_corp.ad.FiveAdConfig
import com.lanretix.android.newspass.util.Environment
import java.io.IOException
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * There is one process-wide instance, so every pool, URL set, flag and handler below is shared by
 * all callers. The lateinit fields stay unusable until initialize has run.
 */
@Suppress("TooManyFunctions")
object BranodexAdsService : CoroutineScope {
    /**
     * Chooses which delivery host initialize falls back to when no server override is present.
     */
    enum class Env {
        Staging,
        Qa,
        Production,
    }

    /**
     * Holds wall-clock milliseconds taken just before the provider bid starts and when its
     * callback fires. endTime - startTime gives the bid latency, so 1000 and 1250 mean 250 ms.
     */
    data class V3SspBidResponse(val startTime: Long, val endTime: Long, val result: SspAdProvider.BidResult)

    /**
     * Every launch in this object runs on the Android main thread. The context holds no Job, so
     * launched coroutines share no parent that could cancel them together.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    /*****************************
     * Properties
     *****************************/
    private lateinit var url: String
    /**
     * Set from initialize. It gates debugLog and is passed on to the Pangle app id lookup and the
     * Pangle config.
     */
    private var debugMode: Boolean = false
    /**
     * Becomes true in initialize before any SDK setup. checkInitialized reads it and throws while
     * it is false.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * A dedicated looper thread, started when the object is first touched, runs log requests one
     * after another. A retry sleeps on this thread, so later log requests wait behind it.
     */
    private val logHandler: Handler = run {
        val handlerThread = HandlerThread("BranodexAdsServiceLogWorker").apply { start() }
        Handler(handlerThread.looper)
    }
    /**
     * Feedback requests get their own looper thread, so they are not queued behind log retries
     * sleeping on the log thread.
     */
    private val feedbackHandler: Handler = run {
        val handlerThread = HandlerThread("BranodexAdsServiceFeedbackWorker").apply { start() }
        Handler(handlerThread.looper)
    }

    // We must keep impression url and click url in order to prevent duplication.
    private val impressionLogUrls: MutableSet<String> = linkedSetOf()
    private val clickLogUrls: MutableSet<String> = linkedSetOf()
    private val carouselImpressionUrls: MutableSet<String> = linkedSetOf()

    /**
     * Sent as the x-media-id header and used to look up the Five app id. Reading it before
     * initialize throws UninitializedPropertyAccessException.
     */
    private lateinit var mediaId: String

    private lateinit var appVersion: String

    /**
     * Every request here is a blocking execute() on this client, so the request methods must not
     * be called on the main thread.
     */
    private lateinit var okHttpClient: OkHttpClient
    internal val json by lazy {
        Json {
            encodeDefaults = false // ここをtrueにすると、nullやデフォルト値がセットされているフィールドもJSON化される
        }
    }

    /**
     * Assigned as the last step of initialize and read by currentNetworkType for the network query
     * parameter.
     */
    private lateinit var networkCapabilities: NetworkCapabilities

    /**
     * Corner choice passed to the SSP provider factory. loadPool maps an ordinal back to it: 0 is
     * LEFT_TOP and 1 is RIGHT_TOP.
     */
    enum class IMarkPlacement { LEFT_TOP, RIGHT_TOP }

    /*****************************
     * v3 SSP Mediation
     *****************************/
    private lateinit var acceptableSsps: List<SspType>

    /**
     * These SSP types go into x-acceptable-ssps when a request is marked as a banner request;
     * acceptableSsps is sent otherwise.
     */
    private lateinit var acceptableOverlaySsps: List<SspType>

    /**
     * Target size for bidPool. startMediation does nothing once bidPool holds this many ads, and 0
     * disables it because any size is at least 0.
     */
    internal var mediationPoolCount: Int = 0

    /**
     * Turns the callback bid into a suspend call that resolves to the result plus timestamps. The
     * provider must call back exactly once. With no call, the coroutine stays suspended and the
     * caller's running flag is never cleared; a second call makes resume throw.
     */
    suspend fun SspAdProvider.bid(
        adUnitId: String,
        ssp: BranodexAdsResponse.Ssp,
    ): V3SspBidResponse {
        return suspendCoroutine { cont ->
            val startTime = System.currentTimeMillis()
            this@bid.bid(adUnitId, ssp) { result ->
                cont.resume(V3SspBidResponse(startTime, System.currentTimeMillis(), result))
            }
        }
    }

    /*****************************
     * Ad Units
     *****************************/
    internal var adUnits: List<BranodexAdsResponse.Ssp> = emptyList()

    /**
     * Width in dp used for Criteo banner sizes. The value 360 stays unless initCriteo receives or
     * computes another.
     */
    internal var screenWidth = 360

    /*****************************
     * Feed/Carousel
     *****************************/
    internal var feedPools: MutableMap<String, AdPool> = mutableMapOf()
    /**
     * Both maps are keyed by frame id. getV3AdStub fills them, the list stubs read them lazily,
     * and initializeV3Mediation replaces them with empty maps.
     */
    internal var carouselPools: MutableMap<String, AdPool> = mutableMapOf()

    /*****************************
     * SSP Feed
     *****************************/
    internal var mediationRunning = AtomicBoolean(false)
    /**
     * Starts as a pool with a no-op listener. initializeV3Mediation swaps in one whose poll
     * listener restarts startMediation.
     */
    internal var bidPool: AdPool = AdPool(pollListener = { _, _ -> })

    /*****************************
     * SSP Overlay
     *****************************/
    internal var overlayAdUnits: List<BranodexAdsResponse.Ssp> = emptyList()
    internal var overlayMediationRunning = AtomicBoolean(false)
    /**
     * Replaced in initV3OverlayPool by a pool whose poll listener restarts startOverlayMediation.
     */
    internal var overlayBidPool: AdPool = AdPool(pollListener = { _, _ -> })

    /*****************************
     * SspNoRevenueShare Overlay
     *****************************/
    internal var noRevenueShareAdUnits: List<BranodexAdsResponse.Ssp> = emptyList()
    internal var noRevenueShareMediationRunning = AtomicBoolean(false)
    /**
     * Replaced in initV3NoRevenueSharePool by a pool whose poll listener restarts
     * startOverlayNoRevenueShareMediation.
     */
    internal var noRevenueSharePool: AdPool = AdPool(pollListener = { _, _ -> })

    /*********************
     * Criteo
     ******************/
    internal var criteoHeight: Int = 102

    /**********************
     * private
     ***********************/
    private const val TAG = "BranodexAdsService"

    /**
     * Runs on the log thread. A 2xx response ends the attempt, while a non-2xx status or an
     * IOException falls through to the retry step. Other exceptions are not caught here.
     */
    private fun executeLogRequest(url: String, isBannerAd: Boolean, retryCount: Int) {
        try {
            okHttpClient.newCall(
                applyHeaders(Request.Builder().get().url(url), isBannerAd).build(),
            ).execute().use { response ->
                if (response.isSuccessful) {
                    debugLog(TAG, "successfully logged")
                    return
                } else {
                    Log.w(TAG, "logging failed. status code: ${response.code}")
                }
            }
        } catch (e: IOException) {
            Log.w(TAG, "logging failed.", e)
        }

        // retryCount counts earlier retries, so a URL is tried at most four times: the first call
        // plus retries 1 to 3.
        if (retryCount >= 3) return
        // Backoff doubles per retry, waiting 1000, 2000 and 4000 ms before retries 1, 2 and 3. The
        // sleep blocks the log thread, and the retry is then queued at the back of its queue.
        Thread.sleep((1000 * 2.0.pow(retryCount)).toLong())
        postLogRequest(url, retryCount + 1, isBannerAd)
    }

    /**
     * Queues a log request on the log thread and returns at once. isBannerAd only chooses which
     * SSP list goes into the x-acceptable-ssps header.
     */
    private fun postLogRequest(url: String, retryCount: Int = 0, isBannerAd: Boolean = false) {
        logHandler.post { executeLogRequest(url, isBannerAd, retryCount) }
    }

    private fun BranodexAdsResponse.Ssp.isBannerSsp(): Boolean = format == BranodexAdsResponse.Ssp.Format.banner

    /**
     * Sends the SSP's request log URL unchanged. createAdProvides calls this for every ad unit it
     * tries, before a provider is built.
     */
    internal fun sendBidLog(ssp: BranodexAdsResponse.Ssp) {
        checkInitialized()
        debugLog(TAG, "start to send request sendLogRequest. ssp: $ssp")
        postLogRequest(ssp.requestLogUrl, 0, ssp.isBannerSsp())
    }

    // The providers' request listener: a request log under a fresh request id.
    internal fun sendRequestLog(ssp: BranodexAdsResponse.Ssp) = sendRequestLog(ssp, UUID.randomUUID().toString())

    /**
     * {REQUEST_ID} gets the given id, and {IMP_ID}, {FRAME_ID} and {TAB_FRAME_ID} are blanked.
     * replace only touches exact, case-sensitive matches, so a template without a placeholder
     * passes through unchanged.
     */
    internal fun sendRequestLog(ssp: BranodexAdsResponse.Ssp, requestId: String) {
        checkInitialized()
        val requestUrl = ssp.requestLogUrl
            .replace("{REQUEST_ID}", requestId, false)
            .replace("{IMP_ID}","", false)
            .replace("{FRAME_ID}","", false)
            .replace("{TAB_FRAME_ID}","", false)
        debugLog(TAG, "requestUrl: $requestUrl")
        postLogRequest(requestUrl, 0, ssp.isBannerSsp())
    }

    /**
     * Sends nothing when the SSP has no response log URL. {OK} gets result.toTinyInt(), {MESSAGE}
     * gets the failure's localized message and {SDK_BID_ID} gets the sdkBidId of a successful
     * SspAd; each becomes empty when it does not apply. {RESPONSE_TIME} is the Float's toString,
     * so 1.5f gives 1.5.
     */
    internal fun sendResponseLog(
        result: SspAdProvider.BidResult,
        responseTime: Float,
        requestId: String,
        impressionId: String?
    ) {
        checkInitialized()
        result.ssp.responseLogUrl?.let {
            val responseUrl = it
                .replace("{REQUEST_ID}", requestId, false)
                .replace("{RESPONSE_TIME}", responseTime.toString(), false)
                .replace("{FRAME_ID}","", false)
                .replace("{TAB_FRAME_ID}","", false)
                .replace("{IMP_ID}", impressionId ?: "", false)
                .replace("{OK}", result.toTinyInt().toString(), false)
                .replace("{MESSAGE}", (result as? SspAdProvider.BidResult.Failure)?.throwable?.localizedMessage ?: "", false)
                .replace("{SDK_BID_ID}",(((result as? SspAdProvider.BidResult.Success)?.ad) as? Ad.SspAd)?.sdkBidId ?: "", false)
            debugLog(TAG, "responseUrl: $responseUrl")
            postLogRequest(responseUrl, 0, result.ssp.isBannerSsp())
        }
    }

    /**
     * Hashes the string's UTF-8 bytes and prints each of the 32 digest bytes as two lowercase hex
     * digits, giving 64 characters. A byte of -1 prints as ff.
     */
    internal fun String.sha256(): String {
        val encrypt = MessageDigest
            .getInstance("SHA-256")
            .digest(this.toByteArray())

        return encrypt.joinToString("") { "%02x".format(it) }
    }

    /**
     * Fills bidPool by bidding each ad unit in list order, one at a time. Three guards return
     * early: no ad units, the pool already at mediationPoolCount, or a run already in progress.
     * Only successful bids carrying an Ad.SspAd are offered to the pool; failures and other ad
     * kinds are dropped.
     */
    internal fun startMediation(
        context: Context,
        placement: IMarkPlacement = IMarkPlacement.RIGHT_TOP,
        loggedInUserId: Long,
    ) {
        if (adUnits.isEmpty()) {
            debugLog(TAG, "cancel mediation reason: ad units is empty")
            return
        }

        // The size is checked only before the run starts, so a run that begins one short of the
        // target still bids every unit. With a target of 3 and 2 pooled ads, five units can each
        // offer an ad.
        if (bidPool.size() >= mediationPoolCount) {
            debugLog(TAG, "cancel mediation reason: v3SspPool is fill")
            return
        }

        // getAndSet makes the check and the claim one atomic step, so two calls at once cannot
        // both start a run.
        if (mediationRunning.getAndSet(true)) {
            debugLog(TAG, "cancel mediation reason: mediation executing")
            return
        }

        // The coroutine runs on the main thread and suspends at each bid, so the caller returns
        // before any bid finishes.
        launch {
            try {
                // trigger SSP Ad requests
                val provideAd = createAdProvides(context, placement, loggedInUserId) { ssp -> sendBidLog(ssp) }
                // provideAd logs the bid request and returns null for an SSP type and format with
                // no provider, which skips that unit.
                adUnits.forEach { adUnit ->
                    val provider = provideAd(adUnit, adUnit.adUnitId) ?: return@forEach
                    // Only the bid result is used here; the timestamps are dropped.
                    val ad = (provider.bid(adUnit.adUnitId, adUnit).result as? SspAdProvider.BidResult.Success)?.ad
                    if (ad is Ad.SspAd) bidPool.offer(listOf(ad))
                }
            } catch (e: Throwable) {
                debugLog(TAG, "errors occurred on starting mediation. exception: $e")
            } finally {
                // The flag is cleared in finally, so after an exception, including cancellation,
                // the next call can still start a run.
                mediationRunning.set(false)
            }
        }
    }

    /**
     * Follows the same flow as startMediation over overlayAdUnits and overlayBidPool. Here the
     * target comes in as a parameter rather than from mediationPoolCount.
     */
    internal fun startOverlayMediation(
        context: Context,
        placement: IMarkPlacement = IMarkPlacement.RIGHT_TOP,
        loggedInUserId: Long,
        mediationPoolCount: Int
    ) {
        if (overlayAdUnits.isEmpty()) {
            debugLog(TAG, "cancel overlay mediation reason: ad units is empty")
            return
        }

        if (overlayBidPool.size() >= mediationPoolCount) {
            debugLog(TAG, "cancel overlay mediation reason: v3SspPool is fill")
            return
        }

        if (overlayMediationRunning.getAndSet(true)) {
            debugLog(TAG, "cancel overlay mediation reason: mediation executing")
            return
        }

        launch {
            try {
                // trigger SSP Ad requests
                val provideAd = createAdProvides(context, placement, loggedInUserId) { ssp -> sendBidLog(ssp) }
                overlayAdUnits.forEach { adUnit ->
                    if (overlayBidPool.size() >= mediationPoolCount) return@forEach
                    val provider = provideAd(adUnit, adUnit.adUnitId) ?: return@forEach
                    val ad = (provider.bid(adUnit.adUnitId, adUnit).result as? SspAdProvider.BidResult.Success)?.ad
                    if (ad is Ad.SspAd) overlayBidPool.offer(listOf(ad))
                }
            } catch (e: Throwable) {
                debugLog(TAG, "errors occurred on starting overlay mediation. exception: $e")
            } finally {
                overlayMediationRunning.set(false)
            }
        }
    }

    /**
     * Follows the same flow as startOverlayMediation over noRevenueShareAdUnits and
     * noRevenueSharePool. It has its own running flag, so it can run alongside the other overlay
     * mediation.
     */
    internal fun startOverlayNoRevenueShareMediation(
        context: Context,
        placement: IMarkPlacement = IMarkPlacement.RIGHT_TOP,
        loggedInUserId: Long,
        mediationPoolCount: Int
    ) {
        debugLog(TAG, "(NoRevenueShare)v3SspOverlayAdNoRevenueShareUnits:$noRevenueShareAdUnits")
        if (noRevenueShareAdUnits.isEmpty()) {
            debugLog(TAG, "(NoRevenueShare) cancel overlay mediation reason: ad units is empty")
            return
        }

        if (noRevenueSharePool.size() >= mediationPoolCount) {
            debugLog(TAG, "(NoRevenueShare) cancel overlay mediation reason: v3SspPool is fill")
            return
        }

        if (noRevenueShareMediationRunning.getAndSet(true)) {
            debugLog(TAG, "(NoRevenueShare) cancel overlay mediation reason: mediation executing")
            return
        }

        launch {
            try {
                // trigger SSP Ad requests
                val provideAd = createAdProvides(context, placement, loggedInUserId) { ssp -> sendBidLog(ssp) }
                noRevenueShareAdUnits.forEach { adUnit ->
                    if (noRevenueSharePool.size() >= mediationPoolCount) return@forEach
                    val provider = provideAd(adUnit, adUnit.adUnitId) ?: return@forEach
                    val ad = (provider.bid(adUnit.adUnitId, adUnit).result as? SspAdProvider.BidResult.Success)?.ad
                    if (ad is Ad.SspAd) noRevenueSharePool.offer(listOf(ad))
                }
            } catch (e: Throwable) {
                debugLog(
                    TAG,
                    "(NoRevenueShare) errors occurred on starting overlay mediation. exception: $e",
                )
            } finally {
                noRevenueShareMediationRunning.set(false)
            }
        }
    }

    /**
     * Returns a function that the mediation loops call once per ad unit. It first passes the SSP
     * to requestListener, then builds a provider factory with an empty onSsp and asks it for the
     * SSP's type and format. The second argument, the ad unit id, is ignored.
     */
    internal fun createAdProvides(
        context: Context,
        placement: IMarkPlacement,
        userId: Long,
        requestListener: (BranodexAdsResponse.Ssp) -> Unit,
    ): (BranodexAdsResponse.Ssp, String) -> SspAdProvider? = { ssp, _ ->
        requestListener(ssp)
        // The bid log above stands for the providers' own request log.
        createAdProvider(context, placement, userId) { }(ssp.type, ssp.format)
    }

    /**
     * Maps an SSP type and format to its provider. onSsp runs when a provider starts a bid.
     */
    internal fun createAdProvider(
        context: Context,
        placement: IMarkPlacement,
        id: Long,
        onSsp: ((BranodexAdsResponse.Ssp) -> Unit)? = null,
    ): (BranodexAdsResponse.Ssp.Type, BranodexAdsResponse.Ssp.Format) -> SspAdProvider? =
        ProviderFactory(context, onSsp, this, id, placement)

    /**
     * Inside this object, the two-argument call resolves to the suspending extension above, so
     * this returns a V3SspBidResponse.
     */
    internal suspend fun bid(provider: SspAdProvider, adUnitId: String, ssp: BranodexAdsResponse.Ssp) =
        provider.bid(adUnitId, ssp)

    /**
     * header replaces any earlier value of the same name. The acceptable SSP list is encoded with
     * encodeDefaults on, so every SspType field appears even at its default. It reads the lateinit
     * mediaId and appVersion, so it throws before initialize.
     */
    private fun applyHeaders(builder: Request.Builder, isBannerAd: Boolean = false): Request.Builder {
        val headerJson = Json { encodeDefaults = true }
        return builder
            .header("Accept", "application/json")
            .header("x-os", "android")
            .header("x-media-id", mediaId)
            .header("x-app-version", appVersion)
            .header("x-os-version", Build.VERSION.SDK_INT.toString())
            .header("x-device", Build.MODEL)
            .header(
                "x-acceptable-ssps",
                headerJson.encodeToString(
                    if (isBannerAd) acceptableOverlaySsps else acceptableSsps
                ),
            )
    }

    /**
     * Makes a blocking GET of /v3/list/bid. optout and autoplay are added only when non-null,
     * network comes from currentNetworkType, and the header carries the non-banner SSP list.
     */
    private fun requestBidAds(
        frameId: String,
        userId: Long,
        joinDate: String,
        adid: String?,
        isOptout: Boolean?,
        autoPlaySettingType: AutoPlaySettingType?
    ): BranodexAdsResponse {
        debugLog(
            TAG,
            "starting to request acme ads." +
                " frameId: $frameId, userId: $userId, joinDate: $joinDate, adId: $adid optout:$isOptout",
        )

        val response = okHttpClient.newCall(
            applyHeaders(
                Request.Builder()
                    .get()
                    .url(
                        Uri.parse("$url/v3/list/bid").buildUpon().apply {
                            appendQueryParameter("frame_id", frameId)
                            appendQueryParameter("user_id", userId.toString())
                            appendQueryParameter("join_date", joinDate)
                            appendQueryParameter("adid", adid)
                            appendQueryParameter("network", currentNetworkType())
                            if (isOptout != null) {
                                appendQueryParameter("optout", isOptout.toString())
                            }

                            autoPlaySettingType?.let {
                                appendQueryParameter("autoplay", autoPlaySettingType.param.toString())
                            }
                        }.build().toString(),
                    ),
            ).build(),
        ).execute()

        // use closes the response on every path. A non-2xx status or a null body throws
        // IOException. A body that fails to decode throws a kotlinx SerializationException, which
        // is not an IOException.
        response.use {
            if (!it.isSuccessful) throw IOException("request to acme ads failed. response: $it")
            if (it.body == null) throw IOException("acme ads response body is null")
            return json.decodeFromString<BranodexAdsResponse>(it.body!!.string())
        }
    }

    /**
     * Makes a blocking GET of /v3/overlay/bid for one article and tab frame; isBannerAd picks the
     * header's SSP list. Error handling matches requestBidAds.
     */
    private fun requestOverlayBidAds(
        frameId: String,
        userId: Long,
        joinDate: String,
        adid: String?,
        tabFrameId: String,
        articleId: String,
        isOptout: Boolean?,
        isBannerAd: Boolean
    ): BranodexOverlayAdsResponse {
        debugLog(
            TAG,
            "starting to request acme overlay ads." +
                " frameId: $frameId, userId: $userId, joinDate: $joinDate, adId: $adid optout:$isOptout",
        )

        val response = okHttpClient.newCall(
            applyHeaders(
                Request.Builder()
                    .get()
                    .url(
                        Uri.parse("$url/v3/overlay/bid").buildUpon().apply {
                            appendQueryParameter("article_id", articleId)
                            appendQueryParameter("tab_frame_id", tabFrameId)
                            appendQueryParameter("frame_id", frameId)
                            appendQueryParameter("user_id", userId.toString())
                            appendQueryParameter("join_date", joinDate)
                            appendQueryParameter("adid", adid)
                            if (isOptout != null) {
                                appendQueryParameter("optout", isOptout.toString())
                            }
                            appendQueryParameter("network", currentNetworkType())
                        }.build().toString(),
                    ),
                isBannerAd,
            ).build(),
        ).execute()

        response.use {
            if (!it.isSuccessful) throw IOException("request to acme overlay ads failed. response: $it")
            if (it.body == null) throw IOException("acme overlay ads response body is null")
            return json.decodeFromString<BranodexOverlayAdsResponse>(it.body!!.string())
        }
    }

    /**
     * Others is reported under the Cellular type name; every other type keeps its own name.
     */
    private fun currentNetworkType(): String {
        return when (val type = networkCapabilities.connectedNetworkType()) {
            NetworkCapabilities.NetworkType.Others -> NetworkCapabilities.NetworkType.Cellular.typeName
            else -> type.typeName
        }
    }

    /**
     * Guards the entry points that need initialize, throwing a RuntimeException instead of
     * returning a status.
     */
    private fun checkInitialized() {
        if (initialized.get()) return
        throw RuntimeException("BranodexAdsService is not initialized. Make sure to call BranodexAdsService.initializeApp first.")
    }

    /**
     * Makes a blocking GET of /v3/mediation/adunits. isArticle is sent as is_article_ad and
     * isBanner picks the header's SSP list. List mediation asks with false and false, overlay
     * mediation with true and true.
     */
    internal fun requestAdUnits(
        userId: Long,
        isArticle: Boolean,
        isBanner: Boolean
    ): AdUnitsResponse {
        debugLog(TAG, "starting to request ad unit ids")

        val response = okHttpClient.newCall(
            applyHeaders(
                Request.Builder()
                    .get()
                    .url(
                        Uri.parse("$url/v3/mediation/adunits").buildUpon().apply {
                            appendQueryParameter("user_id", userId.toString())
                            appendQueryParameter("is_article_ad", isArticle.toString())
                        }.build().toString(),
                    ),
                isBanner,
            ).build(),
        ).execute()

        response.use {
            if (!it.isSuccessful) throw IOException("request to ad unit ids failed. reason: $it")
            if (it.body == null) throw IOException("ad unit ids response is null.")
            return json.decodeFromString<AdUnitsResponse>(it.body!!.string())
        }
    }

    /**
     * Makes a blocking GET of /v2/mediation/ssp and returns the raw body text for the caller to
     * decode.
     */
    internal fun requestSspConfig(): String {
        val response = okHttpClient.newCall(
            applyHeaders(
                Request.Builder()
                    .get()
                    .url(
                        Uri.parse("$url/v2/mediation/ssp").buildUpon().apply {
                        }.build().toString(),
                    ),
            ).build(),
        ).execute()

        response.use {
            if (!it.isSuccessful) throw IOException("request to ssp config failed. response: $it")
            return it.body?.string() ?: throw IOException("ssp config response body is null")
        }
    }

    /**
     * Blocks while it fetches the list bid. It fills the frame's feed pool and, when
     * hasAcceptCarousel is set, its carousel pool, then returns the header stubs followed by the
     * list stubs. An IOException from the request prints its stack trace and gives an empty list,
     * leaving the pools untouched.
     */
    fun getV3AdStub(
        frameId: String,
        userId: Long,
        joinDate: String,
        adId: String?,
        enableMediation: Boolean,
        acceptableSsps: List<SspType> = this.acceptableSsps,
        isClearCache: Boolean,
        isFirstItemShouldBranodexAd: Boolean? = false,
        isOptOut: Boolean? = null,
        hasAcceptCarousel: Boolean = false,
        allowTopCarousel: Boolean = true,
        autoPlaySettingType: AutoPlaySettingType? = null,
    ): List<AdStub> {
        checkInitialized()
        // Stored on the object, so this list goes into the header of every later non-banner
        // request, not only this one.
        this.acceptableSsps = acceptableSsps

        val v3Response = try {
            requestBidAds(frameId, userId, joinDate, adId, isOptOut, autoPlaySettingType)
        } catch (e: IOException) {
            e.printStackTrace()
            return emptyList()
        }

        val adPool: AdPool
        val carouselPool: AdPool
        // The old pools are emptied in place and fresh ones replace them. The feed pool is always
        // stored afterwards, but without hasAcceptCarousel the emptied carousel pool stays in the
        // map.
        if (isClearCache) {
            feedPools[frameId]?.clear()
            carouselPools[frameId]?.clear()
            adPool = AdPool(pollListener = { _, _ -> })
            carouselPool = AdPool(pollListener = { _, _ -> })
        } else {
            adPool = feedPools[frameId] ?: AdPool(pollListener = { _, _ -> })
            carouselPool = carouselPools[frameId] ?: AdPool(pollListener = { _, _ -> })
        }

        adPool.offer(v3Response.regular.ads.map { ad ->
            Ad.BranodexAd(
                ad,
                v3Response.feedbackReasons,
                ad.score
            )
        })
        // Stored even when the response had no regular ads, so after a successful request the
        // frame always has a feed pool.
        feedPools[frameId] = adPool

        // Carousel ads are pooled only when the caller accepts them. Otherwise the response's
        // carousel ads are dropped and the map keeps whatever pool it had.
        if (hasAcceptCarousel) {
            carouselPool.offer(v3Response.carousel.ads.map { ad ->
                Ad.BranodexCarouselAd(
                    ad,
                    v3Response.feedbackReasons,
                    ad.score
                )
            })
            carouselPools[frameId] = carouselPool
        }

        // Each header ad gets its own stub with a fresh random id, and its ad is built right away,
        // not lazily.
        val header: List<AdStub> = v3Response.header.ads.map { headerAd ->
            val id = UUID.randomUUID().toString()
            object : HeaderAdStub {
                override val id: String = id
                override val ad: Ad.BranodexHeaderAd = Ad.BranodexHeaderAd(headerAd, v3Response.feedbackReasons, headerAd.score)
            }
        }

        // One stub is made per placement in the response. index is the stub's position in that
        // list and position is its placement value. The stubs hold no ad until read.
        val list: List<AdStub> = v3Response.regular.placements.mapIndexed { index, position ->
            val id = UUID.randomUUID().toString()
            object : ListAdStub {
                override val id: String = id
                override val placement: Int = position

                // picks the ad with the best score from the pools on first access
                override val ad: Ad? by lazy {
                    // The pools are looked up when the ad is first read, not when the stub is
                    // made. So a later getV3AdStub or initializeV3Mediation changes what an unread
                    // stub gets. The scores come from first(), and only the branch taken below
                    // calls popFirst.
                    val feedPool = feedPools[frameId]
                    val carouselAdPool = carouselPools[frameId]
                    val branodexAdScore = (feedPool?.first() as? Ad.BranodexAd)?.score
                    val carouselAdScore = (carouselAdPool?.first() as? Ad.BranodexCarouselAd)?.score
                    // With mediation off, the SSP score is null, and the comparisons treat null as
                    // 0.
                    val sspScore = if (enableMediation) (bidPool.first() as? Ad.SspAd)?.ssp?.score else null
                    // Order matters: a forced first slot wins, then feed, then carousel, then SSP.
                    // Feed 0.5, carousel 0.6 and SSP 0.4 at index 2 picks the carousel. With
                    // allowTopCarousel false at index 0, it picks feed, since 0.5 beats 0.4 and
                    // the carousel is ruled out. If isFirstItemShouldBranodexAd is true and the
                    // frame has no feed pool, slot 0 is null.
                    when {
                        isFirstItemShouldBranodexAd == true && index == 0 -> feedPool?.popFirst()
                        isBranodexBetter(branodexAdScore, carouselAdScore, sspScore, allowTopCarousel, index) -> feedPool?.popFirst()
                        isCarouselBetter(branodexAdScore, carouselAdScore, sspScore, allowTopCarousel, index) -> carouselAdPool?.popFirst()
                        enableMediation -> bidPool.popFirst()
                        else -> null
                    }
                }
            }
        }
        return header + list
    }

    /**
     * Installs a fresh overlay pool whose poll listener restarts overlay mediation with the same
     * user and target. It starts one run on a later main-loop turn unless the target is 0. With a
     * target of 0, every later run returns at the size check.
     */
    private fun initV3OverlayPool(userId: Long, mediationPoolCount: Int, context: Context) {
        overlayBidPool = AdPool(pollListener = { _, _ ->
            startOverlayMediation(context, loggedInUserId = userId, mediationPoolCount = mediationPoolCount)
        })
        if (mediationPoolCount == 0) return
        launch {
            startOverlayMediation(context, loggedInUserId = userId, mediationPoolCount = mediationPoolCount)
        }
    }

    /**
     * Does the same as initV3OverlayPool for the no-revenue-share pool and its mediation.
     */
    private fun initV3NoRevenueSharePool(userId: Long, mediationPoolCount: Int, context: Context) {
        noRevenueSharePool = AdPool(pollListener = { _, _ ->
            startOverlayNoRevenueShareMediation(context, loggedInUserId = userId, mediationPoolCount = mediationPoolCount)
        })
        if (mediationPoolCount == 0) return
        launch {
            startOverlayNoRevenueShareMediation(context, loggedInUserId = userId, mediationPoolCount = mediationPoolCount)
        }
    }

    /**
     * Makes a blocking overlay request sent with the non-banner SSP header. The stub's ad is the
     * response's first regular ad as a banner ad. When there is none and mediation is enabled, it
     * falls back to noRevenueSharePool on first read. A failed request gives an empty list.
     */
    fun getV3OverlayAdNoRevenueShareStub(
        frameId: String,
        userId: Long,
        joinDate: String,
        adId: String?,
        enableMediation: Boolean,
        articleId: String,
        tabFrameId: String,
        isOptOut: Boolean? = null,
    ): List<AdStub> {
        checkInitialized()
        val v3Response = try {
            requestOverlayBidAds(frameId, userId, joinDate, adId, tabFrameId, articleId, isOptOut, false)
        } catch (e: IOException) {
            Log.e(TAG, "bidAcmeOveralayAds acme overlay ad exception : ${e.message}")
            return emptyList()
        }

        // Only the first regular ad is used; the response's other ads are dropped.
        val bannerAd = v3Response.regular.ads.firstOrNull()?.let {
            Ad.BranodexBannerAd(
                it,
                v3Response.feedbackReasons,
                it.score
            )
        }
        val item = object : AdStub {
            // Each call returns one stub with the fixed id "0", so ids repeat across calls.
            override val id: String = "0"
            override val ad: Ad? by lazy {
                bannerAd ?: if (enableMediation) noRevenueSharePool.popFirst() else null
            }
        }
        return listOf(item)
    }

    /**
     * Works like getV3OverlayAdNoRevenueShareStub, but the request is sent with the banner SSP
     * header and the fallback is overlayBidPool.
     */
    fun getV3OverlayAdStub(
        frameId: String,
        userId: Long,
        joinDate: String,
        adId: String?,
        enableMediation: Boolean,
        articleId: String,
        tabFrameId: String,
        isOptOut: Boolean? = null,
    ): List<AdStub> {
        checkInitialized()
        val v3Response = try {
            requestOverlayBidAds(frameId, userId, joinDate, adId, tabFrameId, articleId, isOptOut, true)
        } catch (e: IOException) {
            Log.e(TAG, "bidAcmeOveralayAds acme overlay ad exception : ${e.message}")
            return emptyList()
        }

        val bannerAd = v3Response.regular.ads.firstOrNull()?.let {
            Ad.BranodexBannerAd(
                it,
                v3Response.feedbackReasons,
                it.score
            )
        }
        val item = object : AdStub {
            override val id: String = "0"
            override val ad: Ad? by lazy {
                bannerAd ?: if (enableMediation) overlayBidPool.popFirst() else null
            }
        }
        return listOf(item)
    }

    /**
     * Reading stub.ad runs its lazy choice if it has not run yet, which can pop an ad from a pool.
     * Only list stubs carry a placement; for others it is null. Nothing is sent when the stub has
     * no ad.
     */
    fun sendClickLog(
        stub: AdStub,
        isLargeAd: Boolean? = null,
    ) {
        stub.ad?.let { ad -> sendClickLog(ad, (stub as? ListAdStub)?.placement, isLargeAd) }
    }

    /**
     * With no item index, the carousel's own area URL is used; an index in range picks that item's
     * URL. An out-of-range index or an empty URL sends nothing, so with 2 items, index 2 sends
     * nothing. These clicks are not deduplicated.
     */
    fun sendClickLogAdsCarousel(
        carouselAd: BranodexAdsResponse.CarouselAd,
        adsCarouselArea: AdsCarouselArea,
        carouselItemIndex: Int? = null,
    ) {
        val url = when {
            carouselItemIndex == null -> carouselAd.areaClickUrl
            carouselItemIndex in 0..<carouselAd.carousels.size -> carouselAd.carousels[carouselItemIndex].areaClickUrl
            else -> null
        }
        if (url.isNullOrEmpty()) {
            return
        }
        postLogRequest(
            url.replace("{AREA}", adsCarouselArea.id, false),
            0,
            false,
        )
    }

    /**
     * {REASON} is filled at once. The request then runs on the feedback thread, and onResult is
     * called on that thread, with true only for a 2xx response.
     */
    fun sendFeedback(
        feedbackUrl: String,
        reason: FeedbackReason,
        isOverlay: Boolean,
        onResult: ((Boolean) -> Unit)? = null,
    ) {
        val requestUrl = feedbackUrl.replace("{REASON}", reason.value, false)
        feedbackHandler.post {
            sendFeedbackRequest(requestUrl, isOverlay, onResult)
        }
    }

    /**
     * Any exception, not only IOException, reports false. So onResult runs once per request unless
     * the callback itself throws inside use, in which case it is called again with false.
     */
    private fun sendFeedbackRequest(requestUrl: String, isBannerAd: Boolean, onResult: ((Boolean) -> Unit)?) {
        try {
            okHttpClient.newCall(
                applyHeaders(Request.Builder().get().url(requestUrl), isBannerAd).build(),
            ).execute().use { response ->
                onResult?.invoke(response.isSuccessful)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onResult?.invoke(false)
        }
    }

    /**
     * Handles the stub as sendClickLog(stub) does. frameId and tabFrameId only fill SSP impression
     * templates.
     */
    fun sendImpLog(
        stub: AdStub,
        isLargeAd: Boolean? = null,
        frameId: String? = null,
        tabFrameId: String? = null,
    ) {
        val placement = (stub as? ListAdStub)?.placement
        stub.ad?.let { ad ->
            sendImpLog(
                ad = ad,
                placement = placement,
                isLargeAd = isLargeAd,
                frameId = frameId,
                tabFrameId = tabFrameId,
            )
        }
    }

    /**
     * Blank URLs are skipped, and carouselImpressionUrls.add returns false for a URL already sent,
     * so each carousel impression URL is logged once per process.
     */
    fun sendImpressionLogAdsCarousel(carouselContent: BranodexAdsResponse.CarouselContent) {
        val url = carouselContent.impressionUrl
        if (url.isNotBlank() && carouselImpressionUrls.add(url)) {
            postLogRequest(url, 0, false)
        }
    }

    /**
     * Only header ads carry video URLs; a null URL or any other ad type sends nothing. The same
     * rule holds for the fullscreen, start and stop logs below.
     */
    fun sendVideoFinishLog(ad: Ad) {
        checkInitialized()
        debugLog(TAG, "start to send video finish sendLogRequest. ad: $ad")
        when (ad) {
            is Ad.BranodexHeaderAd -> ad.ad.videoFinishUrl?.let { url -> postLogRequest(url, 0, false) }
            else -> {
                // other ads send no video logs
            }
        }
    }

    fun sendVideoFullscreenLog(ad: Ad) {
        checkInitialized()
        debugLog(TAG, "start to send video fullscreen sendLogRequest. ad: $ad")
        when (ad) {
            is Ad.BranodexHeaderAd -> ad.ad.videoFullscreenUrl?.let { url -> postLogRequest(url, 0, false) }
            else -> {
                // other ads send no video logs
            }
        }
    }

    fun sendVideoStartLog(ad: Ad) {
        checkInitialized()
        debugLog(TAG, "start to send video start sendLogRequest. ad: $ad")
        when (ad) {
            is Ad.BranodexHeaderAd -> ad.ad.videoStartUrl?.let { url -> postLogRequest(url, 0, false) }
            else -> {
                // other ads send no video logs
            }
        }
    }

    /**
     * The time is appended with &, which continues an existing query string; time 12 adds
     * &time=12.
     */
    fun sendVideoStopLog(ad: Ad, time: Int) {
        checkInitialized()
        debugLog(TAG, "start to send video stop sendLogRequest. ad: $ad")
        when (ad) {
            is Ad.BranodexHeaderAd -> ad.ad.videoStopUrl?.let { url ->
                postLogRequest("$url&time=$time", 0, false)
            }
            else -> {
                // other ads send no video logs
            }
        }
    }

    /**
     * Builds the click URL by ad type and sends it once, since clickLogUrls.add is false for a URL
     * already sent. Feed and carousel ads get a placement suffix and feed ads also an image size
     * suffix, so the same ad at two placements logs twice. SSP ads and other types get no URL and
     * send nothing here.
     */
    @Suppress("CyclomaticComplexMethod")
    fun sendClickLog(
        ad: Ad,
        placement: Int? = null,
        isLargeAd: Boolean? = null,
    ) {
        checkInitialized()
        debugLog(TAG, "start to send click sendLogRequest. ad: $ad")

        val clickLogUrl = when (ad) {
            is Ad.BranodexAd -> {
                // With clickUrl U, placement 3 and isLargeAd true, this gives
                // U&placement=3&image_size=big_image. A null placement or a null isLargeAd drops
                // its part.
                ad.ad.clickUrl + (placement?.let { "&placement=$placement" } ?: "") +
                    (isLargeAd?.let { if (isLargeAd) "&image_size=big_image" else "&image_size=small_image" } ?: "")
            }
            is Ad.BranodexHeaderAd -> ad.ad.clickUrl
            is Ad.BranodexBannerAd -> ad.ad.clickUrl
            is Ad.BranodexCarouselAd -> ad.ad.clickUrl + (placement?.let { "&placement=$placement" } ?: "")
            else -> null
        }

        clickLogUrl?.let { url ->
            if (clickLogUrls.add(url)) {
                // The flag only picks the banner or the default SSP list for the request header.
                postLogRequest(
                    url,
                    0,
                    when (ad) {
                        is Ad.SspAd -> ad.ssp.isBannerSsp()
                        is Ad.BranodexBannerAd -> true
                        else -> false
                    },
                )
            }
        }
    }

    /**
     * Builds the impression URL by ad type and sends each distinct URL once through
     * impressionLogUrls. Unlike clicks, SSP ads also log here, through their templated impression
     * URL.
     */
    @Suppress("CyclomaticComplexMethod")
    fun sendImpLog(
        ad: Ad,
        placement: Int? = null,
        isLargeAd: Boolean? = null,
        frameId: String? = null,
        tabFrameId: String? = null,
    ) {
        checkInitialized()
        debugLog(TAG, "start to send impression sendLogRequest. ad: ${ad::class.java}")

        val impressionLogUrl = when (ad) {
            is Ad.BranodexAd -> {
                ad.ad.impressionUrl + (placement?.let { "&placement=$placement" } ?: "") +
                    (isLargeAd?.let { if (isLargeAd) "&image_size=big_image" else "&image_size=small_image" } ?: "")
            }
            is Ad.BranodexBannerAd -> ad.ad.impressionUrl
            is Ad.BranodexHeaderAd -> ad.ad.impressionUrl
            is Ad.BranodexCarouselAd -> ad.ad.impressionUrl + (placement?.let { "&placement=$placement" } ?: "")
            is Ad.SspAd -> {
                // Placeholders that get no value become empty, so a null placement leaves
                // {PLACEMENT} blank.
                var url = ad.ssp.impressionUrl
                    .replace("{PLACEMENT}", placement?.toString() ?: "", false)
                    .replace("{IMP_ID}", ad.impressionId, false)
                    .replace("{FRAME_ID}", frameId ?: "", false)
                    .replace("{TAB_FRAME_ID}", tabFrameId ?: "", false)
                // &placement= is appended only when the URL has no "placement" text anywhere,
                // matched case-sensitively. A template ending in &placement={PLACEMENT} with
                // placement 2 already reads &placement=2 and gets nothing more; a template without
                // it gets &placement=2 added.
                url = url + ((placement?.let { if (!url.contains("placement")) "&placement=$placement" else "" } ?: "")) +
                    (isLargeAd?.let { if (isLargeAd) "&image_size=big_image" else "&image_size=small_image" } ?: "")
                url
            }
            else -> null
        }

        impressionLogUrl?.let { url ->
            if (impressionLogUrls.add(url)) {
                postLogRequest(
                    url,
                    0,
                    when (ad) {
                        is Ad.BranodexBannerAd -> true
                        is Ad.SspAd -> ad.ssp.isBannerSsp()
                        else -> false
                    },
                )
            }
        }
    }

    /**
     * True when the feed ad should take a list slot. A null feed score never wins, and a null SSP
     * or carousel score counts as 0. Feed 0.5, carousel 0.6 and SSP 0.4 give false, while feed 0.7
     * gives true. Ties lose because the comparison is strict.
     */
    internal fun isBranodexBetter(
        branodexAdScore: Float?,
        carouselAdScore: Float?,
        sspScore: Float?,
        allowTopCarousel: Boolean,
        index: Int
    ): Boolean =
        when {
            branodexAdScore == null -> false
            // When the top carousel is not allowed, slot 0 ignores the carousel score and compares
            // the feed only against SSP.
            allowTopCarousel.not() && index == 0 -> branodexAdScore > (sspScore ?: 0.0f)
            branodexAdScore > (sspScore ?: 0.0f) && branodexAdScore > (carouselAdScore ?: 0.0f) -> true
            else -> false
        }

    /**
     * Mirrors isBranodexBetter for the carousel, but slot 0 is closed to it entirely when
     * allowTopCarousel is false. Carousel 0.6, feed 0.5 and a null SSP score give true, since null
     * counts as 0.
     */
    internal fun isCarouselBetter(
        branodexAdScore: Float?,
        carouselAdScore: Float?,
        sspScore: Float?,
        allowTopCarousel: Boolean,
        index: Int
    ): Boolean =
        when {
            carouselAdScore == null -> false
            allowTopCarousel.not() && index == 0 -> false
            // The carousel must strictly beat both the SSP and feed scores. On a three-way tie
            // neither Branodex check passes and the slot falls to SSP, or to null when mediation is
            // off.
            carouselAdScore > (sspScore ?: 0.0f) && carouselAdScore > (branodexAdScore ?: 0.0f) -> true
            else -> false
        }

    /**
     * Logs at debug level only when initialize turned debug mode on; before initialize, debugMode
     * is false.
     */
    internal fun debugLog(tag: String, message: String) {
        if (debugMode) Log.d(tag, message)
    }

    /*********************
     * For Criteo
     ******************/
    private fun initCriteo(
        application: Application,
        context: Context,
        screenWidth: Int?,
        criteoHeight: Int?,
    ) {
        // A null height keeps the current value, which is 102 by default.
        if (criteoHeight != null) this.criteoHeight = criteoHeight

        // Without a given width, the width is computed in dp from the display: 1080 pixels at
        // density 3.0 give 360.
        this.screenWidth = if (screenWidth != null) {
            screenWidth
        } else {
            val metrics = DisplayMetrics()
            val manager = application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            manager.defaultDisplay.getMetrics(metrics)
            (metrics.widthPixels / context.resources.displayMetrics.density).toInt()
        }
        val criteoPublisherId = "CRITEO_PUBLISHER_ID"
        // Criteo is initialized from a coroutine on the main thread after this method has
        // returned.
        launch {
            Criteo.Builder(application, criteoPublisherId).init()
        }
    }

    /*********************
     * For Five
     ******************/
    private fun initFive(context: Context, isDebugMode: Boolean) {
        // A null or blank app id throws IllegalArgumentException. That ends initialize before the
        // later SDK setup and before networkCapabilities is assigned.
        val appId = FiveAppId.getAppId(mediaId)
        if (appId.isNullOrBlank()) throw IllegalArgumentException("initializeFive Failed: Fan AppId is Not Found")
        // Test mode is turned on only in debug mode.
        val config = FiveAdConfig(appId).apply {
            if (isDebugMode) isTest = true
        }

        // Posted to the main looper, so Five starts after initialize returns, even when initialize
        // runs on the main thread.
        Handler(Looper.getMainLooper()).post { initFiveSdk(context, config) }
    }

    /**
     * Returns early when Five is already initialized, so repeated initialize calls do not start it
     * twice.
     */
    private fun initFiveSdk(context: Context, config: FiveAdConfig) {
        if (FiveAd.isInitialized()) return

        FiveAd.initialize(
            context,
            config,
        )
    }

    /*********************
     * For Pangle
     ******************/
    private fun initPangle(
        context: Context,
        mediaId: String,
    ) {
        // When there is no Pangle id for this media and mode, an error is logged and Pangle is
        // skipped; the rest of initialize goes on.
        val pangleId = PangleAppId(mediaId, debugMode).appId
        if (pangleId == null) {
            Log.e(
                TAG,
                "Init Pangle SDK Failed id is empty.media = $mediaId debugMode = $debugMode",
            )
            return
        }

        // useTextureView(true) and coppa(0) are fixed, while debug follows debugMode.
        val config = TTAdConfig.Builder()
            .appId(pangleId)
            .debug(debugMode)
            .useTextureView(true)
            .coppa(0)
            .build()

        // The callback only logs the outcome; nothing waits for Pangle to finish.
        val mInitCallback: TTAdSdk.InitCallback = object : TTAdSdk.InitCallback {
            override fun success() {
                Log.d(TAG, "initPangle success.")
            }

            override fun fail(code: Int, msg: String?) {
                Log.e(
                    TAG,
                    "initPangle fail. code = $code, msg = $msg",
                )
            }
        }
        TTAdSdk.init(context, config, mInitCallback)
    }

    /*********************
     * For Initialize
     ******************/
    fun initialize(
        context: Context,
        application: Application,
        env: Env,
        isDebugMode: Boolean,
        mediaId: String,
        appVersion: String,
        okHttpClient: OkHttpClient,
        acceptableSsps: List<SspType> = listOf(
            SspType(BranodexAdsResponse.Ssp.Type.adgeneration, BranodexAdsResponse.Ssp.Format.default),
            SspType(BranodexAdsResponse.Ssp.Type.google, BranodexAdsResponse.Ssp.Format.default),
            SspType(BranodexAdsResponse.Ssp.Type.five, BranodexAdsResponse.Ssp.Format.default),
            SspType(BranodexAdsResponse.Ssp.Type.criteo, BranodexAdsResponse.Ssp.Format.default),
            SspType(BranodexAdsResponse.Ssp.Type.pangle, BranodexAdsResponse.Ssp.Format.default),
        ),
        criteoHeight: Int? = null,
        screenWidth: Int? = null,
        acceptableSspsOverlaySsps: List<SspType> = listOf(
            SspType(BranodexAdsResponse.Ssp.Type.adgeneration, BranodexAdsResponse.Ssp.Format.banner),
            SspType(BranodexAdsResponse.Ssp.Type.google, BranodexAdsResponse.Ssp.Format.banner),
        ),
    ) {
        // Debug mode is set first so the SDK setup below can read it.
        debugMode = isDebugMode
        // The server setting, when set, stands in for the ad delivery server under /ads.
        this.url = Environment.getServer()?.let { "$it/ads" } ?: when (env) {
            Env.Staging -> "https://stg.ads-delivery.example"
            Env.Qa -> "https://qa.ads-delivery.example"
            Env.Production -> "https://ads-delivery.example"
        }
        this.okHttpClient = okHttpClient
        this.mediaId = mediaId
        this.appVersion = appVersion
        this.acceptableSsps = acceptableSsps
        this.acceptableOverlaySsps = acceptableSspsOverlaySsps
        // The service is marked ready before the SDK setup and before networkCapabilities is
        // assigned.
        this.initialized.set(true)
        // Each third-party SDK starts only when its type is in the list-ad SSP list; the overlay
        // list never triggers setup.
        if (acceptableSsps.any { it.type == BranodexAdsResponse.Ssp.Type.five }) initFive(context, isDebugMode)
        if (acceptableSsps.any { it.type == BranodexAdsResponse.Ssp.Type.criteo }) initCriteo(
            application,
            context,
            screenWidth,
            criteoHeight,
        )
        if (acceptableSsps.any { it.type == BranodexAdsResponse.Ssp.Type.pangle }) initPangle(context, mediaId)
        networkCapabilities = NetworkCapabilities(context)
    }

    /**
     * Resets list mediation. It installs new empty frame maps and a new bidPool whose poll
     * listener reruns startMediation for this user. Unless poolCount is 0, it then fetches ad
     * units and starts one run. With poolCount 0, adUnits keeps its earlier value and no run
     * starts.
     */
    fun initializeV3Mediation(
        userId: Long,
        poolCount: Int,
        context: Context,
        acceptableSsps: List<SspType> = this.acceptableSsps,
    ) {
        checkInitialized()
        this.acceptableSsps = acceptableSsps
        this.mediationPoolCount = poolCount
        // Dropping the maps discards every cached feed and carousel ad. Unread stubs from before
        // then find no pool and fall back to SSP, or to null when mediation is off.
        this.feedPools = mutableMapOf()
        this.carouselPools = mutableMapOf()
        bidPool = AdPool(pollListener = { _, _ ->
            startMediation(context, loggedInUserId = userId)
        })
        if (mediationPoolCount == 0) return
        launch {
            // The list's ad units come from the delivery server, as the article ones do; without
            // them startMediation bids nothing.
            adUnits = coroutineScope {
                // The blocking request runs on Dispatchers.Default. An IOException prints its
                // stack trace and yields an empty list. await resumes on the main thread, where
                // adUnits is assigned.
                async(Dispatchers.Default) {
                    try {
                        requestAdUnits(userId, isArticle = false, isBanner = false).ssp
                    } catch (exception: IOException) {
                        exception.printStackTrace()
                        emptyList()
                    }
                }
            }.await()
            startMediation(context, loggedInUserId = userId)
        }
    }

    /**
     * Sets the SSP list used for banner requests, then installs both overlay pools with the same
     * user and target and starts their first runs.
     */
    fun initializeV3OverlayMediation(
        userId: Long,
        poolCount: Int,
        context: Context,
        acceptableSsps: List<SspType>,
    ) {
        this.acceptableOverlaySsps = acceptableSsps
        checkInitialized()
        initV3OverlayPool(userId, poolCount, context)
        initV3NoRevenueSharePool(userId, poolCount, context)
    }

    /**
     * Header stub with a caller-given id. Its ad is built on first read from the header ad and the
     * response's feedback reasons.
     */
    private class HeaderAdStubImpl(private val stubId: String, ad: BranodexAdsResponse.HeaderAd, response: BranodexAdsResponse) : HeaderAdStub {

        override val id
            get() = stubId

        override val ad: Ad.BranodexHeaderAd by lazy {
            Ad.BranodexHeaderAd(ad, response.feedbackReasons, ad.score)
        }
    }

    /**
     * List stub that chooses, on first read, between the frame's feed pool, its carousel pool and
     * the shared bidPool, taking ads with poll. preferBranodex is passed to the score checks in
     * the allowTopCarousel position.
     */
    private class ListAdStubImpl(override val placement: Int, private val stubId: String, poolKey: String, response: BranodexAdsResponse, paramEnabled: Boolean, preferBranodex: Boolean, placementIndex: Int, preferFlag: Boolean?) : ListAdStub {

        override val id: String
            get() = stubId

        override val ad: Ad? by lazy {
            val feedPool = feedPools[poolKey]
            val carouselPool = carouselPools[poolKey]
            when {
                // SSP is considered only when both the response and the caller enable mediation.
                response.mediationEnabled && paramEnabled -> {
                    when {
                        // When neither frame pool has an ad at its head, the slot goes straight to
                        // bidPool; a missing pool counts as empty.
                        feedPool?.first() == null && carouselPool?.first() == null -> {
                            debugLog("BranodexAdsService", "return ssp ad reason: branodex ad and carouselAd ad empty")
                            bidPool.poll()
                        }
                        else -> {
                            val isBranodexBetter = isBranodexBetter(feedPool?.first()?.score, carouselPool?.first()?.score, bidPool.first()?.score, preferBranodex, placementIndex)
                            val isCarouselAdBetter = isCarouselBetter(feedPool?.first()?.score, carouselPool?.first()?.score, bidPool.first()?.score, preferBranodex, placementIndex)
                            // Slot 0 is forced to the feed ad only when preferFlag is exactly
                            // true; null counts as false.
                            val isShowBranodexAdForFirst = (placementIndex == 0) && (preferFlag == true)
                            debugLog("BranodexAdsService", "return compare ad branodex: ${feedPool?.first()?.score} ssp: ${bidPool.first()} ${bidPool.first()?.score} || isShowBranodexAdForFirst: $isShowBranodexAdForFirst")
                            // The feed branch is taken when the feed ad scores best or is forced
                            // for slot 0, but only if the frame has a feed pool. Otherwise the
                            // carousel is tried, then bidPool.
                            when {
                                (isBranodexBetter || isShowBranodexAdForFirst) && feedPool != null -> {
                                    feedPool.poll()
                                }
                                isCarouselAdBetter && carouselPool != null -> {
                                    carouselPool.poll()
                                }
                                else -> bidPool.poll()
                            }
                        }
                    }
                }
                else -> {
                    debugLog("BranodexAdsService", "return branodex ad reason: response = ${response.mediationEnabled} param = $paramEnabled")
                    val feedAd = feedPools[poolKey]?.first()
                    val carouselAd = carouselPools[poolKey]?.first()
                    // A carousel ad wins only when preferBranodex is set or this is not the first
                    // slot, and its score is strictly higher than the feed ad's. A missing feed ad
                    // counts as 0, so carousel 0.3 beats no feed ad, while equal scores go to
                    // feed.
                    when {
                        (preferBranodex || placementIndex != 0) && carouselAd != null && carouselAd.score > (feedAd?.score ?: 0F) -> carouselPools[poolKey]?.poll()
                        else -> feedPools[poolKey]?.poll()
                    }
                }
            }
        }
    }

    /**
     * Overlay stub with a random id. On first read it picks between a given Branodex banner ad and
     * overlayBidPool.
     */
    private class OverlayAdStubImpl(paramEnabled: Boolean, ad: Ad.BranodexBannerAd?) : AdStub {

        override val id: String = UUID.randomUUID().toString()

        override val ad: Ad? by lazy {
            when {
                // With the param off, SSP is never consulted and the Branodex ad is returned even
                // when null.
                paramEnabled.not() -> {
                    debugLog("BranodexAdsService", "return branodex overlay ad reason: param = $paramEnabled")
                    ad
                }
                ad == null -> {
                    debugLog("BranodexAdsService", "return ssp overlay ad reason: branodex ad empty")
                    overlayBidPool.poll()
                }
                else -> {
                    val overlayBidPoolFirst = overlayBidPool.first()
                    when {
                        // Strictly greater, so a tie goes to SSP. An empty bid pool counts as 0: a
                        // score of 0.2 keeps the Branodex ad, and a score of 0 polls the pool
                        // instead. The Branodex ad is never consumed from a pool.
                        ad.score > (overlayBidPoolFirst?.score ?: 0F) -> ad
                        else -> overlayBidPool.poll()
                    }
                }
            }
        }
    }

    /**
     * Makes the same choice as OverlayAdStubImpl, but against noRevenueSharePool: the Branodex ad
     * wins only with a score strictly higher than the pool's head.
     */
    private class NoRevenueShareOverlayAdStubImpl(paramEnabled: Boolean, ad: Ad.BranodexBannerAd?) : AdStub {

        override val id: String = UUID.randomUUID().toString()

        override val ad: Ad? by lazy {
            when {
                paramEnabled.not() -> {
                    debugLog("BranodexAdsService", "(NoRevenueShare) return branodex overlay ad reason: param = $paramEnabled")
                    ad
                }
                ad == null -> {
                    debugLog("BranodexAdsService", "(NoRevenueShare) return ssp overlay ad reason: branodex ad empty")
                    noRevenueSharePool.poll()
                }
                else -> {
                    val noRevenueSharePoolFirst = noRevenueSharePool.first()
                    when {
                        ad.score > (noRevenueSharePoolFirst?.score
                                                     ?: 0F) -> ad
                        else -> noRevenueSharePool.poll()
                    }
                }
            }
        }
    }

    /**
     * A poll listener written as a class. It ignores the pool and score it is called with and
     * refills the overlay pool for its user and placement.
     */
    private class LoadAdsCallback(private val context: Context, private val id: Long, private val placement: Int) : ((AdPool, Float?) -> Unit) {
        override fun invoke(pool: AdPool, score: Float?) {
            loadPool(context, id = id, placement = placement)
        }
    }

    /**
     * Refills the overlay pool for this user. placement is the IMarkPlacement ordinal.
     */
    private fun loadPool(context: Context, id: Long, placement: Int) {
        // values()[placement] throws for anything but 0 or 1; 1 gives RIGHT_TOP. The target is
        // mediationPoolCount from list mediation, not an overlay count.
        startOverlayMediation(context, IMarkPlacement.values()[placement], id, mediationPoolCount)
    }

    /**
     * Fetches article banner ad units on Dispatchers.Default and keeps an empty list on
     * IOException. The result is stored in overlayAdUnits back on the calling context, logged, and
     * followed by a refill run.
     */
    private suspend fun initV3OverlayMediation(context: Context, id: Long, placement: Int) {
        overlayAdUnits = coroutineScope {
            async(Dispatchers.Default) {
                try {
                    requestAdUnits(id, isArticle = true, isBanner = true).ssp
                } catch (exception: IOException) {
                    exception.printStackTrace()
                    emptyList()
                }
            }
        }.await()

        Log.d("BranodexAdsService", "initializeV3OverlayMediation: $overlayAdUnits")

        loadPool(context, id = id, placement = placement)
    }

    /**
     * Initializes Criteo with banner ad units from the SSP config. The config comes from the
     * server, or from the cache when that request throws IOException. Either way, the result is
     * written back to the cache.
     */
    private suspend fun initCriteo(application: Application, criteoId: String, context: Context) {
        val sspConfigJson = coroutineScope {
            async(Dispatchers.Default) {
                try {
                    requestSspConfig()
                } catch (exception: IOException) {
                    Cache.CacheName.sspConfig.getString(context)
                }
            }
        }.await()
        Cache.CacheName.sspConfig.setString(context, sspConfigJson)
        // A config that fails to decode becomes null, so adUnits receives null instead of a list.
        val sspConfig = try {
            json.decodeFromString<SspConfig>(sspConfigJson)
        } catch (exception: SerializationException) {
            null
        }

        try {
            com.criteo.publisher.Criteo.Builder(application, criteoId)
                .adUnits(
                    sspConfig?.criteo?.adUnitIds?.map {
                        // Each unit is sized from screenWidth and criteoHeight, which are 360 by
                        // 102 by default.
                        BannerAdUnit(it, AdSize(screenWidth, criteoHeight))
                    }
                )
                .init()
        } catch (exception: CriteoInitException) {
            // Only CriteoInitException is caught and logged; other exceptions reach the caller.
            Log.e("CriteoInitException", "msg=${exception.message}")
        }
    }

    /**
     * Pangle init callback that always logs failures but logs success only in debug mode, through
     * debugLog.
     */
    private class PangleInitCallback : TTAdSdk.InitCallback {
        override fun fail(code: Int, msg: String?) {
            Log.e("BranodexAdsService", "Init Pangle SDK Failed code = $code reason: $msg")
        }

        override fun success() {
            debugLog("BranodexAdsService", "Init Pangle SDK Success")
        }
    }
}
