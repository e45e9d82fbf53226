package com.briberio.im.utils.contact;

/**
 * A contact sent to the server to match friends; the number keeps digits only.
 */
public class UploadContactBean {

    private String name;
    private String phoneNumber;
    private String avatarUrl;

    public UploadContactBean(String name, String phone) {
        this.name = name;
        this.phoneNumber = phone == null ? "" : phone.replaceAll("[^0-9]", "");
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
