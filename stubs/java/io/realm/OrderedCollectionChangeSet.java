// Stand-in for Realm (io.realm): what a change listener is told, written from the app's calls.
package io.realm;

public interface OrderedCollectionChangeSet {
    State getState();

    enum State {
        UPDATE
    }
}
