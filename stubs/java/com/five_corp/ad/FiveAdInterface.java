// Stand-in for the Five ad SDK ad interface.
package com.five_corp.ad;

public interface FiveAdInterface {
    void loadAdAsync();
}
