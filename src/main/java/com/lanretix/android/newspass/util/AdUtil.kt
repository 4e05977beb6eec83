/*
 * Keeps process-wide ad state for the Branodex ads SDK. It picks the SSP list handed to mediation
 * setup, splices header, list and carousel ad rows into a copy of the article rows, and sends
 * impression and click logs through BranodexAdsService. Logs are deduplicated through the HashMaps
 * below, keyed by bid ID or ad ID. The first call for a key sends a log, and later calls return
 * the stored UUID or nothing. This object never removes entries, so deduplication lasts as long as
 * the process.
 */
package com.lanretix.android.newspass.util

import android.content.Context
import com.google.gson.Gson
import com.branodex.ads.sdk.android.Ad
import com.branodex.ads.sdk.android.Ad.BranodexAd
import com.branodex.ads.sdk.android.Ad.BranodexCarouselAd
import com.branodex.ads.sdk.android.Ad.BranodexHeaderAd
import com.branodex.ads.sdk.android.BranodexAdsResponse.Ssp
import com.branodex.ads.sdk.android.BranodexAdsService
import com.branodex.ads.sdk.android.HeaderAdStub
import com.branodex.ads.sdk.android.ListAdStub
import com.branodex.ads.sdk.android.SspType
import com.lanretix.android.newspass.model.AdStubWrapper
import com.lanretix.android.newspass.model.CarouselAdRowItem
import com.lanretix.android.newspass.model.MediationConfig
import com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel
import org.json.JSONObject
import java.util.UUID

object AdUtil {

    /**
     * Maps a bid ID to the impression UUID made by notifyImp. It is separate from the per-SSP maps
     * below, so one ad can be logged once here and once there.
     */
    private val impressionIds = HashMap<String, String>()
    /**
     * Shared by all four click methods. A click stored by notifyBannerClick, notifyClick or
     * notifyVideoClick makes those three return the stored ID for the same bid ID without sending
     * again.
     */
    private val clickIds = HashMap<String, String>()
    /**
     * Each SSP has its own ad-ID map, filled by its matching notify...Imp method; the UUID values
     * only mark that a log was sent.
     */
    private val fanImpIds = HashMap<String, String>()
    private val googleImpIds = HashMap<String, String>()
    private val adgImpIds = HashMap<String, String>()
    private val fiveImpIds = HashMap<String, String>()
    private val criteoImpIds = HashMap<String, String>()
    /**
     * Keyed by "bidId_placement", so one carousel ad is counted separately in each slot.
     */
    private val carouselImpIds = HashMap<String, String>()
    /**
     * Filled by setMediationConfig: a rate per ad server, and per ad server a list of one-entry
     * maps from "tab:<tabId>" to position.
     */
    private val adserverRates = HashMap<String, Int>()
    private val adserverPositions = HashMap<String, ArrayList<HashMap<String, Int>>>()

    /**
     * Prefix that setMediationConfig puts before each tab ID in the position keys.
     */
    const val tab = "tab:"

    /**
     * Builds the SSP list and hands it to BranodexAdsService.initializeV3Mediation. Develop builds
     * may override the list from the SELECTED_SSP preference; other builds pick large or default
     * formats from ALLOW_LISTROW_IMAGE_LARGE.
     */
    fun initializeV3Mediation(userId: Long, poolCount: Int, context: Context) {
        val selectedSsp = if (Environment.isDevelop()) {
            val jsonString = Environment.PREF.SELECTED_SSP.getString(context, "")
            // A non-empty saved JSON string limits mediation to the single SspType it decodes to;
            // a parse failure leaves an empty list.
            if (jsonString.isNotEmpty()) {
                try {
                    listOf(Gson().fromJson(Environment.PREF.SELECTED_SSP.getString(context), SspType::class.java))
                } catch (e: Exception) {
                    emptyList()
                }
            } else if (Environment.Flag.ALLOW_LISTROW_IMAGE_LARGE.check(context)) {
                // Criteo stays on the default format even when the other three use large.
                listOf(
                    SspType(type = Ssp.Type.adgeneration, format = Ssp.Format.large),
                    SspType(type = Ssp.Type.google, format = Ssp.Format.large),
                    SspType(type = Ssp.Type.five, format = Ssp.Format.large),
                    SspType(type = Ssp.Type.criteo, format = Ssp.Format.default_)
                )
            } else {
                listOf(
                    SspType(type = Ssp.Type.adgeneration, format = Ssp.Format.default_),
                    SspType(type = Ssp.Type.google, format = Ssp.Format.default_),
                    SspType(type = Ssp.Type.five, format = Ssp.Format.default_),
                    SspType(type = Ssp.Type.criteo, format = Ssp.Format.default_)
                )
            }
        } else if (Environment.Flag.ALLOW_LISTROW_IMAGE_LARGE.check(context)) {
            listOf(
                SspType(type = Ssp.Type.adgeneration, format = Ssp.Format.large),
                SspType(type = Ssp.Type.google, format = Ssp.Format.large),
                SspType(type = Ssp.Type.five, format = Ssp.Format.large),
                SspType(type = Ssp.Type.criteo, format = Ssp.Format.default_)
            )
        } else {
            listOf(
                SspType(type = Ssp.Type.adgeneration, format = Ssp.Format.default_),
                SspType(type = Ssp.Type.google, format = Ssp.Format.default_),
                SspType(type = Ssp.Type.five, format = Ssp.Format.default_),
                SspType(type = Ssp.Type.criteo, format = Ssp.Format.default_)
            )
        }
        BranodexAdsService.initializeV3Mediation(userId, poolCount, context, selectedSsp)
    }

