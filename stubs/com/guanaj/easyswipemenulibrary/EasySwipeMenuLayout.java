// Stand-in for EasySwipeMenuLayout (a row container that slides open side menus): a plain
// LinearLayout that only records whether left/right swiping is allowed; no swipe gesture.
package com.guanaj.easyswipemenulibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class EasySwipeMenuLayout extends LinearLayout {
    private boolean canLeftSwipe = true;
    private boolean canRightSwipe = true;

    public EasySwipeMenuLayout(Context context) {
        super(context);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanLeftSwipe(boolean can) {
        canLeftSwipe = can;
    }

    public void setCanRightSwipe(boolean can) {
        canRightSwipe = can;
    }
}
