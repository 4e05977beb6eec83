/*
 * Single lottery result flag, false by default when built in Kotlin.
 */
package com.lanretix.android.newspass.model

data class Lottery(

    val result: Boolean = false
)
