/*
 * Feeds an array's elements to a wheel as text through String.valueOf; the array reference is
 * held, not copied.
 */
package cn.solvitia.datepicker;

/**
 * Wheel adapter over an array.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {

	private final T[] items;

	public ArrayWheelAdapter(T[] items) {
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	public String getItem(int index) {
		// Out-of-range indexes give null, which WheelView.onDraw skips.
		return index >= 0 && index < items.length ? String.valueOf(items[index]) : null;
	}

	@Override
	public int getMaximumLength() {
		int max = 0;
		for (T item : items) max = Math.max(max, String.valueOf(item).length());
		return max;
	}
}
