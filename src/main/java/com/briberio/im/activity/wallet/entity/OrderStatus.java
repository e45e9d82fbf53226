package com.briberio.im.activity.wallet.entity;

/**
 * Recharge order state: "00" paid, "01" pending, "02" failed.
 */
public class OrderStatus {

    private String status;

    public String getStatus() {
        return status;
    }
}
