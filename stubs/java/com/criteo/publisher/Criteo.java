// Stand-in for the Criteo SDK entry point: no bids.
package com.criteo.publisher;

import android.app.Application;
import com.criteo.publisher.model.AdUnit;
import com.criteo.publisher.model.BannerAdUnit;
import java.util.List;

/**
 * getBidResponse never gives a winning bid, the Builder ignores its arguments, and init never
 * throws.
 */
public class Criteo {
    private static Criteo instance;

    public static Criteo getInstance() {
        if (instance == null) throw new IllegalStateException("Criteo is not initialized");
        return instance;
    }

    public BidResponse getBidResponse(BannerAdUnit adUnit) { return new BidResponse(); }

    public static class Builder {
        public Builder(Application application, String publisherId) {}

        public Builder adUnits(List<? extends AdUnit> adUnits) { return this; }

        public Criteo init() throws CriteoInitException {
            if (instance == null) instance = new Criteo();
            return instance;
        }
    }
}
