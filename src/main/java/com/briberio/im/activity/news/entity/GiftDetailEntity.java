/*
 * Summary of red-packet history: how many packets, their total amount, and the list of packets
 * behind both numbers.
 */
package com.briberio.im.activity.news.entity;

import java.util.List;

/**
 * A year of red-packet history.
 */
public class GiftDetailEntity {

    private int account; // number of packets
    private double totalMoney;
    private List<GiftRecordEntity> records;

    public int getAccount() {
        return account;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public List<GiftRecordEntity> getRecords() {
        return records;
    }
}
