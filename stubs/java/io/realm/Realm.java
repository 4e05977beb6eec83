// Stand-in for Realm's io.realm.Realm: an in-memory store per configuration name, with the app's queries and transactions.
// A store starts empty, or with the rows of its asset file read as JSON (AreaTab.realm is read from AreaTab.json),
// so no migration runs, as on a fresh install.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.annotations.PrimaryKey;

public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Map<String, Store> stores = new HashMap<>();
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final Store store;
    private boolean inTransaction;

    private Realm(Store store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (applicationContext == null) {
            Context application = context.getApplicationContext();
            applicationContext = application != null ? application : context;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(defaultConfiguration);
    }

    /**
     * A store is made from the first configuration seen under a name, and a later configuration
     * with that name but other settings gets the same store; Realm rejects a differing
     * configuration for a file already open.
     */
    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        Store store = stores.get(configuration.name);
        if (store == null) {
            store = new Store(configuration);
            if (configuration.assetFile != null) {
                store.load(applicationContext, configuration.assetFile.replaceFirst("\\.realm$", ".json"));
            }
            stores.put(configuration.name, store);
        }
        return new Realm(store);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    // Write transactions of one store run one at a time, as in Realm.
    public void beginTransaction() {
        store.writeLock.lock();
        inTransaction = true;
    }

    public void commitTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changes cannot be committed outside a transaction.");
        }
        inTransaction = false;
        store.writeLock.unlock();
    }

    /**
     * Changes made in the transaction stay in the store, unlike Realm, which rolls them back.
     */
    public void cancelTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("No transaction to cancel.");
        }
        inTransaction = false;
        store.writeLock.unlock();
    }

    /**
     * An exception from execute still commits here, where Realm cancels the transaction before
     * rethrowing.
     */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            commitTransaction();
        }
    }

    // The in-memory store commits at once, so the transaction runs in place.
    public void executeTransactionAsync(Transaction transaction) {
        executeTransaction(transaction);
    }

    /**
     * The object is stored even when its class has a primary key, which is left at its default;
     * Realm throws there and asks for the primary key value.
     */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        return copyToRealm(newObject(clazz));
    }

    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        E object = newObject(clazz);
        Field key = primaryKey(clazz);
        if (key == null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " has no primary key.");
        }
        setField(object, key.getName(), primaryKeyValue);
        return copyToRealm(object);
    }

    /**
     * Stores and returns the same instance, so later changes to it show in queries; Realm instead
     * returns a managed copy and leaves the argument unmanaged.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        store.add(object);
        return object;
    }

    // Closing inside a transaction cancels it.
    @Override
    public void close() {
        if (inTransaction) {
            inTransaction = false;
            store.writeLock.unlock();
        }
    }

    private static <E> E newObject(Class<E> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create " + clazz.getName(), e);
        }
    }

    static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != RealmObject.class && c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field;
                }
            }
        }
        return null;
    }

    private static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != RealmObject.class && c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    static Object getField(Object object, String name) {
        try {
            return field(object.getClass(), name).get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void setField(Object object, String name, Object value) {
        try {
            field(object.getClass(), name).set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The objects of one configuration, by class. Readers get a snapshot; objects are the stored instances,
     * so a field set on one found by a query stays set.
     */
    static final class Store {
        final RealmConfiguration configuration;
        final ReentrantLock writeLock = new ReentrantLock();
        private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();

        Store(RealmConfiguration configuration) {
            this.configuration = configuration;
        }

        synchronized List<RealmObject> all(Class<?> clazz) {
            List<RealmObject> table = tables.get(clazz);
            return table == null ? new ArrayList<>() : new ArrayList<>(table);
        }

        /**
         * A null primary key skips the duplicate check, so any number of rows with a null key are
         * kept; Realm allows only one null key per class.
         */
        synchronized void add(RealmObject object) {
            List<RealmObject> table = tables.computeIfAbsent(object.getClass(), c -> new ArrayList<>());
            Field key = primaryKey(object.getClass());
            Object value = key == null ? null : getField(object, key.getName());
            if (value != null) {
                for (RealmObject stored : table) {
                    if (Objects.equals(value, getField(stored, key.getName()))) {
                        throw new IllegalArgumentException("Primary key value already exists: " + value);
                    }
                }
            }
            table.add(object);
            object.store = this;
        }

        synchronized void delete(RealmObject object) {
            List<RealmObject> table = tables.get(object.getClass());
            if (table != null) {
                table.removeIf(stored -> stored == object);
            }
            object.store = null;
        }

        synchronized void drop(Class<?> clazz) {
            tables.remove(clazz);
        }

        synchronized Class<?> classNamed(String simpleName) {
            for (Class<?> clazz : configuration.classes) {
                if (clazz.getSimpleName().equals(simpleName)) {
                    return clazz;
                }
            }
            for (Class<?> clazz : tables.keySet()) {
                if (clazz.getSimpleName().equals(simpleName)) {
                    return clazz;
                }
            }
            return null;
        }

        // The asset holds one array of rows per model class, under the class's simple name.
        void load(Context context, String assetName) {
            try (InputStream in = context.getAssets().open(assetName);
                 Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
                Gson gson = new Gson();
                for (Class<?> clazz : configuration.classes) {
                    if (root.has(clazz.getSimpleName())) {
                        for (JsonElement row : root.getAsJsonArray(clazz.getSimpleName())) {
                            add((RealmObject) gson.fromJson(row, clazz));
                        }
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("Could not read the asset " + assetName, e);
            }
        }
    }
}
