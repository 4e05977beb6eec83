/*
 * Caches the raw JSON of a service list and a separate expiry time in a private SharedPreferences
 * file. The body is kept as the string it arrived as and parsed with ServiceList.fromJson on every
 * read. The two values are written independently, so a caller must save both.
 */
package com.sybedor.synapse.kddi.android.library.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.sybedor.synapse.kddi.android.library.api.kddi.model.ServiceList;

/**
 * The last service list body and its expiry (epoch millis).
 */
public class ServiceListCacheManager {

    private static final String PREF_NAME = "synapse_service_list_cache";
    private static final String KEY_SERVICE_LIST = "service_list";
    private static final String KEY_EXPIRES_AT = "expires_at";

    private final SharedPreferences mPreferences;

    public ServiceListCacheManager(Context context) {
        mPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns null when nothing is cached.
     */
    public ServiceList getServiceList() {
        String json = mPreferences.getString(KEY_SERVICE_LIST, null);
        return json == null ? null : ServiceList.fromJson(json);
    }

    public void saveServiceList(String json) {
        // apply writes to disk asynchronously, but later reads through these preferences see the
        // new value at once.
        mPreferences.edit().putString(KEY_SERVICE_LIST, json).apply();
    }

    public long getExpiresAt() {
        // Returns 0 when no expiry was ever saved.
        return mPreferences.getLong(KEY_EXPIRES_AT, 0);
    }

    public void saveExpiresAt(long expiresAt) {
        mPreferences.edit().putLong(KEY_EXPIRES_AT, expiresAt).apply();
    }
}
