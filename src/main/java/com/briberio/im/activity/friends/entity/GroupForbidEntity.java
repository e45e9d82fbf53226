/*
 * Holds two switches, mute everyone and timed mute, plus the timed rule's week days and its start
 * and end times as strings. Only those three strings have setters, so they can be edited on the
 * object while the two switches stay as they were read.
 */
package com.briberio.im.activity.friends.entity;

/**
 * Mute-all and timed-mute settings of a group.
 */
public class GroupForbidEntity {

    private boolean forbidAll;
    private boolean timeForbid;
    private String weekDays;
    private String startTime;
    private String endTime;

    public boolean isForbidAll() {
        return forbidAll;
    }

    public boolean isTimeForbid() {
        return timeForbid;
    }

    public String getWeekDays() {
        return weekDays;
    }

    public void setWeekDays(String weekDays) {
        this.weekDays = weekDays;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
