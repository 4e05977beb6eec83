package com.branodex.ads.sdk.android

/**
 * Pangle App ID
 * @param mediaName String
 * @param isDebug Boolean
 */
internal data class PangleAppId(val mediaName: String, val isDebug: Boolean) {

    /**
     * App ID
     */
    val appId: String?
        get() = if (mediaName == "branodex") {
            // Debug builds use a separate App ID.
            if (isDebug) {
                "8014593"
            } else {
                "8014883"
            }
        } else {
            // Any media other than "branodex" has no App ID.
            null
        }
}
