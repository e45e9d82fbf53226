/*
 * ListView that offers each touch event to an optional listener before normal dispatch. When the
 * listener returns true, neither the list nor its rows see the event. With no listener, or a false
 * return, the touch is handled as usual.
 */
package com.briberio.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * ListView whose touches go first to a listener (e.g. to close the chat keyboard); true consumes the touch.
 */
public class KeyboardListView extends ListView {

    /**
     * Called for every dispatched event, including moves and ups, not only the first down.
     */
    public interface OnKeyboardListener {
        boolean onTouch(MotionEvent event);
    }

    private OnKeyboardListener onKeyboardListener;

    public KeyboardListView(Context context) {
        super(context);
    }

    public KeyboardListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnKeyboardListener(OnKeyboardListener onKeyboardListener) {
        this.onKeyboardListener = onKeyboardListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hooking dispatch rather than onTouchEvent lets the listener run even when a row would
        // consume the touch.
        if (onKeyboardListener != null && onKeyboardListener.onTouch(ev)) return true;
        return super.dispatchTouchEvent(ev);
    }
}
