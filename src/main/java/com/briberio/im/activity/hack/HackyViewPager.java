package com.briberio.im.activity.hack;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // swallowed: pointer index errors while zooming inside the pager
        } catch (ArrayIndexOutOfBoundsException e) {
            // swallowed: pointer index errors while zooming inside the pager
        }
        return false;
    }
}
