/*
 * Callback taking a pool and a nullable load rate; invoking it has no effect.
 */
package com.branodex.ads.sdk.android

private object AdPoolNoOpListenerB : (AdPool, Float?) -> Unit {

    override fun invoke(pool: AdPool, loadRate: Float?) = Unit
}
