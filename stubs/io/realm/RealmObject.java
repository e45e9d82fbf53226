// Stand-in for Realm Java's RealmObject: base class of stored objects (in-memory store).
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** Removes this object from the store; needs an open write transaction. */
    public final void deleteFromRealm() {
        synchronized (RealmStore.LOCK) {
            RealmStore.checkWrite();
            if (!RealmStore.remove(this)) throw new IllegalStateException("Object is not managed by Realm.");
        }
    }
}
