/*
 * A TextView that, once a LinkTouchMovementMethod is set, reports a touch as handled only while
 * that method has a pressed span, so touches outside spans reach parent views.
 */
package com.briberio.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class ClickSpanTextView extends AppCompatTextView {
    private LinkTouchMovementMethod mLinkTouchMovementMethod;

    public ClickSpanTextView(Context context) {
        super(context);
    }

    public ClickSpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickSpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass still processes every event; without a movement method, its result is
        // returned unchanged.
        boolean res = super.onTouchEvent(event);
        if (mLinkTouchMovementMethod != null) {
            return mLinkTouchMovementMethod.isPressedSpan();
        }
        return res;
    }


    /**
     * The same object both handles span touches and answers isPressedSpan in onTouchEvent.
     */
    public void setLinkTouchMovementMethod(LinkTouchMovementMethod linkTouchMovementMethod) {
        mLinkTouchMovementMethod = linkTouchMovementMethod;
        setMovementMethod(mLinkTouchMovementMethod);
    }
}
