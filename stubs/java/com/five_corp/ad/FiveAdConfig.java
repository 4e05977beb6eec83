// Stand-in for the Five ad SDK configuration.
package com.five_corp.ad;

public class FiveAdConfig {
    public final String appId;
    public boolean isTest;

    public FiveAdConfig(String appId) { this.appId = appId; }
}
