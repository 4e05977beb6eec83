package com.branodex.ads.sdk.extensions.rx2

import android.content.Context
import com.branodex.ads.sdk.android.AdStub
import com.branodex.ads.sdk.android.BranodexAdsService
import io.reactivex.Single

/**
 * Similar as [BranodexAdsService.getV3AdStub] but returns [Single]<[AdStub]>
 *
 * @param context is no longer required.
 * @param frameId frame id (placement id) of the placement you use
 * @param userId any id (number) of user
 * @param joinDate user's join date
 * @param adId ID for Advertising
 * @param enableMediation pass true if you use mediation
 * @param isClearCache pass true if you need to request a new ad
 * @param isOptOut pass true user choses to opt out.
 * @return Single emitting the list of [AdStub]
 */
fun BranodexAdsService.getV3AdStubsSingle(
        context: Context,
        frameId: String,
        userId: Long,
        joinDate: String,
        adId: String?,
        enableMediation: Boolean,
        isClearCache: Boolean,
        isFirstItemShouldBranodexAd: Boolean?,
        isOptOut: Boolean? = null,
        hasAcceptCarousel: Boolean = false,
): Single<List<AdStub>> {
    // fromCallable defers the blocking getV3AdStub call until subscription, and any exception it
    // throws is delivered as onError. No scheduler is chosen here, so the call runs on the
    // subscribing thread unless the caller adds subscribeOn.
    return Single
            .fromCallable {
                // context is not passed on. Arguments after enableMediation are named, so their
                // order does not matter.
                BranodexAdsService.getV3AdStub(
                        frameId,
                        userId,
                        joinDate,
                        adId,
                        enableMediation,
                        isClearCache = isClearCache,
                        isFirstItemShouldBranodexAd = isFirstItemShouldBranodexAd,
                        isOptOut = isOptOut,
                        hasAcceptCarousel = hasAcceptCarousel,
                )
            }
}

/**
 * Similar as [BranodexAdsService.getV3OverlayAdStub] but returns [Single]<[AdStub]>
 *
 * @param context is no longer required.
 * @param frameId frame id (placement id) of the placement you use
 * @param userId any id (number) of user
 * @param joinDate user's join date
 * @param adId ID for Advertising
 * @param enableMediation pass true if you use mediation
 * @param articleId id of the article
 * @param tabFrameId tabFrameId (placement id)
 * @param isOptOut pass true user choses to opt out.
 * @return Single emitting the list of [AdStub]
 */
fun BranodexAdsService.getV3OverlayAdStubsSingle(
        context: Context,
        frameId: String,
        userId: Long,
        joinDate: String,
        adId: String?,
        enableMediation: Boolean,
        articleId: String,
        tabFrameId: String,
        isOptOut: Boolean? = null,
): Single<List<AdStub>> {
    // The deferral and threading are the same as in getV3AdStubsSingle, and context is ignored
    // here too.
    return Single
            .fromCallable {
                // All arguments are positional, so their order must match the parameter order of
                // getV3OverlayAdStub.
                BranodexAdsService.getV3OverlayAdStub(frameId, userId, joinDate, adId, enableMediation, articleId, tabFrameId, isOptOut)
            }
}
