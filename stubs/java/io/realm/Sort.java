// Stand-in for Realm (io.realm): sort order of a query, written from the app's calls.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
