/*
 * Returns its Boolean argument unchanged, for use as an identity filter or mapper.
 */
package com.lanretix.android.newspass.activity

internal object BooleanPassThrough : (Boolean) -> Boolean {

    override fun invoke(value: Boolean) = value
}
