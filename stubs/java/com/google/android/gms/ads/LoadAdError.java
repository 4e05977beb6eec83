// Stand-in for the Google Mobile Ads SDK (AdMob) load error.
package com.google.android.gms.ads;

public class LoadAdError {
    public static final int ERROR_CODE_NO_FILL = 3;
    private final int code;

    public LoadAdError(int code) { this.code = code; }

    public int getCode() { return code; }

    // Loads nothing: reports "no fill" on the main looper.
    static void noFill(AdListener listener) {
        if (listener == null) return;
        new android.os.Handler(android.os.Looper.getMainLooper())
                .post(() -> listener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL)));
    }
}
