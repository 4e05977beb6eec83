/*
 * setViewsToUse inflates the thumb and bubble into this view, and setRecyclerView hooks the list's
 * scroll; until both have run, scrolling and touches do nothing to the list. The thumb's selected
 * state marks a drag. While it is set, list scrolls stop moving the thumb, and the finger alone
 * places the thumb and scrolls the list.
 */
package com.lanretix.android.newspass.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Thumb beside a RecyclerView: it follows the list's scroll, and dragging it jumps the list to the
 * same share of its items while a bubble shows the adapter's text for that item.
 */
public class RecyclerViewFastScroller extends LinearLayout {

    /**
     * The adapter gives the bubble text of an item, e.g. its first character.
     */
    public interface BubbleTextGetter {
        /**
         * position is the adapter position the drag jumped to.
         */
        String getTextToShowInBubble(int position);
    }

    private TextView bubble;
    private View handle;
    private RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Skipped while dragging, so the list's own scroll does not pull the thumb away from
            // the finger.
            if (handle == null || handle.isSelected()) {
                return;
            }
            int offset = recyclerView.computeVerticalScrollOffset();
            int range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
            // Offset 500 of a range 1000 in a view 800 high gives y 400. A list that fits on
            // screen has range 0 and keeps the thumb at the top.
            setPosition(range <= 0 ? 0f : getHeight() * (float) offset / range);
        }
    };

    public RecyclerViewFastScroller(Context context) {
        this(context, null);
    }

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setClipChildren(false);
    }

    public void setViewsToUse(@LayoutRes int layoutResId, @IdRes int bubbleResId, @IdRes int handleResId) {
        LayoutInflater.from(getContext()).inflate(layoutResId, this, true);
        bubble = findViewById(bubbleResId);
        // Either id may be missing from the layout; a null handle leaves touches to the default
        // handling and turns off list tracking.
        handle = findViewById(handleResId);
        if (bubble != null) {
            bubble.setVisibility(INVISIBLE);
        }
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        // The old list loses the listener, so only one list moves the thumb.
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(onScrollListener);
        }
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(onScrollListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (handle == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only touches on the thumb's column start a drag; the rest reach the list.
                if (event.getX() < handle.getX() - handle.getPaddingLeft()) {
                    return false;
                }
                // Selected marks the drag that onScrolled checks.
                handle.setSelected(true);
                if (bubble != null) {
                    bubble.setVisibility(VISIBLE);
                }
                // fall through
            case MotionEvent.ACTION_MOVE:
                // ACTION_DOWN falls through to here, so the first touch already jumps the list.
                setPosition(event.getY());
                scrollRecyclerViewTo(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ending the drag lets list scrolling move the thumb again.
                handle.setSelected(false);
                if (bubble != null) {
                    bubble.setVisibility(INVISIBLE);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void scrollRecyclerViewTo(float y) {
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return;
        }
        int itemCount = recyclerView.getAdapter().getItemCount();
        if (itemCount == 0) {
            return;
        }
        // In a view 1000 high with 40 items, y 250 gives item 10; y 1000 gives 40, clamped to the
        // last item, 39.
        float proportion = getHeight() == 0 ? 0f : y / getHeight();
        int target = Math.max(0, Math.min(itemCount - 1, (int) (proportion * itemCount)));
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Offset 0 puts the target at the top of the list; other layout managers only bring it
        // into view.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(target, 0);
        } else {
            recyclerView.scrollToPosition(target);
        }
        if (bubble != null && recyclerView.getAdapter() instanceof BubbleTextGetter) {
            bubble.setText(((BubbleTextGetter) recyclerView.getAdapter()).getTextToShowInBubble(target));
        }
    }

    // Moves the thumb and the bubble so that the thumb's centre is at y, kept inside the view.
    private void setPosition(float y) {
        int height = getHeight();
        int handleHeight = handle.getHeight();
        // In a view 1000 high with a thumb 100 high, y 20 gives top 0 and y 990 gives top 900.
        float top = Math.max(0, Math.min(height - handleHeight, y - handleHeight / 2f));
        handle.setY(top);
        if (bubble != null) {
            int bubbleHeight = bubble.getHeight();
            // The bubble's bottom lines up with the thumb's bottom, clamped like the thumb.
            bubble.setY(Math.max(0, Math.min(height - bubbleHeight, top + handleHeight - bubbleHeight)));
        }
    }
}
