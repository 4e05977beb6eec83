// Stand-in for Realm's io.realm.RealmObjectSchema. Stored objects keep the fields of their model class,
// so adding a field or changing its nullability records nothing; transform visits the stored objects.
package io.realm;

public class RealmObjectSchema {

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final Realm.Store store;
    private final String className;

    RealmObjectSchema(Realm.Store store, String className) {
        this.store = store;
        this.className = className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        return this;
    }

    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        Class<?> type = store.classNamed(className);
        if (type != null) {
            for (RealmObject object : store.all(type)) {
                function.apply(new DynamicRealmObject(object));
            }
        }
        return this;
    }
}
