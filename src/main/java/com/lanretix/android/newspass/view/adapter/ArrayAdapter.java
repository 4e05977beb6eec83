/*
 * Shows a list in a RecyclerView through BaseViewHolder subclasses and reports taps, long presses,
 * close-button taps and row bindings as PositionedItem values on four BehaviorSubjects. Subclasses
 * build holders from the shared inflater. bindItems swaps in a whole list and redraws.
 * onBindViewHolder fills each row, wires its listeners and then calls onBoundItem.
 */
package com.lanretix.android.newspass.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.view.viewholder.BaseViewHolder;

import io.reactivex.subjects.BehaviorSubject;

import java.util.Collections;
import java.util.List;

public abstract class ArrayAdapter<T, VH extends BaseViewHolder<T>> extends RecyclerView.Adapter<VH> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts empty so getItemCount is 0 before bindItems; afterwards it refers to the caller's
     * list rather than a copy.
     */
    private List items = Collections.emptyList();

    /**
     * A BehaviorSubject replays its latest event, so a late subscriber still gets the most recent
     * one.
     */
    public final BehaviorSubject<PositionedItem<T>> mClickEvent = BehaviorSubject.create();
    public final BehaviorSubject<PositionedItem<T>> mLongClickEvent = BehaviorSubject.create();
    public final BehaviorSubject<PositionedItem<T>> mViewEvent = BehaviorSubject.create();
    public final BehaviorSubject<PositionedItem<T>> clickVideoAdClose = BehaviorSubject.create();

    public ArrayAdapter(final Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public abstract VH onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType);

    public void bindItems(@NonNull final List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        T item = getItem(position);
        holder.bindItem(item, position);

        // A holder returning true sets its own listeners, and its row then sends nothing to the
        // click, long-click or close subjects.
        if (!holder.willOverrideClickListener()) {
            if (holder.itemView.findViewById(R.id.close) != null) {
                holder.itemView.findViewById(R.id.close).setOnClickListener(v -> onVideoAdCloseClick(item, position, v));
            }
            // Item and position are captured at bind time, so events carry the position of the
            // last bind.
            holder.itemView.setOnClickListener(v -> onItemClick(item, position, v));
            holder.itemView.setOnLongClickListener(v -> onItemLongClick(item, position, v));
        }

        // Fires on every bind, including rebinds when a row scrolls back into view.
        mViewEvent.onNext(new PositionedItem<>(item, position));

        onBoundItem(holder, item, position);
    }

    protected void onBoundItem(VH holder, T item, int position) {
        // nothing to do. subclasses can override this method if necessary
    }

    @Override
    public final VH onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Final, so subclasses implement the three-argument variant and reuse the inflater built
        // in the constructor.
        return onCreateViewHolder(inflater, parent, viewType);
    }

    private void onVideoAdCloseClick(Object item, final int position, final View view) {
        clickVideoAdClose.onNext(new PositionedItem<>((T) item, position));
    }

    private void onItemClick(Object item, final int position, final View view) {
        mClickEvent.onNext(new PositionedItem<>((T) item, position));
    }

    private boolean onItemLongClick(Object item, final int position, final View view) {
        mLongClickEvent.onNext(new PositionedItem<>((T) item, position));
        // The long press is consumed only where it is handled, so the click does not fire as well;
        // unhandled, a long press still opens the row.
        return mLongClickEvent.hasObservers();
    }

    public Context getContext() {
        return context;
    }

    public T getItem(final int position) {
        return (T) items.get(position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static class PositionedItem<T> {
        public final T item;
        public final int position;

        public PositionedItem(final T item, final int position) {
            this.item = item;
            this.position = position;
        }
    }
}
