/*
 * Empty listener for a pool and a nullable load rate; every call returns Unit.
 */
package com.branodex.ads.sdk.android

private object AdPoolNoOpListenerC : (AdPool, Float?) -> Unit {

    override fun invoke(pool: AdPool, loadRate: Float?) = Unit
}
