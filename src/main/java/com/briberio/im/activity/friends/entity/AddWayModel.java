/*
 * Maps the integer codes for how a friend was added to Chinese display labels; -1 and any code not
 * listed in the switch get the unknown label.
 */
package com.briberio.im.activity.friends.entity;

public class AddWayModel {
    public static final int PHONE = 0;
    public static final int UID = 1;
    public static final int SQR_CODE = 2;
    public static final int GROUP = 3;
    public static final int CARD = 4;
    public static final int CIRCLE = 5;
    public static final int BLACK = 6;
    public static final int GIFT = 7;
    public static final int TRANSFER = 8;
    /**
     * UNKNOWN has no case of its own and reaches the default branch.
     */
    public static final int UNKNOWN = -1;

    /**
     * For example, 3 returns the group-chat label and 9 falls to default.
     */
    public static String getAddWayText(int addWay) {
        switch (addWay) {
            case PHONE:
                return "手机号";
            case UID:
                return "九足猫ID号";
            case SQR_CODE:
                return "二维码名片";
            case GROUP:
                return "群聊";
            case CARD:
                return "个人名片";
            case CIRCLE:
                return "朋友圈";
            case BLACK:
                return "历史好友";
            case GIFT:
                return "红包记录";
            case TRANSFER:
                return "转账记录";
            default:
                return "未知";
        }
    }
}
