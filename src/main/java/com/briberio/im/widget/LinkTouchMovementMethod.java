/*
 * Movement method that remembers the ClickableSpan under a touch-down and highlights it by
 * selecting its text range. It drops that span if the finger slides onto other text, and clicks it
 * on release. The value returned, and isPressedSpan, reflect whether the gesture started on a
 * span. That flag stays set through move and up until the next down or another action such as
 * cancel, so callers can check it after the gesture.
 */
package com.briberio.im.widget;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Clicks the ClickableSpan under the finger; isPressedSpan tells whether the current touch is on one.
 */
public class LinkTouchMovementMethod extends LinkMovementMethod {

    /**
     * Span still eligible for a click; cleared when the finger leaves it or the gesture ends.
     */
    private ClickableSpan pressedSpan;
    /**
     * Whether the last down hit a span; kept through move and up, reset by the next down or by
     * other actions.
     */
    private boolean isPressedSpan;

    @Override
    public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            pressedSpan = spanAt(textView, spannable, event);
            isPressedSpan = pressedSpan != null;
            if (isPressedSpan) {
                // Selecting the span's range gives the pressed highlight.
                Selection.setSelection(spannable, spannable.getSpanStart(pressedSpan), spannable.getSpanEnd(pressedSpan));
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Sliding off the span cancels the click, but the gesture is still reported as
            // consumed.
            if (pressedSpan != null && spanAt(textView, spannable, event) != pressedSpan) {
                pressedSpan = null;
                Selection.removeSelection(spannable);
            }
        } else if (action == MotionEvent.ACTION_UP) {
            if (pressedSpan != null) {
                pressedSpan.onClick(textView);
            }
            pressedSpan = null;
            Selection.removeSelection(spannable);
        } else {
            pressedSpan = null;
            isPressedSpan = false;
            Selection.removeSelection(spannable);
        }
        // The whole gesture counts as handled only if it started on a span.
        return isPressedSpan;
    }

    public boolean isPressedSpan() {
        return isPressedSpan;
    }

    private ClickableSpan spanAt(TextView textView, Spannable spannable, MotionEvent event) {
        // Converts view coordinates into layout coordinates by removing padding and adding scroll.
        int x = (int) event.getX() - textView.getTotalPaddingLeft() + textView.getScrollX();
        int y = (int) event.getY() - textView.getTotalPaddingTop() + textView.getScrollY();
        Layout layout = textView.getLayout();
        if (layout == null) return null;
        int line = layout.getLineForVertical(y);
        // Without this, a touch right of the line's text would map to the last character and could
        // hit a span ending there.
        if (x > layout.getLineWidth(line)) return null;
        int off = layout.getOffsetForHorizontal(line, x);
        // With a zero-length range, getSpans returns spans touching the offset; the first is taken
        // if several overlap.
        ClickableSpan[] spans = spannable.getSpans(off, off, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
