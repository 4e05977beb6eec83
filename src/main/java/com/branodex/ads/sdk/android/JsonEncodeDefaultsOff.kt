/*
 * Configures a Json builder so properties still holding their default values are left out when
 * encoding.
 */
package com.branodex.ads.sdk.android

import kotlinx.serialization.json.JsonBuilder

private object JsonEncodeDefaultsOff : (JsonBuilder) -> Unit {

    override fun invoke(builder: JsonBuilder) {
        builder.encodeDefaults = false
    }
}
