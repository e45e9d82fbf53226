/*
 * A relative layout that stores the soft keyboard height and edit bar height passed to it.
 * Measuring is left entirely to RelativeLayout.
 */
package com.briberio.im.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ChatContentLayout extends RelativeLayout {
    /**
     * 编辑栏的高度
     */
    private int editHeight;
    /**
     * 键盘的高度
     */
    private int keyboardHeight;
    /**
     * 窗口高度最大值
     */
    private int maxHeight;


    public ChatContentLayout(Context context) {
        super(context);
    }

    public ChatContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setKeyboardHeight(int height, int editHeight) {
        // A height of zero or less keeps the last known keyboard height. The edit bar height is
        // replaced on every call, even with zero.
        if (height > 0) {
            keyboardHeight = height;
        }
        this.editHeight = editHeight;
    }
}
