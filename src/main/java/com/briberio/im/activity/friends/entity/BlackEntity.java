/*
 * Mutable record of one friend entry: the friend's id, name, image and number as strings, the
 * owner user_id, a numeric id and an int type. Each field has a getter and setter named after its
 * snake_case name.
 */
package com.briberio.im.activity.friends.entity;

public class BlackEntity {
    /**
     * The number is kept as a string, so it is not parsed or checked here.
     */
    private String friends_num;

    public String getFriends_num() {
        return friends_num;
    }

    public void setFriends_num(String friends_num) {
        this.friends_num = friends_num;
    }

    private String user_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    private String friends_image;

    public String getFriends_image() {
        return friends_image;
    }

    public void setFriends_image(String friends_image) {
        this.friends_image = friends_image;
    }

    /**
     * Stays 0 unless setId is called.
     */
    private int id;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    private String friends_id;

    public String getFriends_id() {
        return friends_id;
    }

    public void setFriends_id(String friends_id) {
        this.friends_id = friends_id;
    }

    /**
     * Plain int with no range or set of values given in this class.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private String friends_name;

    public String getFriends_name() {
        return friends_name;
    }

    public void setFriends_name(String friends_name) {
        this.friends_name = friends_name;
    }
}
