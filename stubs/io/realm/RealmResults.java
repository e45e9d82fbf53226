// Stand-in for Realm Java's RealmResults: a read-only snapshot list of managed objects.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final Class<E> clazz;
    private final List<E> rows;

    RealmResults(Class<E> clazz, List<E> rows) {
        this.clazz = clazz;
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        // Reads come straight from the stored list with no thread or validity check, whereas Realm
        // Java throws IllegalStateException when results are read from another thread than their
        // Realm's or after that Realm is closed.
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(clazz, new ArrayList<>(rows));
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(new String[]{fieldName}, new Sort[]{Sort.ASCENDING});
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmResults<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    /** Stable sort by several fields; nulls come first in ascending order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        Comparator<E> cmp = (a, b) -> 0;
        for (int i = 0; i < fieldNames.length; i++) {
            java.lang.reflect.Field f = RealmStore.field(clazz, fieldNames[i]);
            boolean desc = sortOrders[i] == Sort.DESCENDING;
            Comparator<E> one = (a, b) -> {
                Object x = RealmStore.read(f, a), y = RealmStore.read(f, b);
                int c;
                if (x == null || y == null) c = x == null ? (y == null ? 0 : -1) : 1;
                else if (x instanceof Number && y instanceof Number && x.getClass() != y.getClass())
                    c = Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
                else c = ((Comparable) x).compareTo(y);
                return desc ? -c : c;
            };
            cmp = cmp.thenComparing(one);
        }
        List<E> sorted = new ArrayList<>(rows);
        sorted.sort(cmp);
        return new RealmResults<>(clazz, sorted);
    }

    /** Deletes every object of these results from the store; needs a write transaction. */
    public boolean deleteAllFromRealm() {
        synchronized (RealmStore.LOCK) {
            RealmStore.checkWrite();
            boolean any = false;
            for (E o : rows) any |= RealmStore.remove(o);
            rows.clear();
            return any;
        }
    }
}
