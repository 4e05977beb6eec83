// Stand-in for the AdGeneration SDK ad view: a plain FrameLayout that loads nothing and reports NO_AD.
package com.socdm.d.adgeneration;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class ADG extends FrameLayout {
    private ADGListener listener;

    public ADG(Context context) { super(context); }

    /**
     * This and the later setters ignore their arguments; the real SDK uses them to request and lay
     * out ads.
     */
    public void setLocationId(String locationId) {}

    public void setAdListener(ADGListener listener) { this.listener = listener; }

    public void addRequestOptionParam(String key, String value) {}

    public void enableRetryingOnFailedMediation() {}

    public void setAdFrameSize(AdFrameSize size) {}

    public void setReloadWithVisibilityChanged(boolean reload) {}

    public void setUsePartsResponse(boolean use) {}

    public void setFillerRetry(boolean retry) {}

    public void start() {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailedToReceiveAd(ADGConsts.ADGErrorCode.NO_AD));
    }

    public void stop() {}

    public void destroy() {}

    public enum AdFrameSize {
        SP, FREE;

        public AdFrameSize setSize(int width, int height) { return this; }
    }
}
