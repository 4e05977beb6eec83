/*
 * Sets up a RecyclerView of 30 rows, each 100px tall, in a 480x1000 viewport that is measured and
 * laid out by hand. Mugen is attached with a load-more offset of 4 and callbacks that count
 * onLoadMore and report the test's loading flag. The test scrolls step by step and checks when the
 * count goes up.
 */
package com.mugen

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MugenTest {
    /**
     * Read by isLoading on each check, so setting it in the test holds back loads on later
     * scrolls.
     */
    private var loading = false
    private var loadMoreCount = 0

    private fun list(): RecyclerView {
        val context = RuntimeEnvironment.getApplication()
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(context).apply {
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100)
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 30
        }
        Mugen.with(list, object : MugenCallbacks {
            override fun onLoadMore() {
                loadMoreCount++
            }

            override fun isLoading() = loading
            override fun hasLoadedAllItems() = false
        }).apply {
            start()
            setLoadMoreEnabled(true)
            setLoadMoreOffset(4)
        }
        // The list belongs to no window, so it is measured and laid out here to get 1000px of
        // height and rows to scroll.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 1000)
        return list
    }

    @Test
    fun loadsMoreNearTheEndOnlyWhenNotLoading() {
        val list = list()
        // Content is 30 x 100 = 3000px against a 1000px view; at 500px rows 5 to 14 show, leaving
        // 15 rows below.
        list.scrollBy(0, 500)
        assertEquals(0, loadMoreCount)

        // Now at 1700px, rows 17 to 26 show, three from the last, within the offset of 4, so one
        // load is asked for.
        list.scrollBy(0, 1200)
        assertEquals(1, loadMoreCount)

        loading = true
        // At 1800px rows 18 to 27 show, still near the end, but with loading true no further load
        // is asked for.
        list.scrollBy(0, 100)
        assertEquals(1, loadMoreCount)
    }
}
