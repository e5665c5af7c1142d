// Stand-in for Realm (io.realm): a small database kept as a JSON file in the app's files folder, written from the app's calls.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm {
    static final Gson gson = new GsonBuilder().serializeNulls().create();
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "realm-async");
        thread.setDaemon(true);
        return thread;
    });
    private static final Map<String, Realm> OPEN = new HashMap<>();
    private static Context context;
    private static RealmConfiguration defaultConfiguration;

    // The file: schema version, column names per class, rows as field maps per class.
    static class Data {
        long schemaVersion;
        Map<String, List<String>> columns = new LinkedHashMap<>();
        Map<String, List<JsonObject>> rows = new LinkedHashMap<>();
    }

    private final RealmConfiguration config;
    private final File file;
    private final Handler main = new Handler(Looper.getMainLooper());
    // Managed objects are the rows themselves: a setter changes the store, a commit saves it.
    private final Map<String, List<RealmObject>> tables = new HashMap<>();
    final List<WeakReference<RealmResults<?>>> live = new ArrayList<>();
    Data data;

    // A process start: stores are read from their files again.
    public static synchronized void init(Context ctx) {
        context = ctx;
        OPEN.clear();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        File file = new File(context.getFilesDir(), defaultConfiguration.name);
        Realm realm = OPEN.get(file.getPath());
        if (realm == null) {
            realm = new Realm(defaultConfiguration, file);
            OPEN.put(file.getPath(), realm);
        }
        return realm;
    }

    private Realm(RealmConfiguration config, File file) {
        this.config = config;
        this.file = file;
        load();
        if (data.schemaVersion < config.schemaVersion) {
            config.migration.migrate(new DynamicRealm(this), data.schemaVersion, config.schemaVersion);
            data.schemaVersion = config.schemaVersion;
            save();
        }
    }

    // One instance per file serves every getDefaultInstance of the process, so closing one releases nothing.
    public void close() {
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> cls) {
        return new RealmQuery<>(this, cls, null);
    }

    private boolean inTransaction;

    public void beginTransaction() {
        if (inTransaction) throw new IllegalStateException("The Realm is already in a write transaction");
        inTransaction = true;
    }

    public void commitTransaction() {
        inTransaction = false;
        synchronized (this) {
            save();
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            refresh();
        } else {
            main.post(this::refresh);
        }
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        ASYNC.execute(() -> {
            try {
                synchronized (this) {
                    transaction.execute(this);
                    save();
                }
            } catch (RuntimeException e) {
                synchronized (this) {
                    load();
                }
                main.post(() -> {
                    refresh();
                    throw new IllegalStateException("Async transaction failed", e);
                });
                return;
            }
            main.post(() -> {
                refresh();
                if (onSuccess != null) {
                    onSuccess.onSuccess();
                }
            });
        });
    }

    @SuppressWarnings("unchecked")
    public synchronized <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        List<RealmObject> table = table(object.getClass());
        List<Field> fields = fields(object.getClass());
        for (Field key : fields) {
            if (!key.isAnnotationPresent(PrimaryKey.class)) {
                continue;
            }
            for (RealmObject row : table) {
                if (Objects.equals(value(key, row), value(key, object))) {
                    try {
                        for (Field f : fields) {
                            f.set(row, f.get(object));
                        }
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                    return (E) row;
                }
            }
        }
        E copy = (E) gson.fromJson(gson.toJsonTree(object), object.getClass());
        copy.realm = this;
        table.add(copy);
        return copy;
    }

    public void insertOrUpdate(RealmObject object) {
        copyToRealmOrUpdate(object);
    }

    synchronized List<RealmObject> table(Class<?> cls) {
        String name = cls.getSimpleName();
        List<RealmObject> table = tables.get(name);
        if (table == null) {
            List<String> columns = new ArrayList<>();
            for (Field f : fields(cls)) {
                columns.add(f.getName());
            }
            List<String> stored = data.columns.get(name);
            if (stored != null && !new HashSet<>(stored).equals(new HashSet<>(columns))) {
                throw new IllegalStateException("Migration is required: " + name + " is stored with " + stored);
            }
            data.columns.put(name, columns);
            table = new ArrayList<>();
            for (JsonObject row : data.rows.getOrDefault(name, new ArrayList<>())) {
                RealmObject object = (RealmObject) gson.fromJson(row, cls);
                object.realm = this;
                table.add(object);
            }
            tables.put(name, table);
        }
        return table;
    }

    private void load() {
        tables.clear();
        try {
            if (file.exists()) {
                data = gson.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), Data.class);
            } else {
                data = new Data();
                data.schemaVersion = config.schemaVersion;
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void save() {
        for (Map.Entry<String, List<RealmObject>> table : tables.entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            for (RealmObject object : table.getValue()) {
                rows.add(gson.toJsonTree(object).getAsJsonObject());
            }
            data.rows.put(table.getKey(), rows);
        }
        try {
            Files.write(file.toPath(), gson.toJson(data).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // Re-runs every live query; listeners of the changed ones are called (on the main thread).
    private void refresh() {
        List<RealmResults<?>> changed = new ArrayList<>();
        synchronized (this) {
            for (Iterator<WeakReference<RealmResults<?>>> it = live.iterator(); it.hasNext(); ) {
                RealmResults<?> results = it.next().get();
                if (results == null) {
                    it.remove();
                } else if (results.requery()) {
                    changed.add(results);
                }
            }
        }
        for (RealmResults<?> results : changed) {
            results.fire();
        }
    }

    static List<Field> fields(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Field f : cls.getDeclaredFields()) {
            if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    static Object value(Field f, Object object) {
        try {
            return f.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }
    }
}