    // shifts the ad position past notice rows
    @Suppress("ComplexCondition")
    private fun adjustPosition(position: Int, result: ArrayList<TabArticleRowViewModel>, context: Context): Int {
        // With REVERT_AD_POSITION on, rows carrying a super mediation value are counted as well,
        // on top of the notice shift.
        if (Environment.Flag.REVERT_AD_POSITION.check(context)) {
            var adPosition = position
            var superMediationCount = 0
            // Each notice row in indices 0..position pushes the ad down one row while the position
            // is still inside the list. Example: position 4 with notices at rows 1 and 3 gives 6.
            if (position >= 0) {
                for (i in 0 until position + 1) {
                    if (adPosition < result.size && result[i].notice != null) {
                        adPosition++
                    }
                    if (result[i].superMediation != null) {
                        superMediationCount++
                    }
                }
            }

            // a single super mediation row at the top followed by a reward cell shifts the ad one more row
            if (result[0].superMediation != null && result[1].isRewardCell() && superMediationCount == 1) {
                adPosition++
            }
            return adPosition
        }
        // Without the flag only notice rows shift the position, using the same walk as above.
        var adPosition = position
        if (position >= 0) {
            for (i in 0 until position + 1) {
                if (adPosition < result.size && result[i].notice != null) {
                    adPosition++
                }
            }
        }
        return adPosition
    }

    /**
     * Returns true at the first character in the hiragana, katakana, halfwidth/fullwidth forms,
     * CJK unified ideographs or CJK symbols and punctuation blocks. "abc" and an empty string give
     * false.
     */
    fun containsUnicode(str: String): Boolean {
        val len = str.length

        for (i in 0 until len) {
            val ub = Character.UnicodeBlock.of(str[i])

            when {
                ub == Character.UnicodeBlock.HIRAGANA -> return true
                ub == Character.UnicodeBlock.KATAKANA -> return true
                ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS -> return true
                ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS -> return true
                ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION -> return true
            }
        }
        return false
    }

    /**
     * Returns a new list with ad rows spliced in and leaves items unchanged. adWrappers must hold
     * at least one element, because the first one is always read as the header candidate. Example:
     * with offset 0, no notice rows and a list ad at placement 3, the ad goes in at index 2.
     */
    @Suppress("NestedBlockDepth")
    fun insertSuperMediation(
        items: List<TabArticleRowViewModel>,
        adWrappers: List<AdStubWrapper>,
        offset: Int,
        context: Context?,
        viewLocation: String?,
        start: Int
    ): List<TabArticleRowViewModel> {
        val result = ArrayList(items)
        // Without a context no ads are inserted, and the plain copy is returned.
        if (context == null) return result

        // header ad stub
        val wrapper = adWrappers[0]
        val header = wrapper.ad
        if (header is HeaderAdStub) {
            // insert ad to first row
            if (start == 0 && viewLocation != "tab:1001") {
                if (viewLocation != null && viewLocation.contains("tab")) {
                    result.add(0, TabArticleRowViewModel.fromSuperMediation(header, viewLocation))
                }
            }
        }

        // ad stub
        val filteredAds = adWrappers.filter { it.placement >= start }
        filteredAds.forEach { adStubWrapper ->
            val stub = adStubWrapper.ad
            var adGenerationAd: TabArticleRowViewModel? = null
            if (stub is ListAdStub) {
                // The first list stub whose placement reaches past the current rows ends the whole
                // pass, so later wrappers are not inserted.
                if (adStubWrapper.placement >= result.size) {
                    return result
                }

                // Placement is 1-based and relative to the whole feed. Subtracting 1 and offset
                // gives an index into this list, before notice rows shift it.
                val placement = adjustPosition(adStubWrapper.placement - 1 - offset, result, context)
                if (stub.ad is BranodexCarouselAd) {
                    adGenerationAd = TabArticleRowViewModel.fromBranodexCarouselAd(
                        CarouselAdRowItem(
                            stub.ad as BranodexCarouselAd,
                            placement,
                            viewLocation ?: ""
                        ), viewLocation ?: "", adStubWrapper.placement
                    )
                } else {
                    adGenerationAd = TabArticleRowViewModel.fromSuperMediation(
                        stub,
                        viewLocation ?: "",
                        adStubWrapper.placement,
                        context
                    )
                }

                // An ad whose index equals or exceeds the row count is dropped rather than
                // appended.
                if (adGenerationAd != null && result.size > placement) {
                    result.add(placement, adGenerationAd)
                }
            }
        }

        return result
    }

