/*
 * Pairs a nullable tab id with a nullable notice list in a Parcelable form.
 */
package com.lanretix.android.newspass.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

/**
 * RawValue makes Parcelize write the notice list with Parcel.writeValue, so each Notice must be a
 * type that call accepts at runtime.
 */
@Parcelize
data class TabNotices(
    @SerializedName("tab_id")
    val tabId: Int?,
    val notices: @RawValue List<Notice>?
) : Parcelable
