package com.briberio.im.activity.wallet.entity;

/**
 * Bank-card recharge order; msg is repeated inside data.
 */
public class RechargeEntity {

    private String orderNum;
    private String msg;

    public String getOrderNum() {
        return orderNum;
    }

    public String getMsg() {
        return msg;
    }
}
