/*
 * Full state of one red packet or transfer: the sender, remark, total amount and number of shares,
 * current state, the chat it was sent in, and who has taken shares so far. receiveList holds the
 * per-receiver shares that GiftReceiverAdapter shows, and receiveUsers lists the receivers again
 * as comma-separated ids. Only sendUser has a setter, so it is the one field code can change after
 * the object is built.
 */
package com.briberio.im.activity.news.entity;

import java.util.List;

/**
 * A red packet or transfer: sender, amounts, state and receivers.
 */
public class GiftEntity {

    private String recordSeq;
    private String userId; // sender
    private String name;
    private String avatar;
    private String rpRemark;
    /**
     * Total as a number, separate from the string field money below.
     */
    private double rpMoney;
    private int rpNum;
    private int rpState; // 0 open, 1 all taken, 2 returned
    /**
     * The same code GiftReceiverAdapter.setType takes, where 1 turns on the lucky marker.
     */
    private int type; // chat type: 0 single, 1 group
    private String toId;
    private String money;
    private String belongAvatar;
    private List<ReceiveListBean> receiveList;
    private String sendUser;
    private boolean over;
    /**
     * Split on commas to test membership, e.g. "12,34" gives 12 and 34. A plain contains("3")
     * would wrongly match 34, so match whole tokens.
     */
    private String receiveUsers; // comma-separated user ids
    private String createTime;
    private String endTime;

    public String getRecordSeq() {
        return recordSeq;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRpRemark() {
        return rpRemark;
    }

    public double getRpMoney() {
        return rpMoney;
    }

    public int getRpNum() {
        return rpNum;
    }

    public int getRpState() {
        return rpState;
    }

    public int getType() {
        return type;
    }

    public String getToId() {
        return toId;
    }

    public String getMoney() {
        return money;
    }

    public String getBelongAvatar() {
        return belongAvatar;
    }

    public List<ReceiveListBean> getReceiveList() {
        return receiveList;
    }

    public String getSendUser() {
        return sendUser;
    }

    public void setSendUser(String sendUser) {
        this.sendUser = sendUser;
    }

    public boolean isOver() {
        return over;
    }

    public String getReceiveUsers() {
        return receiveUsers;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * One share taken from the packet.
     */
    public static class ReceiveListBean {
        private String userId;
        private String name;
        private String avatar;
        private double moneyX;
        private String createTime;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public double getMoneyX() {
            return moneyX;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
