// Stand-in for Realm's io.realm.RealmSchema: the classes of an in-memory store, named by simple class name.
package io.realm;

import java.util.HashSet;
import java.util.Set;

public class RealmSchema {
    private final Realm.Store store;
    private final Set<String> created = new HashSet<>();

    RealmSchema(Realm.Store store) {
        this.store = store;
    }

    public RealmObjectSchema get(String className) {
        return contains(className) ? new RealmObjectSchema(store, className) : null;
    }

    /**
     * Only remembers the name, while Realm's create throws when that class already exists.
     */
    public RealmObjectSchema create(String className) {
        created.add(className);
        return new RealmObjectSchema(store, className);
    }

    public boolean contains(String className) {
        return created.contains(className) || store.classNamed(className) != null;
    }

    public void remove(String className) {
        created.remove(className);
        Class<?> type = store.classNamed(className);
        if (type != null) {
            store.drop(type);
        }
    }
}
