/*
 * Holds one page of feed data decoded by Gson, plus a token for requesting the next page.
 */
package com.lanretix.android.newspass.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

@Parcelize
data class ArticlesList(
    val articles: List<Article>?,
    val next_page_token: String? = null,
    val followable: Boolean? = null,
    val feed: Feed? = null,
    val items: @RawValue ArrayList<ContentWrapper>? = null,
    val campaigns: @RawValue OtherInformations? = null,
    val widget: Widget? = null,
    @SerializedName("coupon_brands") val couponBrands: List<Brand>? = null
) : Parcelable
