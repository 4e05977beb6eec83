/*
 * Accepts a nullable index and does nothing, for callbacks whose value is unused.
 */
package com.lanretix.android.newspass.activity

internal object IndexIgnorer : (Int?) -> Unit {

    override fun invoke(index: Int?) {
        // nop
    }
}
