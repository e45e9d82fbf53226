/*
 * Turns touch drags into item changes on a picker drawn from a WheelAdapter. Drag distance builds
 * up in offset, which shifts every drawn row. Each whole row of drag moves currentItem through
 * setCurrentItem, which notifies the changing listeners. Release snaps to a row and tells the
 * scrolling listeners. Cyclic mode wraps indexes modulo the item count instead of stopping at the
 * ends.
 */
package cn.solvitia.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel of VISIBLE rows drawn from a WheelAdapter; the middle row is the current item (with the
 * label after it). Dragging moves the items; on release it snaps to a row and tells the listeners.
 */
public class WheelView extends View {

	private static final int VISIBLE = 5;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
	/**
	 * Row pitch in pixels is 36dp, e.g. 72 px at density 2, and onMeasure makes the view VISIBLE
	 * rows tall.
	 */
	private final int itemHeight;
	private WheelAdapter adapter;
	private boolean cyclic;
	private String label;
	private int currentItem;
	private float lastY;
	/**
	 * Pixel shift of all rows from their resting place during a drag; positive means dragged down,
	 * and it goes back to 0 on release.
	 */
	private float offset;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		itemHeight = (int) (36 * density);
		paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		// A new adapter starts again at the first item without notifying listeners.
		currentItem = 0;
		offset = 0;
		invalidate();
	}

	public WheelAdapter getAdapter() {
		return adapter;
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	public void setLabel(String label) {
		this.label = label;
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		int count = count();
		if (count == 0) return;
		if (cyclic) {
			// Wraps in both directions, e.g. index -1 with 12 items gives ((-1 % 12) + 12) % 12 =
			// 11.
			index = ((index % count) + count) % count;
		} else if (index < 0 || index >= count) {
			// On a non-cyclic wheel an out-of-range target is ignored entirely, not clamped.
			return;
		}
		// Listeners fire only on a real change, so choosing the current item again is silent.
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener l : changingListeners) l.onChanged(this, old, index);
		}
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void removeChangingListener(OnWheelChangedListener listener) {
		changingListeners.remove(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	private int count() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * VISIBLE, MeasureSpec.EXACTLY));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = count();
		if (count == 0) return;
		float centerY = getHeight() / 2f;
		// Draws one extra row past each visible edge (i from -3 to 3 when VISIBLE is 5), so rows
		// sliding in during a drag are already painted.
		for (int i = -VISIBLE / 2 - 1; i <= VISIBLE / 2 + 1; i++) {
			int index = currentItem + i;
			if (cyclic) index = ((index % count) + count) % count;
			else if (index < 0 || index >= count) continue;
			String text = adapter.getItem(index);
			if (text == null) continue;
			if (i == 0 && label != null) text += label;
			float y = centerY + i * itemHeight + offset;
			paint.setColor(i == 0 ? Color.parseColor("#333333") : Color.parseColor("#AAAAAA"));
			// Subtracting half of descent plus ascent (ascent is negative) centres the glyphs
			// vertically on y instead of resting their baseline on it.
			canvas.drawText(text, getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastY = event.getY();
				for (OnWheelScrollListener l : scrollingListeners) l.onScrollingStarted(this);
				return true;
			case MotionEvent.ACTION_MOVE:
				offset += event.getY() - lastY;
				lastY = event.getY();
				// Whole rows dragged, truncated toward zero; with 36 px rows a 50 px drag down
				// gives 1 step, which moves to the previous item.
				int steps = (int) (offset / itemHeight);
				if (steps != 0) {
					int before = currentItem;
					setCurrentItem(currentItem - steps);
					// After a move only the remainder is kept (50 - 36 = 14 px); at a non-cyclic
					// end the offset is held within half a row instead, so the wheel cannot be
					// pulled past its ends.
					if (currentItem != before || cyclic) offset -= steps * itemHeight;
					else offset = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, offset));
				}
				invalidate();
				return true;
			default:
				// Any other action, such as up or cancel, snaps: past half a row it moves one
				// item, so 20 px of 36 moves back one and 14 px stays put.
				if (Math.abs(offset) > itemHeight / 2f) setCurrentItem(currentItem - (offset > 0 ? 1 : -1));
				offset = 0;
				invalidate();
				for (OnWheelScrollListener l : scrollingListeners) l.onScrollingFinished(this);
				return true;
		}
	}
}
