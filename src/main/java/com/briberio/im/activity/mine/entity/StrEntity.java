/*
 * Catch-all reply object. Only msg has a setter, so the message can be filled in after parsing.
 * The rest are read-only: an id, a map key, pin and mute flags held as strings, and a register
 * flag.
 */
package com.briberio.im.activity.mine.entity;

/**
 * Generic result of most POSTs; msg is copied in from the response envelope.
 */
public class StrEntity {

    private String msg;
    private String id;
    private String privateMapKey;
    private String top;
    private String quiet;
    private boolean register;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getId() {
        return id;
    }

    public String getPrivateMapKey() {
        return privateMapKey;
    }

    public String getTop() {
        return top;
    }

    public String getQuiet() {
        return quiet;
    }

    public boolean isRegister() {
        return register;
    }
}
