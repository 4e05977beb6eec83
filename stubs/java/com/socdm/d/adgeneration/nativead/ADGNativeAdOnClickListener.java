// Stand-in for the AdGeneration SDK native ad click listener.
package com.socdm.d.adgeneration.nativead;

public abstract class ADGNativeAdOnClickListener {
    public void onClickAd() {}
}
