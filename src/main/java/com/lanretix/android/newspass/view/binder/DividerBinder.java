/*
 * Binding adapter for the showDivider attribute that adds a DividerItemDecoration, built from the
 * RecyclerView's context, to that view.
 */
package com.lanretix.android.newspass.view.binder;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lanretix.android.newspass.view.DividerItemDecoration;

public class DividerBinder {
    @BindingAdapter("showDivider")
    public static void showDivider(final RecyclerView recyclerView, boolean showDivider) {
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext()));
    }
}
