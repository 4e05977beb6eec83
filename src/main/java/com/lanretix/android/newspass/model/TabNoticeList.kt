/*
 * Groups promotions and notices as two separate non-null lists.
 */
package com.lanretix.android.newspass.model

data class TabNoticeList(
    val promotions: List<Promotion>,
    val notices: List<Notice>
)
