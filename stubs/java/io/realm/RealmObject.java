// Stand-in for Realm's io.realm.RealmObject: the base of the stored models, which remembers its store.
package io.realm;

public abstract class RealmObject {
    // transient, so that Gson leaves it out when it reads an asset's rows
    transient Realm.Store store;

    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Object not managed by Realm, so it cannot be removed.");
        }
        store.delete(this);
    }
}
