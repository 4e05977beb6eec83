/*
 * Declares one callback that receives the id of an ad to hide.
 */
package com.lanretix.android.newspass.fragment

interface AdFeedbackEvent {

    fun hideAd(adId: String)
}
