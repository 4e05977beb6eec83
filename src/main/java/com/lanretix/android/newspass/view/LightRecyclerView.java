/*
 * Behaves as a plain RecyclerView, except that sendAccessibilityEventUnchecked is overridden with
 * an empty body.
 */
package com.lanretix.android.newspass.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class LightRecyclerView extends RecyclerView {
    public LightRecyclerView(Context context) {
        super(context);
    }

    public LightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Because the body is empty, events routed through this method are not passed on to the
     * platform.
     */
    @Override
    public void sendAccessibilityEventUnchecked(AccessibilityEvent event) {

    }
}
