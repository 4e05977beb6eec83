// Stand-in for the LOLa secure core (outside sign-in service): keeps the issued tokens in app preferences.
package com.lanretix.android.lola.secure;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanretix.android.lola.secure.exception.LOLaException;

public class LOLaCore {
    public enum Env { Release, K1, K3 }

    private static final LOLaCore instance = new LOLaCore();
    private SharedPreferences store;
    private Env env = Env.Release;

    public static LOLaCore getInstance() {
        return instance;
    }

    public void initialize(Context context, Env env) throws LOLaException {
        this.store = context.getSharedPreferences("lola_secure", Context.MODE_PRIVATE);
        this.env = env;
    }

    public String getVersion() {
        return "stand-in";
    }

    public LOLaApi buildApi(String clientId, String clientSecret) throws LOLaException {
        if (store == null) {
            throw new LOLaException("not initialized");
        }
        return new LOLaApi(store);
    }

    public void clearAllCache() throws LOLaException {
        if (store != null) {
            store.edit().clear().apply();
        }
    }

    public String getHostName() throws LOLaException {
        return env == Env.Release ? "" : "test.";
    }
}
