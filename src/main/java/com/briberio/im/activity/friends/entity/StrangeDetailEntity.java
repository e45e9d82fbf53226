/*
 * Holds another user's profile together with how that user relates to the current one: friendship
 * flag, remark, tag, the seeMe and seeHim ints and the strangerView setting. The resource list
 * carries the pictures or videos shown with the profile, each as a type and a url. Most fields are
 * read-only; remark, tag, seeMe and seeHim have setters, so a screen can update those four in
 * place without building a new instance.
 */
package com.briberio.im.activity.friends.entity;

import java.util.List;

/**
 * A user's profile plus its relation to me.
 */
public class StrangeDetailEntity {

    private String userId;
    private String userName;
    private String avatar;
    private String yxNum;
    private boolean friend;
    private String remark;
    private String tag;
    private int gender;
    private String province;
    private String city;
    private int way;
    private int seeMe;
    private int seeHim;
    private String strangerView; // "0" = strangers may see moments
    private List<ResourceBean> resource;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getYxNum() {
        return yxNum;
    }

    public boolean isFriend() {
        return friend;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * One of only four setters in this class; remark, tag, seeMe and seeHim are the values that
     * can be changed on an existing instance.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getGender() {
        return gender;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public int getWay() {
        return way;
    }

    public int getSeeMe() {
        return seeMe;
    }

    public void setSeeMe(int seeMe) {
        this.seeMe = seeMe;
    }

    public int getSeeHim() {
        return seeHim;
    }

    public void setSeeHim(int seeHim) {
        this.seeHim = seeHim;
    }

    public String getStrangerView() {
        return strangerView;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by every holder of this
     * entity; it is null if the list was never set.
     */
    public List<ResourceBean> getResource() {
        return resource;
    }

    /**
     * A moments picture or video.
     */
    public static class ResourceBean {
        private int type;
        private String url;

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
