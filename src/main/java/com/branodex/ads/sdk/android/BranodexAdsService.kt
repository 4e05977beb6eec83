package com.branodex.ads.sdk.android

import android.app.Application
import android.content.Context
import android.util.Log
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.criteo.publisher.CriteoInitException
import com.criteo.publisher.model.AdSize
import com.criteo.publisher.model.BannerAdUnit
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString

object BranodexAdsService {

    private class HeaderAdStubImpl(private val stubId: String, ad: BranodexAdsResponse.HeaderAd, response: BranodexAdsResponse) : HeaderAdStub {

        override val id
            get() = stubId

        override val ad: Ad.BranodexHeaderAd by lazy {
            Ad.BranodexHeaderAd(ad, response.feedbackReasons, ad.score)
        }
    }

    private class ListAdStubImpl(override val placement: Int, private val stubId: String, poolKey: String, response: BranodexAdsResponse, paramEnabled: Boolean, preferBranodex: Boolean, placementIndex: Int, preferFlag: Boolean?) : ListAdStub {

        override val id: String
            get() = stubId

        /**
         * Chosen once, on first read. The poll calls remove the ad from pools shared by every
         * stub, so each stub takes at most one ad.
         */
        override val ad: Ad? by lazy {
            val feedPool = feedPools[poolKey]
            val carouselPool = carouselPools[poolKey]
            when {
                response.mediationEnabled && paramEnabled -> {
                    when {
                        // A missing pool counts as empty. The SSP pool is then used whatever its
                        // score, and its poll may return nothing.
                        feedPool?.first() == null && carouselPool?.first() == null -> {
                            debugLog("BranodexAdsService", "return ssp ad reason: branodex ad and carouselAd ad empty")
                            bidPool.poll()
                        }
                        else -> {
                            val isBranodexBetter = isBranodexBetter(feedPool?.first()?.score, carouselPool?.first()?.score, bidPool.first()?.score, preferBranodex, placementIndex)
                            val isCarouselAdBetter = isCarouselBetter(feedPool?.first()?.score, carouselPool?.first()?.score, bidPool.first()?.score, preferBranodex, placementIndex)
                            // On the first slot, a true preferFlag forces the feed ad even when
                            // SSP scores higher, but only if a feed pool exists for poolKey.
                            val isShowBranodexAdForFirst = (placementIndex == 0) && (preferFlag == true)
                            debugLog("BranodexAdsService", "return compare ad branodex: ${feedPool?.first()?.score} ssp: ${bidPool.first()} ${bidPool.first()?.score} || isShowBranodexAdForFirst: $isShowBranodexAdForFirst")
                            // Feed is checked before carousel, so a feed win (or forced first
                            // slot) is served even if the carousel also beats SSP.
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

    private class OverlayAdStubImpl(paramEnabled: Boolean, ad: Ad.BranodexBannerAd?) : AdStub {

        /**
         * A fresh random id per instance, unlike list stubs, whose id is passed in.
         */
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
                        // Same rule as the overlay stub, but compared against the no-revenue-share
                        // pool.
                        ad.score > (noRevenueSharePoolFirst?.score
                                                     ?: 0F) -> ad
                        else -> noRevenueSharePool.poll()
                    }
                }
            }
        }
    }

    private class LoadAdsCallback(private val context: Context, private val id: Long, private val placement: Int) : ((AdPool, Float?) -> Unit) {
        /**
         * Pool and score are ignored; every call reloads the whole pool for this id and placement.
         */
        override fun invoke(pool: AdPool, score: Float?) {
            loadPool(context, id = id, placement = placement)
        }
    }

    private suspend fun initV3OverlayMediation(context: Context, id: Long, placement: Int) {
        // An IOException yields no ad units, so loading still runs. Other exceptions propagate to
        // the caller.
        overlayAdUnits = coroutineScope {
            async(Dispatchers.Default) {
                try {
                    requestAdUnits(id, isPangleRequired = true, isPangleRequiredForPreloading = true).ssp
                } catch (exception: IOException) {
                    exception.printStackTrace()
                    emptyList()
                }
            }
        }.await()

        Log.d("BranodexAdsService", "initializeV3OverlayMediation: $overlayAdUnits")

        loadPool(context, id = id, placement = placement)
    }

    private suspend fun initCriteo(application: Application, criteoId: String, context: Context) {
        val sspConfigJson = coroutineScope {
            async(Dispatchers.Default) {
                try {
                    requestSspConfig()
                } catch (exception: IOException) {
                    // Network failure falls back to the last cached config.
                    Cache.CacheName.sspConfig.getString(context)
                }
            }
        }.await()
        // The cache is rewritten even when the value came from the cache itself.
        Cache.CacheName.sspConfig.setString(context, sspConfigJson)
        // Malformed JSON leaves the config null, so no Criteo ad unit ids are passed.
        val sspConfig = try {
            getJson().decodeFromString<SspConfig>(sspConfigJson)
        } catch (exception: SerializationException) {
            null
        }

        try {
            com.criteo.publisher.Criteo.Builder(application, criteoId)
                .adUnits(
                    sspConfig?.criteo?.adUnitIds?.map {
                        BannerAdUnit(it, AdSize(screenWidth, criteoHeight))
                    }
                )
                .init()
        } catch (exception: CriteoInitException) {
            // Criteo init failure is only logged and does not stop the caller.
            Log.e("CriteoInitException", "msg=${exception.message}")
        }
    }

    private class PangleInitCallback : TTAdSdk.InitCallback {
        override fun fail(code: Int, msg: String?) {
            Log.e("BranodexAdsService", "Init Pangle SDK Failed code = $code reason: $msg")
        }

        override fun success() {
            debugLog("BranodexAdsService", "Init Pangle SDK Success")
        }
    }
}
