/*
 * Keeps the LOLa login state as JSON in EncryptedSharedPreferences. Keys are encrypted with
 * AES256-SIV and values with AES256-GCM, under an AES256-GCM master key. The preferences are built
 * lazily on first access. Writing null deletes the stored entry.
 */
package com.lanretix.android.newspass.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.google.gson.Gson
import com.lanretix.android.newspass.model.LOLaLoginState

class EncryptedDeviceDataRepository(private val context: Context) {

    /**
     * Building the master key and the encrypted store is deferred until the property is first read
     * or written.
     */
    private val prefs: SharedPreferences by lazy {

        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        EncryptedSharedPreferences.create(
            context,
            SHARED_PREFS_NAME,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    var lOLaLoginState: LOLaLoginState?
    get() {
        // Returns null when nothing is stored. Otherwise the stored JSON is parsed by
        // LOLaLoginState.from.
        val loginInfoStack = prefs.getString(KEY_LOLA_LOGIN_STATE, null)
        return loginInfoStack?.let {
            LOLaLoginState.from(it)
        }
    }
    set(value) {
        // A non-null value is serialised with Gson, which mirrors the parse in the getter. apply()
        // writes asynchronously.
        value?.run {
            Gson().toJson(value).let { json ->
                prefs.edit().putString(
                    KEY_LOLA_LOGIN_STATE, json
                ).apply()
            }
        } ?: prefs.edit().remove(KEY_LOLA_LOGIN_STATE).apply()
    }

    companion object {
        private const val SHARED_PREFS_NAME = "CARROT_ENCRYPTED"
        private const val KEY_LOLA_LOGIN_STATE = "login_state"
    }
}
