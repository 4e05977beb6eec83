/*
 * Listener for a pool and a nullable load rate whose invocation does nothing.
 */
package com.branodex.ads.sdk.android

private object AdPoolNoOpListenerD : (AdPool, Float?) -> Unit {

    override fun invoke(pool: AdPool, loadRate: Float?) = Unit
}
