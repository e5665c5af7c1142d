// Stand-in for Realm (io.realm): the live result of a query, brought up to date after each commit, written from the app's calls.
package io.realm;

import java.lang.ref.WeakReference;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private final List<OrderedRealmCollectionChangeListener<RealmResults<E>>> listeners = new ArrayList<>();
    private List<E> rows;
    private String seen;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
        rows = query.run();
        query.realm.live.add(new WeakReference<>(this));
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean load() {
        return true;
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(query.realm, query.cls, query);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    public void deleteFromRealm(int index) {
        // Deletes without a write transaction, which Realm requires.
        synchronized (query.realm) {
            query.realm.table(query.cls).remove(rows.remove(index));
        }
    }

    public boolean deleteAllFromRealm() {
        synchronized (query.realm) {
            boolean deleted = !rows.isEmpty();
            query.realm.table(query.cls).removeAll(rows);
            rows = new ArrayList<>();
            return deleted;
        }
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        synchronized (query.realm) {
            seen = Realm.gson.toJson(rows);
            listeners.add(listener);
        }
    }

    boolean requery() {
        rows = query.run();
        if (listeners.isEmpty()) {
            return false;
        }
        String now = Realm.gson.toJson(rows);
        boolean changed = !now.equals(seen);
        seen = now;
        return changed;
    }

    void fire() {
        for (OrderedRealmCollectionChangeListener<RealmResults<E>> listener : new ArrayList<>(listeners)) {
            // The change set only reports UPDATE, with none of the insertion, deletion or change
            // ranges that Realm provides.
            listener.onChange(this, () -> OrderedCollectionChangeSet.State.UPDATE);
        }
    }
}
