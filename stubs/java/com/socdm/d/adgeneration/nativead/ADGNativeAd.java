// Stand-in for the AdGeneration SDK native ad; the stand-in ADG never delivers one.
package com.socdm.d.adgeneration.nativead;

import android.content.Context;
import android.view.View;

public class ADGNativeAd {
    private Title title;
    private Sponsored sponsored;
    private Image iconImage;
    private Data ctatext;

    public Title getTitle() { return title; }

    public Sponsored getSponsored() { return sponsored; }

    public Image getIconImage() { return iconImage; }

    public Data getCtatext() { return ctatext; }

    /**
     * Fixed false here; nothing sets the fields, so the getters above give null, where the SDK
     * fills them from the ad.
     */
    public boolean canLoadMedia() { return false; }

    public void setClickEvent(Context context, View view, ADGNativeAdOnClickListener listener) {}

    public static class Title {
        private String text;

        public String getText() { return text; }
    }

    public static class Data {
        private String value;

        public String getValue() { return value; }
    }

    public static class Sponsored extends Data {
        private String label = "";

        public String getLabel() { return label; }
    }

    public static class Image {
        private String url;

        public String getUrl() { return url; }
    }
}
