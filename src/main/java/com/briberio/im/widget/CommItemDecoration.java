/*
 * RecyclerView decoration that reserves size pixels below every item except the last adapter
 * position and paints a solid bar in that gap. getItemOffsets makes the space and onDraw fills it,
 * so both skip the same item. Each bar spans the list's width minus its own padding and the extra
 * insets from setPadding.
 */
package com.briberio.im.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines between the rows of a vertical list (none after the last row), optionally inset.
 */
public class CommItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int size;
    private int paddingLeft;
    private int paddingRight;

    private CommItemDecoration(int color, int size) {
        paint.setColor(color);
        this.size = size;
    }

    /**
     * color is an ARGB int and size is the bar height in px.
     */
    public static CommItemDecoration createVertical(Context context, int color, int size) {
        return new CommItemDecoration(color, size);
    }

    /** Insets of the line from the left and right edges, in px. */
    public void setPadding(int left, int right) {
        this.paddingLeft = left;
        this.paddingRight = right;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only the final adapter position gets no gap; a view with no adapter position (-1) still
        // gets one.
        boolean last = position == state.getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + paddingLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - paddingRight;
        // Only attached children are visited, so bars are drawn for the rows on screen.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) continue;
            // The bar starts past the child's bottom margin and is size px tall.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + size, paint);
        }
    }
}
