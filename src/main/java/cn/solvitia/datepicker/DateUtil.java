package cn.solvitia.datepicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Day strings for the date wheel.
 */
public class DateUtil {

	/** Today plus dayOffset days, in the pattern. */
	public static String getDayString(String pattern, int dayOffset) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_YEAR, dayOffset);
		return new SimpleDateFormat(pattern, Locale.CHINA).format(c.getTime());
	}

	/** "周一".."周日" for a "yyyy-MM-dd" date, "" if it cannot be read. */
	public static String getWeekDayZhou(String date) {
		try {
			Calendar c = Calendar.getInstance();
			c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
			String[] names = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
			return names[c.get(Calendar.DAY_OF_WEEK) - 1];
		} catch (Exception e) {
			return "";
		}
	}
}
