/*
 * Caches a notification list and its expiry in a private SharedPreferences file: saving serializes
 * the list with ServiceNotificationList.toJson, and every read parses it back with fromJson. The
 * expiry is a separate long written on its own, and deleteAll wipes both in one edit.
 */
package com.sybedor.synapse.kddi.android.library.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.sybedor.synapse.kddi.android.library.api.kddi.model.ServiceNotificationList;

/**
 * The last notification list and its expiry (epoch millis).
 */
public class ServiceNotificationCacheManager {

    private static final String PREF_NAME = "synapse_service_notification_cache";
    private static final String KEY_SERVICE_NOTIFICATIONS = "service_notifications";
    private static final String KEY_EXPIRES_AT = "expires_at";

    private final SharedPreferences mPreferences;

    public ServiceNotificationCacheManager(Context context) {
        mPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns null when nothing is cached.
     */
    public ServiceNotificationList getServiceNotificationList() {
        String json = mPreferences.getString(KEY_SERVICE_NOTIFICATIONS, null);
        return json == null ? null : ServiceNotificationList.fromJson(json);
    }

    public void saveServiceNotificationList(ServiceNotificationList list) {
        mPreferences.edit()
                .putString(KEY_SERVICE_NOTIFICATIONS, ServiceNotificationList.toJson(list))
                .apply();
    }

    public long getExpiresAt() {
        // Returns 0 when no expiry was ever saved.
        return mPreferences.getLong(KEY_EXPIRES_AT, 0);
    }

    public void saveExpiresAt(long expiresAt) {
        mPreferences.edit().putLong(KEY_EXPIRES_AT, expiresAt).apply();
    }

    public void deleteAll() {
        // Removes every key in this file, so afterwards getServiceNotificationList returns null
        // and getExpiresAt returns 0.
        mPreferences.edit().clear().apply();
    }
}
