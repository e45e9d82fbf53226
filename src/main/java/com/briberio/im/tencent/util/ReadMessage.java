/*
 * Realm record that counts ignored messages in one conversation for one user.
 */
package com.briberio.im.tencent.util;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ReadMessage extends RealmObject {

    /**
     * Primary key that ReadMessageUtil builds as the peer followed by the user's identify, so each
     * user has at most one row per conversation.
     */
    @PrimaryKey
    String id; //key
    String peer; // 会话 peer
    String identify; // 当前用户唯一标示
    int ignoredCount; // 忽略的条数

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPeer() {
        return peer;
    }

    public void setPeer(String peer) {
        this.peer = peer;
    }

    public int getIgnoredCount() {
        return ignoredCount;
    }

    public void setIgnoredCount(int ignoredCount) {
        this.ignoredCount = ignoredCount;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

}
