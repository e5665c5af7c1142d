// Stand-in for Realm (io.realm): base of the model classes, written from the app's calls.
package io.realm;

public abstract class RealmObject {
    transient Realm realm;

    public Realm getRealm() {
        return realm;
    }
}
