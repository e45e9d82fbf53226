// Stand-in for AndroidPicker's OptionPicker: one wheel of strings; submit reports index and text.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class OptionPicker extends WheelPicker {
    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    private final List<String> items;
    private int selectedIndex;
    private NumberPicker wheel;
    private OnOptionPickListener listener;

    public OptionPicker(Activity activity, List<String> items) {
        super(activity);
        this.items = items == null ? new ArrayList<>() : items;
    }

    /** Items shown above and below the selection; NumberPicker always shows one on each side. */
    public void setOffset(int offset) {
    }

    /** NumberPicker draws its own divider; its colour cannot be set. */
    public void setDividerColor(int color) {
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        if (items.isEmpty()) return;
        super.show();
    }

    @Override
    protected View makeCenterView() {
        wheel = newWheel();
        wheel.setMinValue(0);
        wheel.setMaxValue(items.size() - 1);
        wheel.setDisplayedValues(items.toArray(new String[0]));
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(Math.max(0, Math.min(selectedIndex, items.size() - 1)));
        return wheel;
    }

    @Override
    protected void onSubmit() {
        selectedIndex = wheel.getValue();
        if (listener != null) listener.onOptionPicked(selectedIndex, items.get(selectedIndex));
    }
}
