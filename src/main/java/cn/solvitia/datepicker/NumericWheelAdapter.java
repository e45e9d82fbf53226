/*
 * Maps wheel index i to the number minValue + i and formats it on demand, so no list of values is
 * ever built.
 */
package cn.solvitia.datepicker;

/**
 * Wheel adapter for the numbers min..max, each shown with the format (e.g. "%02d").
 */
public class NumericWheelAdapter implements WheelAdapter {

	private final int minValue;
	private final int maxValue;
	private final String format;

	public NumericWheelAdapter(int minValue, int maxValue, String format) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	@Override
	public int getItemsCount() {
		// An inverted range (max below min) gives zero items, not a negative count.
		return Math.max(0, maxValue - minValue + 1);
	}

	@Override
	public String getItem(int index) {
		if (index < 0 || index >= getItemsCount()) return null;
		int value = minValue + index;
		return format != null ? String.format(format, value) : Integer.toString(value);
	}

	@Override
	public int getMaximumLength() {
		// The width comes from the first and last values, e.g. 1..100 with no format gives
		// max("1".length(), "100".length()) = 3.
		return Math.max(getItem(0) == null ? 0 : getItem(0).length(), String.format(format != null ? format : "%d", maxValue).length());
	}
}
