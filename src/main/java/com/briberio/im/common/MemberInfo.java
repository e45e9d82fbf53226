/*
 * A group member record persisted by Realm, with infoId required to be non-null when stored. The
 * manager field carries the codes that MemberAdapter uses to tell control tiles from real members.
 * Two getters add fallbacks: getInfoName prefers the remark, and getYxNum turns null into an empty
 * string.
 */
package com.briberio.im.common;

import android.text.TextUtils;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;

@RealmClass
public class MemberInfo implements RealmModel {

    @Required
    private String infoId;
    private String remark;
    private String identify;
    private String infoName;
    private String infoIcon;
    private String yxNum;
    /**
     * MemberAdapter treats -1, -2 and -3 as special tiles and every other value as an ordinary
     * member.
     */
    private int manager;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getManager() {
        return manager;
    }

    public void setManager(int manager) {
        this.manager = manager;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getInfoName() {
        // A null or empty remark falls back to infoName, e.g. remark "" with infoName "A" gives
        // "A". A remark "B" gives "B" whatever infoName holds.
        if (TextUtils.isEmpty(remark)) return infoName;
        return remark;
    }

    public void setInfoName(String infoName) {
        this.infoName = infoName;
    }

    public String getInfoIcon() {
        return infoIcon;
    }

    public void setInfoIcon(String infoIcon) {
        this.infoIcon = infoIcon;
    }

    public String getYxNum() {
        // Null is returned as "", so callers never receive null.
        if(yxNum==null)return "";
        return yxNum;
    }

    public void setYxNum(String yxNum) {
        this.yxNum = yxNum;
    }
}
