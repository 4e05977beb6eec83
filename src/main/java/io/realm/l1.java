package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.core.NativeRealmAny;

import java.util.Locale;

/**
 * List operations for RealmAny values stored in an OsList.
 */
final class l1 extends v0 {

    l1(BaseRealm realm, OsList osList, Class clazz) {
        super(realm, osList, clazz);
    }

    // Appends a value to the end of the list.
    @Override
    public void c(Object value) {
        RealmAny realmAny = CollectionUtils.b(a, (RealmAny) value);
        b.addRealmAny(realmAny.b());
    }

    // Inserts a value at the given index.
    @Override
    public void n(int index, Object value) {
        d(index);
        RealmAny realmAny = CollectionUtils.b(a, (RealmAny) value);
        b.insertRealmAny(index, realmAny.b());
    }

    // Replaces the value at the given index.
    @Override
    protected void v(int index, Object value) {
        RealmAny realmAny = CollectionUtils.b(a, (RealmAny) value);
        b.setRealmAny(index, realmAny.b());
    }

    @Override
    public boolean i() {
        return false;
    }

    // Accepts null or RealmAny values only.
    @Override
    protected void e(Object value) {
        if (value == null) {
            return;
        }
        if (value instanceof RealmAny) {
            return;
        }
        // The message names java.util.RealmAny as the accepted type and reports the rejected
        // value's actual class name.
        throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                "java.util.RealmAny", value.getClass().getName()));
    }

    // Reads the value at the given index; a missing native value becomes an empty RealmAny.
    @Override
    public RealmAny j(int index) {
        NativeRealmAny nativeRealmAny = (NativeRealmAny) b.getValue(index);
        if (nativeRealmAny == null) {
            nativeRealmAny = new NativeRealmAny();
        }
        return new RealmAny((RealmAnyOperator.b(a, nativeRealmAny)));
    }
}
