/*
 * Drives XXTDatePickerDialog under Robolectric: it opens the dialog on a bare activity, drags its
 * day, hour and minute wheels with synthetic touches, then presses confirm or cancel. The listener
 * installed by open appends each outcome to picked, so assertions compare that list with the
 * expected "yyyy-MM-dd HH:mm" text or "cancel". Expected days come from day, which formats today
 * plus an offset.
 */
package cn.solvitia.datepicker;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.briberio.im.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The date-and-time picker dialog (a day of the next 30, hour, minute); no screen of the app opens it yet. */
@RunWith(RobolectricTestRunner.class)
public class DatePickerTest {

    /**
     * Shared by every dialog opened within one test, so a second dialog's outcome lands at index
     * 1.
     */
    private final List<String> picked = new ArrayList<>();

    private XXTDatePickerDialog open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        XXTDatePickerDialog dialog = new XXTDatePickerDialog(host);
        dialog.setOnDatePickerListener(new XXTDatePickerDialog.OnDatePickerDialogBtnClickListener() {
            @Override
            public void OnBtnCancelClick() {
                picked.add("cancel");
            }

            @Override
            public void OnBtnConfirmClick(String dateTime) {
                picked.add(dateTime);
            }
        });
        dialog.show();
        // Lets layout and wheel setup finish before callers look views up.
        TestSupport.settle();
        return dialog;
    }

    /** Drags a wheel by the given number of rows, as a finger would (up, to later values, when positive). */
    private static void drag(View wheel, int rows) {
        // One row is treated as 36 dp in pixels, and each move event shifts by exactly one row.
        float row = 36 * wheel.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        float y = 200;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 0; i < Math.abs(rows); i++) {
            // A positive count moves the finger up (smaller y), which scrolls toward later values.
            y -= Math.signum(rows) * row;
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y, 0));
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        // A fixed locale keeps the output independent of the JVM default.
        c.add(Calendar.DAY_OF_YEAR, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    @Test
    public void pickADayAndATime() {
        XXTDatePickerDialog dialog = open();
        WheelView days = dialog.findViewById(R.id.ymd);
        assertEquals(30, days.getAdapter().getItemsCount());
        assertEquals(day(0) + " 今天", days.getAdapter().getItem(0));

        drag(days, 2);
        // On a later day the hour wheel sits at 08, so 13 rows give 21. The minute wheel goes from
        // 00 to 30, which yields "21:30".
        drag(dialog.findViewById(R.id.hour), 13);
        drag(dialog.findViewById(R.id.mins), 30);
        dialog.findViewById(R.id.btn_datetime_sure).performClick();
        assertEquals(Arrays.asList(day(2) + " 21:30"), picked);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void todayStartsNowOtherDaysAtEightAndCancelPicksNothing() {
        // The time is read before and after opening because the minute may roll over in between;
        // either reading is accepted below.
        String before = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Calendar.getInstance().getTime());
        XXTDatePickerDialog dialog = open();
        String after = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Calendar.getInstance().getTime());
        WheelView hours = dialog.findViewById(R.id.hour);
        WheelView days = dialog.findViewById(R.id.ymd);
        drag(days, 1);
        // Tomorrow shows the full hour list from 00 but selects 08. Dragging back to today
        // restores the start at the current time.
        assertEquals("08", hours.getAdapter().getItem(hours.getCurrentItem()));
        assertEquals("00", hours.getAdapter().getItem(0));
        drag(days, -1);
        dialog.findViewById(R.id.btn_datetime_sure).performClick();
        // Today never offers a time already past: the first hour and minute are the current ones (08:00 if earlier).
        int hourNow = Integer.parseInt(after.substring(11, 13));
        if (hourNow >= 8) assertTrue(picked.toString(), picked.get(0).equals(before) || picked.get(0).equals(after));
        else assertEquals(day(0) + " 08:00", picked.get(0));

        XXTDatePickerDialog again = open();
        // Lands after the first test's confirmation in picked and must also dismiss the dialog.
        again.findViewById(R.id.btn_datetime_cancel).performClick();
        assertEquals("cancel", picked.get(1));
        assertFalse(again.isShowing());
    }
}
