/*
 * ImageView that gives press feedback by drawing at 70% opacity while pressed and full opacity
 * otherwise.
 */
package com.briberio.im.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image cell of circle posts: dims while pressed.
 */
public class LoweImageView extends AppCompatImageView {

    public LoweImageView(Context context) {
        super(context);
    }

    public LoweImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoweImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Each press change sets alpha outright, replacing any alpha set elsewhere.
        setAlpha(pressed ? 0.7f : 1f);
    }
}
