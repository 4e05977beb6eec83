/*
 * Row holder that ArrayAdapter fills through bindItem; returning true from
 * willOverrideClickListener stops the adapter from attaching its own listeners.
 */
package com.lanretix.android.newspass.view.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindItem(final T item, int position);

    public boolean willOverrideClickListener() {
        return false;
    }
}
