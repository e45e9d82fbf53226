/*
 * One row of red-packet history: id, kind, name, amount, create and update times, end state, and
 * counts of total and remaining shares.
 */
package com.briberio.im.activity.news.entity;

/**
 * One red packet in the history.
 */
public class GiftRecordEntity {

    private String id; // recordSeq
    private String type; // "0" lucky
    private String name;
    /**
     * A string amount, so parse it before adding.
     */
    private String money;
    private String createTime;
    private String updateTime;
    private int over; // 1 all taken, 2 returned
    private int num;
    /**
     * Shares not yet taken. num minus this gives the taken count, so 5 and 2 means 3 taken.
     */
    private int remain_num;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getOver() {
        return over;
    }

    public int getNum() {
        return num;
    }

    public int getRemain_num() {
        return remain_num;
    }
}
