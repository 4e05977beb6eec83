// Stand-in for Realm's io.realm.RealmQuery: filters and sorts the objects of one class in a store.
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private final Realm.Store store;
    private final Class<E> clazz;
    private final List<String> fieldNames = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private Comparator<E> comparator;

    RealmQuery(Realm.Store store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return matching(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return matching(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return matching(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return matching(fieldName, value);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        comparator = order(fieldName, sortOrder);
        return this;
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        comparator = order(fieldName1, sortOrder1).thenComparing(order(fieldName2, sortOrder2));
        return this;
    }

    /**
     * Copies the matching objects into a fixed list when called, unlike Realm, whose query results
     * are live and follow later writes to the store.
     */
    public RealmResults<E> findAll() {
        List<E> rows = new ArrayList<>();
        for (RealmObject object : store.all(clazz)) {
            if (matches(object)) {
                rows.add(clazz.cast(object));
            }
        }
        if (comparator != null) {
            rows.sort(comparator);
        }
        return new RealmResults<>(rows);
    }

    public E findFirst() {
        RealmResults<E> rows = findAll();
        return rows.isEmpty() ? null : rows.get(0);
    }

    private RealmQuery<E> matching(String fieldName, Object value) {
        fieldNames.add(fieldName);
        values.add(value);
        return this;
    }

    private boolean matches(RealmObject object) {
        for (int i = 0; i < fieldNames.size(); i++) {
            if (!Objects.equals(Realm.getField(object, fieldNames.get(i)), values.get(i))) {
                return false;
            }
        }
        return true;
    }

    // nulls sort first in ascending order
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Comparator<E> order(String fieldName, Sort sortOrder) {
        Comparator<E> ascending = Comparator.comparing(
                object -> (Comparable) Realm.getField(object, fieldName),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        return sortOrder == Sort.DESCENDING ? ascending.reversed() : ascending;
    }
}
