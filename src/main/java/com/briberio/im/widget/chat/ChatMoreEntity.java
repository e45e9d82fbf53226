/*
 * Defines the actions offered in the chat "more" panel and builds the ordered lists shown for
 * one-to-one chats, group chats and the list returned by getKFList. Each entry pairs an action
 * type, which click handlers receive, with a label and a drawable resource id. The group and KF
 * lists start from the one-to-one list and remove entries by position, so they depend on its
 * order.
 */
package com.briberio.im.widget.chat;

import com.briberio.im.R;

import java.util.ArrayList;
import java.util.List;

public class ChatMoreEntity {

    public enum Type {
        IMAGE,
        CAMERA,
        VIDEO_CALL,
        GIFT,
        LOCATION,
        VOICE_CALL,
        PERSON_CARD,
        TRANSFER_MONEY,
        COLLECT,
        CHAT_AT_ANYONE,
        FILE,
        ALARM
    }

    /**
     * 类型
     */
    private Type type;

    /**
     * 名字
     */
    private String name;

    /**
     * 图标
     */
    private int resId;


    /**
     * Package-private, so only code in this package can create entries; name and resId are not
     * checked.
     */
    ChatMoreEntity(Type type, String name, int resId) {
        this.type = type;
        this.name = name;
        this.resId = resId;
    }

    /**
     * Builds a new ArrayList on each call, so the removals in getGroupList and getKFList never
     * change lists held by other callers. Its order fixes indices 0 to 9, which those methods rely
     * on; reordering or inserting here shifts which entries they drop.
     */
    public static List<ChatMoreEntity> getC2CList() {
        List<ChatMoreEntity> list = new ArrayList<>();
        list.add(new ChatMoreEntity(Type.IMAGE, "相册", R.mipmap.xaingce));
        list.add(new ChatMoreEntity(Type.CAMERA, "拍摄", R.mipmap.camera));
        list.add(new ChatMoreEntity(Type.GIFT, "红包", R.mipmap.hongbao));
        list.add(new ChatMoreEntity(Type.TRANSFER_MONEY, "转账", R.mipmap.zhuanzhang));
        list.add(new ChatMoreEntity(Type.LOCATION, "位置", R.mipmap.location));
        list.add(new ChatMoreEntity(Type.PERSON_CARD, "名片", R.mipmap.mingpian));
        list.add(new ChatMoreEntity(Type.VOICE_CALL, "语音通话", R.mipmap.yuyin));
        list.add(new ChatMoreEntity(Type.VIDEO_CALL, "视频通话", R.mipmap.shipin));
        list.add(new ChatMoreEntity(Type.COLLECT, "收藏", R.mipmap.shoucang));
        list.add(new ChatMoreEntity(Type.FILE, "文件", R.mipmap.wenjian));
        return list;
    }

    public static List<ChatMoreEntity> getGroupList() {
        List<ChatMoreEntity> list = getC2CList();
        // Removes the higher index first so the lower one still points at the same entry. Index 7
        // is VIDEO_CALL and 3 is TRANSFER_MONEY, leaving 9 items with ALARM last.
        list.remove(7);
        list.remove(3);
        // ALARM appears only in the group list and comes after FILE.
        list.add(new ChatMoreEntity(Type.ALARM, "公告", R.mipmap.icon_more_gonggao));
        return list;
    }

    public static List<ChatMoreEntity> getKFList() {
        List<ChatMoreEntity> list = getC2CList();
        // Removes in descending order, taking out VIDEO_CALL, VOICE_CALL, TRANSFER_MONEY and GIFT.
        // This leaves IMAGE, CAMERA, LOCATION, PERSON_CARD, COLLECT and FILE.
        list.remove(7);
        list.remove(6);
        list.remove(3);
        list.remove(2);
        return list;
    }


    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

}
