/*
 * Sets its height from the offered width times the aspectRatio attribute, which is read once in
 * the constructor. Each measure pass then measures the children against that width and height
 * pair.
 */
package com.lanretix.android.newspass.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lanretix.android.newspass.R;

public class FixedRatioFrameLayout extends FrameLayout {

    private float aspectRatio;

    public FixedRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FixedRatioFrameLayout, 0, 0);
        try {
            aspectRatio = typedArray.getFloat(R.styleable.FixedRatioFrameLayout_aspectRatio, 0f);
        } finally {
            typedArray.recycle();
        }
        // A negative ratio is clamped to 0, which gives a height of 0, the same as when the
        // attribute is absent.
        if (aspectRatio < 0) aspectRatio = 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The cast truncates toward zero: width 1080 with ratio 0.5625 gives 607.5, stored as 607.
        int measureHeight = (int) (measureWidth * aspectRatio);
        setMeasuredDimension(measureWidth, measureHeight);
        // Children are measured with the computed sizes but keep the incoming modes, and
        // FrameLayout's onMeasure records the final measured size from these specs.
        super.onMeasure(MeasureSpec.makeMeasureSpec(measureWidth, MeasureSpec.getMode(widthMeasureSpec)),
                MeasureSpec.makeMeasureSpec(measureHeight, MeasureSpec.getMode(heightMeasureSpec)));
    }
}
