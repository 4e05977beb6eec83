// Stand-in for the Five ad SDK custom layout: a plain FrameLayout that loads nothing and reports NO_AD.
package com.five_corp.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class FiveAdCustomLayout extends FrameLayout implements FiveAdInterface {
    private FiveAdLoadListener loadListener;

    public FiveAdCustomLayout(Context context, String slotId, int width) { super(context); }

    public void setLoadListener(FiveAdLoadListener listener) { loadListener = listener; }

    public void setViewEventListener(FiveAdViewEventListener listener) {}

    @Override
    public void loadAdAsync() {
        if (loadListener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> loadListener.onFiveAdLoadError(this, FiveAdErrorCode.NO_AD));
    }

    public String getAdvertiserName() { return ""; }
}
