// Stand-in for the AV SDK's GLView: a region drawn inside an AVRootView (nothing is drawn here).
package com.tencent.av.opengl.ui;

import android.view.MotionEvent;

public class GLView {
    public interface OnTouchListener {
        boolean onTouch(GLView view, MotionEvent event);
    }

    OnTouchListener touchListener;

    public void setOnTouchListener(OnTouchListener l) {
        touchListener = l;
    }
}
