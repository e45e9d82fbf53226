/*
 * ImageView that clips its drawing to a rounded rectangle covering the whole view, with a 4dp
 * corner radius unless setRadius replaces it.
 */
package com.briberio.im.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView with rounded corners (4dp).
 */
public class RoundImageView extends AppCompatImageView {

    private final Path path = new Path();
    private final RectF rect = new RectF();
    /**
     * Corner radius in px; 4dp becomes 4 * density, e.g. 12px at density 3.
     */
    private float radius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = 4 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Takes px, not dp, and invalidate redraws with the new clip.
     */
    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.save();
        // Only what ImageView.onDraw paints is clipped; the view background is drawn earlier and
        // stays square.
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
