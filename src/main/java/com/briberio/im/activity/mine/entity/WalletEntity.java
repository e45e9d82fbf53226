/*
 * Wallet reply that carries either a balance or a list of records. DetailBean is one record and
 * GroupBean is a month header with income and expense totals. On a record only type and timeTitle
 * have setters, while every GroupBean field has one, so code outside can mark a row as a
 * placeholder (type -1) and attach a computed month header to it. Both nested classes are
 * Serializable so they can travel in an Intent or Bundle.
 */
package com.briberio.im.activity.mine.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Wallet reply: balance, or one page of records.
 */
public class WalletEntity {

    /**
     * Balance as a double; MineWalletActivity prints it with two decimals, so 12.5 shows as
     * ¥12.50.
     */
    private double money;
    private List<DetailBean> detail;

    public double getMoney() {
        return money;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    /**
     * One wallet record; type -1 marks a local placeholder row.
     */
    public static class DetailBean implements Serializable {
        private String title;
        private String createTime;
        private int useType; // 0 income, 1 expense
        /**
         * Kept as a string, unlike money above, so it must be parsed before any arithmetic.
         */
        private String amount;
        private int type;
        /**
         * Null unless setTimeTitle is called, so rows without a header carry no GroupBean.
         */
        private GroupBean timeTitle;
        private String tradeNo;
        private String recordInfo; // JSON of RecordInfoEntity
        private String summary;

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getUseType() {
            return useType;
        }

        public String getAmount() {
            return amount;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public GroupBean getTimeTitle() {
            return timeTitle;
        }

        public void setTimeTitle(GroupBean timeTitle) {
            this.timeTitle = timeTitle;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public String getRecordInfo() {
            return recordInfo;
        }

        public String getSummary() {
            return summary;
        }
    }

    /**
     * Month header: income and expense totals.
     */
    public static class GroupBean implements Serializable {
        /**
         * Month totals start at 0.0 and change only through setIn and setOut.
         */
        private double in;
        private double out;
        private String time;

        public double getIn() {
            return in;
        }

        public void setIn(double in) {
            this.in = in;
        }

        public double getOut() {
            return out;
        }

        public void setOut(double out) {
            this.out = out;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
