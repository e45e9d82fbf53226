package com.briberio.im.activity.mine.entity;

/**
 * Alipay recharge order: sign is the full order string.
 */
public class PayInfoEntity {

    private String orderNo;
    private String sign;

    public String getOrderNo() {
        return orderNo;
    }

    public String getSign() {
        return sign;
    }
}
