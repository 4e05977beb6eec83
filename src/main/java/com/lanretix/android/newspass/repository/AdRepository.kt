/*
 * Serves ad stubs from the Branodex ads service as RxJava streams and keeps a per-location cache
 * of wrapped list ads. fetchSuperMediation either returns the cached list or goes through
 * fetchAds. fetchAds builds request parameters from preferences and runs loadAdStubs on the io
 * scheduler, and mergeAds then appends the result to the cache. Overlay requests skip the cache
 * and wrap one blocking service call in a Single. Each fetch path returns an empty result without
 * calling the service unless DateUtil.abDaysHasPassed accepts the join date. The cache and the
 * cacheValid flag are shared state guarded by the instance lock.
 */
package com.lanretix.android.newspass.repository

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.branodex.ads.sdk.android.Ad
import com.branodex.ads.sdk.android.AdStub
import com.branodex.ads.sdk.android.AutoPlaySettingType
import com.branodex.ads.sdk.android.BranodexAdsResponse
import com.branodex.ads.sdk.android.BranodexAdsService
import com.branodex.ads.sdk.android.ListAdStub
import com.branodex.ads.sdk.android.SspType
import com.lanretix.android.newspass.model.AdStubWrapper
import com.lanretix.android.newspass.util.AdUtil
import com.lanretix.android.newspass.util.DateUtil
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.util.Environment.Flag
import com.lanretix.android.newspass.util.Environment.PREF
import com.lanretix.android.newspass.util.Environment.PREF.SELECTED_SSP
import com.lanretix.android.newspass.viewmodel.VideoSettingViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.schedulers.Schedulers

class AdRepository private constructor() {

    companion object {
        /**
         * The constructor is private, so every caller shares this one instance and its cache.
         */
        val instance: AdRepository =
            AdRepository()
    }

    /**
     * Keyed by location. Each value is the accumulated list from all fetches since the last clear,
     * with later fetches shifted to higher placements.
     */
    private val adCache = HashMap<String, List<AdStubWrapper>>()
    /**
     * One flag for all locations. When false, fetchSuperMediation returns any cached list instead
     * of fetching. mergeAds sets it false, and only the clear methods set it back to true.
     */
    private var cacheValid = true

    @Synchronized
    fun clearAllCache() {
        // Clearing the cache also turns network fetching back on for every location.
        adCache.clear()
        cacheValid = true
    }

    @Synchronized
    fun clearCache(frameId: String) {
        // This removes one location only, but it also sets the shared flag back to true, so other
        // locations fetch again as well.
        adCache.remove(frameId)
        cacheValid = true
    }

    fun fetchSuperMediation(context: Context, location: String, fetchCount: Int)
            : Observable<List<AdStubWrapper>> {

        synchronized(this) {
            // The cache is returned only when fetching has been switched off and an entry exists.
            // Otherwise the code always fetches, and new results are appended to what is cached.
            if (!cacheValid && adCache.get(location) != null) {
                return Observable.just(adCache.get(location) ?: emptyList())
            }
        }

        // mergeAds runs on the io thread chosen in fetchAds. Any error is logged and replaced by
        // the cached list for the location, or by an empty list.
        return fetchAds(context, location, fetchCount)
            .map { ads -> mergeAds(ads, location, fetchCount, context) }.toObservable()
            .onErrorReturn { throwable ->
                FirebaseCrashlytics.getInstance().log("error fetch ad message=${throwable.message}")
                // The lock is held only while reading the map, not while the fallback is emitted.
                synchronized(this) { adCache.get(location) } ?: emptyList()
            }
    }

