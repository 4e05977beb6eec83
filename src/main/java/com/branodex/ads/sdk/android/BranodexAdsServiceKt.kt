/*
 * Callback type aliases that take an ad or an error; BranodexAdsCallback is itself nullable.
 */
@file:JvmName("BranodexAdsServiceKt")

package com.branodex.ads.sdk.android

typealias BranodexAdsCallback = Function2<Ad?, BranodexAdsError?, Unit>?
typealias BranodexAdsCallbackDsl = (Ad?, BranodexAdsError?) -> Unit
typealias RefreshDsl = (Ad?, Throwable?) -> Unit
