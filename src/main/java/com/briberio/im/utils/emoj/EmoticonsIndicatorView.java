/*
 * Draws page dots for one page set by rebuilding its children on every call; playBy redraws
 * exactly like playTo and ignores the old position.
 */
package com.briberio.im.utils.emoj;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of dots: one per page of the current page set, the current one dark.
 */
public class EmoticonsIndicatorView extends LinearLayout {

    public EmoticonsIndicatorView(Context context) {
        this(context, null);
    }

    public EmoticonsIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void playTo(int position, PageSetEntity pageSetEntity) {
        int count = pageSetEntity == null ? 0 : pageSetEntity.getPageCount();
        removeAllViews();
        // Zero or one page shows no dots at all, after the old ones are removed.
        if (count <= 1) return;
        // This is 6 dp in pixels: at density 3, each dot is 18 px wide with 9 px margins on both
        // sides.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            // Only the dot whose index equals position is drawn dark; an out-of-range position
            // leaves all dots light.
            d.setColor(i == position ? Color.parseColor("#8B8B8B") : Color.parseColor("#D5D5D5"));
            dot.setBackground(d);
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = size / 2;
            addView(dot, lp);
        }
    }

    public void playBy(int position, int oldPosition, PageSetEntity pageSetEntity) {
        playTo(position, pageSetEntity);
    }
}
