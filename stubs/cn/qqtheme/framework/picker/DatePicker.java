// Stand-in for AndroidPicker's DatePicker in year-month mode (mode 1): a year wheel and a month
// wheel limited to the range; submit reports year and two-digit month as strings.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker extends WheelPicker {
    public interface OnYearMonthPickListener {
        void onDatePicked(String year, String month);
    }

    private int startYear, startMonth = 1, endYear, endMonth = 12, year, month;
    private NumberPicker yearWheel, monthWheel;
    private OnYearMonthPickListener listener;

    /** mode 1 is year-month, the only mode used here. */
    public DatePicker(Activity activity, int mode) {
        // The mode argument is ignored and only year and month wheels are built, whereas
        // AndroidPicker's DatePicker also offers other modes such as year-month-day.
        super(activity);
        Calendar c = Calendar.getInstance();
        year = endYear = c.get(Calendar.YEAR);
        startYear = year - 10;
        month = c.get(Calendar.MONTH) + 1;
    }

    public void setRangeStart(int year, int month) {
        startYear = year;
        startMonth = month;
    }

    public void setRangeEnd(int year, int month) {
        endYear = year;
        endMonth = month;
    }

    public void setSelectedItem(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public void setOnDatePickListener(OnYearMonthPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout wheels = new LinearLayout(activity);
        yearWheel = newWheel();
        monthWheel = newWheel();
        yearWheel.setMinValue(startYear);
        yearWheel.setMaxValue(endYear);
        yearWheel.setWrapSelectorWheel(false);
        yearWheel.setValue(Math.max(startYear, Math.min(year, endYear)));
        fillMonths(month);
        yearWheel.setOnValueChangedListener((p, o, n) -> fillMonths(monthWheel.getValue()));
        wheels.addView(yearWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(monthWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheels;
    }

    /** Months allowed in the selected year, keeping the wanted month if it is in range. */
    private void fillMonths(int wanted) {
        int y = yearWheel.getValue();
        int min = y == startYear ? startMonth : 1;
        int max = y == endYear ? endMonth : 12;
        monthWheel.setMinValue(Math.min(min, max));
        monthWheel.setMaxValue(max);
        monthWheel.setWrapSelectorWheel(false);
        monthWheel.setValue(Math.max(min, Math.min(wanted, max)));
    }

    @Override
    protected void onSubmit() {
        year = yearWheel.getValue();
        month = monthWheel.getValue();
        if (listener != null) {
            listener.onDatePicked(String.valueOf(year), String.format(Locale.US, "%02d", month));
        }
    }
}
