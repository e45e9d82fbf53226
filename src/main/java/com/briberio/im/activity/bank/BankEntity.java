/*
 * Serializable, read-only record of one bound card's id, bank name and number. Nothing in this
 * class assigns its fields.
 */
package com.briberio.im.activity.bank;

import java.io.Serializable;

/**
 * A bound bank card.
 */
public class BankEntity implements Serializable {

    private String id;
    private String bankName;
    private String cardNum;

    public String getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNum() {
        return cardNum;
    }
}
