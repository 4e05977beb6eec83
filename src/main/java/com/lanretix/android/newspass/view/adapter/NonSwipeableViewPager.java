/*
 * Lets swiping between pages be turned off. While paging is disabled, both touch hooks return
 * false, so the pager neither intercepts nor handles touches and child views get them instead.
 */
package com.lanretix.android.newspass.view.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NonSwipeableViewPager extends ViewPager {

    private boolean pagingEnabled = true;

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        if (pagingEnabled) {
            // Exceptions from the base pager's gesture handling are caught and reported as no
            // interception.
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                // swallow errors thrown by the underlying pager
                return false;
            }
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pagingEnabled) {
            try {
                return super.onTouchEvent(ev);
            } catch (IllegalStateException e) {
                // swallow errors thrown by the underlying pager
                return false;
            }
        }
        return false;
    }

    /**
     * Takes effect from the next touch event and leaves the current page as it is.
     */
    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }
}