    /**
     * The first call for a carousel ad in a slot records it and returns false; any later call with
     * the same bid ID and placement returns true.
     */
    fun isAlreadySentCarouselAdItemImpression(ad: BranodexCarouselAd, placement: Int): Boolean {
        val carouselKey = ad.ad.bidId.toString() + "_" + placement
        if (carouselImpIds[carouselKey] != null) {
            return true
        }

        carouselImpIds[carouselKey] = UUID.randomUUID().toString()
        return false
    }

    /**
     * Prefixes "media:" and "query:" give np-follow, and "media_preview:" gives np-search.
     * Anything else is prefixed with "np-", so "tab:3" gives np-tab:3 and null gives np-null.
     */
    fun locationToAdFrame(location: String?): String {
        return when {
            location?.startsWith("media:") == true -> "np-follow"
            location?.startsWith("query:") == true -> "np-follow"
            location?.startsWith("media_preview:") == true -> "np-search"
            else -> "np-$location"
        }
    }

    /**
     * Sends at most one impression log per ad ID, and a null ad or ad ID sends nothing.
     * notifyCriteoImp, notifyFANImp, notifyFiveImp and notifyGoogleAdImp work the same way with
     * their own maps.
     */
    fun notifyADGImp(adId: String?, ad: Ad?, placement: Int, frameId: String?) {
        if (ad == null) {
            return
        }
        adId ?: return

        if (adgImpIds.containsKey(adId)) {
            return
        }

        adgImpIds[adId] = UUID.randomUUID().toString()
        BranodexAdsService.sendImpLog(ad, placement, frameId = frameId)
    }

    /**
     * For a bid ID already seen, returns the stored click ID. Otherwise it stores a new UUID,
     * sends the click log and returns that UUID.
     */
    fun notifyBannerClick(ad: BranodexHeaderAd, placement: Int): String {
        val clickId = clickIds[ad.ad.bidId]
        if (clickId != null) {
            return clickId
        }

        clickIds[ad.ad.bidId] = UUID.randomUUID().toString()
        BranodexAdsService.sendClickLog(ad, placement)
        return clickIds[ad.ad.bidId].orEmpty()
    }

    /**
     * Unlike the other click methods, this one replaces any stored ID and sends a click log on
     * every call.
     */
    fun notifyCarouselClick(ad: BranodexCarouselAd, placement: Int): String {
        clickIds[ad.ad.bidId] = UUID.randomUUID().toString()
        BranodexAdsService.sendClickLog(ad, placement)
        return clickIds[ad.ad.bidId].orEmpty()
    }

    /**
     * Same deduplication as notifyBannerClick; isLargeAd is passed through to the click log.
     */
    fun notifyClick(ad: BranodexAd, placement: Int, isLargeAd: Boolean): String {
        val clickId = clickIds[ad.ad.bidId]
        if (clickId != null) {
            return clickId
        }

        clickIds[ad.ad.bidId] = UUID.randomUUID().toString()
        BranodexAdsService.sendClickLog(ad, placement, isLargeAd)
        return clickIds[ad.ad.bidId].orEmpty()
    }

    fun notifyCriteoImp(adId: String?, ad: Ad?, placement: Int, frameId: String?) {
        if (ad == null) {
            return
        }
        adId ?: return

        if (criteoImpIds.containsKey(adId)) {
            return
        }

        criteoImpIds[adId] = UUID.randomUUID().toString()
        BranodexAdsService.sendImpLog(ad, placement, frameId = frameId)
    }

