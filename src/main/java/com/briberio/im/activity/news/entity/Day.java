/*
 * Holds a text label with two int status codes, colorStatus and dataStatus.
 */
package com.briberio.im.activity.news.entity;

public class Day {
    /**
     * The empty-string default is overwritten by both constructors, so passing null leaves str
     * null.
     */
    private String str = "";
    private int colorStatus;
    private int dataStatus;

    public Day(String str) {
        this.str = str;
    }

    /**
     * dataStatus is never set by a constructor; it stays 0 until setDataStatus is called.
     */
    public Day(String str, int colorStatus) {
        this.str = str;
        this.colorStatus = colorStatus;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public int getColorStatus() {
        return colorStatus;
    }

    public void setColorStatus(int colorStatus) {
        this.colorStatus = colorStatus;
    }

    public int getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(int dataStatus) {
        this.dataStatus = dataStatus;
    }
}
