/*
 * An Exception subclass whose message may be null and whose cause defaults to null.
 */
package com.branodex.ads.sdk.android

class BranodexAdsError(message: String?, cause: Throwable? = null) : Exception(message, cause)
