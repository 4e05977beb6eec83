package com.branodex.ads.sdk.android

/**
 * One ad slot handed to the app. The ad may be picked lazily, on first read.
 */
interface AdStub {
    val id: String
    val ad: Ad?
}
