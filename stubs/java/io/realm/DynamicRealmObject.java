// Stand-in for Realm (io.realm): one stored row during a migration, written from the app's calls.
package io.realm;

import com.google.gson.JsonObject;

public class DynamicRealmObject {
    final JsonObject row;

    DynamicRealmObject(JsonObject row) {
        this.row = row;
    }
}
