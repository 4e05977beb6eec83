// Stand-in for the Five ad SDK native ad: loads nothing and reports NO_AD.
package com.five_corp.ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import java.util.List;

/**
 * loadAdAsync only reports NO_AD, the getters give blanks or an empty View, and listeners, icon
 * loading and registerViews do nothing.
 */
public class FiveAdNative implements FiveAdInterface {
    private final Context context;
    private FiveAdLoadListener loadListener;

    public FiveAdNative(Context context, String slotId) { this.context = context; }

    public void setLoadListener(FiveAdLoadListener listener) { loadListener = listener; }

    public void setViewEventListener(FiveAdViewEventListener listener) {}

    @Override
    public void loadAdAsync() {
        if (loadListener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> loadListener.onFiveAdLoadError(this, FiveAdErrorCode.NO_AD));
    }

    public View getAdMainView() { return new View(context); }

    public String getAdTitle() { return ""; }

    public String getDescriptionText() { return ""; }

    public String getAdvertiserName() { return ""; }

    public void loadInformationIconImageAsync(LoadImageCallback callback) {}

    public void registerViews(View root, View informationIcon, List<View> clickableViews) {}

    public interface LoadImageCallback {
        void onImageLoad(Bitmap bitmap);
    }
}
