/*
 * Collects state for the image viewer: IDs are appended, and a click flag and a count are set by
 * callers. getImageViewLog then turns that state into a ViewLog and clears it.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree

class ImageViewLogSettings : Puree() {
    var imageIds: MutableList<String>? = null

    var isClicked = false
    var contentCounts = 0
    var isOpened = false

    /**
     * This passes the current state to ViewLog first and only then resets, so a second call in a
     * row yields defaults: false, null and 0. isOpened is reset but not passed on.
     */
    fun getImageViewLog(): ViewLog {
        val imageViewLog = ViewLog("image_viewer", isClicked, imageIds, contentCounts)
        // 送信後に状態をリセットする
        isClicked = false
        imageIds = null
        contentCounts = 0
        isOpened = false
        return imageViewLog
    }

    /**
     * The first call creates the list, and later calls append to it. Duplicate IDs are kept, so
     * "a", "a" results in two entries.
     */
    fun setImageIds(imageId: String) {
        if (imageIds != null) {
            imageIds!!.add(imageId)
        } else {
            imageIds = arrayListOf(imageId)
        }
    }

    companion object
}
