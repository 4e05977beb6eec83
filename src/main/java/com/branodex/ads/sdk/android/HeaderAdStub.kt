/*
 * An ad slot whose ad is always a non-null Ad.BranodexHeaderAd.
 */
package com.branodex.ads.sdk.android

interface HeaderAdStub : AdStub {
    override val ad: Ad.BranodexHeaderAd
}
