// Stand-in for the Pangle SDK feed ad; the stand-in loader never makes one.
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd {
    String getTitle();

    String getDescription();
}
