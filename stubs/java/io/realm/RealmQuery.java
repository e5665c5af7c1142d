// Stand-in for Realm (io.realm): a query over one class, or over the rows of a RealmResults, written from the app's calls.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {
    final Realm realm;
    final Class<E> cls;
    private final RealmQuery<E> parent;
    private Field sortField;
    private Sort sortOrder;
    private long limit = Long.MAX_VALUE;

    RealmQuery(Realm realm, Class<E> cls, RealmQuery<E> parent) {
        this.realm = realm;
        this.cls = cls;
        this.parent = parent;
    }

    public RealmQuery<E> limit(long limit) {
        // Accepts any value, while Realm throws IllegalArgumentException for a limit below one.
        this.limit = limit;
        return this;
    }

    public RealmResults<E> findAll() {
        synchronized (realm) {
            return new RealmResults<>(this);
        }
    }

    public RealmResults<E> findAllAsync() {
        // Runs the query at once, so the results are already loaded on return, unlike Realm, which
        // queries in the background.
        return findAll();
    }

    RealmQuery<E> sort(String fieldName, Sort order) {
        for (Field f : Realm.fields(cls)) {
            if (f.getName().equals(fieldName)) {
                sortField = f;
            }
        }
        sortOrder = order;
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    List<E> run() {
        List<E> list = parent == null ? new ArrayList<>((List<E>) realm.table(cls)) : parent.run();
        if (sortField != null) {
            list.sort((a, b) -> {
                Comparable x = (Comparable) Realm.value(sortField, a);
                Object y = Realm.value(sortField, b);
                int c = x == null ? (y == null ? 0 : -1) : y == null ? 1 : x.compareTo(y);
                return sortOrder == Sort.DESCENDING ? -c : c;
            });
        }
        return list.size() > limit ? new ArrayList<>(list.subList(0, (int) limit)) : list;
    }
}
