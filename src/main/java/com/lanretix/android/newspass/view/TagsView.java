/*
 * Shows tag chips that wrap onto new rows, each inflated from the recommend-tag row binding.
 * addTags and addTagsWithIcon both replace all children and attach click handlers that report the
 * tag name to the single OnTagClickListener. Children are placed inside onMeasure, which computes
 * the wrapped height and calls layout on every child, so spacing changes belong there.
 */
package com.lanretix.android.newspass.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanretix.android.newspass.databinding.ListrowRecommendTagBinding;
import com.lanretix.android.newspass.util.Environment;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TagsView extends ViewGroup {

    /**
     * These spacing values are raw pixels, not dp; verticalSpacing reuses the horizontal gap of
     * 20.
     */
    private static final Integer horizontalSpacing = 20;
    private static final Integer verticalSpacing = horizontalSpacing;
    private static final Integer paddingLeft = 0;
    private static final Integer paddingTop = 15;

    public TagsView(Context context) {
        super(context);
    }

    public TagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private OnTagClickListener onTagClickListener;

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /**
     * Clears the existing chips first, so each call replaces the whole set; an empty list leaves
     * the view empty.
     */
    public void addTags(LayoutInflater inflater, List<String> tags) {
        removeAllViews();

        for (final String tag : tags) {
            final ListrowRecommendTagBinding tagBinding = ListrowRecommendTagBinding.inflate(inflater, this, false);
            tagBinding.tagname.setText(tag);
            // The listener is read at click time, so it may be set or replaced after the tags are
            // added.
            tagBinding.getRoot().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onItemClick(tag);
                    }
                }
            });
            if (Environment.isDevelop()) {
                tagBinding.layout2.setContentDescription(tag);
            }
            addView(tagBinding.getRoot());
        }
        postInvalidate();
    }

    /**
     * Works like addTags but also loads each tag's iconUrl into the chip's icon view with Picasso.
     */
    public void addTagsWithIcon(LayoutInflater inflater, List<Tag> tags) {
        removeAllViews();

        for (final Tag tag : tags) {
            final ListrowRecommendTagBinding tagBinding = ListrowRecommendTagBinding.inflate(inflater, this, false);
            tagBinding.tagname.setText(tag.name);
            if (getContext() != null) {
                Picasso.get()
                        .load(Uri.parse(tag.iconUrl))
                        .into(tagBinding.icon);
            }
            tagBinding.getRoot().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onItemClick(tag.name);
                    }
                }
            });
            if (Environment.isDevelop()) {
                tagBinding.layout2.setContentDescription(tag.name);
            }
            addView(tagBinding.getRoot());
        }
        postInvalidate();
    }

    /**
     * Left empty because every child already received its position during onMeasure.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    // Children are positioned here while measuring; currentRowsHeight tracks the bottom of the current row.
    @Override
    protected void onMeasure(int measuredWidth, int measuredHeight) {
        int heightMode = MeasureSpec.getMode(measuredHeight);
        int widthSize = MeasureSpec.getSize(measuredWidth);
        int heightSize = MeasureSpec.getSize(measuredHeight);

        // This value survives only when there are no children, giving a height of 20; otherwise
        // the first child resets it.
        int currentRowsHeight = verticalSpacing;
        int x = paddingLeft;

        measureChildren(measuredWidth, measuredHeight);

        for (int index = 0; index < getChildCount(); index++) {
            final View child = getChildAt(index);
            Integer childWidth = child.getMeasuredWidth();
            Integer childHeight = child.getMeasuredHeight();
            // x is the right edge of the current child in the running row, with a 20px gap added
            // before every child after the first.
            x = x + childWidth;
            if (index != 0) {
                x = x + horizontalSpacing;
            }

            if (index == 0) {
                currentRowsHeight = childHeight + paddingTop;
            }
            // A row wraps when the right edge plus the gap passes the width, and positions are
            // shifted right by horizontalSpacing. Example, width 300 with 100x40 chips: chips 0
            // and 1 get left 20 and 140 with bottom 55; chip 2 reaches x 340, so it wraps to left
            // 20 with bottom 115, and x restarts at 100.
            if (x + horizontalSpacing + paddingLeft > widthSize) {
                x = paddingLeft;
                // The new row's height comes from the child that wraps, and children in a row
                // share the bottom edge currentRowsHeight.
                currentRowsHeight = currentRowsHeight + verticalSpacing + childHeight;
                child.layout(x + horizontalSpacing, currentRowsHeight - childHeight, x + childWidth + horizontalSpacing, currentRowsHeight);
                x = x + childWidth;
            } else {
                child.layout(x - childWidth + horizontalSpacing, currentRowsHeight - childHeight, x + horizontalSpacing, currentRowsHeight);
            }
        }
        // paddingLeft is 0, so the height is unchanged. Under EXACTLY mode the parent's height
        // replaces the computed value, such as 115 in the example.
        currentRowsHeight = currentRowsHeight + paddingLeft;
        int outputHeight = heightMode == MeasureSpec.EXACTLY ? heightSize : currentRowsHeight;
        setMeasuredDimension(widthSize, outputHeight);
    }

    public interface OnTagClickListener {
        void onItemClick(String itemName);
    }

    /**
     * Holds a name and icon URL with no setters; the enclosing view reads the private fields
     * directly.
     */
    public static class Tag {
        private String name;
        private String iconUrl;

        public Tag(String name, String iconUrl) {
            this.name = name;
            this.iconUrl = iconUrl;
        }
    }

}
