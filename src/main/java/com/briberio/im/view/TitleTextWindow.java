/*
 * Slides a banner down over the top of the screen in its own window, showing a title, a message
 * and the current time. The banner is removed after three seconds or when the user swipes it up.
 * show builds a fresh view, adds it through the window manager and schedules a delayed handler
 * message whose arrival runs the slide-out, which removes the view when its animation ends. The
 * isShow flag blocks a second banner while one is up.
 */
package com.briberio.im.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briberio.im.R;
import com.briberio.im.basic.LogUtils;
import com.briberio.im.utils.Utils;

public class TitleTextWindow implements View.OnTouchListener {

    private Context mContext;
    /**
     * Every message on this handler triggers the slide-out, whatever its code.
     */
    private Handler mHander = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            animDismiss();
        }
    };
    private LinearLayout linearLayout;
    private WindowManager wm;

    /**
     * True from show until dismissal starts; show returns early while it is set.
     */
    private boolean isShow = false;

    private int downY;

    public TitleTextWindow(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 滑入动画
     */
    private void animShow() {
        // Starts one full measured height above its resting place and moves to zero, using the
        // height measured in createTitleView.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(linearLayout, "translationY", -linearLayout.getMeasuredHeight(), 0f);
        objectAnimator.setDuration(600);
        objectAnimator.start();
    }

    /**
     * 滑出动画
     */
    private void animDismiss() {
        // Cleared before the animation runs, so a new show may start while the old banner is still
        // sliding out. The old view is kept in a local so that its removal does not touch the
        // replacement.
        isShow = false;
        if (linearLayout != null && linearLayout.getParent() != null) {
            final View banner = linearLayout;
            // Slides from the current offset, which may already be negative after a drag, to one
            // height above the top.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(linearLayout, "translationY", linearLayout.getTranslationY(), -linearLayout.getMeasuredHeight());
            objectAnimator.setDuration(600);
            objectAnimator.start();
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    // Removes the view only while it is still attached, so a second slide-out of
                    // the same banner that ends later does not remove it twice.
                    if (banner.getParent() != null) {
                        wm.removeView(banner);
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    super.onAnimationRepeat(animation);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                }

                @Override
                public void onAnimationPause(Animator animation) {
                    super.onAnimationPause(animation);
                }

                @Override
                public void onAnimationResume(Animator animation) {
                    super.onAnimationResume(animation);
                }
            });
        }
    }

    public void show(String title, String content) {
        if (isShow) {
            return;
        }
        isShow = true;
        createTitleView(title, content);
        animShow();
        // Drops the pending message of an earlier banner, so it cannot dismiss this one early.
        mHander.removeMessages(20);
        mHander.sendEmptyMessageDelayed(20, 3000);
    }

    public void dismiss() {
        animDismiss();
    }

    private void createTitleView(String title, String content) {
        linearLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        //具体的item view的加载
        View itemView = View.inflate(mContext, R.layout.wechat, null);
        linearLayout.setOnTouchListener(this);
        TextView titleText = itemView.findViewById(R.id.title);
        TextView contentText = itemView.findViewById(R.id.content);
        TextView timeText = itemView.findViewById(R.id.time);

        titleText.setText(title);
        contentText.setText(content);
        timeText.setText(Utils.getTimeStr(System.currentTimeMillis() / 1000));

        WindowManager.LayoutParams itemParams = new WindowManager.LayoutParams();
        // The item and the window both get a height of 83 dp converted to pixels and a fixed width
        // of 1080.
        itemParams.height = Utils.dip2px(mContext, 83);
        itemParams.width = 1080;
        itemView.setLayoutParams(itemParams);

        linearLayout.addView(itemView);
        wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Not focusable and not touch-modal, so touches outside the banner reach the windows
        // beneath it.
        params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // TYPE_APPLICATION_OVERLAY exists from API 26, so newer releases use it and older ones
        // fall back to the system alert type. Either type needs the overlay permission.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        params.gravity = Gravity.TOP;
        //配合gravity中的属性设置,可以偏移的坐标
        params.x = 0;
        params.y = 0;
        params.format = PixelFormat.TRANSLUCENT;
        params.alpha = 1.0f;
        // Measures with unspecified size so the slide animations have a measured height to use.
        linearLayout.measure(0, 0);
        LogUtils.e("VSDNLS", "==height=11=" + linearLayout.getMeasuredHeight());
        LogUtils.e("VSDNLS", "==width=22=" + linearLayout.getMeasuredWidth());
        params.height = Utils.dip2px(mContext, 83);
        params.width = 1080;
        wm.addView(linearLayout, params);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Example: a finger down at raw y 400 and a move to 360 set the translation to -40. A
        // later move to 420 is ignored, and lifting the finger slides the banner out from wherever
        // it sits.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //获取oldX或者oldy,下面减出来移动的距离
                downY = (int) event.getRawY();
                //当手指按下的时候
                break;
            case MotionEvent.ACTION_MOVE:
                //当手指移动的时候
                int moveY = (int) event.getRawY();
                if (moveY - downY < 0) {
                    //只跟随手指往上滑动
                    linearLayout.setTranslationY(moveY - downY);
                }
                break;
            case MotionEvent.ACTION_UP:
                //当手指离开的时候。
                animDismiss();
                break;
        }
        // Consumes every event so the banner keeps receiving the move and up events of the
        // gesture.
        return true;
    }
}
