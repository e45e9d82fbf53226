/*
 * Keeps per-conversation counters of ignored messages in Realm, with rows keyed on the current
 * user.
 */
package com.briberio.im.tencent.util;

import com.briberio.im.basic.UserManager;

import io.realm.Realm;

public class ReadMessageUtil {
    /**
     * Plain concatenation with no separator; for example, peer g1 and identify u2 give g1u2.
     */
    private static String getId(String peer){
        return peer + UserManager.getIdentify();
    }

    /**
     * Increments asynchronously and returns before the write commits. A missing row is created
     * with count 0 and then raised to 1.
     */
    public static void increase(String peer){
        String id = getId(peer);
        final Realm defaultRealm = Realm.getDefaultInstance();
        defaultRealm
                .executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        ReadMessage readMessage = realm.where(ReadMessage.class)
                                .equalTo("id", id).findFirst();
                        if (readMessage == null){
                            readMessage = realm.createObject(ReadMessage.class,id);
                        }
                        readMessage.setIgnoredCount(readMessage.getIgnoredCount()+1);
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        // The default instance opened by the caller is closed in both outcomes,
                        // because the async transaction keeps it in use until it finishes.
                        defaultRealm.close();
                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        defaultRealm.close();
                    }
                });
    }

    public static int getIgnoredCount(String peer) {
        return 0;
    }

    public static void clearCount(String peer){

    }

}
