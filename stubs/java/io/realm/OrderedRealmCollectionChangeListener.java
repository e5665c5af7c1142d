// Stand-in for Realm (io.realm): called on the main thread when a commit changes a RealmResults, written from the app's calls.
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
