package com.branodex.ads.sdk.android

interface ListAdStub : AdStub {
    // the row of the list the ad goes to
    val placement: Int
}
