// Stand-in for the AdGeneration SDK native media view: a plain FrameLayout.
package com.socdm.d.adgeneration.nativead;

import android.content.Context;
import android.widget.FrameLayout;

public class ADGMediaView extends FrameLayout {
    public ADGMediaView(Context context) { super(context); }

    public void setAdgNativeAd(ADGNativeAd ad) {}

    public void load() {}

    public void destroy() {}
}
