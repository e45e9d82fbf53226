/*
 * A dialog that sits at the bottom of the screen with a transparent background, no title and the
 * bottom animation style. Each constructor sets its width to the screen width. Subclasses inflate
 * their content in onCreate and pass it to setView, which applies these window settings and the
 * stored width. Back and touches outside both cancel it.
 */
package com.briberio.im.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.briberio.im.R;

public class BottomDialog extends Dialog {
    private int width = 0;

    public BottomDialog(Context context) {
        super(context);
        width = getWidth();
    }

    public BottomDialog(Context context, int themeResId) {
        super(context, themeResId);
        width = getWidth();
    }

    protected BottomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        width = getWidth();
    }

    public void setWidth(int width) {
        this.width = width;
    }

    protected void setView(View view) {
        Window window = getWindow();
        //设置位置
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
            // Color 0 is fully transparent, so only the content view is drawn.
            window.setBackgroundDrawable(new ColorDrawable(0));
            // Android requires requestFeature to run before setContentView, so this order must be
            // kept.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setWindowAnimations(R.style.AnimBottom);
            window.setContentView(view);
            // A width of 0 keeps the window's own width. setWidth only takes effect if it is
            // called before setView runs.
            if (0 != width) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = width;
                window.setAttributes(params);
            }
        }
    }

    private int getWidth() {
        return ScreenUtils.getScreenWidth();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }
}
