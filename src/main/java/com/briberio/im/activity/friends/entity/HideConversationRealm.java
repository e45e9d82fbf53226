/*
 * Realm-persisted pair made of an identify string and a peer string.
 */
package com.briberio.im.activity.friends.entity;

import io.realm.RealmObject;

public class HideConversationRealm extends RealmObject {

    String identify;
    String peer;

    /**
     * Realm needs a public no-argument constructor to create instances of a model class.
     */
    public HideConversationRealm(){}

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public String getPeer() {
        return peer;
    }

    public void setPeer(String peer) {
        this.peer = peer;
    }

}
