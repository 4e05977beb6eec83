/*
 * Holds an ad stub with its placement: a ListAdStub's own value, otherwise 0.
 */
package com.lanretix.android.newspass.model

import com.branodex.ads.sdk.android.AdStub
import com.branodex.ads.sdk.android.ListAdStub

class AdStubWrapper(val ad: AdStub) {
    var placement = 0

    init {
        placement = if (ad is ListAdStub) {
            ad.placement
        } else {
            0
        }
    }
}
