// Stand-in for Realm Java's RealmModel: marker interface for stored classes.
package io.realm;

public interface RealmModel {
}
