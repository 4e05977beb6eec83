/*
 * Maps each media ID to its Five App ID, looked up by the enum constant's name.
 */
package com.branodex.ads.sdk.android

/** メディアごとの Five App ID リスト
 **/
enum class FiveAppId(val appId: String) {
    branodex ("YOUR_FIVE_APP_ID_1"),
    newspass("YOUR_FIVE_APP_ID_2"),
    lucra("YOUR_FIVE_APP_ID_3"),
    servicetoday("YOUR_FIVE_APP_ID_4");
    companion object {
        /**
         * Matches mediaId exactly, case included, against each constant's name, and returns null
         * for any unknown ID.
         */
        fun getAppId(mediaId: String): String? {
            for (item in FiveAppId.values()) {
                if (item.toString() == mediaId) {
                    return item.appId
                }
            }
            return null
        }
    }
}
