// Stand-in for the AdGeneration SDK ad listener.
package com.socdm.d.adgeneration;

public abstract class ADGListener {
    public abstract void onReceiveAd();

    public void onReceiveAd(Object ad) {}

    public abstract void onFailedToReceiveAd(ADGConsts.ADGErrorCode errorCode);

    public void onClickAd() {}
}
