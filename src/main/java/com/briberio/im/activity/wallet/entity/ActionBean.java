package com.briberio.im.activity.wallet.entity;

import java.util.Map;

/**
 * A button under a record; params feed the action.
 */
public class ActionBean {

    private String title;
    private String action;
    private Map<String,Object> params;

    public String getTitle() {
        return title;
    }

    public String getAction() {
        return action;
    }

    public Map<String,Object> getParams() {
        return params;
    }
}
