package com.lanretix.android.newspass.view.binder

import kotlin.Pair

internal object ArticleRefreshFlagSelector : (Pair<*, *>) -> Boolean{
    /**
     * Returns the first value of the pair as the refresh flag.
     */
    fun selectRefreshFlag(pair:Pair<*, *>): Boolean {
        // Throws ClassCastException if the first value is null or not a Boolean.
        return pair.first as Boolean
    }

    override fun invoke(pair:Pair<*, *>): Boolean {
        return selectRefreshFlag(pair)
    }
}
