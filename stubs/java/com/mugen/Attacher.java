// Stands in for Mugen's attacher: the scroll listener that asks for the next page.
package com.mugen;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class Attacher {
    private final RecyclerView recyclerView;
    private final MugenCallbacks callbacks;
    private RecyclerView.OnScrollListener onScrollListener;
    private boolean loadMoreEnabled = true;
    private int loadMoreOffset = 2;

    Attacher(RecyclerView recyclerView, MugenCallbacks callbacks) {
        this.recyclerView = recyclerView;
        this.callbacks = callbacks;
    }

    public Attacher start() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (onScrollListener != null) {
                    onScrollListener.onScrollStateChanged(view, newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (onScrollListener != null) {
                    onScrollListener.onScrolled(view, dx, dy);
                }
                if (loadMoreEnabled && isNearEnd() && !callbacks.isLoading() && !callbacks.hasLoadedAllItems()) {
                    callbacks.onLoadMore();
                }
            }
        });
        return this;
    }

    // The last item on screen is within loadMoreOffset items of the end of the adapter.
    private boolean isNearEnd() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null || layoutManager.getChildCount() == 0) {
            return false;
        }
        int last = RecyclerView.NO_POSITION;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            if (child != null) {
                last = Math.max(last, layoutManager.getPosition(child));
            }
        }
        return last != RecyclerView.NO_POSITION && last + loadMoreOffset >= layoutManager.getItemCount() - 1;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setLoadMoreOffset(int loadMoreOffset) {
        this.loadMoreOffset = loadMoreOffset;
    }

    public void setOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }
}
