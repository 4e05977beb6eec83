/*
 * Carries an action name and a map of string values, both supplied by the caller. As a data class
 * it also gets value-based equality and copy.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

data class RendererLog(
    @SerializedName("action")
    val action: String,
    @SerializedName("data")
    val data: Map<String, String>
) : Puree()
