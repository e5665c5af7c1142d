// Stand-in for Realm (io.realm): one stored class, whose columns a migration changes, written from the app's calls.
package io.realm;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class RealmObjectSchema {
    private final Realm realm;
    private final String className;

    RealmObjectSchema(Realm realm, String className) {
        this.realm = realm;
        this.className = className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        List<String> columns = realm.data.columns.get(className);
        if (columns.contains(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        columns.add(fieldName);
        for (JsonObject row : rows()) {
            // Each new column starts as null here, even for primitive types, which Realm fills
            // with a default such as 0.
            row.add(fieldName, JsonNull.INSTANCE);
        }
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (JsonObject row : rows()) {
            function.apply(new DynamicRealmObject(row));
        }
        return this;
    }

    private List<JsonObject> rows() {
        return realm.data.rows.getOrDefault(className, new ArrayList<>());
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }
}
