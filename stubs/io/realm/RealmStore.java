// Stand-in for Realm Java's storage core: an in-memory, process-wide table per model class.
// Stored rows are the model instances themselves, so setters on managed objects change the row.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class RealmStore {
    static final Object LOCK = new Object();
    private static final Map<Class<?>, List<Object>> tables = new HashMap<>();
    private static final Map<Class<?>, List<Field>> fieldCache = new ConcurrentHashMap<>();
    /** Thread holding the write transaction, or null. */
    private static Thread writer;
    private static Map<Class<?>, List<Object>> savedTables;
    private static IdentityHashMap<Object, Object[]> savedValues;
    /** Async transactions requested while this thread was writing; run after it ends. */
    static final List<Runnable> deferred = new ArrayList<>();

    private RealmStore() {
    }

    static void reset() {
        synchronized (LOCK) {
            tables.clear();
            writer = null;
            savedTables = null;
            savedValues = null;
            deferred.clear();
            LOCK.notifyAll();
        }
    }

    static List<Object> table(Class<?> c) {
        return tables.computeIfAbsent(c, k -> new ArrayList<>());
    }

    static boolean contains(Object o) {
        synchronized (LOCK) {
            List<Object> t = tables.get(o.getClass());
            if (t == null) return false;
            for (Object x : t) if (x == o) return true;
            return false;
        }
    }

    static boolean remove(Object o) {
        List<Object> t = tables.get(o.getClass());
        if (t == null) return false;
        for (int i = 0; i < t.size(); i++) {
            if (t.get(i) == o) {
                t.remove(i);
                return true;
            }
        }
        return false;
    }

    static boolean inTransaction() {
        synchronized (LOCK) {
            return writer == Thread.currentThread();
        }
    }

    static void checkWrite() {
        if (writer != Thread.currentThread())
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
    }

    static void begin() {
        synchronized (LOCK) {
            if (writer == Thread.currentThread())
                throw new IllegalStateException("The Realm is already in a write transaction.");
            while (writer != null) {
                try {
                    LOCK.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new IllegalStateException(e);
                }
            }
            writer = Thread.currentThread();
            // Snapshot for cancelTransaction: table contents and every row's field values.
            savedTables = new HashMap<>();
            savedValues = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
                savedTables.put(e.getKey(), new ArrayList<>(e.getValue()));
                List<Field> fs = fields(e.getKey());
                for (Object row : e.getValue()) {
                    Object[] vals = new Object[fs.size()];
                    // Only field references are saved, so a list or other object held in a field
                    // and changed in place during the transaction stays changed after a rollback,
                    // unlike Realm Java's cancelTransaction, which reverts those changes too.
                    for (int i = 0; i < vals.length; i++) vals[i] = read(fs.get(i), row);
                    savedValues.put(row, vals);
                }
            }
        }
    }

    /** Ends the write transaction; rolls back when commit is false. Returns deferred work. */
    static List<Runnable> end(boolean commit) {
        synchronized (LOCK) {
            if (writer != Thread.currentThread())
                throw new IllegalStateException("Not in a write transaction.");
            if (!commit) {
                tables.clear();
                tables.putAll(savedTables);
                for (Map.Entry<Object, Object[]> e : savedValues.entrySet()) {
                    List<Field> fs = fields(e.getKey().getClass());
                    for (int i = 0; i < fs.size(); i++) write(fs.get(i), e.getKey(), e.getValue()[i]);
                }
            }
            writer = null;
            savedTables = null;
            savedValues = null;
            List<Runnable> work = new ArrayList<>(deferred);
            deferred.clear();
            LOCK.notifyAll();
            return work;
        }
    }

    /** Persisted fields of a model class (non-static, non-transient, up the class chain). */
    static List<Field> fields(Class<?> c) {
        return fieldCache.computeIfAbsent(c, k -> {
            List<Field> out = new ArrayList<>();
            for (Class<?> x = k; x != null && x != Object.class && x != RealmObject.class; x = x.getSuperclass()) {
                for (Field f : x.getDeclaredFields()) {
                    int m = f.getModifiers();
                    // Fields marked with Realm's Ignore annotation are still treated as persisted
                    // here, whereas Realm Java leaves them out of the schema and never stores
                    // them.
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                    f.setAccessible(true);
                    out.add(f);
                }
            }
            return out;
        });
    }

    static Field field(Class<?> c, String name) {
        for (Field f : fields(c)) if (f.getName().equals(name)) return f;
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + c.getSimpleName() + "'.");
    }

    static Field primaryKey(Class<?> c) {
        for (Field f : fields(c)) if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        return null;
    }

    static Object read(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void write(Field f, Object o, Object v) {
        try {
            f.set(o, v);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <E> E newInstance(Class<E> c) {
        try {
            Constructor<E> k = c.getDeclaredConstructor();
            k.setAccessible(true);
            return k.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an instance of " + c.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    static <E> E copy(E o) {
        E c = newInstance((Class<E>) o.getClass());
        // Each field value is copied by reference, so linked objects and lists stay shared with
        // the source, whereas Realm Java's copyToRealm and copyFromRealm also copy the linked
        // objects.
        for (Field f : fields(o.getClass())) write(f, c, read(f, o));
        return c;
    }

    /** Adds a row; rejects a duplicate primary key. */
    static void insert(Object row) {
        Class<?> c = row.getClass();
        Field pk = primaryKey(c);
        List<Object> t = table(c);
        if (pk != null) {
            Object key = read(pk, row);
            for (Object x : t) {
                Object k = read(pk, x);
                if (k == null ? key == null : k.equals(key))
                    throw new io.realm.exceptions.RealmPrimaryKeyConstraintException(
                            "Primary key value already exists: " + key + " in " + c.getSimpleName());
            }
        }
        t.add(row);
    }

    static List<Object> snapshot(Class<?> c) {
        synchronized (LOCK) {
            List<Object> t = tables.get(c);
            return t == null ? new ArrayList<>() : new ArrayList<>(t);
        }
    }
}
