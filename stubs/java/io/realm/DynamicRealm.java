// Stand-in for Realm (io.realm): the store as seen by a migration, written from the app's calls.
package io.realm;

public class DynamicRealm {
    private final Realm realm;

    DynamicRealm(Realm realm) {
        this.realm = realm;
    }

    public RealmSchema getSchema() {
        return new RealmSchema(realm);
    }
}
