/*
 * Builds a "tab_swipe" event describing a move between two tabs by name and index, plus how the
 * move happened. The transition enum is turned into its lowercase text through its overridden
 * toString.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

class TabSwipeLog(
    fromLocation: String?,
    toLocation: String?,
    fromLocationIndex: Int?,
    toLocationIndex: Int?,
    transitionType: TransitionType?,
) : Puree() {
    @SerializedName("action")
    private val action: String = "tab_swipe"

    @SerializedName("data")
    private val data: HashMap<String, Any?> = HashMap()

    init {
        data["from_location"] = fromLocation
        data["to_location"] = toLocation
        data["from_location_index"] = fromLocationIndex
        data["to_location_index"] = toLocationIndex
        // Swipe gives "swipe" and Tap gives "tap"; a null transition stores null.
        data["transition_type"] = transitionType?.toString()
    }

    enum class TransitionType(
        private var text: String,
    ) {
        Swipe("swipe"),
        Tap("tap"),
        ;

        override fun toString(): String {
            return text
        }
    }
}
