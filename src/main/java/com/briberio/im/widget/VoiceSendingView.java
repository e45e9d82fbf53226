/*
 * Recording bubble built in code: a translucent dark rounded panel holding a large white dot and a
 * hint line. showRecording starts an endless fade of the dot between full and 20% opacity. release
 * stops that fade and drops the animation.
 */
package com.briberio.im.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The "recording" bubble shown while a voice message is held: a pulsing dot and a hint.
 */
public class VoiceSendingView extends LinearLayout {

    private final TextView dot;
    private Animation pulse;

    public VoiceSendingView(Context context) {
        this(context, null);
    }

    public VoiceSendingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 16dp converted to px, also halved for an 8dp corner radius.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // Alpha 0x99 makes the black about 60% opaque.
        bg.setColor(Color.parseColor("#99000000"));
        bg.setCornerRadius(pad / 2f);
        setBackground(bg);
        dot = new TextView(context);
        dot.setText("●");
        dot.setTextSize(40);
        dot.setTextColor(Color.WHITE);
        dot.setGravity(Gravity.CENTER);
        addView(dot);
        TextView hint = new TextView(context);
        hint.setText("手指上滑，取消发送");
        hint.setTextColor(Color.WHITE);
        hint.setGravity(Gravity.CENTER);
        addView(hint);
    }

    public void showRecording() {
        // Each call makes a new animation and replaces whatever is running on the dot.
        pulse = new AlphaAnimation(1f, 0.2f);
        pulse.setDuration(500);
        // REVERSE with INFINITE repeat fades out over 500ms, back in over 500ms, and never stops
        // on its own.
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        dot.startAnimation(pulse);
    }

    public void release() {
        // Without fillAfter, clearing the animation returns the dot to full opacity.
        dot.clearAnimation();
        pulse = null;
    }
}
