// Stand-in for Realm Java's FieldAttribute (schema field flags).
package io.realm;

public enum FieldAttribute {
    INDEXED, PRIMARY_KEY, REQUIRED
}
