/*
 * Mutable model of one calendar month: year, month number, a display label and the list of days.
 * Every field has a setter, so the month can be built up in code.
 */
package com.briberio.im.activity.news.entity;

import java.util.List;

/**
 * One month of the search-by-day calendar.
 */
public class CalenderEntity {

    private int year;
    /**
     * January is 1 here, unlike the 0-based MONTH field of java.util.Calendar.
     */
    private int month; // 1-based
    private String time; // "yyyy年MM月"
    private List<Day> dayList;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<Day> getDayList() {
        return dayList;
    }

    public void setDayList(List<Day> dayList) {
        this.dayList = dayList;
    }
}
