/*
 * Forwards OidcManager's foreground and background changes to the caller's OnForegroundCallback
 * kept in the AuthenticationRunnable, doing nothing when that callback is null.
 */
package com.lanretix.android.lola.client.command;

import com.lanretix.android.lola.client.oidc.OidcManager;
import com.lanretix.android.lola.client.util.LogUtil;

class ForegroundCallbackAdapter implements OidcManager.OnForegroundCallback {
    final AuthenticationRunnable runnable;

    ForegroundCallbackAdapter(AuthenticationRunnable r) {
        this.runnable = r;
    }

    @Override
    public void onChangeStatus(boolean isForeground) {
        LogUtil.methodStart("");

        if (this.runnable.foregroundCallback != null) {
            this.runnable.foregroundCallback.onChangeStatus(isForeground);
        }

        LogUtil.methodEnd("");
    }
}
