// Stand-in for Realm Java's Sort order enum.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
