/*
 * Vertical index strip that divides its height evenly among 27 labels, A to Z then #, and paints
 * the touched one green. A down or move maps the finger's y to a label index. When that index
 * changes, the listener gets the label and is told to show its big letter. Any other action, such
 * as up or cancel, clears the highlight and hides it.
 */
package com.briberio.im.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Letter index A–Z and #: touching a letter reports it and shows the big letter until release.
 */
public class SideBarView extends View {

    public interface LetterTouchListener {
        void setLetterVisibility(int visibility);

        void setLetter(String letter);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LetterTouchListener letterTouchListener;
    /**
     * Index of the highlighted label, or -1 for none.
     */
    private int choose = -1;

    public SideBarView(Context context) {
        this(context, null);
    }

    public SideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // scaledDensity makes the size follow the user's font scale.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLetterTouchListener(LetterTouchListener letterTouchListener) {
        this.letterTouchListener = letterTouchListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Height per label, e.g. 540px / 27 = 20px.
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#07C160") : Color.parseColor("#666666"));
            // The y is a text baseline, so adding a third of the text size to the cell centre
            // lowers the glyphs to look centred.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: y = 275 in a 540px view gives 275 / 540 * 27 = 13.75, index 13, "N".
        int index = getHeight() == 0 ? -1 : (int) (event.getY() / getHeight() * LETTERS.length);
        // Drags above or below the strip stay on A or #, and the -1 used for zero height becomes
        // 0.
        index = Math.max(0, Math.min(index, LETTERS.length - 1));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The listener is called only when the label changes, not on every move.
                if (index != choose) {
                    choose = index;
                    if (letterTouchListener != null) {
                        letterTouchListener.setLetter(LETTERS[index]);
                        letterTouchListener.setLetterVisibility(VISIBLE);
                    }
                    invalidate();
                }
                // Returning true for the down keeps the rest of the gesture coming to this view.
                return true;
            default:
                choose = -1;
                if (letterTouchListener != null) letterTouchListener.setLetterVisibility(GONE);
                invalidate();
                return true;
        }
    }
}
