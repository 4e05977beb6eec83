/*
 * Builds a "search" event holding the keyword, session time and input type; the location is always
 * the fixed string "search".
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

class ArticleSearchLog(keyword: String?, sessionTime: Long?, inputType: InputType?) : Puree() {
    enum class InputType {
        FREE, TREND, SEARCH_HISTORY, RELATED_KEYWORDS, FOLLOW_SETTINGS, OTHER;

        /**
         * Supplies the lowercase snake_case strings logged as "input_type", so renaming a constant
         * does not change the logged value. Because this when is an exhaustive expression, any new
         * constant needs its own branch here before the code compiles.
         */
        override fun toString(): String {
            return when (this) {
                FREE -> "free"
                TREND -> "trend"
                SEARCH_HISTORY -> "search_history"
                RELATED_KEYWORDS -> "related_keywords"
                FOLLOW_SETTINGS -> "follow_settings"
                OTHER -> "other"
            }
        }
    }

    @SerializedName("action")
    private val action = "search"

    @SerializedName("data")
    private val data = HashMap<String, Any?>()

    init {
        data["location"] = "search"
        data["keyword"] = keyword
        data["session_time"] = sessionTime
        // inputType is nullable, and Kotlin's toString() on a null receiver returns the string
        // "null". A missing input type is therefore logged as that text rather than as a null
        // value.
        data["input_type"] = inputType.toString()
    }
}
