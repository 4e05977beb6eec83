/*
 * Base for switching to a mobile bearer. changeToMobileConnection rejects a null callback and
 * stores it. It then hands prepareEnv a wrapper that forwards the result to the stored callback
 * and clears it. Subclasses supply prepareEnv, getNetwork and restore.
 */
package com.lanretix.android.lola.client.bearer;

import android.net.ConnectivityManager;
import android.net.Network;

import com.lanretix.android.lola.client.util.LogUtil;

public abstract class MobileConnection {
    public interface PrepareCallback {
        void onFinish(boolean result);
    }

    private PrepareCallback callback;
    protected ConnectivityManager manager;

    protected MobileConnection() {}

    public abstract Network getNetwork();
    protected abstract void prepareEnv(PrepareCallback callback);
    public abstract void restore();

    public final void changeToMobileConnection(PrepareCallback callback) {
        LogUtil.methodStart("");

        if(callback == null)
            throw new IllegalArgumentException("PrepareCallback must not be null");
        this.callback = callback;
        prepareEnv(new PrepareCallback() {
            @Override
            public void onFinish(boolean result) {
                LogUtil.methodStart("");
                // The wrapper reads the field and not its own captured callback. A newer
                // changeToMobileConnection call that replaced the field therefore receives this
                // result.
                if(MobileConnection.this.callback != null)
                    MobileConnection.this.callback.onFinish(result);
                MobileConnection.this.callback = null;
                LogUtil.methodEnd("");
            }
        });

        LogUtil.methodEnd("");
    }
}
