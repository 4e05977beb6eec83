package com.lanretix.android.newspass.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of ads grouped by placement.
 */
public class AdList {

    /**
     * Either list can be null when the response omits that group.
     */
    public static class AdsByPlacement {
        public List<Ad> header;
        public List<Ad> regular;
    }

    /**
     * Ads by placement
     */
    public AdsByPlacement ads;

    /**
     * Get the ads
     * @return the header ads followed by the regular ads
     */
    public List<Ad> getAds() {
        // Always returns a new list: header ads first, then regular ads. It is empty when ads or
        // both groups are null.
        List<Ad> result = new ArrayList<>();
        // Gather the header and regular ones to a list.
        if (ads != null) {
            if (ads.header != null) {
                result.addAll(ads.header);
            }
            if (ads.regular != null) {
                result.addAll(ads.regular);
            }

        }
        return result;
    }
}
