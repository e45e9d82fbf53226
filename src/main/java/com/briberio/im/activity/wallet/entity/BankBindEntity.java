package com.briberio.im.activity.wallet.entity;

/**
 * Whether a card is already bound; msg is repeated inside data.
 */
public class BankBindEntity {

    private Integer isBind;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public Integer isBind() {
        return isBind;
    }
}
