/*
 * A friend record persisted by Realm, holding an id, name and icon. Unlike MemberInfo, here
 * identify is the field that must be non-null while infoId may be null. The getters return stored
 * values with no fallbacks, so callers must handle null names and icons themselves.
 */
package com.briberio.im.common;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;

@RealmClass
public class TencentFriend implements RealmModel {

    private String infoId;
    @Required
    private String identify;
    private String infoName;
    private String infoIcon;

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public String getInfoName() {
        return infoName;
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
}
