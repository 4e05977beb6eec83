// Stand-in for the Pangle SDK entry point.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * init ignores the context and config and calls success at once, never fail.
 */
public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        if (callback != null) callback.success();
    }

    public static TTAdManager getAdManager() { return MANAGER; }

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }
}
