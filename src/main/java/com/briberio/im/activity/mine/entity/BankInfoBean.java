package com.briberio.im.activity.mine.entity;

/**
 * Bank name and card type guessed from a card number's leading digits (BIN), from a small
 * built-in table; unknown numbers give "未知" and "".
 */
public class BankInfoBean {

    // {BIN prefix, bank name, card type}
    private static final String[][] BINS = {
            {"622202", "中国工商银行", "储蓄卡"},
            {"622848", "中国农业银行", "储蓄卡"},
            {"621700", "中国建设银行", "储蓄卡"},
            {"436742", "中国建设银行", "储蓄卡"},
            {"456351", "中国银行", "储蓄卡"},
            {"621661", "中国银行", "储蓄卡"},
            {"622588", "招商银行", "储蓄卡"},
            {"621483", "招商银行", "储蓄卡"},
            {"622260", "交通银行", "储蓄卡"},
            {"621799", "邮储银行", "储蓄卡"},
            {"622188", "邮储银行", "储蓄卡"},
            {"622908", "兴业银行", "储蓄卡"},
            {"622690", "中信银行", "储蓄卡"},
            {"622630", "华夏银行", "储蓄卡"},
    };

    private String bankName = "未知";
    private String cardType = "";

    public BankInfoBean(String cardNum) {
        if (cardNum == null) {
            return;
        }
        for (String[] bin : BINS) {
            if (cardNum.startsWith(bin[0])) {
                bankName = bin[1];
                cardType = bin[2];
                return;
            }
        }
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardType() {
        return cardType;
    }
}
