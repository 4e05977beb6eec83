/*
 * Listener for an ad pool and its nullable load rate that does nothing when called.
 */
package com.branodex.ads.sdk.android

private object AdPoolNoOpListenerA : (AdPool, Float?) -> Unit {

    override fun invoke(pool: AdPool, loadRate: Float?) = Unit
}
