/*
 * Builds a new ad provider for an SSP type and ad format, or returns null when the pair is not
 * supported. Every provider gets the context and a request-log callback: onSsp when it is
 * supplied, otherwise the service's sendRequestLog. Some providers need more: AdGeneration gets
 * the sha256 of the id, the large and default AdMob providers get markPlacement, and Criteo gets
 * its size from the service. Nothing is cached, so each call creates a new instance.
 */
package com.branodex.ads.sdk.android

import android.content.Context
import com.branodex.ads.sdk.android.provider.AdGenerationBannerProvider
import com.branodex.ads.sdk.android.provider.AdGenerationLargeProvider
import com.branodex.ads.sdk.android.provider.AdGenerationProvider
import com.branodex.ads.sdk.android.provider.AdMobBannerProvider
import com.branodex.ads.sdk.android.provider.AdMobLargeProvider
import com.branodex.ads.sdk.android.provider.AdMobProvider
import com.branodex.ads.sdk.android.provider.CriteoProvider
import com.branodex.ads.sdk.android.provider.FiveBannerProvider
import com.branodex.ads.sdk.android.provider.FiveLargeProvider
import com.branodex.ads.sdk.android.provider.FiveProvider
import com.branodex.ads.sdk.android.provider.PangleLargeProvider
import com.branodex.ads.sdk.android.provider.PangleProvider

/**
 * Usable as a plain function of type and format wherever such a factory lambda is expected; every
 * field is read-only.
 */
internal class ProviderFactory(
    private val context: Context,
    private val onSsp: ((BranodexAdsResponse.Ssp) -> Unit)?,
    private val service: BranodexAdsService,
    private val id: Long,
    private val markPlacement: BranodexAdsService.IMarkPlacement,
) : (BranodexAdsResponse.Ssp.Type, BranodexAdsResponse.Ssp.Format) -> SspAdProvider? {

    override fun invoke(
        type: BranodexAdsResponse.Ssp.Type,
        format: BranodexAdsResponse.Ssp.Format
    ): SspAdProvider? {
        // This is a when expression with no else branch, so it must cover every type, and each
        // inner when must cover every format. A new value therefore fails to compile until a case
        // is added here.
        return when (type) {
            BranodexAdsResponse.Ssp.Type.adgeneration -> when (format) {
                // The id is turned into its decimal string and hashed with sha256 from
                // BranodexAdsService's scope. Each AdGeneration format repeats this on every call.
                BranodexAdsResponse.Ssp.Format.large -> AdGenerationLargeProvider(
                    context,
                    onSsp ?: service::sendRequestLog,
                    with(BranodexAdsService) { id.toString().sha256() }
                )
                BranodexAdsResponse.Ssp.Format.banner -> AdGenerationBannerProvider(
                    context,
                    onSsp ?: service::sendRequestLog,
                    with(BranodexAdsService) { id.toString().sha256() }
                )
                BranodexAdsResponse.Ssp.Format.default_ -> AdGenerationProvider(
                    context,
                    onSsp ?: service::sendRequestLog,
                    with(BranodexAdsService) { id.toString().sha256() }
                )
            }
            BranodexAdsResponse.Ssp.Type.google -> when (format) {
                // Only the large and default AdMob providers receive markPlacement; the banner
                // provider is built without it.
                BranodexAdsResponse.Ssp.Format.large -> AdMobLargeProvider(
                    context,
                    onSsp ?: service::sendRequestLog,
                    markPlacement
                )
                BranodexAdsResponse.Ssp.Format.banner -> AdMobBannerProvider(
                    context,
                    onSsp ?: service::sendRequestLog
                )
                BranodexAdsResponse.Ssp.Format.default_ -> AdMobProvider(
                    context,
                    onSsp ?: service::sendRequestLog,
                    markPlacement
                )
            }
            // Five providers take only the context and the log callback, whatever the format.
            BranodexAdsResponse.Ssp.Type.five -> when (format) {
                BranodexAdsResponse.Ssp.Format.large -> FiveLargeProvider(
                    context,
                    onSsp ?: service::sendRequestLog
                )
                BranodexAdsResponse.Ssp.Format.banner -> FiveBannerProvider(
                    context,
                    onSsp ?: service::sendRequestLog
                )
                BranodexAdsResponse.Ssp.Format.default_ -> FiveProvider(
                    context,
                    onSsp ?: service::sendRequestLog
                )
            }
            // Criteo ignores format: every format yields the same provider, sized from the
            // service's screenWidth and criteoHeight.
            BranodexAdsResponse.Ssp.Type.criteo -> CriteoProvider(
                context,
                BranodexAdsService.screenWidth,
                BranodexAdsService.criteoHeight,
                onSsp ?: service::sendRequestLog
            )
            BranodexAdsResponse.Ssp.Type.pangle -> when (format) {
                BranodexAdsResponse.Ssp.Format.large -> PangleLargeProvider(
                    context,
                    onSsp ?: service::sendRequestLog
                )
                // This is the factory's only null result, so callers must handle a missing
                // provider.
                BranodexAdsResponse.Ssp.Format.banner -> {
                    null // pangleはバナー形式に対応しない
                }
                BranodexAdsResponse.Ssp.Format.default_ -> PangleProvider(
                    context,
                    onSsp ?: service::sendRequestLog
                )
            }
        }
    }
}
