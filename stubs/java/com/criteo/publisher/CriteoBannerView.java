// Stand-in for the Criteo SDK banner view: a plain FrameLayout that loads nothing and reports no fill.
package com.criteo.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import com.criteo.publisher.model.BannerAdUnit;

public class CriteoBannerView extends FrameLayout {
    private CriteoBannerAdListener listener;

    public CriteoBannerView(Context context, BannerAdUnit adUnit) { super(context); }

    public void setCriteoBannerAdListener(CriteoBannerAdListener listener) { this.listener = listener; }

    public void loadAd(BidToken token) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToReceive(CriteoErrorCode.ERROR_CODE_NO_FILL));
    }

    public String getTitle() { return ""; }

    public void destroy() {}
}