    fun notifyFANImp(adId: String?, ad: Ad?, placement: Int, frameId: String?) {
        if (ad == null) {
            return
        }
        adId ?: return

        if (fanImpIds.containsKey(adId)) {
            return
        }

        fanImpIds[adId] = UUID.randomUUID().toString()
        BranodexAdsService.sendImpLog(ad, placement, frameId = frameId)
    }

    fun notifyFiveImp(adId: String?, ad: Ad?, placement: Int, frameId: String?) {
        if (ad == null) {
            return
        }
        adId ?: return

        if (fiveImpIds.containsKey(adId)) {
            return
        }

        fiveImpIds[adId] = UUID.randomUUID().toString()
        BranodexAdsService.sendImpLog(ad, placement, frameId = frameId)
    }

    fun notifyGoogleAdImp(adId: String?, ad: Ad?, placement: Int, frameId: String?) {
        if (ad == null) {
            return
        }
        adId ?: return

        if (googleImpIds.containsKey(adId)) {
            return
        }

        googleImpIds[adId] = UUID.randomUUID().toString()
        BranodexAdsService.sendImpLog(ad, placement, frameId = frameId)
    }

    /**
     * The header video logs go straight to BranodexAdsService with no deduplication.
     */
    fun notifyHeaderVideoFinish(ad: Ad) {
        BranodexAdsService.sendVideoFinishLog(ad)
    }

    fun notifyHeaderVideoFullScreen(ad: Ad) {
        BranodexAdsService.sendVideoFullscreenLog(ad)
    }

    fun notifyHeaderVideoStart(ad: Ad) {
        BranodexAdsService.sendVideoStartLog(ad)
    }

    fun notifyHeaderVideoStop(ad: Ad, time: Int) {
        BranodexAdsService.sendVideoStopLog(ad, time)
    }

    /**
     * Ads other than the three Branodex types return "" and send nothing. A repeated bidId returns
     * the first impression ID.
     */
    fun notifyImp(ad: Ad, placement: Int, isLargeAd: Boolean, frameId: String?): String {
        val bidId = when (ad) {
            is BranodexAd -> ad.ad.bidId
            is BranodexHeaderAd -> ad.ad.bidId
            is BranodexCarouselAd -> ad.ad.bidId
            else -> null
        }
        bidId ?: return ""

        val impressionId = impressionIds[bidId]
        if (impressionId != null) {
            return impressionId
        }

        impressionIds[bidId] = UUID.randomUUID().toString()
        BranodexAdsService.sendImpLog(ad, placement, isLargeAd, frameId)
        return impressionIds[bidId].orEmpty()
    }

    /**
     * Keyed by the bidId argument, not by an ID read from ad, and shares clickIds with the other
     * click methods.
     */
    fun notifyVideoClick(ad: Ad, bidId: String): String {
        val clickId = clickIds[bidId]
        if (clickId != null) {
            return clickId
        }

        clickIds[bidId] = UUID.randomUUID().toString()
        BranodexAdsService.sendClickLog(ad)
        return clickIds[bidId].orEmpty()
    }

    /**
     * Sends an impression log on every call; unlike notifyImp, it records nothing.
     */
    fun notifyVideoImp(ad: Ad, placement: Int, frameId: String?) {
        BranodexAdsService.sendImpLog(ad, placement, frameId = frameId)
    }

    /**
     * Replaces the rate and position entries for each ad server, so when two items share an ad
     * server the later one wins. Example: tabId 5 at position 3 becomes the map {"tab:5": 3}.
     */
    fun setMediationConfig(mediationList: List<MediationConfig>, context: Context) {
        for (item in mediationList) {
            val adServer = item.adserver

            val rate = item.rate
            adserverRates[adServer] = rate

            val positionMap = ArrayList<HashMap<String, Int>>()

            // A null or empty position list stores an empty list, which still overwrites earlier
            // positions.
            item.positionAndTabIDs?.let {
                if (it.isNotEmpty()) {
                    for (position in item.positionAndTabIDs) {
                        val positionAndIdMap = HashMap<String, Int>()
                        positionAndIdMap[tab + position.tabId] = position.position
                        positionMap.add(positionAndIdMap)
                    }
                }
            }

            adserverPositions[item.adserver] = positionMap
        }

        // Only rates are saved, as a JSON object of ad server to rate; positions stay in memory.
        // The JSON holds every rate gathered so far, not just those from this call.
        val jsonObj = JSONObject(adserverRates.toMap())

        Environment.PREF.MEDIATION_SETTINGS.setString(context, jsonObj.toString())
    }
}
