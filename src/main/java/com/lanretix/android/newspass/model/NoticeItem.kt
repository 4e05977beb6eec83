/*
 * Content wrapper with a type from JSON "content_type" and a notice list.
 */
package com.lanretix.android.newspass.model

import com.google.gson.annotations.SerializedName

data class NoticeItem(

    @SerializedName("content_type")
    val contentType: String = "",

    val content: List<Notice> = emptyList()

) : ContentWrapper
