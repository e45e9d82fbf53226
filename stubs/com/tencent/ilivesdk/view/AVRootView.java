// Stand-in for the iLive SDK's AVRootView: the call's video area; keeps which user is rendered where.
package com.tencent.ilivesdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class AVRootView extends FrameLayout {
    public interface onSubViewCreatedListener {
        void onSubViewCreated();
    }

    private final List<AVVideoView> views = new ArrayList<>();
    boolean autoOrientation = true;

    public AVRootView(Context context) {
        super(context);
    }

    public AVRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoOrientation(boolean v) {
        autoOrientation = v;
    }

    /** The sub views exist at once here, so the listener runs on the next main-loop turn. */
    public void setSubCreatedListener(onSubViewCreatedListener l) {
        if (l != null) post(l::onSubViewCreated);
    }

    public boolean renderVideoView(boolean autoRender, String identifier, int srcType, boolean mirror) {
        if (findUserViewIndex(identifier, srcType) < 0) getViewByIndex(views.size()).identifier = identifier;
        return true;
    }

    public int findUserViewIndex(String identifier, int srcType) {
        for (int i = 0; i < views.size(); i++) {
            if (identifier != null && identifier.equals(views.get(i).identifier)) return i;
        }
        return -1;
    }

    public boolean swapVideoView(int a, int b) {
        if (a < 0 || b < 0 || a >= views.size() || b >= views.size()) return false;
        AVVideoView v = views.get(a);
        views.set(a, views.get(b));
        views.set(b, v);
        return true;
    }

    public AVVideoView getViewByIndex(int index) {
        while (views.size() <= index) views.add(new AVVideoView());
        return views.get(index);
    }
}
