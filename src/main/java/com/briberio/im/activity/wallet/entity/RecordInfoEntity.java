/*
 * Holds what one transaction record shows: a picture, title and amount, name/value rows, a
 * trade-flow step, a refund link and action buttons. Neither this class nor its two nested types
 * assigns any field, so each getter returns what was filled in from outside, or null.
 */
package com.briberio.im.activity.wallet.entity;

import java.util.List;

/**
 * Parsed from DetailBean.recordInfo.
 */
public class RecordInfoEntity {

    private String picture;
    private String title;
    /**
     * The amount stays a String, so formatting or arithmetic is left to the caller.
     */
    private String money;
    private List<DetailEntity> columns;
    private TradeFlowBean tradeFlow;
    private RefundBean refund;
    private List<ActionBean> actions;

    public String getPicture() {
        return picture;
    }

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show through this object.
     */
    public List<DetailEntity> getColumns() {
        return columns;
    }

    public TradeFlowBean getTradeFlow() {
        return tradeFlow;
    }

    public RefundBean getRefund() {
        return refund;
    }

    public List<ActionBean> getActions() {
        return actions;
    }

    /**
     * Static nested, so it exists without an enclosing RecordInfoEntity; status is a String, so
     * compare with "3", not 3.
     */
    public static class TradeFlowBean {
        private String name;
        private String status; // "2" in progress, "3" success, "4" failure

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }
    }

    public static class RefundBean {
        private String title;
        private String name;
        private String time;
        private String recordId;
        private String listTitle;

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public String getRecordId() {
            return recordId;
        }

        public String getListTitle() {
            return listTitle;
        }
    }
}
