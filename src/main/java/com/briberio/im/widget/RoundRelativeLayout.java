/*
 * Rounds the corners of the drawn children by erasing, at each corner, the area outside a quarter
 * circle. dispatchDraw opens an offscreen layer and lets the children draw into it. It then fills
 * four corner shapes with a DST_OUT paint so those pixels are cut away, and restore composites the
 * result. Each radius comes from its own attribute and falls back to rrl_radius; a radius of zero
 * or less skips that corner, and padding shifts the corner shapes inward.
 */
package com.briberio.im.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.briberio.im.R;

public class RoundRelativeLayout extends RelativeLayout {

    /**
     * 圆角画笔,用于擦除四个角的内容
     */
    private Paint roundPaint;
    /**
     * 辅助画笔,用于保存图层
     */
    private Paint imagePaint;

    /**
     * 四个角的圆角半径
     */
    private float topLeftRadius = 20;
    private float topRightRadius = 20;
    private float bottomLeftRadius = 20;
    private float bottomRightRadius = 20;


    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Without attrs the field defaults of 20 pixels stay; with attrs an unset corner takes
     * rrl_radius, which defaults to 0, so no radius attribute at all means square corners.
     */
    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int corner_background = 0xFFFFFFFF;
        if (attrs != null){
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundRelativeLayout);
            float radius = a.getDimension(R.styleable.RoundRelativeLayout_rrl_radius,0);
            topLeftRadius = a.getDimension(R.styleable.RoundRelativeLayout_rrl_topLeftRadius,radius);
            topRightRadius = a.getDimension(R.styleable.RoundRelativeLayout_rrl_topRightRadius,radius);
            bottomLeftRadius = a.getDimension(R.styleable.RoundRelativeLayout_rrl_bottomLeftRadius,radius);
            bottomRightRadius = a.getDimension(R.styleable.RoundRelativeLayout_rrl_bottomRightRadius,radius);
            corner_background = a.getColor(R.styleable.RoundRelativeLayout_rrl_background,0xffffffff);
            a.recycle();
        }

        roundPaint = new Paint();
        roundPaint.setColor(corner_background);
        roundPaint.setAntiAlias(true);
        roundPaint.setStyle(Paint.Style.FILL);
        // DST_OUT keeps the layer's alpha times one minus this paint's alpha, so the default
        // opaque white erases fully and the color's RGB never shows.
        roundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));


        imagePaint = new Paint();
        imagePaint.setXfermode(null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing into a full-canvas layer confines the erase to the children's pixels, and the
        // parent's content underneath stays intact when restore composites the layer back.
        canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()),
                imagePaint,Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        // Corners are cut after the children draw, since DST_OUT can only remove pixels already in
        // the layer.
        drawTopLeft(canvas);
        drawTopRight(canvas);
        drawBottomLeft(canvas);
        drawBottomRight(canvas);

        canvas.restore();
    }



    /**
     * 画左上角
     */
    private void drawTopLeft(Canvas canvas) {
        if (topLeftRadius > 0) {
            int w = 0;
            int h = 0;
            int paddingLeft = this.getPaddingLeft();
            int paddingTop = this.getPaddingTop();

            w += paddingLeft;
            h += paddingTop;

            Path path = new Path();
            // Radius 20, no padding: (0,20), (0,0), (20,0), then the arc on oval (0,0,40,40) from
            // its top back to (0,20), enclosing the corner square minus the quarter circle.
            path.moveTo(w, h + topLeftRadius);
            path.lineTo(w, h);
            path.lineTo(w + topLeftRadius, h);
            path.arcTo(new RectF(w, h, w + topLeftRadius * 2, h + topLeftRadius * 2), -90, -90);
            path.close();
            canvas.drawPath(path, roundPaint);
        }
    }

    /**
     * 画右上角
     */
    private void drawTopRight(Canvas canvas) {
        if (topRightRadius > 0) {
            int w = 0;
            int h = 0;
            int paddingRight = this.getPaddingRight();
            int paddingTop = this.getPaddingTop();
            w += this.getWidth();
            h += paddingTop;
            Path path = new Path();
            // Width 100, radius 20, no padding: (80,0), (100,0), (100,20), then the arc on oval
            // (60,0,100,40) from its right point to its top (80,0).
            path.moveTo(w - topRightRadius, h);
            path.lineTo(w - paddingRight, h);
            path.lineTo(w - paddingRight, h + topRightRadius);
            path.arcTo(new RectF(w - topRightRadius * 2, h, w - paddingRight, h + topRightRadius * 2), 0, -90);
            path.close();
            canvas.drawPath(path, roundPaint);
        }
    }

    /**
     * 画左下角
     */
    private void drawBottomLeft(Canvas canvas) {
        if (bottomLeftRadius > 0) {
            int w = 0;
            int h = 0;
            int paddingLeft = this.getPaddingLeft();
            int paddingBottom = this.getPaddingBottom();
            int hh = this.getHeight();
            w += paddingLeft;
            h += hh;
            Path path = new Path();
            // Height 100, radius 20, no padding: (0,80), (0,100), (20,100), then the arc on oval
            // (0,60,40,100) from its bottom point to its left (0,80).
            path.moveTo(w, h - bottomLeftRadius);
            path.lineTo(w, h - paddingBottom);
            path.lineTo(w + bottomLeftRadius, h - paddingBottom);
            path.arcTo(new RectF(w, h - bottomLeftRadius * 2, w + bottomLeftRadius * 2, h - paddingBottom), 90, 90);
            path.close();
            canvas.drawPath(path, roundPaint);
        }
    }

    /**
     * 画右下角
     */
    private void drawBottomRight(Canvas canvas) {
        if (bottomRightRadius > 0) {
            int w = 0;
            int h = 0;
            int paddingBottom = this.getPaddingBottom();
            int hh = this.getHeight();
            int ww = this.getWidth();
            int paddingRight = this.getPaddingRight();
            w += ww;
            h += hh;
            Path path = new Path();
            // Size 100x100, radius 20, no padding: (80,100), (100,100), (100,80), then the arc on
            // oval (60,60,100,100) from its right point to its bottom (80,100).
            path.moveTo(w - bottomRightRadius, h - paddingBottom);
            path.lineTo(w - paddingRight, h - paddingBottom);
            path.lineTo(w - paddingRight, h - bottomRightRadius);
            path.arcTo(new RectF(w - bottomRightRadius * 2, h - bottomRightRadius * 2, w - paddingRight, h - paddingBottom), 0, 90);
            path.close();
            canvas.drawPath(path, roundPaint);
        }
    }
}
