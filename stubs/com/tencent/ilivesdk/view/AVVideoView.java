// Stand-in for the iLive SDK's AVVideoView: one user's video region (position kept, nothing drawn).
package com.tencent.ilivesdk.view;

import com.tencent.av.opengl.ui.GLView;

public class AVVideoView extends GLView {
    String identifier;
    int left, top, width, height;
    boolean dragable;

    public void setPosLeft(int v) {
        left = v;
    }

    public void setPosTop(int v) {
        top = v;
    }

    public void setPosWidth(int v) {
        width = v;
    }

    public void setPosHeight(int v) {
        height = v;
    }

    public void autoLayout() {
    }

    public void setDragable(boolean v) {
        dragable = v;
    }
}
