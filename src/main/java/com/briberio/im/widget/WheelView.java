/*
 * Scrolling picker that shows 2*offset+1 rows of fixed height, with offset blank rows at each end
 * so the first and last items can reach the middle row. Scroll position maps directly to an item
 * index (scrollY / itemHeight), which onScrollChanged uses to recolour rows as the list moves.
 * After a touch ends, scrollerTask polls every 50ms until scrolling stops, then snaps to the
 * nearest row and notifies the listener. setOffset must come before setItems, since the padding
 * rows are built from the current offset.
 */
package com.briberio.im.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel: offset rows above and below the selected row; it snaps to a row after a scroll
 * and reports the index (into the items) and text of that row.
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    /**
     * The ScrollView's single child; holds the padding rows and one row per item.
     */
    private final LinearLayout views;
    private final List<String> items = new ArrayList<>();
    private final int itemHeight;
    /**
     * Rows shown above and below the selected one, and also the number of blank rows at each end.
     */
    private int offset = 1;
    /**
     * Index into items, not into views; its row is child selectedIndex + offset.
     */
    private int selectedIndex;
    private int lastScrollY;
    private OnWheelViewListener listener;

    private final Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            // Still moving: remember the position and check again in 50ms.
            if (lastScrollY != getScrollY()) {
                lastScrollY = getScrollY();
                postDelayed(this, 50);
                return;
            }
            // Example with 40dp rows at density 2 (80px): scrollY 130 gives 1.625, index 2,
            // snapped to 160.
            int index = Math.round(getScrollY() / (float) itemHeight);
            // With no items the bounds give 0, and select then skips the listener.
            index = Math.max(0, Math.min(index, items.size() - 1));
            smoothScrollTo(0, index * itemHeight);
            // Selection and callback happen at once, before the smooth scroll finishes.
            select(index);
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each row is 40dp tall; scroll mapping and the measured height both use this value.
        itemHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        setVerticalScrollBarEnabled(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    public void setOffset(int offset) {
        // Negative values become 0.
        this.offset = Math.max(0, offset);
    }

    public void setItems(List<String> list) {
        items.clear();
        if (list != null) items.addAll(list);
        views.removeAllViews();
        // Leading blank rows let item 0 sit in the middle row at scrollY 0.
        for (int i = 0; i < offset; i++) views.addView(row(""));
        for (String s : items) views.addView(row(s));
        for (int i = 0; i < offset; i++) views.addView(row(""));
        highlight();
        requestLayout();
    }

    /** Selects the row at the index (no callback). */
    public void setSeletion(int position) {
        if (items.isEmpty()) return;
        selectedIndex = Math.max(0, Math.min(position, items.size() - 1));
        highlight();
        // Posted so the scroll happens after layout, when the content is tall enough to scroll
        // that far.
        post(() -> scrollTo(0, selectedIndex * itemHeight));
    }

    public int getSeletedIndex() {
        return selectedIndex;
    }

    public String getSeletedItem() {
        return items.isEmpty() ? null : items.get(selectedIndex);
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    private TextView row(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(18);
        tv.setSingleLine(true);
        tv.setText(text);
        return tv;
    }

    private void select(int index) {
        selectedIndex = index;
        highlight();
        // The empty check keeps index 0 from being read from an empty list.
        if (listener != null && !items.isEmpty()) listener.onSelected(index, items.get(index));
    }

    private void highlight() {
        // Row i shows item i - offset, so only the row at selectedIndex + offset gets the dark
        // colour.
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i - offset == selectedIndex ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to exactly 2*offset+1 rows, e.g. 3 rows (120dp) for offset 1.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Recolours live while scrolling without calling the listener, so selectedIndex already
        // follows the position before scrollerTask runs.
        int index = Math.max(0, Math.min(Math.round(t / (float) itemHeight), items.size() - 1));
        if (index != selectedIndex) {
            selectedIndex = index;
            highlight();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // -1 never equals a real scrollY, so the first run always waits one more tick.
            lastScrollY = -1;
            // Drops any pending check from an earlier release so only one poll loop runs.
            removeCallbacks(scrollerTask);
            postDelayed(scrollerTask, 50);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void fling(int velocityY) {
        // A third of the velocity shortens flings so the wheel travels fewer rows.
        super.fling(velocityY / 3);
    }
}
