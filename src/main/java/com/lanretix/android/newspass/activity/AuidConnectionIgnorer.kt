/*
 * Accepts an AuidConnection and discards it, for callbacks whose value is unused.
 */
package com.lanretix.android.newspass.activity

import com.lanretix.android.newspass.model.AuidConnection

internal object AuidConnectionIgnorer : (AuidConnection) -> Unit {

    override fun invoke(connection: AuidConnection) {
        // nop
    }
}
