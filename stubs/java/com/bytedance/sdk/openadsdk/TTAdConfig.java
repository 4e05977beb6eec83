// Stand-in for the Pangle SDK configuration.
package com.bytedance.sdk.openadsdk;

/**
 * The Builder ignores every setting, and build returns an empty config.
 */
public class TTAdConfig {
    public static class Builder {
        public Builder appId(String appId) { return this; }

        public Builder debug(boolean debug) { return this; }

        public Builder useTextureView(boolean use) { return this; }

        public Builder coppa(int coppa) { return this; }

        public TTAdConfig build() { return new TTAdConfig(); }
    }
}
