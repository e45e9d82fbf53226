// Stand-in for Realm Java's RealmObjectSchema: records field names, types and attributes.
package io.realm;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RealmObjectSchema {
    private final String className;
    private final Map<String, Class<?>> fieldTypes = new LinkedHashMap<>();
    private final Map<String, List<FieldAttribute>> attributes = new LinkedHashMap<>();

    RealmObjectSchema(String className) {
        this.className = className;
    }

    /**
     * Any type is accepted here, while Realm throws IllegalArgumentException for a type it cannot
     * store.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attrs) {
        if (fieldTypes.containsKey(fieldName)) throw new IllegalArgumentException("Field already exists: " + fieldName);
        fieldTypes.put(fieldName, fieldType);
        attributes.put(fieldName, Arrays.asList(attrs));
        return this;
    }
}