    fun getOverlayNoRevenueShareAds(
        context: Context,
        frameId: String,
        adId: String,
        enableMediation: Boolean,
        articleId: Long,
        tabFrameId: String,
        isOptOut: Boolean
    ): Single<List<AdStub>> {
        // A join date that is not yet past the required days yields an empty list, and the service
        // is never called.
        val joinDate = getJoinDate(context)
        if (!DateUtil.abDaysHasPassed(context, joinDate)) {
            return Single.just(emptyList())
        }
        // The ID is parsed before the Single exists, so a non-numeric USER_ID throws from this
        // method call itself, not through the stream.
        val userId: Long = PREF.USER_ID.getString(context).toLong()
        // Only the first ten characters of the join date are sent. A shorter string throws here,
        // outside the stream.
        val cutJoinDate = joinDate.substring(0, 10)
        // There is no subscribeOn here, so the blocking service call runs on the subscriber's
        // thread. tryOnError drops the error quietly if the subscriber has already disposed.
        return Single.create { emitter ->
            try {
                emitter.onSuccess(
                    BranodexAdsService.getV3OverlayAdNoRevenueShareStub(
                        frameId,
                        userId,
                        cutJoinDate,
                        adId,
                        enableMediation,
                        articleId.toString(),
                        tabFrameId,
                        isOptOut
                    )
                )
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }
    }

    /**
     * This has the same gating and parsing as the no-revenue-share variant. The difference is that
     * articleId arrives as a String and isOptOut may be null, and the call is delegated to
     * requestOverlayAd.
     */
    fun getOverlayAds(
        context: Context,
        frameId: String,
        adId: String,
        enableMediation: Boolean,
        articleId: String,
        tabFrameId: String,
        isOptOut: Boolean? = null
    ): Single<List<AdStub>> {
        val joinDate = getJoinDate(context)
        if (!DateUtil.abDaysHasPassed(context, joinDate)) {
            return Single.just(emptyList())
        }
        val userId: Long = PREF.USER_ID.getString(context).toLong()
        val cutJoinDate = joinDate.substring(0, 10)
        return Single.create { emitter ->
            requestOverlayAd(frameId, userId, cutJoinDate, adId, enableMediation, articleId, tabFrameId, isOptOut, emitter)
        }
    }

    private fun fetchAds(
        context: Context,
        location: String,
        fetchCount: Int
    ): Single<List<AdStub>> {
        val joinDate = getJoinDate(context)
        if (!DateUtil.abDaysHasPassed(context, joinDate)) {
            return Single.just(ArrayList<AdStub>())
        }
        val preferSspList: List<SspType>
        // Develop builds with a saved SELECTED_SSP use only that one SSP, parsed from JSON. If
        // parsing fails, the preference list is empty.
        preferSspList = if (Environment.isDevelop() && SELECTED_SSP.getString(context, "").isNotEmpty()) {
            try {
                listOf(Gson().fromJson(SELECTED_SSP.getString(context), SspType::class.java))
            } catch (ex: Exception) {
                emptyList()
            }
        } else if (Flag.ALLOW_LISTROW_IMAGE_LARGE.check(context)) {
            listOf(
                SspType(
                    BranodexAdsResponse.Ssp.Type.adgeneration,
                    BranodexAdsResponse.Ssp.Format.large
                ),
                SspType(
                    BranodexAdsResponse.Ssp.Type.google,
                    BranodexAdsResponse.Ssp.Format.large
                ),
                SspType(
                    BranodexAdsResponse.Ssp.Type.five,
                    BranodexAdsResponse.Ssp.Format.large
                ),
                SspType(
                    BranodexAdsResponse.Ssp.Type.criteo,
                    BranodexAdsResponse.Ssp.Format.default
                )
            )

        } else {
            listOf(
                SspType(
                    BranodexAdsResponse.Ssp.Type.adgeneration,
                    BranodexAdsResponse.Ssp.Format.default
                ),
                SspType(
                    BranodexAdsResponse.Ssp.Type.google,
                    BranodexAdsResponse.Ssp.Format.default
                ),
                SspType(
                    BranodexAdsResponse.Ssp.Type.five,
                    BranodexAdsResponse.Ssp.Format.default
                ),
                SspType(
                    BranodexAdsResponse.Ssp.Type.criteo,
                    BranodexAdsResponse.Ssp.Format.default
                )
            )
        }
        val userId: Long = PREF.USER_ID.getString(context).toLong()
        val browsedDate = joinDate.substring(0, 10)
        val listCarouselPref = PREF.LIST_ARTICLE_VIDEO_AUTO_PLAY.getString(context)
        // This maps the stored auto-play setting to the service's type. A missing or unrecognised
        // value becomes null.
        val autoPlaySettingType = when (listCarouselPref) {
            VideoSettingViewModel.VideoAutoPlaySetting.AUTO_PLAY_ALLOWED.toString() -> AutoPlaySettingType.ALL
            VideoSettingViewModel.VideoAutoPlaySetting.AUTO_PLAY_WIFI.toString() -> AutoPlaySettingType.ONLY_WIFI
            VideoSettingViewModel.VideoAutoPlaySetting.AUTO_PLAY_OFF.toString() -> AutoPlaySettingType.OFF
            else -> null
        }
        // fromCallable defers the blocking call until subscription, and subscribeOn moves it onto
        // the io pool.
        return Single
            .fromCallable {
                loadAdStubs(
                    location,
                    userId,
                    browsedDate,
                    context,
                    preferSspList,
                    fetchCount,
                    autoPlaySettingType
                )
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * This passes positional flags to the service. fetchCount == 0 becomes a boolean argument, and
     * the result of the TARGETING_AD_ENABLED check is inverted before it is sent.
     */
    private fun loadAdStubs(
        location: String,
        userId: Long,
        browsedDate: String,
        context: Context,
        preferSspList: List<SspType>,
        fetchCount: Int,
        autoPlaySettingType: AutoPlaySettingType?
    ): List<AdStub> {
        return BranodexAdsService.getV3AdStub(
            AdUtil.locationToAdFrame(location),
            userId,
            browsedDate,
            Environment.getSavedAdId(context),
            true,
            preferSspList,
            fetchCount == 0,
            true,
            !Flag.TARGETING_AD_ENABLED.check(
                context,
                true
            ),
            Flag.ENABLE_LIST_CAROUSEL_ADS.check(context, false),
            true,
            autoPlaySettingType
        )
    }

    /**
     * This method locks the same monitor as the synchronized(this) blocks, so a merge cannot
     * interleave with cache reads or clears.
     */
    @Synchronized
    private fun mergeAds(
        ads: List<AdStub>,
        location: String,
        fetchCount: Int,
        context: Context
    ): List<AdStubWrapper> {
        val wrappedAds = ads.wrapAds()
        val current = adCache.get(location)
        // New list ads are offset past the last cached placement. For example, last placement 10,
        // new placement 3, fetchCount 2 and AD_OFFSET 5 give 3 + 10 + 5 = 18. Without a positive
        // offset, or when fetchCount is 0, the result is 3 + 10 = 13. Ads that are not ListAdStub
        // keep their placement.
        if (current != null && current.isNotEmpty()) {
            val last = current.last()
            // Shift new list ads so they are placed after the already cached ones
            wrappedAds.forEach { ad ->
                if (ad.ad is ListAdStub) {
                    ad.placement =
                        if (fetchCount > 0 && Environment.INTEGER_PREF.AD_OFFSET.getInt(context, -1) > 0) {
                            ad.placement + last.placement + Environment.INTEGER_PREF.AD_OFFSET.getInt(
                                context, -1
                            )
                        } else
                            ad.placement + last.placement
                }
            }
            val next = current + wrappedAds
            // When a fetchCount of 1 leaves more than 11 entries, fetching is switched off for all
            // locations until a clear.
            if (fetchCount == 1 && next.size > 11) {
                cacheValid = false
            }
            adCache[location] = next
            return next
        } else {
            // The first fetch for a location applies the same more-than-11 rule, but to the new
            // list alone.
            if (fetchCount == 1 && wrappedAds.size > 11) {
                cacheValid = false
            }
            adCache[location] = wrappedAds
            return wrappedAds
        }
    }

    /**
     * In debug or develop builds, a non-empty EDITED_JOIN_DATE overrides the stored creation date.
     * Otherwise the COGNITO_CREATED value is returned, or an empty string when it is unset.
     */
    private fun getJoinDate(context: Context): String {
        if (Environment.isDebug() && PREF.EDITED_JOIN_DATE.getString(context).length > 0) {
            return PREF.EDITED_JOIN_DATE.getString(context)
        }
        if (Environment.isDevelop() && PREF.EDITED_JOIN_DATE.getString(context).length > 0) {
            return PREF.EDITED_JOIN_DATE.getString(context)
        }
        return if (PREF.COGNITO_CREATED.getString(context).length == 0) "" else PREF.COGNITO_CREATED.getString(
            context
        )
    }

    private fun List<AdStub>.wrapAds(): List<AdStubWrapper> {
        return this.map { AdStubWrapper(it) }.toList()
    }

    /**
     * This gives a label for the four banner classes and an empty string for any other Ad.
     */
    fun getOverlayAdTitle(ad: Ad): String {
        return when (ad) {
            is Ad.AdgenerationBannerAd -> "ad_generation"
            is Ad.FiveBannerAd -> "five"
            is Ad.GoogleBannerAd -> "google"
            is Ad.BranodexBannerAd -> "branodex"
            else -> ""
        }
    }

    /**
     * The result or the failure of the blocking overlay call is reported through the caller's
     * emitter. tryOnError avoids raising an error after disposal.
     */
    private fun requestOverlayAd(
        frameId: String,
        userId: Long,
        joinDate: String,
        adId: String,
        enableMediation: Boolean,
        articleId: String,
        tabFrameId: String,
        isOptOut: Boolean?,
        emitter: SingleEmitter<List<AdStub>>
    ) {
        try {
            emitter.onSuccess(
                BranodexAdsService.getV3OverlayAdStub(
                    frameId,
                    userId,
                    joinDate,
                    adId,
                    enableMediation,
                    articleId,
                    tabFrameId,
                    isOptOut
                )
            )
        } catch (e: Exception) {
            emitter.tryOnError(e)
        }
    }
}
