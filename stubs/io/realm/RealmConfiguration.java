// Stand-in for Realm Java's RealmConfiguration: the in-memory store has no file, schema version or migration.
package io.realm;

public class RealmConfiguration {
    private RealmConfiguration() {
    }

    public static class Builder {
        /** Nothing to delete: the store starts empty on every Realm.init. */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
