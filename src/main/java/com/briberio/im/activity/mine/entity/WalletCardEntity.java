package com.briberio.im.activity.mine.entity;

/**
 * A bound card (older card screen).
 */
public class WalletCardEntity {

    private String id;
    private String bankName;
    private String logo; // bank code, e.g. "ICBC"
    private String cardNum;
    private int cardType; // 0 debit, 1 credit

    public String getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getLogo() {
        return logo;
    }

    public String getCardNum() {
        return cardNum;
    }

    public int getCardType() {
        return cardType;
    }
}
