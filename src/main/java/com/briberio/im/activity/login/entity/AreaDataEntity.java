/*
 * Holds the data list of calling-code entries as the root object of the code file.
 */
package com.briberio.im.activity.login.entity;

import java.util.List;

/**
 * Root of assets/code.json.
 */
public class AreaDataEntity {

    private List<AreaCodeEntity> data;

    public List<AreaCodeEntity> getData() {
        return data;
    }
}
