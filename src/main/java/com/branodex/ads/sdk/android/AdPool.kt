/*
 * Holds ads in a priority queue with the highest score at the head, and tells the listener the new
 * head's score after each poll.
 */
package com.branodex.ads.sdk.android

import java.util.PriorityQueue
import java.util.TreeSet

internal class AdPool(
    private val pollListener: (AdPool, Float?) -> Unit
) {

    private var peekIndex = 0
    /**
     * The comparator sorts by descending score, so scores 5 and 3 put 5 first; a null element
     * sorts last.
     */
    private val queue = PriorityQueue(TreeSet<Ad>(Comparator { a, b ->
        a?.run {
            b?.run { return@Comparator b.score.compareTo(a.score) } ?: -1
        } ?: 1
    }))

    fun first(): Ad? {
        return synchronized(queue) {
            queue.firstOrNull()
        }
    }

    fun offer(ad: Ad) {
        queue.add(ad)
    }

    fun poll(): Ad? {
        val ad = queue.poll()
        // With peekIndex 0 this is the new head's score, or null once the queue is empty.
        pollListener.invoke(this, queue.elementAtOrNull(peekIndex)?.score)
        return ad
    }

    fun popFirst(): Ad? = poll()

    fun offer(ads: List<Ad>) {
        queue.addAll(ads)
    }

    fun clear() = queue.clear()

    fun size() = queue.size
}
