// Stand-in for the Criteo SDK banner listener.
package com.criteo.publisher;

import android.view.View;

public interface CriteoBannerAdListener {
    void onAdFailedToReceive(CriteoErrorCode code);
    void onAdReceived(View view);
    void onAdClicked();
    void onAdLeftApplication();
    void onAdOpened();
    void onAdClosed();
}
