/*
 * Lets a view expose the layout manager of a RecyclerView nested inside it.
 */
package com.lanretix.android.newspass.view

import androidx.recyclerview.widget.RecyclerView

interface HasNestedRecyclerView {

    val layoutManager: RecyclerView.LayoutManager?
}
