// Stand-in for Realm Java's RealmQuery: filters the in-memory table (or a result set) by field values.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class RealmQuery<E> {
    private interface Cond {
        boolean test(Object row);
    }

    /** Terms joined by AND, alternatives joined by OR. */
    private static final class Group implements Cond {
        final List<List<Cond>> alternatives = new ArrayList<>();

        Group() {
            alternatives.add(new ArrayList<>());
        }

        public boolean test(Object row) {
            for (List<Cond> all : alternatives) {
                boolean ok = true;
                for (Cond c : all) if (!c.test(row)) { ok = false; break; }
                if (ok) return true;
            }
            return false;
        }
    }

    private final Class<E> clazz;
    private final List<E> source; // null: the whole table
    private final Deque<Group> groups = new ArrayDeque<>();
    private String[] distinctFields;

    RealmQuery(Class<E> clazz, List<E> source) {
        this.clazz = clazz;
        this.source = source;
        groups.push(new Group());
    }

    private RealmQuery<E> add(String field, Cond c) {
        RealmStore.field(clazz, field);
        Group g = groups.peek();
        g.alternatives.get(g.alternatives.size() - 1).add(c);
        return this;
    }

    private Object value(Object row, String field) {
        return RealmStore.read(RealmStore.field(clazz, field), row);
    }

    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (isIntegral(a) && isIntegral(b)) return ((Number) a).longValue() == ((Number) b).longValue();
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return Objects.equals(a, b);
    }

    private static boolean isIntegral(Object n) {
        return n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte;
    }

    private RealmQuery<E> eq(String field, Object v) {
        return add(field, row -> same(value(row, field), v));
    }

    private RealmQuery<E> ne(String field, Object v) {
        return add(field, row -> !same(value(row, field), v));
    }

    public RealmQuery<E> equalTo(String field, String value) { return eq(field, value); }

    public RealmQuery<E> equalTo(String field, Integer value) { return eq(field, value); }

    public RealmQuery<E> equalTo(String field, Long value) { return eq(field, value); }

    public RealmQuery<E> equalTo(String field, Boolean value) { return eq(field, value); }

    public RealmQuery<E> notEqualTo(String field, String value) { return ne(field, value); }

    public RealmQuery<E> notEqualTo(String field, Integer value) { return ne(field, value); }

    public RealmQuery<E> notEqualTo(String field, Long value) { return ne(field, value); }

    public RealmQuery<E> notEqualTo(String field, Boolean value) { return ne(field, value); }

    /** Case-sensitive substring match; null fields never match. */
    public RealmQuery<E> contains(String field, String value) {
        if (value == null) throw new IllegalArgumentException("Non-null 'value' required.");
        return add(field, row -> {
            Object v = value(row, field);
            return v != null && v.toString().contains(value);
        });
    }

    public RealmQuery<E> isNotNull(String field) {
        return add(field, row -> value(row, field) != null);
    }

    /** Not a zero-length string, array or collection. */
    public RealmQuery<E> isNotEmpty(String field) {
        // Fields of other types always pass here, unlike Realm, which throws
        // IllegalArgumentException unless the field is a string, byte array or list.
        return add(field, row -> {
            Object v = value(row, field);
            if (v instanceof CharSequence) return ((CharSequence) v).length() > 0;
            if (v instanceof Collection) return !((Collection<?>) v).isEmpty();
            if (v instanceof byte[]) return ((byte[]) v).length > 0;
            return true;
        });
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) throw new UnsupportedOperationException("endGroup() without beginGroup().");
        Group g = groups.pop();
        Group parent = groups.peek();
        parent.alternatives.get(parent.alternatives.size() - 1).add(g);
        return this;
    }

    /**
     * An or() with no condition before it leaves an empty alternative, and Group.test matches
     * every row for that, unlike Realm, which rejects a query that is missing the left-hand side
     * of an OR.
     */
    public RealmQuery<E> or() {
        groups.peek().alternatives.add(new ArrayList<>());
        return this;
    }

    /** Keeps the first row for each distinct combination of the given fields. */
    public RealmQuery<E> distinct(String firstFieldName, String... remainingFieldNames) {
        String[] all = new String[remainingFieldNames.length + 1];
        all[0] = firstFieldName;
        System.arraycopy(remainingFieldNames, 0, all, 1, remainingFieldNames.length);
        for (String f : all) RealmStore.field(clazz, f);
        distinctFields = all;
        return this;
    }

    @SuppressWarnings("unchecked")
    private List<E> run() {
        if (groups.size() != 1) throw new UnsupportedOperationException("Missing endGroup().");
        List<E> rows = source != null ? new ArrayList<>(source) : (List<E>) RealmStore.snapshot(clazz);
        Group root = groups.peek();
        List<E> out = new ArrayList<>();
        Set<List<Object>> seen = new HashSet<>();
        for (E row : rows) {
            if (!root.test(row)) continue;
            if (distinctFields != null) {
                List<Object> key = new ArrayList<>();
                for (String f : distinctFields) key.add(value(row, f));
                if (!seen.add(key)) continue;
            }
            out.add(row);
        }
        return out;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(clazz, run());
    }

    public E findFirst() {
        List<E> r = run();
        return r.isEmpty() ? null : r.get(0);
    }

    public long count() {
        return run().size();
    }
}
