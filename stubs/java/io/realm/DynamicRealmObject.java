// Stand-in for Realm's io.realm.DynamicRealmObject: sets fields of a stored object by name.
package io.realm;

public class DynamicRealmObject {
    private final RealmObject object;

    DynamicRealmObject(RealmObject object) {
        this.object = object;
    }

    public void setInt(String fieldName, int value) {
        Realm.setField(object, fieldName, value);
    }

    public void setBoolean(String fieldName, boolean value) {
        Realm.setField(object, fieldName, value);
    }
}
