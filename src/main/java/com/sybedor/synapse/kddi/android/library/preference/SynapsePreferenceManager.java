/*
 * Keeps a UUID taken from a CookieResponseSet together with its expiry, plus one read-notification
 * id per service id, in a private SharedPreferences file. getSynapseUuid checks the stored expiry
 * against the clock on every call instead of deleting the value, so an expired UUID stays stored
 * until a newer one replaces it.
 */
package com.sybedor.synapse.kddi.android.library.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.sybedor.synapse.kddi.android.library.api.kddi.CookieResponseSet;
import com.sybedor.synapse.kddi.android.library.util.StringUtils;

/**
 * The synapse_kddi_uuid cookie, and the last notification read for each app.
 */
public class SynapsePreferenceManager {

    private static final String PREF_NAME = "synapse_preference";
    private static final String KEY_UUID = "synapse_kddi_uuid";
    private static final String KEY_UUID_EXPIRES = "synapse_kddi_uuid_expires";
    /**
     * A prefix with the service id appended: service 12 uses the key read_notification_id_12.
     */
    private static final String KEY_READ_NOTIFICATION_ID = "read_notification_id_";

    private final SharedPreferences mPreferences;

    public SynapsePreferenceManager(Context context) {
        mPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A set without a UUID keeps the stored one.
     */
    public void saveSynapseUuid(CookieResponseSet cookieResponseSet) {
        if (StringUtils.isNullOrEmpty(cookieResponseSet.getSynapseUuid())) {
            return;
        }
        // UUID and expiry go into one editor, so they are applied together.
        mPreferences.edit()
                .putString(KEY_UUID, cookieResponseSet.getSynapseUuid())
                .putLong(KEY_UUID_EXPIRES, cookieResponseSet.getExpires())
                .apply();
    }

    /**
     * Returns null when none is stored or it has expired; an expiry of 0 never expires.
     */
    public String getSynapseUuid() {
        long expires = mPreferences.getLong(KEY_UUID_EXPIRES, 0);
        // Expiry 1000 with the clock at 2000 gives null; expiry 0, also the default when nothing
        // was saved, skips the check.
        if (expires != 0 && expires < System.currentTimeMillis()) {
            return null;
        }
        return mPreferences.getString(KEY_UUID, null);
    }

    public int getReadNotificationId(int serviceId) {
        // Returns 0 when nothing was saved for that service.
        return mPreferences.getInt(KEY_READ_NOTIFICATION_ID + serviceId, 0);
    }

    public void saveReadNotificationId(int serviceId, int notificationId) {
        mPreferences.edit().putInt(KEY_READ_NOTIFICATION_ID + serviceId, notificationId).apply();
    }
}
