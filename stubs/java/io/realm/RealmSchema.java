// Stand-in for Realm (io.realm): the stored classes and their columns, written from the app's calls.
package io.realm;

public class RealmSchema {
    private final Realm realm;

    RealmSchema(Realm realm) {
        this.realm = realm;
    }

    public RealmObjectSchema get(String className) {
        return realm.data.columns.containsKey(className) ? new RealmObjectSchema(realm, className) : null;
    }
}
