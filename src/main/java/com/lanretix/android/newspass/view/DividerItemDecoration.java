/*
 * Draws a thin divider under each visible RecyclerView row without reserving space for it. The
 * constructor fixes the line width and color once. On every frame, onDrawOver hands the canvas to
 * drawVertical, which paints one line at each attached child's bottom edge, on top of the row
 * content.
 */
package com.lanretix.android.newspass.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.util.ViewUtils;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Paint paint;
    /**
     * One dp converted to pixels. It also sets the side insets, so on a density-3 screen the line
     * is 3px thick and starts 30px in from each edge.
     */
    private float strokeWidth;

    public DividerItemDecoration(Context context) {
        strokeWidth = ViewUtils.dp2px(context, 1.0F);
        paint = new Paint();
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(ContextCompat.getColor(context, R.color.base_line));
    }

    /**
     * Visits only the children currently attached to the RecyclerView, so rows scrolled out of
     * view get no line. Each line is centered on a child's bottom edge.
     */
    public void drawVertical(Canvas canvas, RecyclerView recyclerView) {
        int width = recyclerView.getWidth();
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            int bottom = recyclerView.getChildAt(i).getBottom();
            canvas.drawLine(strokeWidth * 10, bottom, width - strokeWidth * 10, bottom, paint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Zero offsets keep rows flush, so the divider is painted over row content rather than
        // into a gap.
        outRect.set(0, 0, 0, 0);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawVertical(c, parent);
    }
}
