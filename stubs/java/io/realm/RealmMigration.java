// Stand-in for Realm (io.realm): run when a store of an older schema version is opened, written from the app's calls.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
