/*
 * Image view drawn through a matrix with two parts. base fits the drawable inside the view with
 * CENTER scaling, and user holds the zoom and pan from gestures. apply rebuilds draw as base
 * followed by user and sets it as the image matrix after every change. Pinch zooms between 1x and
 * 4x of the fitted size, drag pans only while zoomed, and double tap toggles between fitted and
 * 2x. A new drawable resets user and refits base, while a size change only refits base.
 */
package com.briberio.im.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image that fits the view and can be zoomed (pinch, double tap) and moved (drag) — 1x to 4x.
 */
public class PinchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;
    private final Matrix base = new Matrix();
    /**
     * Zoom and pan in view coordinates, applied after base; identity means fitted and unzoomed.
     */
    private final Matrix user = new Matrix();
    private final Matrix draw = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Clamps the resulting scale: at 3x with factor 1.5 the target is 4x, so f is 4/3
                // rather than 1.5.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale() * d.getScaleFactor()));
                float f = target / scale();
                user.postScale(f, f, d.getFocusX(), d.getFocusY());
                // Going back to identity at 1x also drops any leftover translation, so the image
                // re-centres.
                if (target <= 1f) user.reset();
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // At fitted size a drag is not handled and returns false.
                if (scale() <= 1f) return false;
                user.postTranslate(-dx, -dy);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (scale() > 1f) {
                    user.reset();
                } else {
                    // Zooms to 2x about the tapped point.
                    user.postScale(2f, 2f, e.getX(), e.getY());
                }
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Single taps reach the click listener only once a double tap is ruled out.
                return performClick();
            }
        });
    }

    private float scale() {
        float[] v = new float[9];
        user.getValues(v);
        // user only receives uniform scales and translations, so MSCALE_X is its zoom factor.
        return v[Matrix.MSCALE_X];
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor can call setImageDrawable before the field initialisers run, so
        // user may still be null here.
        if (user != null) {
            user.reset();
            fit();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private void fit() {
        Drawable d = getDrawable();
        base.reset();
        // Without a drawable size or a laid-out view, base stays identity.
        if (d != null && d.getIntrinsicWidth() > 0 && getWidth() > 0) {
            base.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    private void apply() {
        draw.set(base);
        draw.postConcat(user);
        setImageMatrix(draw);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        // While zoomed, the parent is told not to intercept, so drags pan the image instead of
        // scrolling the parent.
        if (scale() > 1f) getParent().requestDisallowInterceptTouchEvent(true);
        return handled || super.onTouchEvent(event);
    }
}
